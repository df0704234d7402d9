/*
 * Shows a form for binding a payout account of one of two kinds, chosen by the page type in the
 * host activity's intent. initData reads that type and any existing number from the intent extras,
 * sets the label and icon, and sets isEdit when no number is present. update then shows either the
 * read-only number with a change button or the edit fields with a bind button. The left button
 * calls bind while editing and otherwise switches into editing; bind checks the fields, calls
 * Api.bindingAccount and leaves the page on success. initData and update use the views bound in
 * initView.
 */
package app.texas.com.devilfishhouse.view.fragment.mine.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.base.BaseBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.JsonUtils;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.ui.SimpleBackActivity;

import butterknife.ButterKnife;

import com.garrolor.fragment.BaseFragment;
import com.garrolor.utils.iosDialog.AlertDialog;
import com.garrolor.weight.AppToast;

import cz.msebera.android.httpclient.Header;

public class BindFragment extends BaseFragment implements View.OnClickListener {
    TextView tvNumber;
    EditText etNumber;
    EditText etName;
    EditText etPassword;
    TextView tvButtonLeft;
    TextView tvButtonRight;
    ImageView iv_type;
    LinearLayout ll_number;
    private SimpleBackActivity simpleBackActivity;
    /**
     * Page type read from the intent: 1000 selects the first kind, which has a name field, and any
     * other value selects the second kind.
     */
    private int type;
    /**
     * Account number passed by the opener; an empty value means the form starts in edit mode.
     */
    private String number = "";
    private String stringType = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        simpleBackActivity = (SimpleBackActivity) getActivity();


    }

    @Override
    protected void initData() {
        type = getActivity().getIntent().getIntExtra("bundle_key_page", 0);
        // The opener must pass a bundle under bundle_key_args, as this call reads the number from
        // it directly.
        number = getActivity().getIntent().getBundleExtra("bundle_key_args").getString("number");
        if (type == 1000) {
            stringType = "支付宝";
            iv_type.setImageResource(R.mipmap.buy_vip_zfb);
        } else {
            stringType = "微信";
            iv_type.setImageResource(R.mipmap.buy_vip_wx);
        }
        // An empty number opens the form ready to bind, while a present number starts in the
        // display state with a change button.
        if (TextUtils.isEmpty(number)) {
            isEdit = true;
        } else {
            isEdit = false;
        }
        update();

    }

    private boolean isEdit = false; //true 正在编辑或者进入编辑
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_button_left:
                if(isEdit){   //点击事件，编辑，绑定
                    bind();
                }else {    //出现编辑
                    removeBind();
                }
                break;
            case R.id.tv_button_right:
                simpleBackActivity.onBackPressed();
                break;
        }
    }

    private void bind() {
        // The checks run in order (account, password, then the name for type 1000), and the first
        // empty field shows a toast and stops; values are trimmed, so spaces alone count as empty.
        if (TextUtils.isEmpty(etNumber.getText().toString().trim())) {
            AppToast.showToast(mContext, "请输入" + stringType + "账号", "");
            return;
        }
        if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
            AppToast.showToast(mContext, "请输入蓝湾房产登录密码", "");
            return;
        }

        // Stays empty for the other type, so the request sends an empty name in that case.
        String name = "";
        if (type == 1000) {
            if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                AppToast.showToast(mContext, "请输入" + stringType + "实名认证姓名", "");
                return;
            } else {
                name = etName.getText().toString().trim();
            }
        }
        // This local variable shadows the field, which keeps the number shown in the display
        // state.
        String number = etNumber.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // The type is sent as "1" for 1000 and "2" for any other value.
        Api.bindingAccount(number, name, type == 1000 ? "1" : "2", password, new ResponseHandler(mContext, false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("绑定failure：" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("绑定：" + responseString);

                BaseBean baseBean = JsonUtils.fromJson(responseString, BaseBean.class);
                // Code 0 shows a toast and leaves the page; any other code shows the server
                // message and also leaves the page when the dialog button is pressed.
                if (baseBean.getCode() == 0) {
                    AppToast.showToast(mContext, "绑定成功", "");
                    simpleBackActivity.onBackPressed();
                } else {
                    new AlertDialog(mContext).builder()
                            .setTitle("提示")
                            .setMsg(baseBean.getMsg())
                            .setNegativeButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    simpleBackActivity.onBackPressed();
                                }
                            }).show();
                }

            }
        });

    }

    /**
     * Makes no server call; it only switches the form into edit mode so that a new account can be
     * bound in place of the shown one.
     */
    private void removeBind() {
        isEdit = true;
        update();
    }

    private void update() {
        if (isEdit) {
            //显示一个待修改状态
            ll_number.setVisibility(View.GONE);
            etNumber.setVisibility(View.VISIBLE);
            etPassword.setVisibility(View.VISIBLE);

            // The name field is shown only for type 1000, which matches the name check in bind.
            if (type == 1000) {
                etName.setVisibility(View.VISIBLE);
            } else {
                etName.setVisibility(View.GONE);
            }
            etNumber.setHint(stringType + "登录账号");
            etName.setHint(stringType + "实名认证姓名");
            tvButtonLeft.setText("绑定");

        } else {
            //显示最开始展示状态,未进入绑定状态
            ll_number.setVisibility(View.VISIBLE);
            etNumber.setVisibility(View.GONE);
            etPassword.setVisibility(View.GONE);
            etName.setVisibility(View.GONE);
            // Shows the number read from the intent, not anything typed.
            tvNumber.setText(number);
            tvButtonLeft.setText("变更账户");
        }
    }
}
