/*
 * Shows the user's followed listings in three tabs that share one RecyclerView with
 * pull-to-refresh. currentType picks the source: tab 0 loads liked houses through
 * Api.getMylikeHouseList, and tabs 1 and 2 call /api/myAttention with that number as the type. Tab
 * clicks and refreshes go through initData. Its response handlers wrap the list in an AttendBean
 * and pass it to setData only if that tab is still selected, then stop the refresh spinner.
 * setData replaces the adapter on each load and wires item clicks to detail pages. initView must
 * run before any load, because the handlers use mRefreshLayout and my_recycleView.
 */
package app.texas.com.devilfishhouse.view.fragment.home.myhouse;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.texas.com.devilfishhouse.AppConfig.AppContext;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.ApiHttpClient;
import app.texas.com.devilfishhouse.http.Beans.HouseBean;
import app.texas.com.devilfishhouse.http.Beans.base.BaseListDataBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.interfaces.OnItemClickListener;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.JsonUtils;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;
import app.texas.com.devilfishhouse.view.fragment.houuseList.newhouse.NewHouseListAdapter;
import app.texas.com.devilfishhouse.view.fragment.plot.list_detail.PlotListDetailAdapter;
import app.texas.com.devilfishhouse.view.fragment.plot.list_detail.SaleListBean;
import app.texas.com.devilfishhouse.view.login.LoginView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.garrolor.fragment.BaseFragment;
import com.garrolor.weight.WrapContentLinearLayoutManager;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import cz.msebera.android.httpclient.Header;

/**
 * describe：关注列表
 * fragment-recycleView-navbar
 */
public class AttendFragment extends BaseFragment implements View.OnClickListener, SwipeItemClickListener, SwipeRefreshLayout.OnRefreshListener {


    /**
     * The one list shared by all three tabs; setData swaps its adapter after each accepted load.
     */
    protected RecyclerView my_recycleView;

    private SwipeRefreshLayout mRefreshLayout;

    protected RecyclerView.ItemDecoration mItemDecoration;

    /**
     * Tab labels and underline views for tabs 0, 1 and 2; onClick greys all of them before it
     * highlights one.
     */
    protected TextView tvNav0, tvNav1, tvNav2;

    protected View view0, view1, view2;

    /**
     * Sent as pageSize on every request, so each load asks for one large page starting at pageNo.
     */
    protected int pageSize = 10000;
    protected int pageNo = 1;

    /**
     * Selected tab: 0 for liked houses, 1 and 2 for the two myAttention types. Response handlers
     * also read it to drop results for a tab that is no longer selected.
     */
    protected int currentType = 0;

    @Override
    protected void initView(View view) {
        tvNav0 = (TextView) view.findViewById(R.id.tv_nav0);
        tvNav1 = (TextView) view.findViewById(R.id.tv_nav1);
        tvNav2 = (TextView) view.findViewById(R.id.tv_nav2);
        view0 = view.findViewById(R.id.view_nav0);
        view1 = view.findViewById(R.id.view_nav1);
        view2 = view.findViewById(R.id.view_nav2);
        // Clicks are registered on the tab containers, so the whole tab area is tappable, and all
        // three go to onClick.
        view.findViewById(R.id.ll_nav0).setOnClickListener(this);
        view.findViewById(R.id.ll_nav1).setOnClickListener(this);
        view.findViewById(R.id.ll_nav2).setOnClickListener(this);

        // Pulling down calls onRefresh, which reloads the current tab.
        mRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(this);
        my_recycleView = (RecyclerView) view.findViewById(R.id.my_recycleView);

        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        mItemDecoration = new DefaultItemDecoration(ContextCompat.getColor(getActivity(), R.color.main_background));

        my_recycleView.setLayoutManager(linearLayoutManager);

        my_recycleView.addItemDecoration(mItemDecoration);
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_fragment_recycleview_nav;
    }

    @Override
    protected void initData() {
        // Dispatches on currentType. The number passed to getPlotHouseList equals the tab number,
        // so the handler can later compare it with currentType.
        if (currentType == 0) {
            getMyLikeList();
        } else if (currentType == 1) {
            getPlotHouseList(1);
        } else {
            getPlotHouseList(2);
        }
    }


