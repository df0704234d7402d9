/*
 * Lets the user choose Alipay or WeChat Pay for a VIP order and runs that payment. Order details
 * arrive in the bundle. The pay button asks the server to create an order and then takes one of
 * two paths. For Alipay, the returned order string goes to the Alipay SDK on a worker thread, and
 * its result comes back through mHandlerzfb. For WeChat, a PayReq is sent; the result arrives in
 * WXPayEntryActivity and comes back as an EventBus "close" event. Both paths reach getVipInfo,
 * which refreshes the VIP flag and leaves the screen.
 */
package app.texas.com.devilfishhouse.wxapi;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Size;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import app.texas.com.devilfishhouse.AppConfig.AppContext;
import app.texas.com.devilfishhouse.EventBus.EventBusStringBean;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.PayResult;
import app.texas.com.devilfishhouse.http.Beans.VipInfoBean;
import app.texas.com.devilfishhouse.http.Beans.WxPayInfoBean;
import app.texas.com.devilfishhouse.http.Beans.base.BaseDataBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.PermissionUtils;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.ui.SimpleBackActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garrolor.AppConfig;
import com.garrolor.fragment.BaseFragment;
import com.garrolor.permission.Acp;
import com.garrolor.permission.AcpListener;
import com.garrolor.permission.AcpOptions;
import com.garrolor.utils.CheckUtils;
import com.garrolor.utils.iosDialog.AlertDialog;
import com.garrolor.utils.iosDialog.IosDialogHelper;
import com.garrolor.utils.iosDialog.LoadingDialog;
import com.garrolor.weight.AppToast;

import cz.msebera.android.httpclient.Header;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择支付方式（支付宝 / 微信）
 */
