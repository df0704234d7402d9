/*
 * Handles the login screen: the login button sends the phone and password through LoginPersenter,
 * and the presenter later calls setData with the parsed response. setData records the user type
 * and id. When a token is present it stores the token, closes the screen, caches the phone and
 * posts a refresh event. It then registers the user id as the push alias and saves a user id
 * locally once the alias call answers. The other buttons open the forgotten-password page, switch
 * to registration or close the screen, and the eye icon toggles whether the password is shown.
 */
package app.texas.com.devilfishhouse.view.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.texas.com.devilfishhouse.AppConfig.AppContext;
import app.texas.com.devilfishhouse.Base.BasePresenter;
import app.texas.com.devilfishhouse.Base.BaseView;
import app.texas.com.devilfishhouse.EventBus.EventCloseFragment;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Beans.base.BaseDataBean;
import app.texas.com.devilfishhouse.http.Beans.mine.UserInfoBean;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;
import app.texas.com.devilfishhouse.view.regitst.RegistView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.loopj.android.http.RequestParams;
import com.garrolor.weight.AppToast;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录
 */
public class LoginView extends BaseView implements View.OnClickListener {
    Button button;
    EditText et_phone;
    EditText et_pwd;
    TextView tv_forget;
    Button tv_regitst;
    ImageView iv_finish;
    ImageView eye_open;

    /**
     * Created in getPresenter with this activity as both view and context; onClick uses it to
     * start the login.
     */
    private LoginPersenter loginPersenter;
    /**
     * False while the password is masked; each eye click flips it together with the transformation
     * and the icon.
     */
    private boolean showPassWord = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_view;
    }

    @Override
    protected int getTitleRes() {
        return R.string.login;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        super.initView();
        tv_forget.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        initTitle();
    }

    @Override
    protected BasePresenter getPresenter() {
        loginPersenter = new LoginPersenter(this,this);
        return loginPersenter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_login:
                // No local checks: empty phone or password text is sent as is.
                RequestParams params  = new RequestParams();
                params.put("mobile",et_phone.getText().toString());
                params.put("password",et_pwd.getText().toString());
                loginPersenter.setLoginParams(params);
                break;
            case R.id.tv_forget:
                // A null bundle leaves the fragment's from unset, so the page opens in
                // forgotten-password mode rather than change mode.
                UiHelper.shoSimpleBack(LoginView.this, SimpleBackPage.FORGETPASSWORD, null);
                break;
            case R.id.tv_regist:
                startActivity(new Intent(LoginView.this, RegistView.class));
                finish();
                break;
            case R.id.iv_finish:
                finish();
                break;
            case R.id.eye_open:
                if(showPassWord){
                    et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // Puts the cursor back at the end of the text after the transformation is
                    // swapped.
                    et_pwd.setSelection(et_pwd.getText().toString().length());
                    eye_open.setImageResource(R.mipmap.eye_open);
                    showPassWord = false;
                }else {
                    et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    et_pwd.setSelection(et_pwd.getText().toString().length());
                    eye_open.setImageResource(R.mipmap.eye_close);
                    showPassWord = true;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setData(Object o) {
        super.setData(o);
        // The presenter forwards the model's BaseDataBean, whose data is a UserInfoBean.
        BaseDataBean bean = (BaseDataBean) o;
        if(bean.getData() != null) {
            AppContext.userType =((UserInfoBean)bean.getData()).getType();
            AppContext.setUserId(((UserInfoBean)bean.getData()).getId());
        }
        // A non-empty token is the success test here; the response code is not checked, and
        // without a token nothing below runs.
        if (!TextUtils.isEmpty(bean.getToken())) {
            WLogger.log("==============token received");
            AppContext.setToken(bean.getToken());
            AppToast.showToast(LoginView.this, "登录成功", "");
            // finish only schedules closing, so the caching, event and alias steps below still run
            // in this call.
            finish();
            AppContext.getmAcache(LoginView.this).put("phone", et_phone.getText().toString());
            EventBus.getDefault().post(new EventCloseFragment(EventCloseFragment.Type.REFRESH));
            //给用戶添加别名
            JPushInterface.setAliasAndTags(getApplicationContext(), ((UserInfoBean)bean.getData()).getId(), null, new TagAliasCallback() {
                @Override
                public void gotResult(int i, String s, Set<String> set) {
                    //获取当前设备的id
                    JPushInterface.getRegistrationID(LoginView.this);

                    //设置本地保存
                    SharedPreferences userId = getSharedPreferences("userIds", MODE_PRIVATE);
                    // commit writes synchronously; the value stored comes from
                    // AppContext.getUserId_2 rather than the id passed as the alias.
                    SharedPreferences.Editor edit = userId.edit();
                    String s1 = AppContext.getUserId_2();
                    edit.putString("userId", s1);
                    edit.commit();
                    WLogger.log("别名：" + s1);
                }
            });
        }

    }

    /**
     * Only SUCCESS is handled, showing msg.obj as a short toast, so that message object must be a
     * String.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS:
                    Toast.makeText(LoginView.this, ((String) msg.obj), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    private static final int LOADING = 1;
    private static final int SUCCESS = 0;
    private static final int ERROR = -1;

}
