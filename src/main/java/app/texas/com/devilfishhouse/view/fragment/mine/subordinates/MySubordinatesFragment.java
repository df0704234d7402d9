/*
 * Lists the current user's subordinates in a recycler view, with a service-manager phone line
 * above it. initData sends Api.mySubordinate for AppContext.getUserId_2(). On success, the parsed
 * SuboridinatesResultBean supplies the phone text and the list that is handed to setmData with its
 * size. On failure, setmData gets an empty list. Both callbacks hide loadMoreView, because no
 * paging request is ever made, and initView turns pull-to-refresh off.
 */
package app.texas.com.devilfishhouse.view.fragment.mine.subordinates;

import android.view.View;
import android.widget.TextView;

import app.texas.com.devilfishhouse.AppConfig.AppContext;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.mine.SubordinatesBean;
import app.texas.com.devilfishhouse.http.Beans.mine.SuboridinatesResultBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.WLogger;

import com.google.gson.reflect.TypeToken;
import com.garrolor.adapter.BaseAdapter;
import com.garrolor.fragment.BaseRecycleViewFragment;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class MySubordinatesFragment extends BaseRecycleViewFragment<SubordinatesBean> {

    private List<SubordinatesBean>subordinatesBeans=new ArrayList<>();
    private SubordinatesAdapter subordinatesAdapter;
    /**
     * Assigned in initView; onSuccess writes the phone line into it.
     */
    private TextView tv_phone;
    @Override
    protected void initData() {

        Api.mySubordinate(new ResponseHandler(mContext,false){
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("我的下级33333："+responseString);
                // On failure, setmData gets an empty list with a count of 0.
                setmData(new ArrayList<SubordinatesBean>(),0);
                loadMoreView.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("我的下级："+responseString);
                // TypeToken wraps a non-generic type here, so it yields the same type as
                // SuboridinatesResultBean.class.
                SuboridinatesResultBean map= AppOperator.createGson().fromJson(responseString,new TypeToken<SuboridinatesResultBean>(){}.getType());
                tv_phone.setText("服务经理电话:"+map.getSuperiorMobile());
                // The count passed to setmData is the list size, so 3 entries give 3. A null list
                // is passed through with a count of 0.
                if (map.getClassifyNumAndCommissionList()!=null) {
                    setmData(map.getClassifyNumAndCommissionList(), map.getClassifyNumAndCommissionList().size());
                }else {
                    setmData(map.getClassifyNumAndCommissionList(),0);
                }
                loadMoreView.setVisibility(View.GONE);
            }
        },AppContext.getUserId_2());
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        tv_phone=(TextView) view.findViewById(R.id.fuwujinglidianhua);
        // Pull-to-refresh is switched off, so the list is not reloaded by pulling down.
        mRefreshLayout.setEnabled(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subordinates;
    }

    @Override
    protected BaseAdapter getRecycleAdapter() {
        // The adapter receives the child fragment manager, the value 1, and the same user id used
        // for the request.
        subordinatesAdapter=new SubordinatesAdapter(mContext,getChildFragmentManager(),1, AppContext.getUserId_2());
        return subordinatesAdapter;
    }

    @Override
    public void onItemClick(View view, int position) {

    }
}
