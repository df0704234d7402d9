/*
 * Takes a withdrawal amount and one of two payout channels, checks the amount, and opens the
 * result page with the channel type and amount text, then closes itself. Channel "1" is selected
 * in initView; the rows switch type between "1" and "2", and "2" is refused when submitting.
 */
package app.texas.com.devilfishhouse.view.fragment.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.ui.SimpleBackActivity;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;

import butterknife.ButterKnife;

import com.garrolor.fragment.BaseFragment;
import com.garrolor.weight.AppToast;

/**
 * 功能:提现
 */
public class WidthDrawFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Bound by WidthDrawFragment_ViewBinding; the rows and the button send clicks to onClick.
     */
    EditText et_money;
    Button bt_widthdraw;
    RadioButton rbZfb;
    RelativeLayout rlZfb;
    RadioButton rbWx;
    RelativeLayout rlWx;
    /**
     * Channel code sent to the result page: "1" for the first row, "2" for the second.
     */
    private String type = "";
    private SimpleBackActivity simpleBackActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wdithdraw;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this,view);
        simpleBackActivity = (SimpleBackActivity) getActivity();
        // The checked radio and type are set together so the default selection matches what is
        // sent.
        rbZfb.setChecked(true);
        type = "1";
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        // The rows check and uncheck both radios by hand, so exactly one stays checked and matches
        // type.
        switch (view.getId()) {
            case R.id.rl_zfb://支付宝
                type = "1";
                rbZfb.setChecked(true);
                rbWx.setChecked(false);
                break;
            case R.id.rl_wx://微信
                type = "2";
                rbZfb.setChecked(false);
                rbWx.setChecked(true);
                break;
            case R.id.bt_withdrawal://提现
                withdrawal();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order: empty text, unparsable text, then amount under 0.1, then channel.
     * "0.05" parses but is refused; "abc" hits NumberFormatException; "12.5" passes, and the
     * trimmed text, not the parsed double, is passed as amount.
     */
    private void withdrawal() {
        String moneyText = et_money.getText().toString().trim();
        if (TextUtils.isEmpty(moneyText)) {
            AppToast.showToast(mContext, "请输入提现金额", "");
            return;
        }
        double money;
        try {
            money = Double.valueOf(moneyText);
        } catch (NumberFormatException e) {
            AppToast.showToast(mContext, "请输入正确的提现金额", "");
            return;
        }
        if (money < 0.1) {
            AppToast.showToast(mContext, "提现金额不能小于0.1元", "");
            return;
        }

        if (type.equals("2")) {
            AppToast.showToast(mContext, "微信提现尚未开通，请选择支付宝提现", "");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("amount", moneyText);
        // The result page is opened before this page closes itself.
        UiHelper.shoSimpleBack(mContext, SimpleBackPage.WITHDRAWAL_RESULT, bundle);
        simpleBackActivity.onBackPressed();
    }

}
