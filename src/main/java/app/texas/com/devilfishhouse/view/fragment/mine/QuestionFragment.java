/*
 * initView wires the submit button to onClick, which sends the trimmed reason with Api.changeBroke
 * and, when the response code is 0, shows a toast and finishes the host activity.
 */
package app.texas.com.devilfishhouse.view.fragment.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.WLogger;

import com.garrolor.fragment.BaseFragment;
import com.garrolor.weight.AppToast;

import cz.msebera.android.httpclient.Header;

/**
 * 更换经纪人: 填写原因后提交申请
 */
public class QuestionFragment extends BaseFragment implements View.OnClickListener {

    private EditText etReason;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question;
    }

    @Override
    protected void initView(View view) {
        etReason = (EditText) view.findViewById(R.id.question_reason);
        view.findViewById(R.id.question_submit).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        // Trimming makes a reason of only spaces count as empty, so it shows the prompt and sends
        // nothing.
        String reason = etReason.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            AppToast.showToast(mContext, "请输入更换原因", "");
            return;
        }
        // A new handler and request are made on every tap that passes the check.
        Api.changeBroke(new ResponseHandler(mContext, true) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("更换经纪人：" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // baseBean is read only after super.onSuccess has run.
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("更换经纪人：" + responseString);
                // Any nonzero code keeps the page open with no toast from this method; the failure
                // path only adds a log line here.
                if (baseBean.getCode() == 0) {
                    AppToast.showToast(mContext, "提交成功", "");
                    getActivity().finish();
                }
            }
        }, reason);
    }
}
