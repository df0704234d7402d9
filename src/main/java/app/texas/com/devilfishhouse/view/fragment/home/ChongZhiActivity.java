/*
 * Screen that sells a one-month membership at 10.0 through Alipay or WeChat Pay. initData
 * registers the WeChat API and copies money, title and month from a single VipBuyBean. Tapping a
 * payment radio button calls Api.createOrder with those values, using pay type 2 for Alipay and 1
 * for WeChat. For Alipay, the returned order string goes through a READ_PHONE_STATE permission
 * request; PayTask then runs on a worker thread, and mHandlerzfb reports the result. For WeChat,
 * the returned WxPayInfoBean is turned into a PayReq and sent through wxapi.
 */
package app.texas.com.devilfishhouse.view.fragment.home;

import android.Manifest;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.PayResult;
import app.texas.com.devilfishhouse.http.Beans.VipBuyBean;
import app.texas.com.devilfishhouse.http.Beans.WxPayInfoBean;
import app.texas.com.devilfishhouse.http.Beans.base.BaseDataBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.WLogger;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garrolor.AppConfig;
import com.garrolor.activity.BaseBackActivity;
import com.garrolor.permission.Acp;
import com.garrolor.permission.AcpListener;
import com.garrolor.permission.AcpOptions;
import com.garrolor.utils.CheckUtils;
import com.garrolor.utils.iosDialog.IosDialogHelper;
import com.garrolor.utils.iosDialog.LoadingDialog;
import com.garrolor.weight.AppToast;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChongZhiActivity extends BaseBackActivity implements View.OnClickListener {
    /**
     * Tags the Message posted from the pay thread. handleMessage does not check msg.what, so any
     * message sent to mHandlerzfb must carry a Map<String, String> in obj.
     */
    private static final int SDK_PAY_FLAG = 1;

    ImageView chongback;
    TextView shuliang;
    RadioButton wxchong;
    RadioButton zfbchong;
    /**
     * Chooses the branch in onClick: true leads to the Alipay order path, false to the WeChat one.
     */
    private boolean zfbIsSelect = true;
    /**
     * Holds the purchasable plans. initData adds one and copies the first into money, title and
     * month, which both createOrder calls send.
     */
    private List<VipBuyBean> vipBuyBeans = new ArrayList<VipBuyBean>();
    private String money;
    private String title;
    private int month;
    private IWXAPI wxapi;
    /**
     * Set to this in initData; the pay handler uses it to leave the screen after a successful
     * payment.
     */
    private ChongZhiActivity chongZhiActivity;
    // 单次操作所申请权限的组。
    private String[] mainfest = {
            Manifest.permission.READ_PHONE_STATE};

    @Override
    protected void initView() {
        // ButterKnife.bind fills the four view fields through ChongZhiActivity_ViewBinding, so it
        // must run before any listener is attached below.
        ButterKnife.bind(this);
        wxchong.setOnClickListener(this);
        zfbchong.setOnClickListener(this);
        chongback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // wxapi must be registered with AppConfig.WX_APPID before sendMsgToWX calls sendReq;
        // initData does this once per activity.
        wxapi = WXAPIFactory.createWXAPI(this, null);
        wxapi.registerApp(AppConfig.WX_APPID);

        vipBuyBeans.add(new VipBuyBean("充值1个月", 10.0, true, 1));
        // "" + 10.0 produces "10.0", so money reaches createOrder as that string.
        money = "" + vipBuyBeans.get(0).getMoney();
        title = vipBuyBeans.get(0).getTitle();
        month = vipBuyBeans.get(0).getMonth();
        chongZhiActivity = this;
    }


    /**
     * 初始化微信支付请求参数
     */
    public void sendMsgToWX(WxPayInfoBean info) {
        if (info == null) {
            return;
        }

        // Every PayReq field is copied unchanged from the server's WxPayInfoBean except
        // packageValue, which is a fixed literal.
        PayReq payRequest = new PayReq();
        payRequest.appId = info.getAppid();
        payRequest.partnerId = info.getPartnerid();
        payRequest.prepayId = info.getPrepayid();
        payRequest.packageValue = "Sign=WXPay";
        payRequest.nonceStr = info.getNoncestr();
        payRequest.timeStamp = info.getTimestamp();
        payRequest.sign = info.getSign();

        WLogger.log("微信支付：payRequest.appId:" + payRequest.appId
                + "payRequest.partnerId:" + payRequest.partnerId
                + " payRequest.prepayId:" + payRequest.prepayId
                + "payRequest.packageValue:" + payRequest.packageValue
                + " payRequest.nonceStr:" + payRequest.nonceStr
                + "payRequest.timeStamp:" + payRequest.timeStamp
                + "payRequest.sign:" + payRequest.sign
        );
        // sendReq hands the request to WeChat and returns; this method handles no payment result.
        wxapi.sendReq(payRequest);
    }

    /*调用服务器接口发起付款*/
    private void payBuyZfb(final String orderInfo) {

        // payV2 blocks until the Alipay flow finishes, so it runs on a new thread. The true
        // argument asks the SDK to show its own loading indicator.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ChongZhiActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                // The result map goes back in a Message because the toasts and onBackPressed in
                // handleMessage must run on the handler's thread, not on this worker thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandlerzfb.sendMessage(msg);
            }
        };
        new Thread(payRunnable).start();
    }

    /**
     * A Handler built with no arguments uses the Looper of the thread that creates the activity,
     * the main thread, so handleMessage may touch the UI.
     */
    private Handler mHandlerzfb = new Handler() {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            @SuppressWarnings("unused")
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                AppToast.showToast(ChongZhiActivity.this, "支付成功：请在我的页面完成代理认证", "");
                // On a "9000" status the screen closes through onBackPressed; any other status
                // shows the failure toast and the screen stays open.
                chongZhiActivity.onBackPressed();
            } else {
                // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                Toast.makeText(ChongZhiActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Each case checks its own radio button and unchecks the other. While zfbIsSelect is true,
        // it creates an Alipay order if the Alipay app is installed and otherwise shows an install
        // toast; when zfbIsSelect is false, it creates a WeChat order instead.
        switch (v.getId()) {
            case R.id.wxchong:
                if (zfbIsSelect) {
                    wxchong.setChecked(true);
                    zfbchong.setChecked(false);
                    zfbIsSelect = true;
                    if (CheckUtils.checkAliPayInstalled(this)) {
                        getZfbOrderInfo();
                    } else {
                        AppToast.showToast(this, "请先安装应用", "");
                    }
                } else {
                    getWxInfo();
                }
                break;
            case R.id.zfbchong:
                if (zfbIsSelect) {
                    zfbchong.setChecked(true);
                    wxchong.setChecked(false);
                    zfbIsSelect = true;
                    if (CheckUtils.checkAliPayInstalled(this)) {
                        //确认购买 2(支付宝)
                        getZfbOrderInfo();
                    } else {
                        AppToast.showToast(this, "请先安装应用", "");
                    }
                } else {
                    getWxInfo();
                }
                break;
        }
    }

    @Override
    protected int getTitleRes() {
        return R.string.chongzhi;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chong_zhi;
    }

    private void getWxInfo() {
        // Passes pay type 1, where getZfbOrderInfo passes 2; the remaining leading arguments are
        // the plan values copied in initData.
        Api.createOrder(new ResponseHandler(this, true) {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("微信支付：" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("微信支付：" + responseString);
                // baseBean belongs to ResponseHandler. Only a code of 0 leads to parsing the data,
                // and only non-null data leads to a pay request; other outcomes are just logged.
                if (baseBean.getCode() == 0) {

                    BaseDataBean<WxPayInfoBean> baseDataBean = AppOperator.createGson().fromJson(responseString,
                            new TypeToken<BaseDataBean<WxPayInfoBean>>() {
                            }.getType());
                    if (baseDataBean.getData() != null) {
                        sendMsgToWX(baseDataBean.getData());
                    }
                }
            }
        }, money, 1, title, month, false, "");

    }

    private void getZfbOrderInfo() {
        // The loading dialog is dismissed in both callbacks, and the isShowing check skips a
        // dismiss when it is already gone.
        final LoadingDialog loadingDialog = IosDialogHelper.showLoadingDialog(ChongZhiActivity.this, "支付中");
        Api.createOrder(new ResponseHandler(this, true) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("支付宝支付：" + responseString);
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("支付宝支付：" + responseString);
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // The response is parsed before the code check; on success its data is the Alipay
                // order string.
                BaseDataBean<String> baseDataBean = AppOperator.createGson().fromJson(responseString,
                        new TypeToken<BaseDataBean<String>>() {
                        }.getType());
                if (baseBean.getCode() == 0) {
                    if (!TextUtils.isEmpty(baseDataBean.getData())) {
                        // The order string is held until the permission result arrives; empty data
                        // starts nothing.
                        requestPermission(baseDataBean.getData(), mainfest);
                    }
                }
            }
        }, money, 2, title, month, false, "");
    }

    /**
     * 申请权限，申请多个权限时使用","分割。
     */
    public void requestPermission(final String orderInfo, String... permissions) {
        // On grant, payBuyZfb starts with the captured order string. On denial, a toast lists the
        // denied permissions and the order is dropped.
        Acp.getmInstance(this)
                .request(new AcpOptions.Builder()
                                .setPermissions(permissions)
                                .build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                payBuyZfb(orderInfo);
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                Toast.makeText(ChongZhiActivity.this, "权限拒绝" + permissions.toString(), Toast.LENGTH_SHORT).show();
                            }
                        });
    }
}
