/*
 * Loads a paged list of promotion houses into the recycler list that the base fragment provides,
 * and opens a house's detail page when a row is tapped. onRefresh sets pageNo to 1 and onLoadMore
 * raises it by one, and both then call initData. initData requests that page and branches on
 * pageNo in its callback. Page 1 replaces houseBeans and stops the refresh spinner, while later
 * pages append to houseBeans and tell the recycler whether more pages remain. onItemClick reads
 * houseBeans by row position, so the list must stay in the same order as the rows.
 */
package app.texas.com.devilfishhouse.view.fragment.home.ActionHouseFragment;

import android.os.Bundle;
import android.view.View;

import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.HouseBean;
import app.texas.com.devilfishhouse.http.Beans.base.BaseListDataBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;
import app.texas.com.devilfishhouse.view.fragment.houuseList.newhouse.NewHouseListAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrolor.adapter.BaseAdapter;
import com.garrolor.fragment.BaseRecycleViewFragment;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class ActionFragment extends BaseRecycleViewFragment<HouseBean> {
    /**
     * Rows shown in the list. The list is replaced by the page 1 result, later pages are appended
     * to it, and onItemClick indexes into it by position.
     */
    private List<HouseBean> houseBeans =new ArrayList<>();

    @Override
    protected void initData() {
        Api.getActionHouseList(new ResponseHandler(mContext, false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("促销活动："+responseString);
                // A failed first page only stops the refresh spinner. A failed later page takes
                // back the increment from onLoadMore, so the next load-more asks for the same page
                // again.
                if (pageNo == 1) {
                    mRefreshLayout.setRefreshing(false);
                } else {
                    pageNo--;
                    my_recycleView.loadMoreFinish(false, true);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("促销活动："+responseString);
                Gson      gson         = AppOperator.createGson();
                // The anonymous TypeToken subclass keeps the generic argument, so Gson builds a
                // BaseListDataBean<HouseBean> and not a raw type.
                TypeToken<BaseListDataBean<HouseBean>> typeToken   = new TypeToken<BaseListDataBean<HouseBean>>() {
                };
               BaseListDataBean<HouseBean>  houseBeans1    = gson.fromJson(responseString, typeToken.getType());
                if (pageNo ==1){//刷新
                    houseBeans = houseBeans1.getDataList();
                    mRefreshLayout.setRefreshing(false);
                    // An empty response with no data list is passed on with a count of 0.
                    if (houseBeans ==null){
                        setmData(houseBeans,0);
                    }else {

                        // A nextPage of 0 passes the plain item count. Any other value adds one,
                        // so 10 items with a next page give a count of 11.
                        if (houseBeans1.getNextPage()==0){

                            setmData(houseBeans,houseBeans1.getDataList().size());
                        }else     setmData(houseBeans,houseBeans1.getDataList().size()+1);
                    }

                }else {//加载更多
                    // Later pages are added to the same list object that the first page set, and
                    // the adapter is then asked to redraw.
                    houseBeans.addAll(houseBeans1.getDataList());
                    adapter.notifyDataSetChanged();
                    // More pages remain only when nextPage is non-zero and differs from the
                    // current page. For example, pageNo 2 with nextPage 3 gives (false, true),
                    // while nextPage 0 or 2 gives (false, false).
                    if(pageNo != houseBeans1.getNextPage() && houseBeans1.getNextPage() !=0){
                        my_recycleView.loadMoreFinish(false, true);
                    }else {
                        my_recycleView.loadMoreFinish(false, false);
                    }
                }
            }
        }, pageNo, pageSize);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the response take the replace branch and not the append branch.
        pageNo = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // pageNo advances before the request and is moved back if the request fails.
        pageNo++;
        initData();
    }

    @Override
    protected BaseAdapter getRecycleAdapter() {
        // Rows are drawn by the same adapter that the new-house list uses.
        return new NewHouseListAdapter(mContext);
    }

    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // The tapped house's id is passed under the key "houseId" to the HOUSEINFO page.
        bundle.putInt("houseId",houseBeans.get(position).getId());
        UiHelper.shoSimpleBack(mContext, SimpleBackPage.HOUSEINFO,bundle) ;
    }


}