    @Override
    public void onItemClick(View itemView, int position) {
    }

    /**
     * Chooses the swipe menu layout below: an empty value gives the three-item menu, and any other
     * value gives a single cancel-follow item.
     */
    private String from = "";


    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {

            // Every menu item uses the item_height dimension as its width and fills the row
            // height.
            int width = getResources().getDimensionPixelSize(R.dimen.item_height);

            if (TextUtils.isEmpty(from)) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                        .setBackgroundColor(getResources().getColor(R.color.red))
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

                SwipeMenuItem alert_btn = new SwipeMenuItem(mContext)
                        .setBackgroundColor(getResources().getColor(R.color.maincolor))
                        .setText("修改")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

                SwipeMenuItem refresh_smi = new SwipeMenuItem(mContext)
                        .setBackgroundColor(getResources().getColor(R.color.color_text_FF666666))
                        .setImage(R.mipmap.item_refresh)
                        .setText("刷新")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(refresh_smi);
                rightMenu.addMenuItem(alert_btn);
                rightMenu.addMenuItem(deleteItem);
            } else {
                SwipeMenuItem cancleAttend = new SwipeMenuItem(mContext)
                        .setBackgroundColor(getResources().getColor(R.color.red))
                        .setText("取消关注")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(cancleAttend);
            }


        }
    };

    /**
     * Loads one myAttention list. The type is 1 or 2 from initData and is sent as the type query
     * parameter along with pageNum and pageSize.
     */
    private void getPlotHouseList(final int type) {
        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("pageNum", pageNo);
        params.put("pageSize", pageSize);
        ApiHttpClient.get("/api/myAttention", params, new ResponseHandler(this.getContext(), false) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                super.onSuccess(statusCode, headers, response);
                SaleListBean response2Bean = JsonUtils.fromJson(response, SaleListBean.class);
                if (response2Bean != null) {
                    if (response2Bean.getCode() == 0) {
                        // Drops the result if the user switched tabs while the request was in
                        // flight. For example, a type 1 response that arrives after tab 2 was
                        // selected is ignored. A non-zero code or a null list also leaves the
                        // current adapter in place.
                        if (response2Bean.getDataList() != null && type == currentType) {
                            AttendBean attendBeans = new AttendBean();
                            attendBeans.saleEntityList = response2Bean.getDataList();
                            setData(attendBeans);
                        }
                    }
                }
                // Runs whether or not the data was used, so the spinner stops even for discarded
                // responses or error codes.
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable error) {
                super.onFailure(statusCode, headers, response, error);
                mRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Loads the liked-house list for tab 0 and passes pageNo and pageSize through to
     * Api.getMylikeHouseList.
     */
    private void getMyLikeList() {
        Api.getMylikeHouseList(new ResponseHandler(mContext, false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable error) {
                super.onFailure(statusCode, headers, response, error);
                WLogger.log("我的关注房源：" + response);
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                super.onSuccess(statusCode, headers, response);
                WLogger.log("我的关注房源：" + response);
                // The anonymous TypeToken subclass keeps the generic HouseBean element type, so
                // Gson can build a BaseListDataBean<HouseBean> and not a raw map.
                TypeToken<BaseListDataBean<HouseBean>> typeToken = new TypeToken<BaseListDataBean<HouseBean>>() {
                };
                BaseListDataBean<HouseBean> response2Bean = AppOperator.createGson().fromJson(response, typeToken.getType());
                // Unlike the myAttention path, there is no code check here. Any body with non-null
                // data is shown while the liked-house tab is current.
                if (response2Bean != null) {
                    if (response2Bean.getData() != null && currentType == 0) {
                        AttendBean attendBeans = new AttendBean();
                        attendBeans.houseBeanList = response2Bean.getData();
                        setData(attendBeans);
                    }
                }
                mRefreshLayout.setRefreshing(false);
            }
        }, pageNo, pageSize);
    }

    /**
     * Builds a new adapter for the current tab from attendBean. Only the list for that tab is
     * filled, so the branch must match the field that the caller set.
     */
    private void setData(final AttendBean attendBean) {
        if (currentType == 0) {
            // Tab 0 attaches the adapter first and then fills it with setDatas.
            final NewHouseListAdapter adapter = new NewHouseListAdapter(mContext, 0);
            adapter.setTag(1);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    Bundle bundle = new Bundle();
                    // The click handler indexes into the attendBean captured here, so positions
                    // stay tied to the list this adapter shows even after later loads. String
                    // concatenation turns the id into a String.
                    bundle.putString("id", "" + attendBean.houseBeanList.get(position).getId());
                    UiHelper.shoSimpleBack(mContext, SimpleBackPage.OLDHOUSEINFO, bundle);
                }
            });
            my_recycleView.setAdapter(adapter);
            adapter.setDatas(attendBean.houseBeanList);
        } else {
            // currentType is copied so that the click handler keeps the tab this adapter was built
            // for, even if currentType changes later.
            final int type = currentType;
            // The list is passed to the constructor. Tab 1 maps to adapter mode 0 and tab 2 to
            // mode 1.
            PlotListDetailAdapter adapter = new PlotListDetailAdapter(attendBean.saleEntityList, type == 1 ? 0 : 1);
            adapter.setOnItemClickListener(new OnItemClickListener
                    () {
                @Override
                public void onClick(int position) {
                    // With no stored token, a tap opens the login screen instead of the detail
                    // page.
                    if (TextUtils.isEmpty(AppContext.getToken())) {
                        startActivity(new Intent(mContext, LoginView.class));
                    } else {
                        // Tab 1 opens the sale detail page and tab 2 the presale detail page, both
                        // keyed by the entry's house id.
                        if (type == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", attendBean.saleEntityList.get(position).getHouseid());
                            UiHelper.shoSimpleBack(mContext, SimpleBackPage.CELL_HOUSE_DETAIL_SALE, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", attendBean.saleEntityList.get(position).getHouseid());
                            UiHelper.shoSimpleBack(mContext, SimpleBackPage.CELL_HOUSE_DETAIL_PRESALE, bundle);
                        }
                    }
                }
            });
            my_recycleView.setAdapter(adapter);
        }
    }

    @Override
    public void onClick(View v) {
        // All three tabs are reset to unselected first, so only the tab chosen below stays
        // highlighted.
        tvNav0.setTextColor(ContextCompat.getColor(getContext(), R.color.c3));
        view0.setBackgroundResource(R.color.trans);
        tvNav1.setTextColor(ContextCompat.getColor(getContext(), R.color.c3));
        view1.setBackgroundResource(R.color.trans);
        tvNav2.setTextColor(ContextCompat.getColor(getContext(), R.color.c3));
        view2.setBackgroundResource(R.color.trans);
        switch (v.getId()) {
            // Highlights the current tab again without changing it, then reloads from page 1.
            case R.id.vs_nodata:
                if (currentType == 0) {
                    tvNav0.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
                    view0.setBackgroundResource(R.color.blue);
                } else if (currentType == 1) {
                    tvNav1.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
                    view1.setBackgroundResource(R.color.blue);
                } else {
                    tvNav2.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
                    view2.setBackgroundResource(R.color.blue);
                }
                pageNo = 1;
                initData();
                break;
            // Each tab case highlights itself and sets currentType before initData, so that the
            // request and the stale-response checks use the new tab. It also resets pageNo to 1.
            case R.id.ll_nav0:
                tvNav0.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
                view0.setBackgroundResource(R.color.blue);
                currentType = 0;
                pageNo = 1;
                initData();
                break;
            case R.id.ll_nav1:
                tvNav1.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
                view1.setBackgroundResource(R.color.blue);
                currentType = 1;
                pageNo = 1;
                initData();
                break;
            case R.id.ll_nav2:
                tvNav2.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
                view2.setBackgroundResource(R.color.blue);
                currentType = 2;
                pageNo = 1;
                initData();
                break;
        }
    }

    @Override
    public void onRefresh() {

        // Reloads the current tab with the current pageNo and pageSize; the response handlers turn
        // the spinner off.
        initData();
    }
}
