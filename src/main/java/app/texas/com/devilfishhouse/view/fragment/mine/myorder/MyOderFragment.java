/*
 * Lists the signed-in user's orders page by page with OrderAdapter and sets the host
 * SimpleBackActivity's title from the bundle. onRefresh resets pageNo to 1 and onLoadMore
 * increments it; both then call initData. initData requests that page through Api.myOrder and then
 * sends a separate Api.getMyOder request whose reply is only logged. Page 1 replaces orderBeans,
 * later pages append to it, and the server's nextPage value decides whether more can load. Users
 * whose type is "5" can tap a row to open the confirm-order page for that order's id.
 */
package app.texas.com.devilfishhouse.view.fragment.mine.myorder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.texas.com.devilfishhouse.AppConfig.AppContext;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.base.BaseListDataBean;
import app.texas.com.devilfishhouse.http.Beans.mine.OrderBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.ui.SimpleBackActivity;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;

import com.google.gson.reflect.TypeToken;
import com.garrolor.adapter.BaseAdapter;
import com.garrolor.fragment.BaseRecycleViewFragment;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class MyOderFragment extends BaseRecycleViewFragment<OrderBean>{

    private SimpleBackActivity simpleBackActivity;
    private List<OrderBean> orderBeans = new ArrayList<>();
    /**
     * Set in initBundle, which must run before initView for the title to reach the title bar.
     */
    String title = "";

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // A missing bundle or a missing "title" key falls back to the fixed default title.
        if (bundle !=null && bundle.getString("title") != null) {
            title = bundle.getString("title");
        }else {
            title = "我的订单";
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Assumes the fragment is hosted in a SimpleBackActivity; any other host throws
        // ClassCastException.
        simpleBackActivity = (SimpleBackActivity) getActivity();

        if (!TextUtils.isEmpty(title)) {
            simpleBackActivity.mTitleBar.setTitle(title);
        }
    }

    @Override
    protected void initData() {
        Api.myOrder(new ResponseHandler(mContext,false){
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("我的发布："+responseString);
                // On failure the refresh spinner stops. A failed later page is counted back so it
                // can be retried, and a failed page 1 shows the current list with an item count of 0.
                mRefreshLayout.setRefreshing(false);
                if (pageNo > 1) {
                    pageNo--;
                    my_recycleView.loadMoreFinish(false,true);
                }else {
                    setmData(orderBeans,0);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("我的发布："+responseString);

                BaseListDataBean<OrderBean> orderBeanBaseListDataBean = AppOperator.createGson().fromJson(responseString,new TypeToken<BaseListDataBean<OrderBean>>(){}.getType());

                if (pageNo == 1){
                    // Page 1 replaces the list; later pages append to it and refresh the adapter
                    // with notifyDataSetChanged.
                    orderBeans = orderBeanBaseListDataBean.getDataList();
                    mRefreshLayout.setRefreshing(false);
                    if (orderBeans != null) {
                        // A nextPage of 0 passes exactly the list size. Otherwise the count is one
                        // more, so 10 items with nextPage 2 gives 11.
                        if (orderBeanBaseListDataBean.getNextPage() == 0) {
                            setmData(orderBeans,orderBeanBaseListDataBean.getDataList().size());
                        }else {
                            setmData(orderBeans,orderBeanBaseListDataBean.getDataList().size() + 1);
                        }
                    }else {
                        orderBeans = new ArrayList<>();
                        setmData(orderBeans,0);
                    }
                }else {
                    // A later page with a null list adds nothing, but loadMoreFinish still runs
                    // below.
                    if (orderBeanBaseListDataBean.getDataList() != null) {
                        orderBeans.addAll(orderBeanBaseListDataBean.getDataList());
                    }
                    adapter.notifyDataSetChanged();
                    // More pages are reported only when nextPage is nonzero and differs from
                    // pageNo. For example, pageNo 2 with nextPage 3 gives
                    // loadMoreFinish(false,true), while nextPage 2 or 0 gives (false,false).
                    if (pageNo != orderBeanBaseListDataBean.getNextPage() && orderBeanBaseListDataBean.getNextPage() != 0) {
                        my_recycleView.loadMoreFinish(false,true);
                    }else {
                        my_recycleView.loadMoreFinish(false,false);
                    }
                }
            }
        },AppContext.getInfoBean().getId(),pageNo,pageSize);

        // Sent right after myOrder without waiting for it. Its reply is only logged, so the order
        // in which the two replies arrive does not matter.
        getMyorder();

    }

    @Override
    protected BaseAdapter getRecycleAdapter() {
        return new OrderAdapter(mContext);
    }


    @Override
    public void onRefresh() {
        // pageNo is set before initData because initData reads it for the request, and the
        // callbacks read it again when the reply arrives.
        pageNo = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // If this page fails, the onFailure handler decrements pageNo again.
        pageNo++;
        initData();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only users of type "5" navigate. The order id goes as a string under HOUSEID, which
        // OrderAffirmFragment reads in initBundle.
        if (AppContext.getInfoBean().getType().equals("5")) {
            Bundle bundle = new Bundle();
            bundle.putString(OrderAffirmFragment.HOUSEID,""+ orderBeans.get(position).getId());
            UiHelper.shoSimpleBack(mContext, SimpleBackPage.AFFIRMORDER,bundle);
        }
    }

    private void getMyorder() {
        Api.getMyOder(new ResponseHandler(mContext,false){
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("我的订单："+responseString);

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("我的订单："+responseString);
            }
        },AppContext.getInfoBean().getId());
    }

}
