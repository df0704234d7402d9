/*
 * Footer for SwipeMenuRecyclerView, driven by the list through the LoadMoreView callbacks. While
 * loading it shows a small spinner with a message; when the list has ended or a load has failed it
 * shows a message; when loading waits for the user it shows a tap prompt. A tap on the footer
 * switches to the loading state and then calls the stored LoadMoreListener, but only when a
 * listener was handed over and no load is already shown running.
 */
package com.garrolor.weight;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garrolor.utils.DensityUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * 列表底部 加载更多 视图
 */
public class DefineLoadMoreView extends LinearLayout implements SwipeMenuRecyclerView.LoadMoreView, View.OnClickListener {

    private ProgressBar mProgressBar;
    private TextView mTvMessage;
    /**
     * Set by onWaitToLoadMore and cleared by onLoadFinish. While it is null, taps on the footer do
     * nothing.
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener;

    public DefineLoadMoreView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER);
        setMinimumHeight(DensityUtil.dip2px(context, 44));
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(mProgressBar);
        mTvMessage = new TextView(context);
        mTvMessage.setTextSize(14);
        mTvMessage.setPadding(DensityUtil.dip2px(context, 8), 0, 0, 0);
        addView(mTvMessage);
        // Stays hidden until the list reports its first state.
        setVisibility(GONE);
        setOnClickListener(this);
    }

    @Override
    public void onLoading() {
        setVisibility(VISIBLE);
        mProgressBar.setVisibility(VISIBLE);
        mTvMessage.setText("正在加载...");
    }

    @Override
    public void onLoadFinish(boolean dataEmpty, boolean hasMore) {
        // Clearing the listener here means that after a finished load, a tap cannot start loading
        // until onWaitToLoadMore hands over a listener again.
        mLoadMoreListener = null;
        if (hasMore) {
            // INVISIBLE rather than GONE keeps the footer's height while more pages remain.
            setVisibility(INVISIBLE);
            return;
        }
        setVisibility(VISIBLE);
        mProgressBar.setVisibility(GONE);
        mTvMessage.setText(dataEmpty ? "暂时没有数据" : "没有更多数据啦");
    }

    @Override
    public void onWaitToLoadMore(SwipeMenuRecyclerView.LoadMoreListener loadMoreListener) {
        mLoadMoreListener = loadMoreListener;
        setVisibility(VISIBLE);
        mProgressBar.setVisibility(GONE);
        mTvMessage.setText("点我加载更多");
    }

    @Override
    public void onLoadError(int errorCode, String errorMessage) {
        setVisibility(VISIBLE);
        mProgressBar.setVisibility(GONE);
        // The listener is not cleared here. After a failed load that started from a tap, the
        // footer can be tapped again to retry.
        mTvMessage.setText(TextUtils.isEmpty(errorMessage) ? "加载出错啦，请重试" : errorMessage);
    }

    @Override
    public void onClick(View v) {
        // Checking the spinner keeps repeated taps from starting a second load while one is shown
        // running.
        if (mLoadMoreListener != null && mProgressBar.getVisibility() != VISIBLE) {
            onLoading();
            mLoadMoreListener.onLoadMore();
        }
    }
}
