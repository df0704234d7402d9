/*
 * Loads the current user's coupons in a single request and hands them to the base RecyclerView
 * fragment, which shows them through CouponAdapter. initData calls Api.getCoupon with
 * AppContext.getUserId_2(). The success callback parses the JSON into a BaseListDataBean and
 * passes that list and its size to setmData. There is no paging, and a failure is only logged.
 */
package app.texas.com.devilfishhouse.view.fragment.mine.coupon;

import android.view.View;

import app.texas.com.devilfishhouse.AppConfig.AppContext;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.base.BaseListDataBean;
import app.texas.com.devilfishhouse.http.Beans.mine.CouponBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.WLogger;

import com.google.gson.reflect.TypeToken;
import com.garrolor.adapter.BaseAdapter;
import com.garrolor.fragment.BaseRecycleViewFragment;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class MyCouponFragemnt extends BaseRecycleViewFragment<CouponBean>{

    /**
     * Replaced as a whole on each successful reply and never appended to.
     */
    private List<CouponBean> couponBeans = new ArrayList<>();
    @Override
    protected void initData() {
        Api.getCoupon(new ResponseHandler(mContext,false){
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("优惠券："+responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("优惠券："+responseString);
                // The anonymous TypeToken subclass keeps the generic type at runtime, so Gson
                // builds CouponBean elements inside the list envelope.
                BaseListDataBean<CouponBean> couponBeanBaseListDataBean = AppOperator.createGson().fromJson(responseString,new TypeToken<BaseListDataBean<CouponBean>>(){}.getType());
                List<CouponBean> dataList = couponBeanBaseListDataBean.getDataList();
                // A missing dataList becomes an empty list, so size() cannot throw and setmData
                // receives a count of 0.
                couponBeans = dataList != null ? dataList : new ArrayList<CouponBean>();
                setmData(couponBeans,couponBeans.size());
            }
        },AppContext.getUserId_2());
    }

    @Override
    protected BaseAdapter getRecycleAdapter() {
        // Passes the activity as the context, which CouponAdapter's description click casts to
        // AppCompatActivity.
        return new CouponAdapter(getActivity());
    }

    @Override
    public void onItemClick(View view, int position) {

    }
}
