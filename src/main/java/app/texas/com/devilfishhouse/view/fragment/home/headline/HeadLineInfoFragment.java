/*
 * Builds a news detail screen with a WebView and title and time views for one headline, plus a
 * pull-to-refresh list of news below them. initBundle takes the headline id either from a
 * serialized HotLineBean or from a plain id string. initView binds the views, sets up the WebView
 * and the list, and starts the first fetch. Each fetch requests page 1 with 10 items and hands the
 * result to the adapter, and a pull-to-refresh repeats that same fetch. Tapping a list row opens
 * NewsDetailActivity with that row's content.
 */
package app.texas.com.devilfishhouse.view.fragment.home.headline;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.View.Fragment.home.headline.NewListAdapter;
import app.texas.com.devilfishhouse.View.Fragment.home.headline.NewsDetailActivity;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.HotLineBean;
import app.texas.com.devilfishhouse.http.HotNewListBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.WLogger;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.garrolor.fragment.BaseFragment;
import com.garrolor.weight.DefineLoadMoreView;
import com.garrolor.weight.WrapContentLinearLayoutManager;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class HeadLineInfoFragment extends BaseFragment implements SwipeItemClickListener,
        SwipeMenuRecyclerView.LoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Bundle keys: HEADLINEDATA carries a serialized HotLineBean and HEADLINEID carries the id as
     * a string, which is what HeadLineFragment sends.
     */
    public static final String HEADLINEDATA = "bean";
    public static final String HEADLINEID = "headlineid";

    HotLineBean hotLineBean;
    /**
     * Holds the id as a string whichever bundle key supplied it.
     */
    private String headLineId = "";

    /**
     * These view fields are assigned by the binding class, so they must stay non-private and are
     * null until initView has bound them.
     */
    WebView webView;

    TextView tv_title_text;
    ImageView iv_contentIcon;

    TextView tv_createTime;

    SwipeRefreshLayout mRefreshLayout;//刷新组件
    SwipeMenuRecyclerView my_recycleView;//列表实现
    private NewListAdapter adapter;
    private DefineLoadMoreView loadMoreView;
    /**
     * getNewsList passes the literals 1 and 10 rather than these fields.
     */
    protected int pageSize = 10;
    protected int pageNo = 1;

    private DefaultItemDecoration mItemDecoration;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_headlineinfo;
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // A serialized bean takes precedence; without it the id comes from the string key, and
        // Bundle.getString yields null when that key is absent too.
        if (bundle.getSerializable(HEADLINEDATA) != null) {
            headLineId = ((HotLineBean) bundle.getSerializable(HEADLINEDATA)).getId() + "";
        } else {
            headLineId = bundle.getString(HEADLINEID);
        }
    }

    @Override
    protected void initView(View mView) {
        // Binding must come first, since every following line uses the bound views.
        ButterKnife.bind(this, mView);
        webView.getSettings().setJavaScriptEnabled(true);//打开js支持

        webView.getSettings().setBuiltInZoomControls(true);//显示放大缩小
        webView.getSettings().setDisplayZoomControls(false);//隐藏缩放控制面板
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // This encoding applies when the loaded HTML does not declare its own.
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setBlockNetworkImage(false);


        //刷新
        mRefreshLayout.setOnRefreshListener(this);

        /*
         * SwipeRecyclerView
         */
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // 设置布局管理器。
        mItemDecoration = new DefaultItemDecoration(
                ContextCompat.getColor(getActivity(), R.color.main_background));
        my_recycleView.setLayoutManager(layoutManager);//LinearLayoutManager 线性布局
        // 添加分割线。
        my_recycleView.addItemDecoration(mItemDecoration);
        // 点击ItemView监听
        my_recycleView.setSwipeItemClickListener(this);
        // The list starts empty and is filled when the first response reaches updateList.
        List<HotNewListBean.DataListDao> datas = new ArrayList<>();
        adapter = new NewListAdapter(getContext(), datas);
        my_recycleView.setAdapter(adapter);
        // 设置监听器。
        adapter.setmOnItemClickListener(new NewListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                // The clicked index looks up the adapter's current list, so it matches what is on
                // screen, and the item's HTML content is passed under the "content" extra.
                intent.putExtra("content", ((HotNewListBean.DataListDao) adapter.getList().get(i)).getContent());
                startActivity(intent);
            }
        });

        // 刷新时，指示器颜色改变。
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        // 设置底部
        loadMoreView = new DefineLoadMoreView(getContext());
        // The same view is both the visible footer and the view the list drives while loading
        // more.
        my_recycleView.addFooterView(loadMoreView); // 添加为Footer。

        my_recycleView.setLoadMoreView(loadMoreView); // 设置利用自定义LoadMoreView。
        my_recycleView.setLoadMoreListener(this); // 加载更多的监听。
        // The first fetch runs last, so the adapter and refresh layout exist before its callbacks
        // use them.
        getHeadLineInfo();
    }

    @Override
    protected void initData() {

    }

    /**
     * With a null base URL, relative links and images in the HTML resolve against about:blank, so
     * only absolute URLs load.
     */
    private void updateView(HotLineBean hotLineBean) {
        // 加载html代码

        webView.loadDataWithBaseURL(null, hotLineBean.getContent(), "text/html", "UTF-8",null);
        tv_title_text.setText(hotLineBean.getTitle());
        tv_createTime.setText(hotLineBean.getCreateTime());

    }

    private void updateList(HotNewListBean bean) {
        // Replaces the adapter's rows with the parsed page through the adapter's refreshList.
        adapter.refreshList(bean.getDataList());
    }

    private void getHeadLineInfo() {
        getNewsList();
    }

    private void getNewsList() {
        // Always page 1 with 10 items, so each refresh reloads the same first page.
        Api.getNews(new ResponseHandler(mContext, false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                // The spinner is stopped on failure as well, or it would keep spinning after a
                // failed refresh.
                mRefreshLayout.setRefreshing(false);
                WLogger.log("wrp-新闻详情：" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("wrp-新闻详情：" + responseString);
                mRefreshLayout.setRefreshing(false);
                HotNewListBean bean = AppOperator.createGson().fromJson(responseString, new TypeToken<HotNewListBean>() {
                }.getType());
                // Gson returns null for an empty body, so the list is only updated when parsing
                // produced a bean.
                if (bean != null) {
                    updateList(bean);
                }
            }
        }, 1, 10);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the same first-page fetch.
        getNewsList();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(View view, int i) {

    }
}
