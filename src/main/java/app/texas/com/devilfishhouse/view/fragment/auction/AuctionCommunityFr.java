/*
 * Shows one community's page: a picture banner with a page counter, the community name, and a
 * refreshable, pageable list of items for sale, all keyed by the "id" argument read in onAttach.
 * initData starts two independent requests. The detail request fills the banner, the name and the
 * share text. getSaleList loads page pageNo of the sale list into communityList and passes it to
 * the base class through setmData. onRefresh resets pageNo to 1 and onLoadMore increments it
 * before calling getSaleList, so page 1 replaces the list and later pages append to it. Clicks
 * open other pages through UiHelper.shoSimpleBack, and the protected methods requestSaleList,
 * detailsPage and housePage can be overridden to change the list request and the destination
 * pages.
 */
package app.texas.com.devilfishhouse.view.fragment.auction;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.ApiHttpClient;
import app.texas.com.devilfishhouse.http.Beans.MainTypeHouse;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.BitmapUitls;
import app.texas.com.devilfishhouse.myUtils.JsonUtils;
import app.texas.com.devilfishhouse.ui.SimpleBackActivity;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;
import app.texas.com.devilfishhouse.view.fragment.auction.adapter.AuctionCommunityAd;
import app.texas.com.devilfishhouse.view.fragment.auction.bean.AuctionDetailsBean;
import app.texas.com.devilfishhouse.view.fragment.auction.bean.AuctionSaleItemBean;
import app.texas.com.devilfishhouse.view.fragment.auction.bean.AuctionSaleListBean;

