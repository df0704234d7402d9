/*
 * Lists the houses of one agent, whose id and phone number arrive as intent extras, and lets the
 * user dial that number. initData asks Api.getHouseListByAgentId for the list. On a response code
 * of 0 it parses the JSON and passes it to setmData, which sends page 1 to myRefresh and later
 * pages to myLoadMore. myRefresh switches between the no-data view and the list, and it builds a
 * new BrokeHouseAdapter for each non-empty result. pageNo is shared state: onRefresh and a tap on
 * the no-data view reset it to 1 before reloading, while onLoadMore only increments it. Tapping a
 * row opens the house detail page for that row's id.
 */
package app.texas.com.devilfishhouse.view.fragment.home.nearbyService;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.BrokeHouseListResultBean;
import app.texas.com.devilfishhouse.http.Beans.HouseBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;

import butterknife.ButterKnife;

import com.baidu.mapapi.BMapManager;
import com.google.gson.reflect.TypeToken;
import com.garrolor.activity.BaseBackActivity;
import com.garrolor.adapter.BaseAdapter;
import com.garrolor.permission.Acp;
import com.garrolor.permission.AcpListener;
import com.garrolor.permission.AcpOptions;
import com.garrolor.utils.iosDialog.IosDialogHelper;
import com.garrolor.weight.DefineLoadMoreView;
import com.garrolor.weight.MyTitleBar;
import com.garrolor.weight.WrapContentLinearLayoutManager;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class BrokeHouseActivity extends BaseBackActivity implements SwipeMenuRecyclerView.LoadMoreListener,
        View.OnClickListener, SwipeItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    protected int pageSize = 10;
    /**
     * Page counter read by setmData. A value of 1 means the result replaces the list, and any
     * higher value means the result is appended.
     */
    protected int pageNo = 1;
    /**
     * Agent id sent with the house-list request, and the phone number that is shown and dialled.
     * Both stay null when the intent carries no extras.
     */
    String id, tel;
    private TextView tv_jingjiren_mobile;

    @Override
    protected int getLayoutId() {
        // The extras are read here. initView shows tel and initData sends id, so both depend on
        // this method having run first.
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                id = getIntent().getExtras().getString("id");
                tel = getIntent().getExtras().getString("tel");
            }
        }
        return R.layout.activity_store;
    }

    protected SwipeRefreshLayout mRefreshLayout;

    @Override
    protected int getTitleRes() {
        return R.string.borkehouse;
    }

    protected RecyclerView.ItemDecoration mItemDecoration;

    protected BaseAdapter adapter = null;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        mTitleBar = (MyTitleBar) findViewById(R.id.mTitleBar);
        mTitleBar.setTitle(getTitleRes());
        mTitleBar.setTitleColor(getTitlecolor());
        mTitleBar.setIcon(getMIconRes());
        mTitleBar.setCloseIcon(getCloseRes());
        mTitleBar.setBackIcon(getBackRes());
        mTitleBar.setIconOnClickListener(getIconClickListener());
        mTitleBar.setBackClickListener(getBackClickListener());
        mTitleBar.setCloseListener(getCloseClickListener());
        mTitleBar.setBackGroundColor(getBackgroundColor());
        mTitleBar.setMTitleBackGroudIcon(getMtitleTextViewIcon());

        tv_jingjiren_mobile = findViewById(R.id.tv_jingjiren_mobile);
        tv_jingjiren_mobile.setText("电话:" + tel);

        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(this);
        my_recycleView = (SwipeMenuRecyclerView) findViewById(R.id.my_recycleView);
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(BMapManager.getContext(), LinearLayoutManager.VERTICAL, false);
        mItemDecoration = new DefaultItemDecoration(ContextCompat.getColor(this, R.color.main_background));
        my_recycleView.setLayoutManager(linearLayoutManager);
        my_recycleView.addItemDecoration(mItemDecoration);
        my_recycleView.setSwipeItemClickListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        // The same DefineLoadMoreView is added as the footer and registered as the load-more view,
        // so the footer shows whatever state loadMoreFinish and loadMoreError report.
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(this);
        my_recycleView.addFooterView(loadMoreView); // 添加为Footer。
        my_recycleView.setLoadMoreView(loadMoreView); // 设置LoadMoreView更新监听。
        my_recycleView.setLoadMoreListener(this); // 加载更多的监听。
        view_nodata = findViewById(R.id.vs_nodata);
        view_loading = findViewById(R.id.view_loading);
        // When the list is empty, tapping the no-data view is how the user retries, because
        // myRefresh hides the refresh layout in that case.
        view_nodata.setOnClickListener(this);
        tv_jingjiren_mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the number opens a two-button confirmation dialog. Its confirm action
                // asks for CALL_PHONE, and the dialer opens only after that permission is granted.
                IosDialogHelper.showTwoButtonDialog(BrokeHouseActivity.this, "拨打电话", tel + "", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestPermission(mainfest);
                    }
                });
            }
        });
    }

    private String[] mainfest = {Manifest.permission.CALL_PHONE};

    /**
     * Requests the given permissions through Acp. On grant it dials tel; on denial it shows a
     * toast that lists the denied permissions.
     */
    public void requestPermission(String... permissions) {
        AcpOptions options = new AcpOptions.Builder()
                .setPermissions(permissions)
                .build();

        Acp.getmInstance(this).request(options, new AcpListener() {
            @Override
            public void onGranted() {
                callPhone(tel + "");
            }

            @Override
            public void onDenied(List<String> permissions) {
                Toast.makeText(BrokeHouseActivity.this, "权限拒绝" + permissions.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * ACTION_DIAL with a tel: URI opens the dialer with the number filled in, so for tel 123 the
     * data is tel:123. The user still has to place the call.
     */
    private void callPhone(String tel) {
        /**
         * 调用系统的拨号界面
         */
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + tel));
        startActivity(intent);
    }

    @Override
    protected void initData() {
        // The ResponseHandler base class does its own handling first through the super calls. This
        // subclass adds logging and, on success, the parsing below.
        Api.getHouseListByAgentId(new ResponseHandler(this, false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("经纪人的房产：" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("经纪人的房产：" + responseString);
                // The code is read from baseBean after super.onSuccess has run. Only code 0 is
                // parsed; any other code leaves the list and the views as they were.
                if (baseBean.getCode() == 0) {
                    BrokeHouseListResultBean houseListResultBean = AppOperator.createGson()
                            .fromJson(responseString, new TypeToken<BrokeHouseListResultBean>() {
                            }.getType());
                    // totals is the size of the returned list, or 0 when data is null. For a
                    // non-null list on page 1, myRefresh therefore always finds totals equal to
                    // the list size and offers no further page.
                    setmData(houseListResultBean.getData(), houseListResultBean.getData() == null ? 0 : houseListResultBean.getData().size());
                }

            }
        }, id);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.vs_nodata) {
            // Resetting pageNo to 1 makes setmData treat the reload as a refresh that replaces the
            // list.
            pageNo = 1;
            initData();
        }
    }

    /**
     * Creates a fresh BrokeHouseAdapter on each call and stores it in adapter, which myLoadMore
     * later appends to.
     */
    protected BaseAdapter getRecycleAdapter() {
        adapter = new BrokeHouseAdapter(this);
        return adapter;
    }

    /**
     * Routes a result by pageNo. A value of 1 replaces the list through myRefresh, and any other
     * value appends through myLoadMore. totals is used only on the refresh path.
     */
    public void setmData(List<HouseBean> list, int totals) {
        if (pageNo == 1) {
            myRefresh(list, totals);
        } else {
            myLoadMore(list);
        }

    }


    /**
     * A null list counts as a failed request: the footer shows an error and load-more stays
     * enabled. An empty list ends paging. A non-empty list is appended to the current adapter, and
     * paging continues. The second loadMoreFinish argument tells the list whether more pages may
     * follow.
     */
    private void myLoadMore(List<HouseBean> list) {
        if (list == null) {
            my_recycleView.loadMoreError(0, "请求网络失败");
            my_recycleView.loadMoreFinish(false, true);
        } else {
            if (list.size() == 0) {
                my_recycleView.loadMoreFinish(false, false);
            } else {
                adapter.addDatas(list);
                my_recycleView.loadMoreFinish(false, true);
            }
        }
    }

    /**
     * Rows from the last refresh, from which onItemClick reads house ids. myRefresh replaces this
     * reference with the list it receives.
     */
    List<HouseBean> mItems = new ArrayList<>();

    private void myRefresh(List<HouseBean> beanList, int totals) {
        // A null list and an empty list lead to the same screen: only the no-data view stays
        // visible, and the loading view, refresh layout and list are hidden.
        if (beanList == null) {
            view_loading.setVisibility(View.GONE);
            view_nodata.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
            my_recycleView.setVisibility(View.GONE);
        } else {
            this.mItems = beanList;
            if (mItems.size() == 0) {
                view_loading.setVisibility(View.GONE);
                view_nodata.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
                my_recycleView.setVisibility(View.GONE);
            } else {
                view_loading.setVisibility(View.GONE);
                view_nodata.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                my_recycleView.setVisibility(View.VISIBLE);
                // A new adapter is attached on every non-empty refresh instead of updating the old
                // one, so myLoadMore always appends to the adapter of the latest refresh.
                adapter = getRecycleAdapter();
                my_recycleView.setAdapter(adapter);
                adapter.setDatas(beanList);
                // If the total equals the number of rows received, for example 10 of 10, no
                // further page is offered. With 10 of 25, load-more stays enabled.
                if (totals == beanList.size()) {

                    my_recycleView.loadMoreFinish(false, false);
                } else {

                    my_recycleView.loadMoreFinish(false, true);
                }
            }
        }
    }

    protected SwipeMenuRecyclerView my_recycleView;
    protected View view_nodata, view_loading;

    @Override
    public void onRefresh() {
        // Reloads page 1. The spinner is hidden after 2000 ms.
        pageNo = 1;
        initData();
        // The timer does not wait for the request, so the spinner can stop before or after the
        // list updates.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(false);

            }
        }, 2000);
    }

    @Override
    public void onItemClick(View itemView, int position) {
        Bundle bundle = new Bundle();
        // position indexes mItems. The house id is passed as a string under the key id to the
        // SimpleBackPage.OLDHOUSEINFO page.
        bundle.putString("id", mItems.get(position).getId() + "");
        UiHelper.shoSimpleBack(this, SimpleBackPage.OLDHOUSEINFO, bundle);
    }

    @Override
    public void onLoadMore() {
        // onLoadMore only advances pageNo and then, 1000 ms later, reports that no more pages
        // follow. It does not request data itself.
        ++pageNo;
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                my_recycleView.loadMoreFinish(false, false);
            }
        }, 1000);


    }
}
