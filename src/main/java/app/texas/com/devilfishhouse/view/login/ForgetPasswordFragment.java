/*
 * Runs the screen for resetting or changing a password. The user asks for an SMS code for a phone
 * number, then submits the code with a new password typed twice. Asking for a code starts a 30
 * second TimeCount, which rewrites the code button and locks it until the count ends. A non-empty
 * "from" argument switches to change mode: the title changes, the phone can be locked to the
 * signed-in user's number and the success toast differs. The timer is created in initView and torn
 * down in onDestroy, and a successful reset closes the host through onBackPressed.
 */
package app.texas.com.devilfishhouse.view.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.texas.com.devilfishhouse.AppConfig.AppContext;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.mine.NormalBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.ui.SimpleBackActivity;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.garrolor.fragment.BaseFragment;
import com.garrolor.utils.StringUtil;
import com.garrolor.weight.AppToast;

import cz.msebera.android.httpclient.Header;

/**
 * 修改密碼
 */
public class ForgetPasswordFragment extends BaseFragment implements View.OnClickListener {
    /**
     * ForgetPasswordFragment_ViewBinding fills these in when ButterKnife.bind runs in initView, so
     * they stay null until then and need package access for the binding to assign them.
     */
    EditText et_phone;
    EditText et_code;
    TextView bt_getcode;
    EditText et_pwd;
    EditText et_pwdagain;
    Button bt_regist;
    /**
     * Countdown for the code button; created in initView and set to null in onDestroy, which is
     * why the reset callback checks it for null.
     */
    private TimeCount time;
    private SimpleBackActivity simpleBackActivity;
    /**
     * Null or empty means the forgotten-password flow; any other value means the change-password
     * flow for a signed-in user.
     */
    private String from;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forgetpassword;
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            // Copied only when the key holds a string, so a bundle without it leaves from null,
            // which TextUtils.isEmpty treats as the reset flow.
            if (bundle.getString("from") != null) {
                from = bundle.getString("from");
            }
        }
    }

    @Override
    protected void initView(View v) {
        ButterKnife.bind(this, v);
        // 30000 ms in total with a tick every 1000 ms, so the button counts down whole seconds
        // from about 30 before it unlocks.
        time = new TimeCount(30000, 1000);
        // Assumes a SimpleBackActivity host; any other host makes this cast throw
        // ClassCastException.
        simpleBackActivity = (SimpleBackActivity) getActivity();
        simpleBackActivity.mTitleBar.setBackGroundColor(R.color.main_background);
        simpleBackActivity.mTitleBar.setTitleColor(R.color.color_text_FF888888);
        simpleBackActivity.mTitleBar.setBackIcon(R.mipmap.iv_back);
        if (!TextUtils.isEmpty(from)) {
            simpleBackActivity.mTitleBar.setTitle("修改密码");
            // The phone is prefilled and made unfocusable only when the cached user info has a
            // mobile number, so in change mode the code goes to the account's own number;
            // otherwise the field stays editable.
            if (AppContext.getInfoBean() != null && AppContext.getInfoBean().getMobile() != null) {
                et_phone.setText(AppContext.getInfoBean().getMobile());
                et_phone.setFocusable(false);
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_getcode:
                // The countdown starts before the request goes out, so the button stays locked for
                // the full 30 seconds whatever the server answers; getCode's failure path only
                // logs.
                if (!StringUtil.isNull(et_phone)) {
                    time.start();
                    WLogger.log("忘记密码请求");
                    getCode(et_phone.getText().toString());
                } else {
                    AppToast.showToast(mContext, "请输入手机号", "");
                    return;
                }
                break;
            case R.id.bt_regist:
                // Checks run in a fixed order (phone, code, new password, confirmation, match) and
                // the first one that fails shows its toast and returns without a request.
                if (StringUtil.isNull(et_phone)) {
                    AppToast.showToast(mContext, "请输入手机号", "");
                    return;
                }
                if (StringUtil.isNull(et_code)) {
                    AppToast.showToast(mContext, "请输入验证码", "");
                    return;
                }
                if (StringUtil.isNull(et_pwd)) {
                    AppToast.showToast(mContext, "请输入新密码", "");
                    return;
                }
                if (StringUtil.isNull(et_pwdagain)) {
                    AppToast.showToast(mContext, "请输入确认密码", "");
                    return;
                }
                // Both entries are trimmed before comparing, so "abc1 " and "abc1" count as a
                // match here.
                if (!et_pwd.getText().toString().trim().equals(et_pwdagain.getText().toString().trim())) {
                    AppToast.showToast(mContext, "密码输入不一致，请确认", "");
                    return;
                }
                findPassWord(et_phone.getText().toString(), et_code.getText().toString(), et_pwd.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel stops further ticks, and the direct onFinish call then puts the code button back
        // into its idle look; clearing the field lets a late reset callback skip the timer.
        time.cancel();
        time.onFinish();
        time = null;
    }

    /**
     * 计时
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            //millisInFuture;总计时长
            //countDownInterval;时间间隔
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The try block keeps a callback that arrives after the view or fragment is gone from
            // throwing out of the timer.
            try {
                bt_getcode.setText("重新获取");//重新获取验证码
                bt_getcode.setTextColor(getResources().getColor(R.color.color_text_FF888888));
                bt_getcode.setClickable(true);
                bt_getcode.setTextSize(14);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            try {
                bt_getcode.setTextColor(getResources().getColor(R.color.color_text_FF666666));
                bt_getcode.setClickable(false);//防止重复点击
                // Integer division of the remaining time, e.g. 12700 ms gives "12秒\n(重新发送)", drawn
                // at the smaller size 12 so its two lines fit.
                bt_getcode.setText(millisUntilFinished / 1000 + "秒\n(重新发送)");
                bt_getcode.setTextSize(12);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 获取验证码
     *
     * @param phone
     */
    private void getCode(String phone) {
        Api.sendCode(new ResponseHandler(mContext, false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("验证码：" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                NormalBean bean = AppOperator.createGson().fromJson(responseString, new TypeToken<NormalBean>() {
                }.getType());
                WLogger.log("验证码：" + responseString);
            }
        }, phone);
    }

    /**
     * 找回密碼
     *
     * @param phone
     * @param code
     * @param password
     */
    private void findPassWord(String phone, String code, String password) {
        Api.forgetPassword(new ResponseHandler(mContext, false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("找回密码：" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("找回密码：" + responseString);
                // baseBean comes from ResponseHandler after super.onSuccess has run; only code 0
                // counts as a successful reset, and any other code shows the server message and
                // keeps the screen open.
                if (baseBean.getCode() == 0) {
                    if (time != null) {
                        time.onFinish();
                    }
                    // The reset flow tells the user to log in again; the change flow only suggests
                    // it.
                    if (TextUtils.isEmpty(from)) {
                        AppToast.showToast(mContext, "密码设置成功，请重新登录", "");
                    } else {
                        AppToast.showToast(mContext, "密码设置成功，建议重新登录", "");
                    }
                    simpleBackActivity.onBackPressed();
                } else {
                    AppToast.showToast(mContext, baseBean.getMsg(), "");
                }
            }
        }, phone, code, password);
    }
}
