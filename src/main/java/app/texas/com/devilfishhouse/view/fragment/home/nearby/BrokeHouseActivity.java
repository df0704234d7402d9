/*
 * Shows the houses listed for one agent, whose id arrives as the "id" intent extra. initView wires
 * the title bar, pull-to-refresh layout, swipe RecyclerView and load-more footer, and initData
 * requests the agent's houses and hands the parsed list to setmData. pageNo decides the route:
 * page 1 goes through myRefresh, which switches between the no-data view and a fresh
 * BrokeHouseAdapter, and later pages go through myLoadMore, which appends to the existing adapter.
 * Pull-to-refresh and a tap on the no-data view both reset pageNo to 1 and reload.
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
import app.texas.com.devilfishhouse.http.Beans.BrokeHouseListResultBean;
import app.texas.com.devilfishhouse.http.Beans.HouseBean;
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

public class BrokeHouseActivity extends BaseBackActivity implements SwipeMenuRecyclerView.LoadMoreListener , View.OnClickListener,SwipeItemClickListener,SwipeRefreshLayout.OnRefreshListener {

    protected RecyclerView.LayoutManager mLayoutManager;
    protected SwipeMenuRecyclerView my_recycleView;
    protected RecyclerView.ItemDecoration mItemDecoration;
    protected SwipeRefreshLayout mRefreshLayout;
    protected int pageSize = 10;
    /**
     * Starts at 1 and is set back to 1 before every reload; onLoadMore raises it, which sends
     * later results to myLoadMore instead of myRefresh.
     */
    protected int pageNo = 1;
    protected View view_nodata, view_loading;
    /**
     * Stays null until myRefresh gets a non-empty first page, so myLoadMore depends on a
     * successful refresh having run before it.
     */
    protected BaseAdapter adapter = null;
    String id;

    @Override
    protected int getLayoutId() {
        // The agent id is read from the launching intent; getExtras() must be non-null, so the
        // activity has to be started with extras, as the nearby map fragment does with the
        // marker's id.
        id=getIntent().getExtras().getString("id");
        return R.layout.activity_store;
    }

    @Override
    @SuppressWarnings("all")
    protected void initView() {
        ButterKnife.bind(this);
        mTitleBar = findViewById(R.id.mTitleBar);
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


        mRefreshLayout= findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(this);
        my_recycleView = (SwipeMenuRecyclerView) findViewById(R.id.my_recycleView);
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(BMapManager.getContext(), LinearLayoutManager.VERTICAL, false);
        mItemDecoration = new DefaultItemDecoration(ContextCompat.getColor(this, R.color.main_background));
        my_recycleView.setLayoutManager(manager);
        my_recycleView.addItemDecoration(mItemDecoration);
        my_recycleView.setSwipeItemClickListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        // One DefineLoadMoreView serves as both footer and load-more view, so loadMoreFinish and
        // loadMoreError calls change what that footer shows.
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(this);
        my_recycleView.addFooterView(loadMoreView);
        my_recycleView.setLoadMoreView(loadMoreView);
        my_recycleView.setLoadMoreListener(this);
        view_nodata = findViewById(R.id.vs_nodata);
        view_loading=findViewById(R.id.view_loading);
        view_nodata.setOnClickListener(this);


    }


    @Override
    protected void initData() {
        // The request is keyed only by the agent id, so every call fetches the same list; pageNo
        // only decides how setmData treats the result.
        Api.getHouseListByAgentId(new ResponseHandler(this,false){
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("经纪人的房产："+responseString);

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("经纪人的房产："+responseString);
                // Only a response whose code is 0 is parsed into BrokeHouseListResultBean; any
                // other code leaves the views as they were.
                if (baseBean.getCode()==0) {
                    BrokeHouseListResultBean resultBean = AppOperator.createGson().fromJson(responseString, new TypeToken<BrokeHouseListResultBean >(){}.getType());
                    // A null data list is passed on with a total of 0, so the receiving method can
                    // show the empty or error state instead of failing on size().
                    setmData(resultBean.getData(), resultBean.getData() == null ? 0 : resultBean.getData().size());
                }
            }
        },id);
    }

    @Override
    protected int getTitleRes() {
        return R.string.borkehouse;
    }

    protected BaseAdapter getRecycleAdapter() {
        adapter = new BrokeHouseAdapter(this);
        return adapter;
    }

    /**
     * With the single caller above, totalnumber equals the list size (for example 5 houses gives
     * 5), so myRefresh marks the list as having no more pages.
     */
    public void setmData(List<HouseBean> mData, int totalnumber) {
        if (pageNo == 1)
            myRefresh(mData, totalnumber);
        else
            myLoadMore(mData);
    }

    private void myLoadMore(List<HouseBean> mData) {
        if (mData == null) {//数据为空
            // A null page during load-more is shown as a network error in the footer, and hasMore
            // stays true so the user can try again.
            my_recycleView.loadMoreError(0, "请求网络失败");//请求出错了
            my_recycleView.loadMoreFinish(false, true);
        } else {
            if (mData.size() == 0) {//数据全部加载完毕
                // An empty page means everything has been loaded, so hasMore is false and the
                // footer stops asking for more.
                my_recycleView.loadMoreFinish(false, false);
            } else {//成功获取更多数据
                adapter.addDatas(mData);
                my_recycleView.loadMoreFinish(false, true);
            }
        }
    }

    private void myRefresh(List<HouseBean> mData, int totalnumber) {
        // Null and empty first pages are handled alike: the loading view and the list are hidden,
        // leaving only the tappable no-data view.
        if (mData == null) {//[刷新]数据为空
            view_loading.setVisibility(View.GONE);
            view_nodata.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
            my_recycleView.setVisibility(View.GONE);
        } else {
            if (mData.size() == 0) {//[刷新]数据为空
                view_loading.setVisibility(View.GONE);
                view_nodata.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
                my_recycleView.setVisibility(View.GONE);
            } else {//[刷新]数据不为空，则解析
                view_loading.setVisibility(View.GONE);
                view_nodata.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                my_recycleView.setVisibility(View.VISIBLE);
                // Each non-empty refresh creates and attaches a new adapter, so earlier rows are
                // dropped rather than merged.
                adapter = getRecycleAdapter();
                my_recycleView.setAdapter(adapter);
                adapter.setDatas(mData);
                // When the total matches what arrived (total 5, 5 items), no further page is
                // offered; otherwise the footer keeps load-more enabled.
                if (totalnumber==mData.size()) {
                    my_recycleView.loadMoreFinish(false, false);
                }else{
                    my_recycleView.loadMoreFinish(false, true);
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        initData();
        // The spinner is hidden after a fixed 2 seconds, whether or not the request has finished.
        new Handler()
                .postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayout.setRefreshing(false);
                    }
                }, 2000);
    }

    @Override
    public void onItemClick(View itemView, int position) {

    }

    @Override
    public void onLoadMore() {
        // Load-more only advances pageNo and, one second later, tells the footer there is nothing
        // more; this method sends no request.
        pageNo++;
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                my_recycleView.loadMoreFinish(false, false);
            }
        }, 1000);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vs_nodata:
                pageNo = 1;
                initData();
                break;

        }
    }
}