import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;
import com.orhanobut.logger.Logger;
import com.garrolor.adapter.BaseAdapter;
import com.garrolor.fragment.BaseRecycleViewFragment;
import com.garrolor.utils.ImageDownload;
import com.garrolor.utils.ShareUtils;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class AuctionCommunityFr extends BaseRecycleViewFragment<AuctionSaleItemBean> implements View.OnClickListener {


    /**
     * These views are assigned by AuctionCommunityFr_ViewBinding when ButterKnife.bind runs in
     * initView, so they are null before that.
     */
    ViewPager view_pager;


    TextView tvName;
    TextView tvIndex;
    RelativeLayout rl_parent;


    /**
     * dizhi and title keep these initial strings until the detail response overwrites them, and
     * the share action reads whatever they hold at click time.
     */
    private String dizhi = "地址";
    private String title = "小区";
    /**
     * The community id comes from the "id" argument. If there are no arguments it stays null and
     * is sent that way in both requests.
     */
    private String id;
    private SimpleBackActivity simpleBackActivity;
    /**
     * communityList holds every page loaded so far, and onItemClick indexes into it, so its order
     * must match the rows the adapter shows.
     */
    private List<AuctionSaleItemBean> communityList;
    private AuctionCommunityAd auctionCommunityAd;

    private MyViewPagerAdapter myViewPagerAdapter;
    /**
     * bannerSize is the denominator of the "n/total" counter and stays 0 until the detail response
     * supplies pictures.
     */
    private int bannerSize;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getString("id");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_auction_community;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);

        // The cast requires the host to be a SimpleBackActivity. Any other host throws
        // ClassCastException here.
        simpleBackActivity = (SimpleBackActivity) getActivity();
        communityList = new ArrayList<>();
        myViewPagerAdapter = new MyViewPagerAdapter();
        view_pager.setAdapter(myViewPagerAdapter);

        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // position is zero-based. With five pictures, selecting the third page shows
                // "3/5".
                tvIndex.setText(position + 1 + "/" + bannerSize);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {

        RequestParams params = new RequestParams();
        params.put("id", id);
        ApiHttpClient.get("/api/getXiaoqu", params, new ResponseHandler(getContext(), false) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                super.onSuccess(statusCode, headers, response);
                AuctionDetailsBean auctionDetailsBean = JsonUtils.fromJson(response, AuctionDetailsBean.class);
                // The UI is updated only when code is 0 and the info is present. Any other
                // response leaves the banner, the name and the share text unchanged.
                if (auctionDetailsBean != null && auctionDetailsBean.getCode() == 0 && auctionDetailsBean.getXiaoquInfo() != null) {
                    String pic = auctionDetailsBean.getXiaoquInfo().getPic();
                    if (!TextUtils.isEmpty(pic)) {
                        // pic is a comma-separated list. "a.jpg,b.jpg" gives two pages and "1/2".
                        // A lone "," splits to an empty array, which the length check below skips.
                        String[] picArrays = pic.split(",");
                        if (picArrays != null && picArrays.length > 0) {
                            bannerSize = picArrays.length;
                            tvIndex.setText("1" + "/" + bannerSize);
                            myViewPagerAdapter.setDatas(picArrays);
                        }
                    }
                    // The name and address are applied even when there were no pictures, so the
                    // title can still become null or empty here.
                    title = auctionDetailsBean.getXiaoquInfo().getXiaoqu();
                    dizhi = auctionDetailsBean.getXiaoquInfo().getDizhi();
                    tvName.setText(title);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
            }
        });
        // The sale list request is sent right away and does not wait for the detail response.
        getSaleList();
    }

    private void getSaleList() {
        RequestParams params = new RequestParams();
        params.put("xiaoQuId", id);
        // pageNo and pageSize come from the base fragment. onRefresh and onLoadMore change pageNo
        // before this runs.
        params.put("page", pageNo);
        params.put("limit", pageSize);
        requestSaleList(new ResponseHandler(getContext(), false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                // On failure the list already shown is kept and 0 is passed as the count. The
                // refresh spinner is stopped in both the success and the failure path.
                setmData(communityList, 0);
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);

                Logger.e("出售");
                Logger.json(responseString);
                AuctionSaleListBean beans = JsonUtils.fromJson(responseString, AuctionSaleListBean.class);
                if (beans != null && beans.getCode() == 0 && beans.getData() != null && beans.getData().getData() != null) {
                    List<AuctionSaleItemBean> lists = beans.getData().getData();

                    // Only page 1 clears the list first, so a refresh replaces the rows and later
                    // pages append to them.
                    if (pageNo == 1) {
                        communityList.clear();
                    }
                    communityList.addAll(lists);
                    // The count passed on is 0 for an empty page and otherwise the page size plus
                    // one. A page of 10 items passes 11.
                    if (lists.size() == 0) {
                        setmData(communityList, lists.size());
                    } else {
                        setmData(communityList, lists.size() + 1);
                    }
                } else {
                    // A nonzero code or missing data is reported the same way as an empty page.
                    setmData(communityList, 0);
                }
                mRefreshLayout.setRefreshing(false);
            }
        }, params);
    }

    /** The community's sale list; the work-offset twin, DeductionCommunityFr, asks gd/getList instead. */
    protected void requestSaleList(ResponseHandler handler, RequestParams params) {
        Api.getfpCommunity(handler, params);
    }

    /**
     * detailsPage is the destination of the plot-detail click, and housePage is the destination of
     * a list item click.
     */
    protected SimpleBackPage detailsPage() {
        return SimpleBackPage.AUCTION_COMMUNITY_DETAILS;
    }

    protected SimpleBackPage housePage() {
        return SimpleBackPage.AUCTION_HOUSE_DETAILS;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                simpleBackActivity.onBackPressed();
                break;
            case R.id.ll_plot_detail:
                // The detail page receives the community id under "id".
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                UiHelper.shoSimpleBack(mContext, detailsPage(), bundle);
                break;
            case R.id.iv_share:
                // TextUtils.isEmpty also covers null, so no share window opens when the detail
                // response gave no name.
                if (!TextUtils.isEmpty(title)) {
                    ShareUtils.showShareWindow(title, dizhi, mContext, rl_parent, null);
                }
                break;
        }
    }

    @Override
    protected com.garrolor.adapter.BaseAdapter getRecycleAdapter() {
        // The adapter is kept in a field as well as returned. Each call replaces the field with a
        // fresh instance.
        auctionCommunityAd = new AuctionCommunityAd(mContext);
        return auctionCommunityAd;
    }

    @Override
    public void onItemClick(View view, int postion) {
        Bundle bundle = new Bundle();
        // postion indexes communityList. The item's own id goes under "id" and the community id
        // under "plotId".
        bundle.putString("id", communityList.get(postion).getId());
        bundle.putString("plotId", id);
        UiHelper.shoSimpleBack(mContext, housePage(), bundle);
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        getSaleList();
    }

    @Override
    public void onLoadMore() {
        pageNo += 1;
        getSaleList();
    }

    /**
     * Each banner page is a new ImageView built from one entry of pics, and the view itself is
     * returned as the page key.
     */
    class MyViewPagerAdapter extends PagerAdapter {

        /**
         * The array starts empty, so the pager shows no pages until setDatas is called.
         */
        private String[] pics = new String[0];

        @Override
        public int getCount() {
            return pics.length;
        }

        /**
         * The given array is stored as is, not copied, and notifyDataSetChanged makes the pager
         * rebuild its pages.
         */
        public void setDatas(String[] pics) {
            this.pics = pics;
            notifyDataSetChanged();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // The image view is created with the application context, not the activity.
            final ImageView iv = new ImageView(getActivity().getApplicationContext());

            BitmapUitls.getInstance().display(iv, pics[position]);

            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(iv);
            iv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    // A long press starts a download only for a non-empty entry, such as the blank
                    // first entry from ",a.jpg". Otherwise it returns false and the event is not
                    // consumed.
                    if (!TextUtils.isEmpty(pics[position])) {
                        ImageDownload.donwloadImg(mContext, pics[position]);
                        return true;
                    }
                    return false;
                }
            });

            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // The whole array and the tapped index are passed on, so the viewer opens on
                    // the picture that was tapped.
                    showBigPicFragment(pics, position);
                }
            });
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page object is the ImageView added in instantiateItem, so removing it undoes
            // that add.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the view itself as the
            // page key.
            return view == object;
        }
    }

    /**
     * Each URL is wrapped in a MainTypeHouse with only pic set. The list goes under "pics" and the
     * start index under "position".
     */
    public void showBigPicFragment(String[] pics, int index) {
        ArrayList<MainTypeHouse> picList = new ArrayList<>();
        for (int i = 0; i < pics.length; i++) {
            MainTypeHouse mainTypeHouse = new MainTypeHouse();
            mainTypeHouse.setPic(pics[i]);
            picList.add(mainTypeHouse);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("pics", picList);
        bundle.putInt("position", index);
        UiHelper.shoSimpleBack(mContext, SimpleBackPage.BIGPHOTOFRAGMENT, bundle);

    }

}
