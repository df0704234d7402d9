/*
 * Shows the candidates for the housing id passed under HOUSEID. The user can create an order for a
 * candidate, or dial a candidate after a confirmation dialog and a CALL_PHONE permission check.
 * initBundle stores the id, initData fetches the candidates with Api.getOrderListByHousingId, and
 * getRecycleAdapter makes this fragment the AffirmAdapter's listener. A reply holding either one
 * bean or a list ends up in affirmOrderBeans, which affirmClick indexes by row position to get the
 * id for Api.createOrder. Dialing goes from callPhone to requestPermission to TcallPhone.
 */
package app.texas.com.devilfishhouse.view.fragment.mine.myorder;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.base.BaseDataBean;
import app.texas.com.devilfishhouse.http.Beans.base.BaseListDataBean;
import app.texas.com.devilfishhouse.http.Beans.mine.AffirmOrderBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.WLogger;

import com.google.gson.reflect.TypeToken;
import com.garrolor.adapter.BaseAdapter;
import com.garrolor.fragment.BaseRecycleViewFragment;
import com.garrolor.permission.Acp;
import com.garrolor.permission.AcpListener;
import com.garrolor.permission.AcpOptions;
import com.garrolor.utils.iosDialog.IosDialogHelper;
import com.garrolor.weight.AppToast;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class OrderAffirmFragment extends BaseRecycleViewFragment<AffirmOrderBean> implements AffirmAdapter.AffirmClickListener{

    private AffirmAdapter affirmAdapter;
    public static final String HOUSEID = "houseid";
    /**
     * The request uses whatever id holds when initData runs, so initBundle must run first.
     */
    private String id = "";
    /**
     * Kept the same as the list passed to setmData, so a position from the adapter maps to the
     * same bean in affirmClick.
     */
    private List<AffirmOrderBean> affirmOrderBeans = new ArrayList<>();
    private String[] mainfest = {Manifest.permission.CALL_PHONE};

    @Override
    protected void initData() {
        Api.getOrderListByHousingId(new ResponseHandler(mContext,false){
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("抢单人员里列表："+responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("抢单人员里列表："+responseString);

                try {
                    // The check is a substring test on the raw JSON. A reply without "dataList" is
                    // read as a single-bean envelope and shown as a one-element list with a count
                    // of 1; any other reply is read as a list envelope.
                    if (!responseString.contains("dataList")) {
                        BaseDataBean<AffirmOrderBean> orderBeanBaseDataBean = AppOperator.createGson().fromJson(responseString,new TypeToken<BaseDataBean<AffirmOrderBean>>(){}.getType());
                        List<AffirmOrderBean> orderBeans = new ArrayList<>();
                        orderBeans.add(orderBeanBaseDataBean.getData());
                        setmData(orderBeans,1);
                        affirmOrderBeans = orderBeans;
                    }else {
                        BaseListDataBean<AffirmOrderBean> affirmOrderBeanBaseListDataBean  = AppOperator.createGson().fromJson(responseString,new TypeToken<BaseListDataBean<AffirmOrderBean>>(){}.getType());
                        setmData(affirmOrderBeanBaseListDataBean.getDataList(),affirmOrderBeanBaseListDataBean.getDataList().size());
                        affirmOrderBeans = affirmOrderBeanBaseListDataBean.getDataList();
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }


            }
        },id);
    }


    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // Requires a non-null bundle. A bundle without HOUSEID leaves id null.
        id = bundle.getString(HOUSEID);
    }

    @Override
    protected BaseAdapter getRecycleAdapter() {
        affirmAdapter = new AffirmAdapter(mContext);
        // Registers this fragment so that the adapter's phone and confirm taps reach callPhone and
        // affirmClick.
        affirmAdapter.setAffirmClickListener(this);
        return affirmAdapter;
    }

    @Override
    public void onItemClick(View view, int position) {

    }


    @Override
    public void affirmClick(int position) {
        Api.createOrder(new ResponseHandler(mContext,true){
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("生成订单："+responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("生成订单："+responseString);
                // The success toast appears only when the parsed response code is 0; any other
                // code is only logged.
                if (baseBean.getCode() == 0) {
                    AppToast.showToast(mContext,"订单创建成功","");
                }
            }
        },affirmOrderBeans.get(position).getId());
    }

    @Override
    public void callPhone(final String phone) {
        // Only the dialog's confirm button leads on to the permission request.
        IosDialogHelper.showTwoButtonDialog(getActivity(), "拨打电话", phone+"", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermission(phone,mainfest);

            }
        });
    }

    public void requestPermission(final String phone,String...permission) {
        // If permission is granted the number is dialed; if it is denied, a toast lists the
        // refused permissions.
        Acp.getmInstance(getActivity()).request(new AcpOptions.Builder()
                        .setPermissions(permission).build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        TcallPhone(phone+"");
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        Toast.makeText(mContext, "权限拒绝"
                                + permissions.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void TcallPhone(String phoneNumber) {
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, and the user
        // still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        startActivity(intent);
    }
}
