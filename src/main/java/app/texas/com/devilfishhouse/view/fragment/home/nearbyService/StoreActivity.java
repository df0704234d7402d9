/*
 * Shows a pull-to-refresh, swipeable list of a store's agents in one of two modes. In "nearby"
 * mode the list belongs to a store picked elsewhere and is keyed by the id extra; in "mine" mode
 * it is the user's own store, paged by pageNo and pageSize. getLayoutId reads the launch extras,
 * initView builds the title bar and list, and initData then picks the request. Both requests feed
 * setmData, which routes to myRefresh on page one or to myLoadMore otherwise. Swipe-to-delete
 * exists only in "mine" mode, and a REFRESH event or a successful delete reloads from page one.
 */
package app.texas.com.devilfishhouse.view.fragment.home.nearbyService;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import app.texas.com.devilfishhouse.EventBus.EventCloseFragment;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.home.BrokeBean;
import app.texas.com.devilfishhouse.http.Beans.home.BrokeResultBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;

import butterknife.ButterKnife;

import com.baidu.mapapi.BMapManager;
import com.google.gson.reflect.TypeToken;
import com.garrolor.activity.BaseBackActivity;
import com.garrolor.utils.iosDialog.IosDialogHelper;
import com.garrolor.utils.iosDialog.LoadingDialog;
import com.garrolor.weight.DefineLoadMoreView;
import com.garrolor.weight.MyTitleBar;
import com.garrolor.weight.WrapContentLinearLayoutManager;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own listener for refresh, row clicks, load-more, the no-data click and
 * swipe-menu clicks, so each callback below is wired in initView by passing this.
 */
public class StoreActivity extends BaseBackActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeItemClickListener, SwipeMenuRecyclerView.LoadMoreListener, View.OnClickListener, BrokeAdapter1.OnItemCliceListener, SwipeMenuItemClickListener {

    protected SwipeRefreshLayout mRefreshLayout;
    protected RecyclerView.LayoutManager mLayoutManager;
    protected RecyclerView.ItemDecoration mItemDecoration;

    protected SwipeMenuRecyclerView my_recycleView;
    protected View view_nodata;
    protected View view_loading;
    protected int pageSize=10;   //代表你一页显示的条数
    protected int pageNo=1;   //代表当前为第几页
    private LoadingDialog loadingDialog;

    protected BrokeAdapter1 adapter=null;

    /**
     * Launch mode from the "from" extra; it starts as an empty string so the equals checks never
     * meet null, and any mode other than "nearby" falls through to the "mine" request in initData.
     */
    private String from = "";
    String id;
    String name;
    /**
     * Last non-null list from a successful request; it is not cleared on failure or on null data,
     * and row and swipe-menu positions index into it.
     */
    private List<BrokeBean> data;


    @Override
    protected int getLayoutId() {
        // Reads the launch extras as a side effect: for "nearby", id becomes the store key sent
        // with getStoreAgentList and name becomes the title; "mine" reads nothing extra.
        Intent intent = getIntent();
        if (intent != null && intent.getExtras().getString("from") != null) {
            from = intent.getExtras().getString("from");
            if (from.equals("nearby")) {
                id = intent.getExtras().getString("id");
                name = intent.getExtras().getString("name");
            } else if (from.equals("mine")) {
            }
        }
        return R.layout.activity_store_other;
    }

