/*
 * Shows a paged list of news headlines on top of BaseRecycleViewFragment, which supplies the
 * refresh layout, the load-more list, the adapter, pageNo, pageSize and setmData. onRefresh resets
 * pageNo to 1 and onLoadMore increments it; both then call initData, which requests that page from
 * Api.getNews. Page 1 replaces hotLineBeans and hands it to setmData; later pages append to the
 * same list, notify the adapter and close the load-more state. Tapping a row opens the detail page
 * for that headline's id.
 */
package app.texas.com.devilfishhouse.view.fragment.home.headline;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.HotLineBean;
import app.texas.com.devilfishhouse.http.Beans.base.BaseListDataBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;

import com.google.gson.reflect.TypeToken;
import com.garrolor.adapter.BaseAdapter;
import com.garrolor.fragment.BaseRecycleViewFragment;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class HeadLineFragment extends BaseRecycleViewFragment<HotLineBean> {

    /**
     * Every response is merged into this list, and onItemClick indexes it by row position, so it
     * must match what the adapter shows.
     */
    private List<HotLineBean> hotLineBeans = new ArrayList<HotLineBean>();

    @Override
    protected void initView(View mView) {
        super.initView(mView);
        // Draws dividers between rows in line_color.
        mItemDecoration = new DefaultItemDecoration(ContextCompat.getColor(getActivity(), R.color.line_color));
        my_recycleView.addItemDecoration(mItemDecoration);//添加分割线。

    }

    @Override
    protected void initData() {
        Api.getNews(new ResponseHandler(mContext, false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("新闻资讯：" + responseString);
                mRefreshLayout.setRefreshing(false);
                // On failure the current list is passed with a count of 0, the same call used when
                // a first page comes back without data.
                setmData(hotLineBeans, 0);
                // A failed load-more undoes its page increment so the next attempt asks for the
                // same page again; for example, a failed page 3 sets pageNo back to 2, and the
                // next onLoadMore requests 3 once more, while page 1 is never lowered.
                if (pageNo > 1) {
                    pageNo--;
                }

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("新闻资讯：" + responseString);
                // The TypeToken keeps the HotLineBean element type, so Gson fills the list with
                // beans rather than generic maps.
                BaseListDataBean<HotLineBean> listDataBean = AppOperator.createGson().fromJson(responseString, new TypeToken<BaseListDataBean<HotLineBean>>() {
                }.getType());
                // Only the first page replaces the list and stops the refresh spinner; later pages
                // append below.
                if (pageNo == 1) {
                    hotLineBeans = listDataBean.getDataList();
                    mRefreshLayout.setRefreshing(false);
                    if (hotLineBeans == null) {
                        setmData(hotLineBeans, 0);
                    } else if (listDataBean.getNextPage() == 0) {
                        setmData(hotLineBeans, hotLineBeans.size());
                    } else {
                        setmData(hotLineBeans, hotLineBeans.size() + 1);
                    }

                } else {
                    if (listDataBean.getDataList() != null) {
                        hotLineBeans.addAll(listDataBean.getDataList());
                    }
                    // The list was changed in place, so the adapter is told to redraw all rows.
                    adapter.notifyDataSetChanged();
                    // The second flag is false when nextPage is 0 or equals the current page; for
                    // example, with pageNo 3, a nextPage of 3 gives false and a nextPage of 4
                    // gives true.
                    if (pageNo == listDataBean.getNextPage() || listDataBean.getNextPage() == 0)
                        my_recycleView.loadMoreFinish(false, false);
                    else
                        my_recycleView.loadMoreFinish(false, true);//有更多数据或无更多数据
                }
            }
        }, pageNo, pageSize);
    }

    @Override
    public void onRefresh() {
        // Restarting from page 1 makes the next success replace the list instead of appending to
        // it.
        pageNo = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // pageNo is advanced before the request and is rolled back in onFailure if the request fails.
        pageNo++;
        initData();
    }

    @Override
    protected BaseAdapter getRecycleAdapter() {
        // Supplies the row renderer that the base fragment attaches to its list.
        return new HeadLineAdapter(mContext);
    }

    @Override
    public void onItemClick(View mView, int position) {
        Bundle bundle = new Bundle();
        // The id is turned into a string because the detail fragment reads it with getString under
        // HEADLINEID.
        bundle.putString(HeadLineInfoFragment.HEADLINEID, hotLineBeans.get(position).getId() + "");
        UiHelper.shoSimpleBack(mContext, SimpleBackPage.HEADLINEINFO, bundle);
    }
}
