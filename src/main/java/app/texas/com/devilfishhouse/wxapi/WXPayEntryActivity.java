/*
 * Receives WeChat Pay results. The registered WeChat API parses the launching intent, or a new one
 * when the activity is reused, and calls onResp. onResp broadcasts a "close" event so
 * SelectPayTypeFragment refreshes VIP status, then shows a toast for the outcome and finishes.
 */
package app.texas.com.devilfishhouse.wxapi;

import android.content.Intent;
import android.util.Log;

import app.texas.com.devilfishhouse.EventBus.EventBusStringBean;
import app.texas.com.devilfishhouse.R;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garrolor.AppConfig;
import com.garrolor.activity.BaseActivity;
import com.garrolor.weight.AppToast;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private IWXAPI iwxapi;


    @Override
    public void initView() {
        iwxapi = WXAPIFactory.createWXAPI(this, null);
        iwxapi.registerApp(AppConfig.WX_APPID);
        iwxapi.handleIntent(getIntent(), this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wxpay;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the intent handled next.
        setIntent(intent);
        iwxapi.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.i("支付结果", "onPayFinish, errCode = " + resp.errCode + resp.errStr);

        // Posted before the outcome is checked, so listeners refresh even after a cancel or a
        // failure. Each branch below finishes the activity; only the toast text differs.
        EventBusStringBean eventBusBean = new EventBusStringBean("close");
        EventBus.getDefault().post(eventBusBean);

        // errCode: 0 成功，-2 用户取消，其余视为失败
        if (resp.errCode == 0) {
            AppToast.showToast(this, "充值VIP成功!", "");
            finish();
        } else if (resp.errCode == -2) {
            AppToast.showToast(this, "取消支付", "");
            finish();
        } else {
            AppToast.showToast(this, "支付失败", "");
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {

    }

}