    @Override
    protected int getTitleRes() {
        return R.string.stroe;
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


        my_recycleView= (SwipeMenuRecyclerView) findViewById(R.id.my_recycleView);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(BMapManager.getContext(), LinearLayoutManager.VERTICAL, false);
        mItemDecoration = new DefaultItemDecoration(ContextCompat.getColor(this, R.color.main_background));
        my_recycleView.setLayoutManager(layoutManager);// 布局管理器。
        my_recycleView.addItemDecoration(mItemDecoration);// 添加分割线。

        // 添加点击监听。

        my_recycleView.setSwipeItemClickListener(this);
        // "Mine" mode restyles the title bar, makes its icon open the SimpleBackPage.ADDBROKEN
        // page, and installs the delete swipe menu; "nearby" lists get neither, so
        // onItemClick(SwipeMenuBridge) can only fire in this mode.
        if (from.equals("mine")){
            mTitleBar.setTitleColor(R.color.color_text_FF888888);
            mTitleBar.setBackGroundColor(R.color.main_background);
            mTitleBar.setTitle("我的门店");
            mTitleBar.setBackIcon(R.mipmap.iv_back);
            mTitleBar.setIcon(R.mipmap.add_broken);
            mTitleBar.setIconOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiHelper.shoSimpleBack(StoreActivity.this, SimpleBackPage.ADDBROKEN, null);
                }
            });

            my_recycleView.setSwipeMenuCreator(swipeMenuCreator);
           // 添加菜单点击监听。
            my_recycleView.setSwipeMenuItemClickListener(this);
        }

        // 设置颜色。
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);

        // One DefineLoadMoreView serves as both footer and load-more view, so the loadMoreFinish
        // and loadMoreError calls below change what shows at the end of the list.
        DefineLoadMoreView loadMoreView=new DefineLoadMoreView(this);

        my_recycleView.addFooterView(loadMoreView);// 添加为Footer。

        my_recycleView.setLoadMoreView(loadMoreView);// 设置LoadMoreView更新监听。

        my_recycleView.setLoadMoreListener(this);


        // Tapping the no-data view retries from page one through onClick.
        view_nodata=findViewById(R.id.vs_nodata);
        view_loading=findViewById(R.id.view_loading);
        view_nodata.setOnClickListener(this);
        // name is assigned only when from is "nearby"; "mine" keeps its own title.
        if (name != null) mTitleBar.setTitle(name);

        // Paired with unregister in onDestroy so events stop reaching the activity once it is
        // destroyed.
        EventBus.getDefault().register(this);
    }


    /**
     * Runs on the main thread because onRefresh touches views; other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCloseFragment o) {
        if (o.getType() == EventCloseFragment.Type.REFRESH) {
            onRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Chooses the request by mode; it is called on first load, on refresh and on the no-data
     * retry, and uses whatever pageNo holds at that moment.
     */
    @Override
    protected void initData() {
        if (from.equals("nearby")) {
            getAgentList();
        } else {
            getMyAgentList();
        }
    }


    /**
     * 获取店铺经纪人列表
     */
    private void getAgentList() {
        // Requests the agents of the store whose id came in the extras; this call sends no page
        // parameters. A failure maps to setmData(null,0), which on page one shows the no-data
        // view.
        Api.getStoreAgentList(new ResponseHandler(this, false) {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("店铺经纪人："+responseString);
                setmData(null,0);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("店铺经纪人："+responseString);
                BrokeResultBean brokeResultBean = AppOperator.createGson().fromJson(responseString, new TypeToken<BrokeResultBean>() {
                }
                        .getType());
                // Null data is handled like a failure; otherwise total is the list's own size, so
                // 7 agents give setmData(list,7).
                if (brokeResultBean.getData() == null) {
                    setmData(brokeResultBean.getData(),0);
                }else {
                    data = brokeResultBean.getData();
                    setmData(brokeResultBean.getData(),brokeResultBean.getData().size());
                }
            }
        }, id);

    }

    private void getMyAgentList() {
        // Same handling as getAgentList, but for the user's own store, sending pageNo and pageSize
        // (1 and 10 by default).
        Api.getMyStoreAgentList(new ResponseHandler(this, false) {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("我的店铺经纪人："+responseString);
                setmData(null,0);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("我的店铺经纪人："+responseString);
                BrokeResultBean brokeResultBean = AppOperator.createGson().fromJson(responseString, new TypeToken<BrokeResultBean>() {
                }
                        .getType());
                if (brokeResultBean.getData() == null) {
                    setmData(brokeResultBean.getData(),0);
                }else {
                    data = brokeResultBean.getData();
                    setmData(brokeResultBean.getData(),brokeResultBean.getData().size());
                }
            }
        }, pageNo,pageSize);
    }



    /**
     * Builds a fresh adapter on each call; myRefresh calls it for every non-empty first page, so
     * earlier rows are replaced, not merged.
     */
    protected BrokeAdapter1 getRecycleAdapter(){
        adapter = new BrokeAdapter1(this);
        adapter.setOnItemCliceListener(this);
        return adapter;
    }

    /**
     * Left empty; row taps are handled in onItemClick(int), the BrokeAdapter1 listener registered
     * in getRecycleAdapter.
     */
    @Override
    public void onItemClick(View view, int adapterPosition) {

    }


    /**
     * Routes by pageNo, not by which request answered: page 1 replaces the list and any higher
     * page appends to it. total matters only on page one.
     */
    public void setmData(List<BrokeBean> recycleDatas,int total){
        if (pageNo == 1) {
            myRefresh(recycleDatas, total);
        } else {
            myLoadMore(recycleDatas);
        }
    }


    /**
     * Null means the request failed, so an error shows and the has-more flag stays true to allow
     * another try. An empty list ends paging, and a non-empty list is appended with paging left
     * open.
     */
    private void myLoadMore(List<BrokeBean> mdata) {
        if (mdata==null){   //代表没有请求到数据
            my_recycleView.loadMoreError(0,"请求网络失败");
            my_recycleView.loadMoreFinish(false,true);
        }else if (mdata.size()==0){
            my_recycleView.loadMoreFinish(false,false);
        }else {
            adapter.addDatas(mdata);
            my_recycleView.loadMoreFinish(false,true);
        }
    }

    /**
     * Null and empty both fall back to the no-data view with the refresh layout hidden, so a
     * failed request and an empty store look the same. With data, the list is shown through a new
     * adapter.
     */
    private void myRefresh(List<BrokeBean> mdata,int total){
        if (mdata==null){
            view_loading.setVisibility(View.GONE);
            view_nodata.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
            my_recycleView.setVisibility(View.GONE);
        }else if (mdata.size()==0){
            view_loading.setVisibility(View.GONE);
            view_nodata.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
            my_recycleView.setVisibility(View.GONE);
        }else {
            view_loading.setVisibility(View.GONE);
            view_nodata.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            my_recycleView.setVisibility(View.VISIBLE);
            adapter=getRecycleAdapter();

            my_recycleView.setAdapter(adapter);
            adapter.setDatas(mdata);
            adapter.notifyDataSetChanged();
            // Both requests pass the list's own size as total, so this holds for each reply they
            // deliver and a first page always closes load-more; 10 rows with total 10 give
            // has-more false.
            if (total==mdata.size()){
                my_recycleView.loadMoreFinish(false,false);
            }else {
                my_recycleView.loadMoreFinish(false,true);
            }
        }
    }


    /**
     * Resets to page one before reloading so the reply replaces the list. A fixed 2-second timer
     * stops the spinner rather than the response, so a slow reply can arrive after the spinner is
     * gone.
     */
    @Override
    public void onRefresh() {
        pageNo=1;
        initData();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 结束下拉刷新。
                mRefreshLayout.setRefreshing(false);
            }
        }, 2000);
    }

    /**
     * Advances pageNo but starts no request; one second later it closes load-more with no more
     * data. The raised pageNo stays until onRefresh or the no-data retry sets it back to 1.
     */
    @Override
    public void onLoadMore() {
        pageNo++;
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                my_recycleView.loadMoreFinish(false,false);
            }
        },1000);
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.vs_nodata){
            pageNo=1;
            initData();
        }
    }

    /**
     * Opens BrokeHouseActivity for the tapped agent, passing its numeric id as a string and its
     * mobile as "tel". The position indexes data, which after a first-page load is the same list
     * the adapter shows.
     */
    @Override
    public void onItemClick(int position) {
        if (data != null) {
            Intent intent = new Intent(this, BrokeHouseActivity.class);
            intent.putExtra("id", data.get(position).getId() + "");
            intent.putExtra("tel", data.get(position).getMobile());
            startActivity(intent);
        }
    }

    /**
     * The menu is closed first; then, in "mine" mode, the agent at the row's adapter position in
     * data is deleted. The only menu item is the right-side delete, so direction and position are
     * only logged.
     */
    @Override
    public void onItemClick(SwipeMenuBridge menuBridge) {

        WLogger.log("菜单按钮："+menuBridge.getDirection()+"----"+menuBridge.getPosition()+"----"+menuBridge.getAdapterPosition());
        menuBridge.closeMenu();
        if (from.equals("mine")) {
            deleteBroken(data.get(menuBridge.getAdapterPosition()).getId());
        }

    }

    /**
     * Shows a blocking "删除中..." dialog that is dismissed on both outcomes; only a success whose
     * baseBean code is 0 reloads the list from page one, otherwise the rows stay as they were.
     */
    private void deleteBroken(int agentId) {
        loadingDialog = IosDialogHelper.showLoadingDialog(this, "删除中...");
        Api.deleteStoreAgent(new ResponseHandler(this, true) {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("删除经纪人："+responseString);
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("删除经纪人："+responseString);
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (baseBean.getCode()==0){
                    onRefresh();
                }
            }
        }, agentId);
    }

    /**
     * Adds one red "删除" item to the right-side menu only, as wide as the item_height dimension and
     * as tall as the row; the left menu stays empty, so rows swipe open from one side only.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {

            int width = getResources().getDimensionPixelSize(R.dimen.item_height);
            // MATCH_PARENT 自适应高度，保持和Item一样高;
            SwipeMenuItem deleteItem = new SwipeMenuItem(StoreActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.red))
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(deleteItem);// 添加一个菜单。
        }
    };
}
