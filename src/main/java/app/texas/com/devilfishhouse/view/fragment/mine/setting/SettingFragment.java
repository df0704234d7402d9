/*
 * Runs a settings screen that opens the about, protocol, change-password and account-binding
 * pages, and handles logout. Each onResume calls getData, which fetches the account list. It
 * stores the type "1" account in zfbAccount and the type "2" account in wxAccount, and switches
 * their labels between the "please bind" and "bound" texts. A click on rl_zfb or rl_wx passes that
 * stored account to the binding page under the key "number". Logout goes through a confirmation
 * dialog, then Api.logout. Only a response code of 0 clears the stored session values and starts
 * LoginView.
 */
package app.texas.com.devilfishhouse.view.fragment.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.texas.com.devilfishhouse.AppConfig.AppContext;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.base.BaseBean;
import app.texas.com.devilfishhouse.http.Beans.base.BaseListDataBean;
import app.texas.com.devilfishhouse.http.Beans.mine.AccountBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.JsonUtils;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.ui.SimpleBackActivity;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;
import app.texas.com.devilfishhouse.view.login.LoginView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.garrolor.fragment.BaseFragment;
import com.garrolor.utils.iosDialog.AlertDialog;
import com.garrolor.utils.iosDialog.IosDialogHelper;
import com.garrolor.weight.AppToast;

import cz.msebera.android.httpclient.Header;

public class SettingFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.tv_about)
    TextView tv_about;
    @BindView(R.id.tv_protocal)
    TextView tv_protocal;
    @BindView(R.id.tv_changePassword)
    TextView tv_changePassword;
    @BindView(R.id.tv_zfb_number)
    TextView tvZfbNumber;
    @BindView(R.id.rl_zfb)
    RelativeLayout rlZfb;
    @BindView(R.id.tv_wx_number)
    TextView tvWxNumber;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R.id.tv_logout)
    TextView tv_logout;
    /**
     * Host activity, cast in initView. A host that is not a SimpleBackActivity fails there with
     * ClassCastException. A successful logout closes this screen through its onBackPressed.
     */
    private SimpleBackActivity simpleBackActivity;
    /**
     * Holds the account text of the last type "1" entry seen by getData. It stays "" until a
     * response arrives, so a click on rl_zfb before then passes an empty "number".
     */
    private String zfbAccount="";
    /**
     * Same as zfbAccount, but for type "2" entries, and it is handed to the BIND_WX page.
     */
    private String wxAccount="";

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        // Binding must run before any annotated field is read; until then tvZfbNumber, tv_logout
        // and the others are null.
        ButterKnife.bind(this, view);
        simpleBackActivity= (SimpleBackActivity) getActivity();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    /**
     * The binding class attaches a listener to each of these seven ids and forwards every click
     * here, so this switch is the single dispatch point. tv_protocal1 has no field and is handled
     * only through this method.
     */
    @OnClick({R.id.tv_about, R.id.tv_protocal, R.id.tv_changePassword,R.id.tv_protocal1,
              R.id.rl_zfb, R.id.rl_wx, R.id.tv_logout})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_about:
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.ABOUT,null);
                break;
            case R.id.tv_protocal:
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.PROTOCAL,null);
                break;
            case R.id.tv_protocal1:
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.PROTOCAL1,null);
                break;
            case R.id.tv_changePassword:
                // The FORGETPASSWORD page is reused, with from=change in its arguments to mark
                // this entry point.
                Bundle bundle=new Bundle();
                bundle.putString("from","change");
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.FORGETPASSWORD,bundle);
                break;
            case R.id.rl_zfb:
                // bundle was declared in the tv_changePassword case. Switch cases share one scope,
                // so later cases assign it again instead of redeclaring it.
                bundle=new Bundle();
                bundle.putString("number",zfbAccount);
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.BIND_ZFB,bundle);
                break;
            case R.id.rl_wx:
                bundle=new Bundle();
                bundle.putString("number",wxAccount);
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.BIND_WX,bundle);
                break;
            case R.id.tv_logout:
                // logout() runs only from the dialog's confirm listener, so a tap on tv_logout
                // alone never ends the session.
                IosDialogHelper.showTwoButtonDialog(mContext, "注销", "您确定要注销吗？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        logout();
                    }
                });
                break;
        }
    }

    /**
     * Loads the bound accounts and refreshes both labels. It is called from onResume, so a value
     * changed on a binding page shows up when the user returns.
     */
    private void getData(){
        Api.getAccount(new ResponseHandler(mContext,false){
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("账号：" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("账号：" + responseString);
                // The TypeToken keeps the generic argument AccountBean, which a plain Class cannot
                // carry past type erasure, so Gson builds AccountBean elements in the list.
                BaseListDataBean<AccountBean> accountBeanBaseListDataBean = AppOperator.createGson().fromJson(responseString, new TypeToken<BaseListDataBean<AccountBean>>() {
                }.getType());
                // A nonzero code or null data leaves the labels and the stored accounts as they
                // were.
                if (accountBeanBaseListDataBean.getCode() == 0&&accountBeanBaseListDataBean.getData()!=null) {
                    for (AccountBean accountBean : accountBeanBaseListDataBean.getData()) {
                        // Types other than "1" and "2" are skipped. When entries share a type, the
                        // last one wins: two type "1" entries leave zfbAccount holding the second
                        // account.
                        if (accountBean.getAccountType().equals("1")) {
                            zfbAccount=accountBean.getAccount();
                            // TextUtils.isEmpty is true for both null and "", so an entry with no
                            // account text shows the please-bind label.
                            if (TextUtils.isEmpty(zfbAccount)){
                                tvZfbNumber.setText("请绑定");

                            }else {
                                tvZfbNumber.setText("已绑定");
                            }

                        } else if (accountBean.getAccountType().equals("2")) {
                            wxAccount=accountBean.getAccount();
                            if (TextUtils.isEmpty(wxAccount)){
                                tvWxNumber.setText("请绑定");
                            }else {
                                tvWxNumber.setText("已绑定");
                            }
                        }
                    }
                }
            }
        });
    }

    private void logout(){
        // Blocks further taps while the request is in flight. Both callbacks make the view
        // clickable again, so the user can retry after a failure.
        tv_logout.setClickable(false);
        Api.logout(new ResponseHandler(mContext, false){
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("注销failure：" + responseString);
                tv_logout.setClickable(true);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("注销：" + responseString);
                tv_logout.setClickable(true);

                // Only code 0 counts as success; any other code shows the server's msg in an alert
                // instead.
                BaseBean bean = JsonUtils.fromJson(responseString, BaseBean.class);
                if (bean.getCode()==0){
                    AppToast.showToast(mContext, "注销成功", "");
                    // Closes the settings page first. It then clears the push alias, the cached
                    // "pass" entry, the token, the info and the user id before LoginView starts,
                    // so the login screen begins with those values blank.
                    simpleBackActivity.onBackPressed();
                    AppContext.clearPushAlias(mContext);
                    AppContext.getmAcache(mContext).put("pass","");
                    AppContext.setToken("");
                    AppContext.setInfoBean("");
                    AppContext.setUserId("");
                    startActivity(new Intent(mContext, LoginView.class));

                }else {
                    // The button's listener is empty, so this dialog only informs the user and the
                    // session is kept.
                    new AlertDialog(mContext).builder().setTitle("提示").setMsg(bean.getMsg()).setNegativeButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                }


            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here rather than in initData reloads the labels every time the fragment
        // returns to the foreground.
        getData();
    }
}
