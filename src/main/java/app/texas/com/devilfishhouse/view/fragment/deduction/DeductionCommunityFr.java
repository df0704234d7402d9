package app.texas.com.devilfishhouse.view.fragment.deduction;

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
import app.texas.com.devilfishhouse.view.fragment.auction.bean.AuctionDetailsBean;
import app.texas.com.devilfishhouse.view.fragment.auction.bean.AuctionSaleItemBean;
import app.texas.com.devilfishhouse.view.fragment.auction.bean.AuctionSaleListBean;
import app.texas.com.devilfishhouse.view.fragment.deduction.adapter.DeductionCommunityAd;

import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;
import com.orhanobut.logger.Logger;
import com.garrolor.fragment.BaseRecycleViewFragment;
import com.garrolor.utils.ImageDownload;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 工抵房小区: 小区图片 + 在售工抵房列表 (the work-offset twin of AuctionCommunityFr). The community id
 * comes from the "id" argument.
 */
public class DeductionCommunityFr extends BaseRecycleViewFragment<AuctionSaleItemBean> implements View.OnClickListener {

    ViewPager view_pager;
    TextView tvName;
    TextView tvIndex;
    RelativeLayout rl_parent;

    private String id;
    private SimpleBackActivity simpleBackActivity;
    private List<AuctionSaleItemBean> communityList;
    private MyViewPagerAdapter myViewPagerAdapter;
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

        simpleBackActivity = (SimpleBackActivity) getActivity();
        communityList = new ArrayList<>();
        myViewPagerAdapter = new MyViewPagerAdapter();
        view_pager.setAdapter(myViewPagerAdapter);
        view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvIndex.setText(position + 1 + "/" + bannerSize);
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
                AuctionDetailsBean detailsBean = JsonUtils.fromJson(response, AuctionDetailsBean.class);
                if (detailsBean != null && detailsBean.getCode() == 0 && detailsBean.getXiaoquInfo() != null) {
                    String pic = detailsBean.getXiaoquInfo().getPic();
                    if (!TextUtils.isEmpty(pic)) {
                        String[] picArrays = pic.split(",");
                        bannerSize = picArrays.length;
                        tvIndex.setText("1" + "/" + bannerSize);
                        myViewPagerAdapter.setDatas(picArrays);
                    }
                    tvName.setText(detailsBean.getXiaoquInfo().getXiaoqu());
                }
            }
        });
        getSaleList();
    }

    private void getSaleList() {
        RequestParams params = new RequestParams();
        params.put("xiaoQuId", id);
        params.put("page", pageNo);
        params.put("limit", pageSize);
        Api.getgdCommunity(new ResponseHandler(getContext(), false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                setmData(communityList, 0);
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                Logger.e("工抵房");
                Logger.json(responseString);
                AuctionSaleListBean beans = JsonUtils.fromJson(responseString, AuctionSaleListBean.class);
                if (beans != null && beans.getCode() == 0 && beans.getData() != null && beans.getData().getData() != null) {
                    List<AuctionSaleItemBean> lists = beans.getData().getData();
                    if (pageNo == 1) {
                        communityList.clear();
                    }
                    communityList.addAll(lists);
                    setmData(communityList, lists.size() == 0 ? 0 : lists.size() + 1);
                } else {
                    setmData(communityList, 0);
                }
                mRefreshLayout.setRefreshing(false);
            }
        }, params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                simpleBackActivity.onBackPressed();
                break;
            case R.id.ll_plot_detail:
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.DEDUCTION_COMMUNITY_DETAILS, bundle);
                break;
        }
    }

    @Override
    protected com.garrolor.adapter.BaseAdapter getRecycleAdapter() {
        return new DeductionCommunityAd(mContext);
    }

    @Override
    public void onItemClick(View view, int postion) {
        Bundle bundle = new Bundle();
        bundle.putString("id", communityList.get(postion).getId());
        bundle.putString("plotId", id);
        UiHelper.shoSimpleBack(mContext, SimpleBackPage.DEDUCTION_HOUSE_DETAILS, bundle);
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

    class MyViewPagerAdapter extends PagerAdapter {

        private String[] pics = new String[0];

        @Override
        public int getCount() {
            return pics.length;
        }

        public void setDatas(String[] pics) {
            this.pics = pics;
            notifyDataSetChanged();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final ImageView iv = new ImageView(getActivity().getApplicationContext());
            BitmapUitls.getInstance().display(iv, pics[position]);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(iv);
            iv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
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
                    showBigPicFragment(pics, position);
                }
            });
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    public void showBigPicFragment(String[] pics, int index) {
        ArrayList<MainTypeHouse> picList = new ArrayList<>();
        for (String pic : pics) {
            MainTypeHouse mainTypeHouse = new MainTypeHouse();
            mainTypeHouse.setPic(pic);
            picList.add(mainTypeHouse);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("pics", picList);
        bundle.putInt("position", index);
        UiHelper.shoSimpleBack(mContext, SimpleBackPage.BIGPHOTOFRAGMENT, bundle);
    }
}