public class SelectPayTypeFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.ll_pay_zfb)
    LinearLayout ll_pay_zfb;
    @BindView(R.id.ll_pay_wx)
    LinearLayout ll_pay_wx;
    @BindView(R.id.rb_wx)
    RadioButton rb_wx;
    @BindView(R.id.rb_zfb)
    RadioButton rb_zfb;
    @BindView(R.id.bt_pay)
    Button bt_pay;

    /**
     * Current payment choice, read by the pay button. It starts true, so Alipay is used unless the
     * WeChat row is tapped. The radio buttons are checked and unchecked by hand in onClick to
     * match it.
     */
    private boolean zfbIsSelect = true;
    /**
     * Set only on the Alipay path; both createOrder callbacks dismiss it when it is showing.
     */
    private LoadingDialog loadingDialog;

    private IWXAPI mWxApi;
    /**
     * These order values are read from the bundle in initBundle and forwarded unchanged to each
     * createOrder call.
     */
    private String money;
    private int vipMonth;
    private boolean isDisc;
    private String refereeReward;


    /**
     * Host activity, cast in initView; getVipInfo leaves the screen through its onBackPressed. The
     * cast throws ClassCastException if the fragment sits in any other activity.
     */
    private SimpleBackActivity simpleBackActivity;

    /**
     * Tags Alipay result messages posted to mHandlerzfb.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_pay;
    }

    @Override
    protected void initView(View findViewById) {
        ButterKnife.bind(this, findViewById);
        // The WeChat API is registered with the app id here, before sendMsgToWX calls sendReq on
        // it.
        mWxApi = WXAPIFactory.createWXAPI(mContext, null);
        mWxApi.registerApp(AppConfig.WX_APPID);
        simpleBackActivity = (SimpleBackActivity) getActivity();
        // Registering lets onEvent receive the "close" event posted by WXPayEntryActivity;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    private String orderName;

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // money defaults to an empty string; the other keys fall back to null, 0 or false when
        // absent.
        money = bundle.getString("money", "");
        orderName = bundle.getString("ordername");
        vipMonth = bundle.getInt("vipMonth");
        isDisc = bundle.getBoolean("isDisc");
        refereeReward = bundle.getString("refereeReward");
        WLogger.log("money:" + money + "---ordername:" + orderName + "购买数量：" + vipMonth);

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // A row click changes state only when it switches the choice, so tapping the already
        // selected row does nothing.
        switch (v.getId()) {
            case R.id.ll_pay_zfb:
                if (!zfbIsSelect) {
                    rb_zfb.setChecked(true);
                    rb_wx.setChecked(false);
                    zfbIsSelect = true;
                }
                break;
            case R.id.ll_pay_wx:
                if (zfbIsSelect) {
                    rb_wx.setChecked(true);
                    rb_zfb.setChecked(false);
                    zfbIsSelect = false;
                }
                break;
            case R.id.bt_pay:
                // READ_PHONE_STATE only decides whether an explanation dialog is shown first. The
                // Alipay path requests it later in requestPermission; the WeChat path never
                // requests it.
                boolean checkPermission = PermissionUtils.checkPermission(getActivity(), Manifest.permission.READ_PHONE_STATE);
                System.out.println("checkPermission=" + checkPermission);
                if (!checkPermission) {
                    new AlertDialog(mContext).builder().setTitle("提示").setMsg("当前功能需要申请电话权限,为了获取唯一标识码").setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirming the explanation continues exactly as the granted branch
                            // below would; cancelling does nothing.
                            if (zfbIsSelect) {
                                if (CheckUtils.checkAliPayInstalled(mContext)) {
                                    getZfbOrderInfo();
                                } else {
                                    AppToast.showToast(mContext, "请先安装支付宝应用", "");
                                }
                            } else {
                                getWxInfo();
                            }
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
// 取消
                        }
                    }).show();
                } else {
                    // Alipay needs its app installed; otherwise a toast is shown and no order is
                    // created.
                    if (zfbIsSelect) {
                        //选择支付宝
                        if (CheckUtils.checkAliPayInstalled(mContext)) {
                            getZfbOrderInfo();
                        } else {
                            AppToast.showToast(mContext, "请先安装支付宝应用", "");
                        }

                    } else {
                        //微信支付
                        getWxInfo();
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Builds a WeChat PayReq from the server's prepay data and hands it to the WeChat app; a null
     * bean is ignored. The outcome is reported later to WXPayEntryActivity.onResp, not returned
     * here.
     */
    public void sendMsgToWX(WxPayInfoBean wxPayInfoBean) {
        if (wxPayInfoBean == null) {
            return;
        }
        PayReq payRequest = new PayReq();
        payRequest.appId = wxPayInfoBean.getAppid();//自己应用的APPID
        payRequest.partnerId = wxPayInfoBean.getPartnerid();
        payRequest.prepayId = wxPayInfoBean.getPrepayid();
        // Fixed value, not taken from the server response.
        payRequest.packageValue = "Sign=WXPay";
        payRequest.nonceStr = wxPayInfoBean.getNoncestr();
        payRequest.timeStamp = wxPayInfoBean.getTimestamp();
        payRequest.sign = wxPayInfoBean.getSign();
        WLogger.log("微信支付：" + "payRequest.appId:" + payRequest.appId + "payRequest.partnerId:" + payRequest.partnerId + " payRequest.prepayId:" + payRequest.prepayId + "payRequest.packageValue:" + "Sign=WXPay" + " payRequest.nonceStr:" + payRequest.nonceStr + "payRequest.timeStamp:" + payRequest.timeStamp + "payRequest.sign:" + payRequest.sign);
        mWxApi.sendReq(payRequest);
    }

    private void getZfbOrderInfo() {
        // Shown before the request and dismissed in either callback.
        loadingDialog = IosDialogHelper.showLoadingDialog(mContext, "支付中");
        // Same createOrder call as getWxInfo, except it passes 2 where that one passes 1. The
        // response data is the order string for the Alipay SDK.
        Api.createOrder(new ResponseHandler(mContext, true) {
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
                BaseDataBean<String> baseDataBean = AppOperator.createGson().fromJson(responseString, new TypeToken<BaseDataBean<String>>() {
                }.getType());
                // Only a response code of 0 with non-empty data continues to the permission
                // request and payment. Anything else ends after the loading dialog closes.
                if (baseBean.getCode() == 0 && !TextUtils.isEmpty(baseDataBean.getData())) {
                    requestPermission(baseDataBean.getData(), mainfest);
                }
            }
        }, money, 2, orderName, vipMonth, isDisc, refereeReward);
    }

    private void getWxInfo() {
        // There is no loading dialog on this path, and a failure only writes a log entry.
        Api.createOrder(new ResponseHandler(mContext, true) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("微信支付：" + responseString);

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("微信支付：" + responseString);
                // Data is parsed only when the code is 0, and handed to WeChat only when it is
                // non-null.
                if (baseBean.getCode() == 0) {
                    BaseDataBean<WxPayInfoBean> listBaseDataBean = AppOperator.createGson().fromJson(responseString, new TypeToken<BaseDataBean<WxPayInfoBean>>() {
                    }.getType());
                    if (listBaseDataBean.getData() != null) {
                        sendMsgToWX(listBaseDataBean.getData());
                    }
                }
            }
        }, money, 1, orderName, vipMonth, isDisc, refereeReward);
    }

    private void payBuyZfb(final String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map is
        // posted to mHandlerzfb for handling.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                System.out.println("resulte=" + result.size());
                Set<String> keySet = result.keySet();
                for (String key : keySet) {
                    System.out.println("key= " + key + " and value= " + result.get(key));
                }
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandlerzfb.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Permissions requested before an Alipay payment starts.
     */
    private String[] mainfest = {Manifest.permission.READ_PHONE_STATE};

    /**
     * Built with the no-argument constructor, so it handles messages on the looper of the thread
     * that constructs the fragment.
     */
    private Handler mHandlerzfb = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            final String resultStatus = payResult.getResultStatus();
            // Only status "9000" counts as success and triggers getVipInfo, which leaves the
            // screen. Any other status shows a failure toast and the screen stays.
            if (TextUtils.equals(resultStatus, "9000")) {
                AppToast.showToast(mContext, "充值VIP成功!", "");
                getVipInfo();
            } else {
                Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Starts the Alipay payment only once the permissions are granted. On denial, a toast lists
     * the denied names and no payment runs.
     */
    public void requestPermission(final String orderInfo, @Size(min = 1) @NonNull String... permissions) {
        Acp.getmInstance(getActivity()).request(new AcpOptions.Builder()
                        .setPermissions(permissions)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        payBuyZfb(orderInfo);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        Toast.makeText(mContext, "权限拒绝" + permissions.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Receives the event WXPayEntryActivity posts after each WeChat response, whatever the
     * outcome. VIP status is refreshed and the screen closed after success, cancel or failure
     * alike.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusStringBean event) {
        if (event.getType().equals("close")) {
            getVipInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Refreshes the VIP flag from the server, then leaves through onBackPressed on both success
     * and failure. With no token nothing is requested and the screen stays open.
     */
    private void getVipInfo() {
        if (!TextUtils.isEmpty(AppContext.getToken())) {
            Api.getVipInfo(new ResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    WLogger.log("vip信息获取33：" + responseString);
                    simpleBackActivity.onBackPressed();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    super.onSuccess(statusCode, headers, responseString);
                    WLogger.log("vip信息获取33：" + responseString);
                    BaseDataBean<VipInfoBean> userInfoBaseDataBean = AppOperator.createGson().fromJson(responseString, new TypeToken<BaseDataBean<VipInfoBean>>() {
                    }.getType());
                    if (baseBean.getCode() == 0) {
                        VipInfoBean userInfoBean = userInfoBaseDataBean.getData();
                        if (AppContext.getInfoBean() != null) {
                            // Any isVip other than 0 counts as VIP. The flag is written only when
                            // user info is already held in AppContext.
                            AppContext.setIsVip(userInfoBean.getIsVip() == 0 ? false : true);
                        }
                    }
                    simpleBackActivity.onBackPressed();
                }
            });
        }
    }

}
