/*
 * Shows the list of agents for one store, whose identifier arrives as the "id" intent extra.
 * initView wires up the title bar, the pull-to-refresh layout, the list with its divider and
 * load-more footer, and the empty-state view. initData fetches agents through
 * Api.getStoreAgentList and passes the parsed list to setmData. setmData branches on the shared
 * pageNo counter: page 1 rebuilds the adapter and switches between the empty, loading and list
 * views, while later pages append to the list or close the footer. Tapping the empty-state view
 * resets pageNo to 1 and fetches again.
 */
package app.texas.com.devilfishhouse.view.fragment.home.nearby;

import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.home.BrokeBean;
import app.texas.com.devilfishhouse.http.Beans.home.BrokeResultBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.WLogger;

import butterknife.ButterKnife;

import com.baidu.mapapi.BMapManager;
import com.google.gson.reflect.TypeToken;
import com.garrolor.activity.BaseBackActivity;
import com.garrolor.adapter.BaseAdapter;
import com.garrolor.weight.DefineLoadMoreView;
import com.garrolor.weight.MyTitleBar;
import com.garrolor.weight.WrapContentLinearLayoutManager;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import cz.msebera.android.httpclient.Header;

import java.util.List;

/**
 * 店铺经纪人列表
 */

public class StoreActivity extends BaseBackActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeItemClickListener,
        SwipeMenuRecyclerView.LoadMoreListener , View.OnClickListener {
    protected SwipeRefreshLayout mRefreshLayout;              //刷新
    protected RecyclerView.LayoutManager mLayoutManager;      //适配器
    protected SwipeMenuRecyclerView my_recycleView;
    protected RecyclerView.ItemDecoration mItemDecoration;
    protected int pageSize = 10;
    /**
     * Page counter shared by onRefresh, onLoadMore, onClick and setmData. A value of 1 means the
     * next result replaces the list instead of being appended to it.
     */
    protected int pageNo = 1;
    /**
     * A non-empty first-page result replaces this with a new BrokeAdapter, and myLoadMore appends
     * to whatever adapter is stored here at that moment.
     */
    protected BaseAdapter adapter = null;
    protected View view_nodata ;
    protected View view_loading;
    /**
     * Store identifier read from the intent extras in getLayoutId and sent as the parameter of
     * every agent-list request.
     */
    String id ;

    @Override
    protected int getLayoutId() {
        // getExtras() must be non-null when the activity starts; without extras this line throws
        // NullPointerException.
        id = getIntent().getExtras().getString("id");
        return R.layout.activity_store;
    }

    @Override
    protected int getTitleRes() {
        return R.string.stroe;
    }

    @Override
    public void onItemClick(View view, int adapterPosition) {

    }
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
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(this);

        my_recycleView = (SwipeMenuRecyclerView) findViewById(R.id.my_recycleView);

        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(BMapManager.getContext(), LinearLayoutManager.VERTICAL, false);
        mItemDecoration = new DefaultItemDecoration(ContextCompat.getColor(this, R.color.main_background));
        my_recycleView.setLayoutManager(layoutManager);// 布局管理器。
        my_recycleView.addItemDecoration(mItemDecoration);// 添加分割线。
        my_recycleView.setSwipeItemClickListener(this);  // Item的点击。


        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);

        // One DefineLoadMoreView serves as both the footer and the load-more status view, so the
        // loadMoreFinish and loadMoreError calls below change what this footer shows.
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(this);
        my_recycleView.addFooterView(loadMoreView);                             // 添加为Footer。
        my_recycleView.setLoadMoreView(loadMoreView);                           // 设置LoadMoreView更新监听。
        my_recycleView.setLoadMoreListener(this);

        // view_nodata also acts as a retry control (see onClick), so it gets a click listener
        // while the loading view does not.
        view_nodata = findViewById(R.id.vs_nodata);
        view_loading = findViewById(R.id.view_loading);
        view_nodata.setOnClickListener(this);


    }

    @Override
    protected void initData() {
        // The request carries the id field. Both callbacks end in setmData, which reads pageNo at
        // the moment the response arrives to choose between replacing and appending.
        Api.getStoreAgentList(new ResponseHandler(this, false){
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("\u5e97\u94fa\u7ecf\u7eaa\u4eba\uff1a"+responseString);
                // A null list marks a failed request, which myLoadMore handles differently from an
                // empty list.
                setmData(null, 0);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("\u5e97\u94fa\u7ecf\u7eaa\u4eba\uff1a"+responseString);
                // The whole body is parsed into BrokeResultBean and only its data list is used. If
                // data is missing, size becomes 0 but null is still passed on, so the first page
                // shows the empty state just as it does for a failure.
                BrokeResultBean resultBean= AppOperator.createGson().fromJson(responseString, new TypeToken<BrokeResultBean>(){
                }.getType());
                List<BrokeBean> data = resultBean.getData();
                setmData(data, data == null ? 0 : data.size());
            }
        },id);

    }
    /**
     * Stores the new adapter in the field as well as returning it, so myLoadMore appends to the
     * adapter that was installed last.
     */
    protected BaseAdapter getRecycleAdapter() {
        return adapter = new BrokeAdapter(this);
    }

    /**
     * Only the first-page path uses size, comparing it with data.size() to decide whether the
     * footer should offer more pages.
     */
    public void setmData(List<BrokeBean> data, int size) {
        if (pageNo == 1) {// 如果是第一页需要清除之前的数据。
            myRefresh(data, size);
        } else {
         myLoadMore(data);
        }
    }
    /**
     * A null list shows an error in the footer and keeps load-more enabled so the user can retry.
     * An empty list ends paging. A non-empty list is appended and paging stays open.
     */
    private void myLoadMore(List<BrokeBean> data) {
        if (data == null) {//请求网络失败
            my_recycleView.loadMoreError(0, "\u8bf7\u6c42\u7f51\u7edc\u5931\u8d25");
            my_recycleView.loadMoreFinish(false, true);
            return;
        }

        if (data.size() == 0) {// 否则就让终止。
            my_recycleView.loadMoreFinish(false, false);
        } else {// 如果这次请求的有数据，则添加到后面，并且可能还有数据。
            adapter.addDatas(data);
            my_recycleView.loadMoreFinish(false, true);
        }

    }
    /**
     * Null and empty lists both end on the empty-state view, with the list and the refresh layout
     * hidden. Only a non-empty list creates a fresh adapter and shows the list.
     */
    private void myRefresh(List<BrokeBean> data, int size) {
        if (data == null) {
            view_loading.setVisibility(View.GONE);
            view_nodata.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
            my_recycleView.setVisibility(View.GONE);

            return;
        }

        if (data.size() == 0) {
            view_loading.setVisibility(View.GONE);
            view_nodata.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
            my_recycleView.setVisibility(View.GONE);
        } else {
            view_loading.setVisibility(View.GONE);
            view_nodata.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            my_recycleView.setVisibility(View.VISIBLE);
            //第一次请求
            adapter = getRecycleAdapter();
            my_recycleView.setAdapter(adapter);
            adapter.setDatas(data);


            // 已取得全部数据时不再加载更多

            if (size == data.size()) {
                // initData always passes size = data.size(), so with 7 agents 7 == 7 and this
                // branch tells the footer that nothing more can be loaded.
                my_recycleView.loadMoreFinish(false, false);
            } else {
                my_recycleView.loadMoreFinish(false, true);
            }

        }
    }
    @Override
    public void onRefresh() {
        // Resets paging so the next result replaces the list. This method sends no request itself;
        // it only clears the refresh spinner after 2000 ms.
        pageNo = 1;

        // 延时刷新。
        new Handler().postDelayed(new Runnable() {//
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(false);
            }
        }, 2000);
    }

    @Override
    public void onLoadMore() {
        // Advances the page counter, then after 1000 ms tells the footer there is no more data. No
        // request is sent from here, so pageNo grows by one on each trigger.
        pageNo = pageNo + 1;

        mRefreshLayout.postDelayed(new Runnable() {//
            @Override
            public void run() {
                my_recycleView.loadMoreFinish(false, false);
            }
        }, 1000);
    }

    @Override
    public void onClick(View v) {
        // This local id shadows the store id field, but initData still reads the field.
        int id = v.getId();
        if (id == R.id.vs_nodata) {
            // Resetting to page 1 before fetching again sends the result through myRefresh, which
            // can switch the empty-state view back to the list.
            pageNo = 1;
            initData();
        }
    }
}
