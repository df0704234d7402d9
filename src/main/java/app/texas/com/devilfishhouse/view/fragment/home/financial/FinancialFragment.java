/*
 * Shows a paged, pull-to-refresh list of financial products and opens a detail page for a tapped
 * row. onRefresh sets pageNo to 1 and onLoadMore increments it. Both then call initData, which
 * requests that page and either replaces the list (page 1) or appends to it (later pages). A
 * failed request rolls pageNo back, and financialBeans holds the rows that item clicks index into.
 */
package app.texas.com.devilfishhouse.view.fragment.home.financial;

import android.os.Bundle;
import android.view.View;

import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.base.BaseListDataBean;
import app.texas.com.devilfishhouse.http.Beans.home.FinancialBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;

import com.google.gson.reflect.TypeToken;
import com.garrolor.adapter.BaseAdapter;
import com.garrolor.fragment.BaseRecycleViewFragment;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class FinancialFragment extends BaseRecycleViewFragment<FinancialBean> {

    /**
     * Rows currently shown. The first page replaces it and later pages append to it, so a position
     * from onItemClick maps straight into it.
     */
    private List<FinancialBean> financialBeans = new ArrayList<>();

    @Override
    protected void initData() {

        Api.getFinacialList(new ResponseHandler(mContext,false){
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("金融产品列表："+responseString);
                mRefreshLayout.setRefreshing(false);
                // Re-supplies the rows already held so the list stays as it was, with a count of 0
                // when there are none.
                setmData(financialBeans,financialBeans==null ? 0 : financialBeans.size());
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again; page 1 stays at 1.
                if(pageNo >1){
                    pageNo --;
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("金融产品列表："+responseString);
                BaseListDataBean<FinancialBean> dataBean = AppOperator.createGson().fromJson(responseString, new TypeToken<BaseListDataBean<FinancialBean>>(){}.getType());
                // Page 1 replaces the list and ends the refresh spinner; a null list is shown as
                // empty and nothing more is done.
                if(pageNo ==1){

                    financialBeans = dataBean.getDataList();
                    mRefreshLayout.setRefreshing(false);//刷新完成
                    if(financialBeans==null){
                        setmData(financialBeans,0);
                        return;
                    }
                    // With no next page (0) the count is the row count; otherwise one more is
                    // passed, e.g. 10 rows and nextPage 2 give 11.
                    if(dataBean.getNextPage() ==0){
                        setmData(financialBeans,dataBean.getDataList().size());
                    }else{
                        setmData(financialBeans,dataBean.getDataList().size()+1);
                    }
                }else{
                    if(dataBean.getDataList()!=null){
                        financialBeans.addAll(dataBean.getDataList());//添加数据
                    }
                    adapter.notifyDataSetChanged();
                    // Load-more is closed with its second flag false when the server reports no
                    // next page or a next page equal to the one just loaded (pageNo 3, nextPage
                    // 3); pageNo 2 with nextPage 3 passes true.
                    if(pageNo == dataBean.getNextPage() || dataBean.getNextPage()==0){
                        my_recycleView.loadMoreFinish(false,false);
                    }else{
                        my_recycleView.loadMoreFinish(false,true);
                    }
                }
            }
        },pageNo,pageSize);
    }

    @Override
    public void onRefresh() {
        pageNo =1;
        initData();
    }

    @Override
    public void onLoadMore() {
        pageNo ++;
        initData();
    }

    @Override
    protected BaseAdapter getRecycleAdapter() {
        return new FinancialListAdapter(mContext);
    }

    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // The bean goes under FINANCIALDATA, the same key FinancialProductInfo.initBundle reads it
        // back with.
        bundle.putSerializable(FinancialProductInfo.FINANCIALDATA,financialBeans.get(position));
        UiHelper.shoSimpleBack(mContext,SimpleBackPage.FINANCIALINFO,bundle);
    }
}
