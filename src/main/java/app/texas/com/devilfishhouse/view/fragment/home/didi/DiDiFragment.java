/*
 * Collects a buy-or-sell housing request from a form and posts it through Api.saveHousing. A
 * location screen opened from ll_houseLocation reports back through an EventBus event of type
 * "11", which fills tv_address and the lat/lng fields. initData reads the last submit time from
 * the app cache before any click. Submitting validates the form, joins optional second fields into
 * ranges, and on a success code writes the current time back under "time" and closes the screen.
 * The plain submit button is limited to one post per ten minutes; the hosting button skips that
 * check.
 */
package app.texas.com.devilfishhouse.view.fragment.home.didi;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.texas.com.devilfishhouse.AppConfig.AppContext;
import app.texas.com.devilfishhouse.EventBus.EventBusStringBean;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.ui.SimpleBackActivity;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;
import app.texas.com.devilfishhouse.view.MainActivity;

import butterknife.ButterKnife;

import com.garrolor.fragment.BaseFragment;
import com.garrolor.utils.StringUtil;
import com.garrolor.utils.iosDialog.IosDialogHelper;
import com.garrolor.utils.iosDialog.LoadingDialog;
import com.garrolor.weight.AppToast;

import cz.msebera.android.httpclient.Header;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiDiFragment extends BaseFragment implements View.OnClickListener {

    // Bound and click listeners registered by DiDiFragment_ViewBinding
    EditText et_housename;
    LinearLayout ll_houseLocation;
    EditText et_huxing;
    EditText et_minaji;
    EditText et_housePrice;
    EditText et_beizhu;
    Button bt_submit;
    RelativeLayout rl_select_sale;
    RelativeLayout rl_select_buy;
    ImageView iv_sale;
    ImageView iv_buy;
    TextView tv_address;
    EditText et_ting;
    EditText et_minaji2;
    EditText et_price2;


    /**
     * Which toggle row is chosen; it starts true, and onClick flips it only when the other row is
     * tapped, so tapping the chosen row again does nothing. submitinfo sends it as the demand
     * text.
     */
    private boolean isBuy = true;

    private SimpleBackActivity simpleBackActivity;
    /**
     * Coordinates from the latest type "11" event; they stay 0.0 until one arrives and are sent
     * with the request as they are.
     */
    double lng;
    double lat;
    /**
     * Kept in a field so the network callbacks can dismiss it; each submit replaces it with a new
     * dialog.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroy, so location events reach onEvent only
        // between these two points.
        EventBus.getDefault().register(this);
        simpleBackActivity = (SimpleBackActivity) getActivity();
        // The title bar back arrow switches MainActivity to its first tab rather than popping this
        // page, the same as onBackPressed.
        simpleBackActivity.mTitleBar.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.showTab(0, mContext);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_didi;
    }

    @Override
    public boolean onBackPressed() {
        MainActivity.showTab(0, mContext);
        return true;
    }

    /**
     * Delivered on the main thread, so the TextView can be updated directly; events of any other
     * type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusStringBean eventBusbean) {
        if (eventBusbean.getType().equals("11")) {
            WLogger.log("经纬度：" + eventBusbean.getLat() + "--" + eventBusbean.getLng());
            tv_address.setText(eventBusbean.getMessage());
            lat = eventBusbean.getLat();
            lng = eventBusbean.getLng();
        }

    }

    /**
     * Epoch milliseconds of the last recorded submit, parsed from the cached string; stays 0 when
     * nothing is cached.
     */
    long starTime;
    private String time;

    @Override
    protected void initData() {
        // Read only once here, so clicks compare against this value and not against a fresh cache
        // read.
        time = AppContext.getmAcache(mContext).getAsString("time");
        if (!TextUtils.isEmpty(time)) {
            starTime = Long.valueOf(time);
            WLogger.log("上次提交时间：" + time);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_houseLocation://地理位置
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.SELECTLOCATION, null);
                break;
            case R.id.bt_submittop://托管
                if (TextUtils.isEmpty(AppContext.getToken())) {
                    AppToast.showToast(mContext, "请先登录", "");
                    return;
                }
                submitinfo(2);
                break;
            case R.id.bt_submit://提交
                if (TextUtils.isEmpty(AppContext.getToken())) {
                    AppToast.showToast(mContext, "请先登录", "");
                    return;
                }
                // No cached time means no earlier submit, so the post goes through at once.
                if (TextUtils.isEmpty(time)) {
                    submitinfo(1);
                } else {
                    Date date = new Date(starTime);
                    Date date1 = new Date(System.currentTimeMillis());
                    WLogger.log("开始时间：" + date.getTime() + "---结束时间:" + date1.getTime());
                    // Ten minutes is 600000 ms. Example: a last submit at 1000000 and now at
                    // 1500000 gives 500000, which is not above the limit, so the toast shows. A
                    // stored time of 0 or below also lands in the toast branch.
                    if (date.getTime() > 0 && date1.getTime() - date.getTime() > 10 * 60 * 1000) {
                        submitinfo(1);
                    } else {
                        AppToast.showToast(mContext, "距离上次提交未满10分钟，请稍后再试", "");
                    }
                }
                break;
            case R.id.rl_select_sale:
                // Swaps backgrounds and icons so only the sale row looks selected; the
                // rl_select_buy case below mirrors it.
                if (isBuy) {
                    rl_select_buy.setBackground(getResources().getDrawable(R.drawable.didi_select_false));
                    iv_buy.setImageResource(R.mipmap.didi_select_false);
                    rl_select_sale.setBackground(getResources().getDrawable(R.drawable.didi_select_true));
                    iv_sale.setImageResource(R.mipmap.didi_select_true);
                    isBuy = false;
                }
                break;
            case R.id.rl_select_buy:
                if (!isBuy) {
                    rl_select_sale.setBackground(getResources().getDrawable(R.drawable.didi_select_false));
                    iv_sale.setImageResource(R.mipmap.didi_select_false);
                    rl_select_buy.setBackground(getResources().getDrawable(R.drawable.didi_select_true));
                    iv_buy.setImageResource(R.mipmap.didi_select_true);
                    isBuy = true;
                }
                break;
        }
    }

    /**
     * isHost is 1 for the plain submit and 2 for hosting; it is passed to the API and picks the
     * success message. Validation stops at the first required field that is empty, checking
     * address, layout, area and price in that order, and shows a toast.
     */
    public void submitinfo(final int isHost) {
        if (StringUtil.isNull(tv_address)) {
            AppToast.showToast(mContext, "请选择地理位置", "");
            return;
        }

        if (StringUtil.isNull(et_huxing)) {
            AppToast.showToast(mContext, "请输入户型", "");
            return;
        }
        if (StringUtil.isNull(et_minaji)) {
            AppToast.showToast(mContext, "请输入面积", "");
            return;
        }

        if (StringUtil.isNull(et_housePrice)) {
            AppToast.showToast(mContext, "请输入总价", "");
            return;
        }

        String house_demand = "";
        if (isBuy) {//买
            house_demand = "买";
        } else {//卖
            house_demand = "卖";
        }
        // Example: 3 rooms and 2 halls give "3室2厅"; when the hall field is empty the suffix is
        // left off, giving "3室".
        String house_layout = et_huxing.getText().toString() + "室";
        if (!TextUtils.isEmpty(et_ting.getText().toString())) {//含有厅
            house_layout = house_layout + et_ting.getText().toString() + "厅";
        }

        String area = et_minaji.getText().toString();
        // A second area value turns the field into a range: 80 and 120 become "80-120". The price
        // field below is joined the same way.
        if (!StringUtil.isNull(et_minaji2)) {//含有面积区间
            area = area + "-" + et_minaji2.getText().toString();
        }
        String prices = et_housePrice.getText().toString();
        if (!StringUtil.isNull(et_price2)) {//含有价格区间
            prices = prices + "-" + et_price2.getText().toString();
        }
        loadingDialog = IosDialogHelper.showLoadingDialog(mContext, "提交中...");
        // Both callbacks dismiss the loading dialog first. The screen closes only when baseBean,
        // from the ResponseHandler base, reports code 0.
        Api.saveHousing(new ResponseHandler(mContext, true) {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                super.onFailure(i, headers, s, throwable);
                WLogger.log("滴滴房产发布：" + s);
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                super.onSuccess(i, headers, s);
                WLogger.log("滴滴房产发布：" + s);
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (baseBean.getCode() == 0 && isHost == 1) {
                    // Storing the time arms the ten-minute check for the next visit, since
                    // initData reads this key.
                    AppContext.getmAcache(DiDiFragment.this.mContext).put("time", System.currentTimeMillis() + "");
                    AppToast.showToast(DiDiFragment.this.mContext, "发布成功", "");
                    simpleBackActivity.onBackPressed();
                } else if (baseBean.getCode() == 0 && isHost == 2) {
                    // Hosting also writes the time, so a plain submit within ten minutes after
                    // hosting is refused.
                    AppContext.getmAcache(DiDiFragment.this.mContext).put("time", System.currentTimeMillis() + "");
                    AppToast.showToast(DiDiFragment.this.mContext, "已托管到平台", "");
                    simpleBackActivity.onBackPressed();
                }

            }
        }, house_layout, house_demand, area, prices, et_beizhu.getText().toString(), isHost, lng, lat, et_housename.getText().toString());
    }
}
