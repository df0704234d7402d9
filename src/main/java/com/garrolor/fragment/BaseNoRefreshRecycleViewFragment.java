/*
 * A paged list fragment without pull-to-refresh, built on SwipeMenuRecyclerView with a load-more
 * footer. initView sets up the layout manager, the divider, item clicks, the footer and the
 * subclass's adapter. Subclasses hand each page to setmData(list, count). While pageNo is 1, the
 * list replaces the contents or shows the no-data view. Later pages are appended. onLoadMore moves
 * pageNo forward, and tapping the no-data view sets pageNo back to 1 and calls initData again.
 */
package com.garrolor.fragment;

import android.support.v4.content.ContextCompat;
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

/**
 * 无下拉刷新的列表
 */
public abstract class BaseNoRefreshRecycleViewFragment<T> extends BaseFragment implements SwipeItemClickListener, SwipeMenuRecyclerView.LoadMoreListener, View.OnClickListener {

    protected SwipeMenuRecyclerView my_recycleView;
    protected RecyclerView.LayoutManager mLayoutManager;
    protected BaseAdapter adapter = null;
    protected RecyclerView.ItemDecoration mItemDecoration;
    protected View view_loading;
    protected View view_nodata;
    protected int pageSize = 20;
    /**
     * The current page, counted from 1. setmData treats page 1 as a refresh and any other page as
     * an append.
     */
    protected int pageNo = 1;


    @Override
    protected void initView(View mRoot) {
        my_recycleView = mRoot.findViewById(R.id.my_recycleView);
        //默认是是垂直布局
        RecyclerView.LayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        mItemDecoration = new DefaultItemDecoration(ContextCompat.getColor(getActivity(), R.color.main_background));
        my_recycleView.setLayoutManager(layoutManager);// 布局管理器。
        my_recycleView.addItemDecoration(mItemDecoration);// 添加分割线。

        my_recycleView.setSwipeItemClickListener(this);

        //设置加载更多
        DefineLoadMoreView mLoadMoreView = new DefineLoadMoreView(getContext());
        // The footer is added as a row and also registered as the load-more view, so the library
        // shows its loading, finished and error states there.
        my_recycleView.addFooterView(mLoadMoreView);
        my_recycleView.setLoadMoreView(mLoadMoreView);
        my_recycleView.setLoadMoreListener(this);

        adapter = getRecycleAdapter();
        my_recycleView.setAdapter(adapter);
        // After any full data change, if the RecyclerView has lost its adapter, this puts the
        // fragment's adapter back so the new items can be seen.
        this.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (my_recycleView != null && my_recycleView.getAdapter() == null) {
                    my_recycleView.setAdapter(adapter);
                }
            }
        });
        view_nodata = mRoot.findViewById(R.id.vs_nodata);
        view_loading = mRoot.findViewById(R.id.view_loading);
        // Tapping the no-data view triggers a retry through onClick.
        view_nodata.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_norefreshfragment_recycleview;
    }

    /**
     * Can be called more than once, from initView and again from myRefresh when the RecyclerView
     * has no adapter.
     */
    protected abstract BaseAdapter getRecycleAdapter();

    /**
     * 设置数据
     */
    public void setmData(List<T> list, int count) {
        if (pageNo == 1) {
            myRefresh(list, count);
        } else {
            myLoadMore(list);
        }
    }

    private void myRefresh(List<T> list, int count) {
        // A null list and an empty list both hide the list and show the no-data view.
        if (list == null) {
            view_loading.setVisibility(View.GONE);
            view_nodata.setVisibility(View.VISIBLE);
            my_recycleView.setVisibility(View.GONE);
            return;
        }

        if (list.size() == 0) {
            view_loading.setVisibility(View.GONE);
            view_nodata.setVisibility(View.VISIBLE);
            my_recycleView.setVisibility(View.GONE);
            return;
        }
        view_loading.setVisibility(View.GONE);
        view_nodata.setVisibility(View.GONE);
        my_recycleView.setVisibility(View.VISIBLE);
        // The existing adapter is kept and its list replaced. A new one is made only if the
        // RecyclerView has none.
        if (my_recycleView.getAdapter() == null) {
            adapter = getRecycleAdapter();
            my_recycleView.setAdapter(adapter);
        }
        adapter.setDatas(list);

        // The second argument tells the footer whether more pages remain. With count 20 and 20
        // items, no more remain. With count 45 and 20 items, more remain.
        if (count == list.size()) {
            my_recycleView.loadMoreFinish(false, false);
        }else{
            my_recycleView.loadMoreFinish(false, true);

        }
    }

    /**
     * 上拉加载
     */
    private void myLoadMore(List<T> list) {
        // A null page shows a request-failed message in the footer and leaves more pages marked as
        // available.
        if (list == null) {
            my_recycleView.loadMoreError(0, "请求网络失败");
            my_recycleView.loadMoreFinish(false, true);
            return;
        }

        // An empty page ends loading. A non-empty page is appended, and more pages are assumed
        // whatever its size.
        if (list.size() == 0) {
            my_recycleView.loadMoreFinish(false, false);
        } else {
            adapter.addDatas(list);
            my_recycleView.loadMoreFinish(false, true);
        }
    }

    @Override
    public void onLoadMore() {
        // Moves pageNo forward so the next setmData goes down the append path, and at once tells
        // the footer that loading finished with no more pages. A later setmData call sets that
        // state again.
        pageNo++;
        my_recycleView.loadMoreFinish(false, false);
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
