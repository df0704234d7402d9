/*
 * Shows the detail page for one entry chosen by the integer "id" argument: a picture banner, a
 * name, and a list that switches between sale and rent listings. onAttach reads the id. initView
 * wires the pager and its "n/total" counter. initData fetches the detail and the sale list.
 * onClick switches tabs by calling getSaleList or getRentList. Each of those sets the tab
 * highlight and currentIndex, then requests its list. A reply is applied only while currentIndex
 * still matches its tab. Tapping a row opens a listing page, and tapping a banner picture opens a
 * full-screen viewer with every picture.
 */
package app.texas.com.devilfishhouse.view.fragment.plot.list_detail;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.ApiHttpClient;
import app.texas.com.devilfishhouse.http.Beans.MainTypeHouse;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.interfaces.OnItemClickListener;
import app.texas.com.devilfishhouse.myUtils.BitmapUitls;
import app.texas.com.devilfishhouse.myUtils.JsonUtils;
import app.texas.com.devilfishhouse.ui.SimpleBackActivity;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;

import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;
import com.orhanobut.logger.Logger;
import com.garrolor.fragment.BaseFragment;
import com.garrolor.utils.ImageDownload;
import com.garrolor.utils.ShareUtils;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

/**
 * 小区详情
 */
public class PlotListDetailFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Assigned directly by the companion binding class, so these fields must stay non-private;
     * they are null until binding and again after unbind.
     */
    RelativeLayout rl_parent;
    ImageView iv_back;
    ViewPager view_pager;
    RecyclerView rvList;
    TextView tvNav1;
    TextView tvNav2;
    TextView tvName;
    View viewNav1;
    View viewNav2;
    TextView tvIndex;

    /**
     * Set in initView by casting getActivity, so the fragment must be hosted in a
     * SimpleBackActivity or the cast throws ClassCastException; it is used only for the back
     * button.
     */
    private SimpleBackActivity simpleBackActivity;
    /**
     * Sent as-is in all three requests and passed on as a String ("id" or "plotId") to the pages
     * this fragment opens.
     */
    private int id;
    /**
     * Count of banner pictures, used as the denominator of the counter; stays 0 until the detail
     * reply arrives.
     */
    private int bannerSize;
    private PlotListDetailFragment.MyViewPagerAdapter myViewPagerAdapter;
    /**
     * Defaults used by the share window until the detail reply replaces them; the reply may set
     * them to null, and the share branch's TextUtils.isEmpty check on title treats null as empty.
     */
    private String title = "小区";
    private String dizhi = "地址";
    /**
     * Last chosen tab, 0 for sale and 1 for rent; each list reply is applied only if this still
     * equals its own tab, so a slow reply for the tab the user left is dropped, and the value is
     * also handed to the list adapter's constructor.
     */
    private int currentIndex = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        // Without arguments id keeps its default of 0, and getInt also returns 0 when the "id" key
        // is absent, so both cases request id 0.
        if (null != bundle) {
            id = bundle.getInt("id");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plot_detail;
    }

    @Override
    protected void initView(View view) {
        // Must run before anything else here: every bound field used below and in the request
        // callbacks is null until it does.
        ButterKnife.bind(this, view);
        simpleBackActivity = (SimpleBackActivity) getActivity();

        // The adapter starts with an empty array, so the pager has no pages until the detail reply
        // calls setDatas.
        myViewPagerAdapter = new PlotListDetailFragment.MyViewPagerAdapter();
        view_pager.setAdapter(myViewPagerAdapter);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Pager positions are zero-based, so selecting position 2 with 5 pictures shows
                // "3/5".
                tvIndex.setText((i + 1) + "/" + bannerSize);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Only the layout manager is set here; each tab's reply builds and sets a fresh adapter.
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void initData() {
        // Needs id from onAttach and the adapter and views from initView, because the success
        // callback writes to both.
        RequestParams params = new RequestParams();
        params.put("id", id);
        // This detail request and the sale list request started below run side by side, and their
        // replies may arrive in either order; each callback touches only its own views.
        ApiHttpClient.get("/api/getXiaoqu", params, new ResponseHandler(getContext(),false) {
            @Override
            public void onSuccess(int code, Header[] headers, String response) {
                super.onSuccess(code, headers, response);
                Logger.json(response);
                PlotListDetailBean plotListDetailBean = JsonUtils.fromJson(response, PlotListDetailBean.class);
                if (null != plotListDetailBean && plotListDetailBean.getCode() == 0) {
                    if (null != plotListDetailBean.getXiaoquInfo()) {
                        String pic = plotListDetailBean.getXiaoquInfo().getPic();
                        if (!TextUtils.isEmpty(pic)) {
                            // Splits the comma-separated picture string, e.g. "a.jpg,b.jpg" gives
                            // 2 pages and the counter "1/2"; String.split drops trailing empty
                            // strings, so "," yields a zero-length array and the length check
                            // leaves the banner unchanged.
                            String[] pics = pic.split(",");
                            if (null != pics && pics.length > 0) {
                                bannerSize = pics.length;
                                tvIndex.setText("1" + "/" + bannerSize);
                                myViewPagerAdapter.setDatas(pics);
                            }
                        }
                        // Read even when there are no pictures; either value becomes null if the
                        // reply omits it.
                        title = plotListDetailBean.getXiaoquInfo().getXiaoqu();
                        dizhi = plotListDetailBean.getXiaoquInfo().getDizhi();
                        tvName.setText(title);
                    }
                }
            }

            // Only delegates to ResponseHandler, so on failure the banner, name and share defaults
            // stay as they were.
            @Override
            public void onFailure(int code, Header[] headers, String response, Throwable throwable) {
                super.onFailure(code, headers, response, throwable);
            }
        });
        // Opens on the sale tab, which also sets its highlight and currentIndex to 0.
        getSaleList();
    }

    /**
     * 出售
     */
    private void getSaleList() {
        // Tab colours change before the request is sent, so the highlight moves even if the
        // request later fails.
        tvNav1.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
        viewNav1.setBackgroundResource(R.color.blue);
        tvNav2.setTextColor(ContextCompat.getColor(getContext(), R.color.c3));
        viewNav2.setBackgroundResource(R.color.trans);
        // Set before sending, so a rent reply still in flight sees the mismatch and is discarded.
        currentIndex = 0;
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("pageNum", 1);
        // Asks for page 1 with a page size of 10000, so the whole list comes back in one request
        // and no further pages are fetched.
        params.put("pageSize", 10000);
        ApiHttpClient.get("/api/getOnSaleList", params, new ResponseHandler(getContext(),false) {
            @Override
            public void onSuccess(int code, Header[] headers, String response) {
                super.onSuccess(code, headers, response);
                Logger.e("出售");
                Logger.json(response);
                final SaleListBean saleListBean = JsonUtils.fromJson(response, SaleListBean.class);
                // The reply is ignored if the user has switched to rent, if parsing returned null,
                // or if code is not 0; in each case the adapter already on screen stays.
                if (currentIndex == 0 && null != saleListBean && saleListBean.getCode() == 0) {
                    if (null != saleListBean.getDataList()) {
                        // A new adapter is built for every accepted reply instead of updating the
                        // previous one.
                        PlotListDetailAdapter plotListDetailAdapter = new PlotListDetailAdapter(saleListBean.getDataList(), currentIndex);
                        plotListDetailAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onClick(int index) {
                                Bundle bundle = new Bundle();
                                // Looks up the tapped row in the captured reply's list by index,
                                // so row positions must follow that list's order; the listing id
                                // is sent as the String from getId and the fragment's id as a
                                // String via id + "".
                                bundle.putString("id", saleListBean.getDataList().get(index).getId());
                                bundle.putString("plotId", id + "");
                                UiHelper.shoSimpleBack(mContext, SimpleBackPage.CELL_HOUSE_DETAIL_SALE, bundle);
                            }
                        });
                        rvList.setAdapter(plotListDetailAdapter);
                    }
                }
            }

            @Override
            public void onFailure(int code, Header[] headers, String response, Throwable throwable) {
                super.onFailure(code, headers, response, throwable);
            }
        });
    }

    /**
     * 出租
     */
    private void getRentList() {
        // Mirrors getSaleList for the rent tab: highlight reversed, currentIndex 1, the rent
        // endpoint, and a different detail page on row tap.
        tvNav2.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
        viewNav2.setBackgroundResource(R.color.blue);
        tvNav1.setTextColor(ContextCompat.getColor(getContext(), R.color.c3));
        viewNav1.setBackgroundResource(R.color.trans);
        currentIndex = 1;
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("pageNum", 1);
        params.put("pageSize", 10000);
        ApiHttpClient.get("/api/getOnRentList", params, new ResponseHandler(getContext(),false) {
            @Override
            public void onSuccess(int code, Header[] headers, String response) {
                super.onSuccess(code, headers, response);
                Logger.e("出租");
                Logger.json(response);
                final SaleListBean saleListBean = JsonUtils.fromJson(response, SaleListBean.class);
                // Same staleness guard as the sale reply, checked against 1, so a late rent reply
                // after switching back to sale is dropped.
                if (currentIndex == 1 && null != saleListBean && saleListBean.getCode() == 0) {
                    if (null != saleListBean.getDataList()) {
                        PlotListDetailAdapter plotListDetailAdapter = new PlotListDetailAdapter(saleListBean.getDataList(), currentIndex);
                        plotListDetailAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onClick(int index) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", saleListBean.getDataList().get(index).getId());
                                bundle.putString("plotId", id + "");
                                UiHelper.shoSimpleBack(mContext, SimpleBackPage.CELL_HOUSE_DETAIL_PRESALE, bundle);
                            }
                        });
                        rvList.setAdapter(plotListDetailAdapter);
                    }
                }
            }

            @Override
            public void onFailure(int code, Header[] headers, String response, Throwable throwable) {
                super.onFailure(code, headers, response, throwable);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id; the binding class routes clicks from iv_back, ll_nav1, ll_nav2
        // and ll_plot_detail here.
        switch (view.getId()) {
            case R.id.iv_back:
                simpleBackActivity.onBackPressed();
                break;
            case R.id.iv_share:
                if (!TextUtils.isEmpty(title)) {
                    ShareUtils.showShareWindow(title, dizhi, mContext, rl_parent, null);
                }
                break;
            case R.id.ll_nav1:
                // Tapping a tab re-sends its request even if that tab is already selected, so the
                // list reloads every time.
                getSaleList();
                break;
            case R.id.ll_nav2:
                getRentList();
                break;
            case R.id.ll_plot_detail:
                Bundle bundle = new Bundle();
                // The detail page gets the fragment's int id as a String, converted with id + "".
                bundle.putString("id", id + "");
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.CELL_DETAIL, bundle);
                break;
        }
    }

    /**
     * Builds each page as a plain ImageView and returns that view as the page key, which is why
     * isViewFromObject compares by identity and destroyItem casts the key back to a View.
     */
    class MyViewPagerAdapter extends PagerAdapter {

        /**
         * Starts empty rather than null, so getCount returns 0 before any data arrives.
         */
        private String[] pics = new String[]{};

        @Override
        public int getCount() {
            return pics.length;
        }

        public void setDatas(String[] list) {
            // Replaces the array reference and asks the pager to refresh; the same array is later
            // passed whole to showBigPicFragment.
            pics = list;
            notifyDataSetChanged();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // getActivity must be non-null when the pager builds a page, or this call throws.
            ImageView view = new ImageView(getActivity().getApplicationContext());
            BitmapUitls.getInstance().display(view,
                    pics[position]);
            view.setScaleType(ImageView.ScaleType.FIT_XY);

            container.addView(view);
            view.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    // Downloads the URL at this position and consumes the long click; an empty
                    // entry, e.g. the middle of "a.jpg,,b.jpg", returns false so the event stays
                    // unhandled.
                    if (!TextUtils.isEmpty(pics[position])) {
                        ImageDownload.donwloadImg(mContext, pics[position]);
                        return true;
                    }
                    return false;
                }
            });

            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // Hands over every banner URL plus the tapped position, so the viewer can
                    // start on the picture that was tapped.
                    showBigPicFragment(pics, position);
                }
            });
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, final int position,
                                Object object) {
            // Detaches the view added in instantiateItem, so only the pages the pager keeps alive
            // stay in the container.
            container.removeView((View) object);
        }
    }

    /**
     * Wraps each URL in its own MainTypeHouse with only pic set, in the same order, so position
     * still points at the tapped picture; e.g. three URLs and position 1 open the viewer on the
     * second one.
     */
    public void showBigPicFragment(String[] datas, int position) {
        ArrayList<MainTypeHouse> homeAdvs = new ArrayList<>();
        for (int i = 0; i < datas.length; i++) {
            MainTypeHouse homeAdv = new MainTypeHouse();
            homeAdv.setPic(datas[i]);
            homeAdvs.add(homeAdv);
        }

        Bundle bundle = new Bundle();
        // An ArrayList is built because putSerializable takes a Serializable value, and the list
        // carries the pictures in their original order.
        bundle.putSerializable("pics", homeAdvs);
        bundle.putInt("position", position);
        //打开大图页面
        UiHelper.shoSimpleBack(mContext, SimpleBackPage.BIGPHOTOFRAGMENT,
                bundle);
    }
}
