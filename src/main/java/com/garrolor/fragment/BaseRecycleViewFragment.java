/*
 * A paged list fragment with pull-to-refresh: a SwipeRefreshLayout wraps a SwipeMenuRecyclerView
 * that has a load-more footer. Subclasses hand each page to setmData(list, count). Page 1 builds a
 * new adapter with the list, and later pages append to it. onRefresh sets pageNo back to 1 and
 * stops the spinner after two seconds. onLoadMore moves pageNo forward and, if no page arrives
 * within one second, marks the footer finished. setmData and that delayed check share the
 * pageReported flag.
 */
package com.garrolor.fragment;

import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garrolor.R;
import com.garrolor.adapter.BaseAdapter;
import com.garrolor.weight.DefineLoadMoreView;
import com.garrolor.weight.WrapContentLinearLayoutManager;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.List;

public abstract class BaseRecycleViewFragment<T> extends BaseFragment implements SwipeItemClickListener, SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener, View.OnClickListener {
    protected SwipeMenuRecyclerView my_recycleView;
    protected BaseAdapter adapter = null;
    protected RecyclerView.ItemDecoration mItemDecoration;
    protected View view_loading, view_nodata;
    protected DefineLoadMoreView loadMoreView;
    protected SwipeRefreshLayout mRefreshLayout;

    protected int pageSize = 10;
    /**
     * The current page, counted from 1. setmData treats page 1 as a refresh and any other page as
     * an append.
     */
    protected int pageNo = 1;
    /**
     * Set by setmData and cleared by onLoadMore. The delayed check in onLoadMore reads it to see
     * whether a page arrived in time.
     */
    private boolean pageReported;

    @Override
    protected void initView(View mRoot) {

        mRefreshLayout = mRoot.findViewById(R.id.refresh_layout);
        // Pull gestures reach this fragment through onRefresh.
        mRefreshLayout.setOnRefreshListener(this);

        my_recycleView = mRoot.findViewById(R.id.my_recycleView);
        //默认是是垂直布局
        RecyclerView.LayoutManager  mLayoutManager = new WrapContentLinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);

        mItemDecoration = new DefaultItemDecoration(ContextCompat.getColor(getActivity(), R.color.main_background));
        my_recycleView.setLayoutManager(mLayoutManager);// 布局管理器。
        my_recycleView.addItemDecoration(mItemDecoration);// 添加分割线。
        my_recycleView.setSwipeItemClickListener(this);
        // The refresh spinner cycles through these four colors.
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        //设置加载更多
         loadMoreView = new DefineLoadMoreView(getContext());
        my_recycleView.addFooterView(loadMoreView);
        // The footer is both a row and the load-more view, so the library shows its states there.
        my_recycleView.setLoadMoreView(loadMoreView);
        my_recycleView.setLoadMoreListener(this);

        view_nodata = mRoot.findViewById(R.id.vs_nodata);
        view_loading = mRoot.findViewById(R.id.view_loading);
        view_nodata.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_fragment_recycleview;
    }

    protected abstract BaseAdapter getRecycleAdapter();


    /**
     * 设置数据
     */
    public void setmData(List<T> list, int count) {
        // Marking delivery first means a timeout that onLoadMore left pending will skip its own
        // finish call.
        pageReported = true;
        if (pageNo == 1) {
            myRefresh(list, count);
        } else {
            myLoadMore(list);
        }
    }

    private void myRefresh(List<T> list, int count) {
        if (list == null) {
            view_loading.setVisibility(View.GONE);
            view_nodata.setVisibility(View.VISIBLE);
            // The refresh layout is hidden along with the list, so only tapping the no-data view
            // can retry.
            mRefreshLayout.setVisibility(View.GONE);
            my_recycleView.setVisibility(View.GONE);
            return;
        }

        if (list.size() == 0) {
            view_loading.setVisibility(View.GONE);
            view_nodata.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
            my_recycleView.setVisibility(View.GONE);
            return;
        }
        view_loading.setVisibility(View.GONE);
        view_nodata.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.VISIBLE);
        my_recycleView.setVisibility(View.VISIBLE);
        // Each refresh builds a new adapter, which drops the old items and the scroll position.
        adapter = getRecycleAdapter();
        my_recycleView.setAdapter(adapter);
        adapter.setDatas(list);

        // The second argument tells the footer whether more pages remain. With count 10 and 10
        // items, no more remain. With count 35 and 10 items, more remain.
        if (count == list.size()) {
            my_recycleView.loadMoreFinish(false, false);
        } else {
            my_recycleView.loadMoreFinish(false, true);

        }
    }

    /**
     * 上拉加载
     */
    private void myLoadMore(List<T> list) {
        // A null page shows a request-failed message and leaves more pages marked as available.
        if (list == null) {
            my_recycleView.loadMoreError(0, "请求网络失败");
            my_recycleView.loadMoreFinish(false, true);
            return;
        }

        // An empty page ends loading. Any non-empty page is appended, and more pages are assumed.
        if (list.size() == 0) {
            my_recycleView.loadMoreFinish(false, false);
        } else {
            adapter.addDatas(list);
            my_recycleView.loadMoreFinish(false,true);
        }
    }

    @Override
    public void onRefresh() {
        // Only sets pageNo back and stops the spinner after 2000 ms, whether or not data has
        // arrived by then.
        pageNo = 1;
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // 停止刷新动画
                mRefreshLayout.setRefreshing(false);
            }
        }, 2000);
    }

    @Override
    public void onLoadMore() {
        // Example: on page 2, onLoadMore sets pageNo to 3 and clears the flag. If setmData has not
        // run within 1000 ms, the footer is finished with no more pages. Otherwise setmData's own
        // loadMoreFinish call stands.
        pageNo++;
        pageReported = false;
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!pageReported) {
                    my_recycleView.loadMoreFinish(false, false);
                }
            }
        }, 1000);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.vs_nodata) {
            // A retry always starts over from the first page.
            pageNo = 1;
            initData();
        }
    }
}
