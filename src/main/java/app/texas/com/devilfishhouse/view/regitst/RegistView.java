/*
 * Registration screen. It validates the form, asks the presenter for a verification code, and
 * submits the registration. Tapping the code button starts a countdown that disables the button,
 * and the code returned by the server is stored in a field. Registering requires the typed code to
 * match that stored value. A response carrying a token saves the token and closes the screen;
 * otherwise a message is shown.
 */
package app.texas.com.devilfishhouse.view.regitst;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.texas.com.devilfishhouse.AppConfig.AppContext;
import app.texas.com.devilfishhouse.Base.BasePresenter;
import app.texas.com.devilfishhouse.Base.BaseView;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Beans.base.BaseDataBean;
import app.texas.com.devilfishhouse.http.Beans.mine.NormalBean;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;

import com.garrolor.utils.StringUtil;
import com.garrolor.weight.AppToast;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.Bind;
import butterknife.OnClick;

/**
 * 文件描述：注册界面
 */
public class RegistView extends BaseView implements View.OnClickListener {
    @Bind(R.id.tv_protocal)
    TextView tv_protocal;
    @Bind(R.id.iv_finish)
    ImageView iv_finish;
    @Bind(R.id.cb_pro)
    CheckBox cb_pro;
    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.et_code)
    EditText et_code;
    @Bind(R.id.et_pwd)
    EditText et_pwd;
    @Bind(R.id.et_pwdagain)
    EditText et_pwdagain;
    @Bind(R.id.et_zfb)
    EditText et_zfb;
    @Bind(R.id.bt_regist)
    Button bt_regist;
    @Bind(R.id.bt_getcode)
    TextView bt_getcode;
    @Bind(R.id.tuijian)
    EditText tuijian;
    RegistPresenter presenter;
    /**
     * Null until setCode runs. While it is null, equals returns false, so registration is rejected
     * as a wrong code.
     */
    private String code;
    /**
     * Created in initView and cancelled in onDestroy.
     */
    private TimeCount time;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    protected int getTitleRes() {
        return R.string.regist;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitle();
        // 30000 ms total with 1000 ms ticks, so the button label counts down in whole seconds for
        // about 30 seconds.
        time = new TimeCount(30000, 1000);
    }

    @Override
    protected BasePresenter getPresenter() {
        presenter = new RegistPresenter(this);
        return presenter;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick or onFinish calls from updating the button once the
        // screen is destroyed.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }


    @OnClick({R.id.iv_finish, R.id.bt_regist, R.id.bt_getcode, R.id.tv_protocal, R.id.tv_protocal1})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_finish: {
                finish();
            }
            break;
            case R.id.bt_getcode: {
                if (StringUtil.isNull(et_phone)) {
                    AppToast.showToast(this, "请输入手机号", "");
                    return;
                }
                // The countdown starts before the request is sent and runs whatever the request's
                // outcome.
                time.start();
                presenter.getCode(et_phone.getText().toString(), this);
            }
            break;
            case R.id.bt_regist: {
                // Each check shows a toast and returns, so only the first problem in this order is
                // reported.
                if (StringUtil.isNull(et_phone)) {
                    AppToast.showToast(this, "请输入手机号", "");
                    return;
                }
                if (StringUtil.isNull(et_code)) {
                    AppToast.showToast(this, "请输入验证码", "");
                    return;
                }
                if (!et_code.getText().toString().equals(code)) {
                    AppToast.showToast(this, "请输入正确验证码", "");
                    return;
                }
                if (StringUtil.isNull(et_pwd)) {
                    AppToast.showToast(this, "请输入密码", "");
                    return;
                }
                if (StringUtil.isNull(et_pwdagain)) {
                    AppToast.showToast(this, "请输入确认密码", "");
                    return;
                }
                // Both fields are trimmed for the comparison, so "abc " and "abc" match. The value
                // sent below is the untrimmed et_pwd text.
                if (!et_pwd.getText().toString().trim().equals(et_pwdagain.getText().toString().trim())) {
                    AppToast.showToast(this, "密码输入不一致，请确认", "");
                    return;
                }
                if (!cb_pro.isChecked()) {
                    AppToast.showToast(this, "请勾选《用户协议》", "");
                    return;
                }
                // The values are passed in the order phone, code, et_pwd, et_zfb, tuijian,
                // matching RegistPresenter.regist.
                presenter.regist(et_phone.getText().toString(), et_code.getText().toString(), et_pwd.getText().toString(), et_zfb.getText().toString(), tuijian.getText().toString());
            }
            break;
            case R.id.tv_protocal:
                UiHelper.shoSimpleBack(this, SimpleBackPage.PROTOCAL, null);
                break;
            case R.id.tv_protocal1:
                UiHelper.shoSimpleBack(this, SimpleBackPage.PROTOCAL1, null);
                break;

        }
    }


    /**
     * If the result code is not valid JSON or lacks "code", the exception is only printed and code
     * keeps the raw result code string. For example, a result code of {"code":"1234"} yields
     * "1234".
     */
    public void setCode(Object object) {
        NormalBean bean = (NormalBean) object;
        WLogger.log("验证码：" + bean.getResultCode());
        code = bean.getResultCode();
        // the result code is a JSON object holding the actual code
        try {
            code = new JSONObject(code).getString("code");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Success is judged by the token alone, unlike RegistModel, which also requires code 0 before
     * storing the user info. Without a token, the server's message is shown if present, otherwise
     * a generic failure toast.
     */
    public void setResult(Object object) {
        BaseDataBean bean = (BaseDataBean) object;
        if (!TextUtils.isEmpty(bean.getToken())) {
            WLogger.log("token received");
            AppContext.setToken(bean.getToken());
            AppToast.showToast(this, "注册成功", "");
            finish();
        } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
            AppToast.showToast(this, bean.getMsg(), "");
        } else {
            AppToast.showToast(this, "注册失败，请重试", "");

        }

    }

    /**
     * Runs the code button's countdown. Each tick keeps the button unclickable and shows the
     * remaining seconds; onFinish makes it clickable again with a retry label.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            bt_getcode.setText("重新获取");
            bt_getcode.setClickable(true);
            bt_getcode.setTextSize(14);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            bt_getcode.setClickable(false);
            // Integer division truncates, so 25400 ms remaining shows 25.
            bt_getcode.setText((millisUntilFinished / 1000) + "秒\n(重新发送)");
            bt_getcode.setTextSize(12);
        }
    }
}
