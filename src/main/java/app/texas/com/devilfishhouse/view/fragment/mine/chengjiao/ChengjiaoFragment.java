/*
 * Loads the user's deal records in a single request through Api.getMyVolumeList, with no page
 * number, and parses the JSON into BaseDataBean of ChengjiaoResultBean. The inner list goes to the
 * base fragment through setmData, and the ChengJiaoAdapter created in getRecycleAdapter displays
 * it.
 */
package app.texas.com.devilfishhouse.view.fragment.mine.chengjiao;

import android.view.View;

import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.ChengjiaoBean;
import app.texas.com.devilfishhouse.http.Beans.ChengjiaoResultBean;
import app.texas.com.devilfishhouse.http.Beans.base.BaseDataBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.WLogger;

import com.google.gson.reflect.TypeToken;
import com.garrolor.adapter.BaseAdapter;
import com.garrolor.fragment.BaseRecycleViewFragment;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class ChengjiaoFragment extends BaseRecycleViewFragment<ChengjiaoBean> {

    private ChengJiaoAdapter chengJiaoAdapter;
    List<ChengjiaoBean> chengjiaoBeans = new ArrayList<>();
    @Override
    protected void initData() {
        Api.getMyVolumeList(new ResponseHandler(mContext,false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                // A failure is only logged; the list keeps whatever it showed before.
                super.onFailure(statusCode, headers, responseBody, error);
                WLogger.log("我的成交记录："+responseBody);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                WLogger.log("我的成交记录："+responseBody);
                BaseDataBean<ChengjiaoResultBean> baseDataBean = AppOperator.createGson().fromJson(responseBody,
                        new TypeToken<BaseDataBean<ChengjiaoResultBean>>(){}.getType());
                // When the response has no data object, setmData is not called and the current
                // rows stay.
                if(baseDataBean.getData()!=null){
                    chengjiaoBeans = baseDataBean.getData().getList();
                    // An empty list is passed with a count of 0, and a non-empty one with its
                    // size.
                    if(!chengjiaoBeans.isEmpty()){
                        setmData(chengjiaoBeans,chengjiaoBeans.size());
                    }else {
                        setmData(chengjiaoBeans,0);
                    }

                }
            }
        });
    }

    @Override
    protected BaseAdapter getRecycleAdapter() {
        chengJiaoAdapter = new ChengJiaoAdapter(mContext);
        return chengJiaoAdapter;
    }

    /**
     * Clicking a deal record row does nothing.
     */
    @Override
    public void onItemClick(View view, int position) {

    }
}
