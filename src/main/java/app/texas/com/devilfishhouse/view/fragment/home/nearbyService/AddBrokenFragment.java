/*
 * Collects a new agent's name, nickname, phone, account, initial password, referrer phone and sex
 * in a form hosted by SimpleBackActivity, and submits it through Api.addBroken. Clicks from the
 * view binding arrive in onClick, which either toggles the sex flag or runs checkSubit. checkSubit
 * validates the fields in order and stops at the first failure with a toast, then shows a loading
 * dialog while the request runs. When the response code is 0, it posts a REFRESH
 * EventCloseFragment and goes back.
 */
package app.texas.com.devilfishhouse.view.fragment.home.nearbyService;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.texas.com.devilfishhouse.EventBus.EventCloseFragment;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.ui.SimpleBackActivity;

import butterknife.ButterKnife;

import com.garrolor.fragment.BaseFragment;
import com.garrolor.utils.StringUtil;
import com.garrolor.utils.iosDialog.IosDialogHelper;
import com.garrolor.utils.iosDialog.LoadingDialog;
import com.garrolor.weight.AppToast;

import cz.msebera.android.httpclient.Header;

import org.greenrobot.eventbus.EventBus;

public class AddBrokenFragment extends BaseFragment implements View.OnClickListener {

    RelativeLayout rl_photo; //头像
    ImageView iv_takephone; //选择图片
    EditText et_name; //姓名
    EditText et_nickName; //昵称
    EditText et_phone; //电话
    EditText et_zfb; //支付宝账号
    EditText et_pwd; //初始密码
    EditText tuijian; //推荐人 手机号

    Button bt_submit; //提交

    ImageView iv_sex;
    /**
     * Starts as true. true is sent to the server as 0 and false as 1.
     */
    private boolean sex = true;
    /**
     * initView casts the host activity to this type, so hosting the fragment anywhere else throws
     * ClassCastException there.
     */
    private SimpleBackActivity simpleBackActivity;

    /**
     * Created on the first submit and reopened with show() on later submits, so repeated taps
     * reuse a single dialog.
     */
    private LoadingDialog loadingDialog;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_addborke;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        simpleBackActivity = (SimpleBackActivity) getActivity();
        simpleBackActivity.mTitleBar.setTitleColor(R.color.color_text_FF888888);
        simpleBackActivity.mTitleBar.setBackGroundColor(R.color.main_background);
        simpleBackActivity.mTitleBar.setBackIcon(R.mipmap.iv_back);


    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // rl_photo also sends its clicks here, but the switch has no case for it, so those clicks
        // do nothing.
        switch (v.getId()) {
            case R.id.bt_submit: //提交
                checkSubit();
                break;
            case R.id.iv_sex:
                // Each tap flips the flag and swaps the icon: switching to false shows nan_select,
                // and switching back to true shows nv_select.
                if (sex) {
                    sex = false;
                    iv_sex.setImageResource(R.mipmap.nan_select);
                } else {
                    sex = true;
                    iv_sex.setImageResource(R.mipmap.nv_select);
                }
                break;
        }


    }

    /**
     * Checks run from top to bottom and return at the first failure, so each tap shows at most one
     * toast. The phone field must pass StringUtil.isPhone; the other fields go through
     * StringUtil.isNull.
     */
    private void checkSubit() {
        if (StringUtil.isNull(et_name)) {
            AppToast.showToast(mContext, "\u8bf7\u8f93\u5165\u59d3\u540d", "");
            return;
        }
        if (StringUtil.isNull(et_nickName)) {
            AppToast.showToast(mContext, "\u8bf7\u8f93\u5165\u6635\u79f0", "");
            return;
        }
        if (!StringUtil.isPhone(et_phone.getText().toString())) {
            AppToast.showToast(mContext, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u7535\u8bdd\u53f7\u7801", "");
            return;
        }
        if (StringUtil.isNull(et_zfb)) {
            AppToast.showToast(mContext, "\u8bf7\u8f93\u5165\u652f\u4ed8\u5b9d\u8d26\u53f7", "");
            return;
        }
        if (StringUtil.isNull(et_pwd)) {
            AppToast.showToast(mContext, "\u8bf7\u8f93\u5165\u521d\u59cb\u5bc6\u7801", "");
            return;
        }
        if (StringUtil.isNull(tuijian)) {
            AppToast.showToast(mContext, "\u8bf7\u8f93\u5165\u63a8\u8350\u4eba\u624b\u673a\u53f7", "");
            return;
        }
        if (loadingDialog == null)
            this.loadingDialog = IosDialogHelper.showLoadingDialog(mContext, "\u63d0\u4ea4\u4e2d...");
        else
            loadingDialog.show();
        // Arguments are passed as name, nickname, phone, account, password, sex code and referrer
        // phone, with the sex code taken from the flag at the moment of submission.
        Api.addBroken(new ResponseHandler(mContext, true) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("\u6dfb\u52a0\u7ecf\u7eaa\u4eba\uff1a"+responseString);
                // Both callbacks dismiss the dialog only if it exists and is still showing.
                if (loadingDialog != null) {
                    if (loadingDialog.isShowing())
                        loadingDialog.dismiss();
                }

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("\u6dfb\u52a0\u7ecf\u7eaa\u4eba\uff1a"+responseString);
                if (loadingDialog != null) {
                    if (loadingDialog.isShowing())
                        loadingDialog.dismiss();
                }
                // baseBean comes from ResponseHandler after super.onSuccess. Any code other than 0
                // leaves the form open with its input intact; code 0 posts the REFRESH event
                // before leaving, so subscribers receive it while this screen closes.
                if (baseBean.getCode() == 0){
                    AppToast.showToast(AddBrokenFragment.this.mContext, "\u6dfb\u52a0\u6210\u529f", "");
                    EventBus.getDefault().post(new EventCloseFragment(EventCloseFragment.Type.REFRESH));
                    simpleBackActivity.onBackPressed();
                }
            }
        }, et_name.getText().toString(), et_nickName.getText().toString(), et_phone.getText().toString(), et_zfb.getText().toString(), et_pwd.getText().toString(), sex ? 0 : 1, tuijian.getText().toString());
    }
}
