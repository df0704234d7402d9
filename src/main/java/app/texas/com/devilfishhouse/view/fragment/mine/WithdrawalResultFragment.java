/*
 * Shows the outcome of a withdrawal request. The request is sent once, and then a Timer ticks
 * every second by posting messages to mHandler, which is bound to the looper of the thread that
 * constructs the fragment. The handler drives a visible countdown and a spinning icon, and finally
 * a success or error screen. The response callbacks only set isResult, isSuccess and errorMsg.
 * getResult reads those fields on later ticks, so the screen changes on the first tick after the
 * response rather than inside the callback. onDestroy cancels the timer so ticks stop with the
 * fragment.
 */
package app.texas.com.devilfishhouse.view.fragment.mine;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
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
import com.garrolor.utils.iosDialog.IosDialogHelper;
import com.garrolor.utils.iosDialog.LoadingDialog;

import cz.msebera.android.httpclient.Header;

import java.util.Timer;
import java.util.TimerTask;

public class WithdrawalResultFragment extends BaseFragment implements View.OnClickListener {

    TextView tvTime;
    ImageView ivLoading;
    ImageView ivResult;
    TextView tvTip;
    TextView tvTip2;
    TextView btSubmit;

    private String amount = "";
    private String type = "";
    /**
     * Total tick budget. getResult is polled once time drops below 15, and time reaching 0 gives
     * up with the error screen, about twenty seconds after the first tick.
     */
    private int time = 20;
    /**
     * Visible countdown. When it reaches 0 the spinner stops and the loading dialog appears.
     */
    private int time2 = 5;
    /**
     * Set by either response callback, so true means the request has finished whether it succeeded
     * or not; isSuccess then tells which.
     */
    private boolean isResult = false;
    private boolean isSuccess = false;
    /**
     * Shown on the error screen. It is replaced by the server's message only when a parsed
     * response carries a nonzero code, so a failed request keeps the default set in initView.
     */
    private String errorMsg = "";

    private AnimationSet animationSet;
    private Timer timer;
    private SimpleBackActivity simpleBackActivity;

    /**
     * Each message is one tick. Trace: ticks 1 to 6 see time 20..15 and time2 5..0, so tvTime
     * counts 5 down to 0, and both branches write the same number. On tick 6 the spinner stops and
     * the dialog shows. From tick 7 (time 14) every tick calls getResult, until a result arrives
     * or time hits 0 on tick 21.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (time2 >= 0) {
                tvTime.setText(String.valueOf(time2));
            }
            if (time2 == 0) {
                ivLoading.clearAnimation();
                // Created lazily on first need and reused; each end state in getResult dismisses
                // it if it is showing.
                if (loadingdialog == null) {
                    loadingdialog = IosDialogHelper.showLoadingDialog(mContext);
                }
                loadingdialog.show();
            }
            if (time >= 15) {
                tvTime.setText(String.valueOf(time - 15));
            } else {
                getResult();
            }
            time--;
            time2--;
        }
    };
    private LoadingDialog loadingdialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_widthdrawal_result;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        simpleBackActivity = (SimpleBackActivity) getActivity();
        // Both values come from the arguments bundle that the hosting activity was started with.
        amount = getActivity().getIntent().getBundleExtra("bundle_key_args").getString("amount");
        type = getActivity().getIntent().getBundleExtra("bundle_key_args").getString("type");
        errorMsg = "提现异常，请联系管理员:10000000000";
    }

    @Override
    protected void initData() {
        // Type "2" selects the WeChat waiting text; any other value selects the Alipay text.
        if (type.equals("2")) {
            tvTip.setText("正在等待微信返回结果...");
        } else {
            tvTip.setText("正在等待支付宝返回结果...");
        }
        // loadIng must run first because it builds animationSet, which startAnimation below uses.
        // The request goes out before the timer starts ticking.
        loadIng();
        getData();
        ivLoading.startAnimation(animationSet);
        timer();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit:
                simpleBackActivity.onBackPressed();
                break;
        }
    }

    private void getData() {
        WLogger.log("提现amount：" + amount);
        // The two callbacks only record the outcome; the UI switch happens later, in getResult on
        // a timer tick.
        Api.withdrawal(type, amount, new ResponseHandler(mContext, false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("提现fail：" + responseString);
                isResult = true;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("提现：" + responseString);
                isResult = true;
                // Code 0 means success. Any other code keeps isSuccess false and takes the
                // server's message for the error screen.
                BaseBean baseBean = JsonUtils.fromJson(responseString, BaseBean.class);
                if (baseBean.getCode() == 0) {
                    isSuccess = true;
                } else {
                    isSuccess = false;
                    errorMsg = baseBean.getMsg();
                }
            }
        });
    }


    private void loadIng() {
        animationSet = new AnimationSet(true);
        // Rotates the icon a full turn about its own centre, 1000 ms per turn at constant speed,
        // repeating until a tick clears it.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 359,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(Animation.INFINITE);

        rotateAnimation.setStartOffset(0);
        rotateAnimation.setDuration(1000);

        LinearInterpolator lin = new LinearInterpolator();
        animationSet.setInterpolator(lin);
        animationSet.addAnimation(rotateAnimation);
    }

    private void timer() {
        timer = new Timer();
        // The first tick fires immediately, then every 1000 ms on the Timer's own thread. Sending
        // an empty message hands each tick to mHandler, so views are only touched on its looper
        // thread.
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                mHandler.sendEmptyMessage(0);
            }
        }, 0, 1000);
    }

    /**
     * Chooses among three end states: success, a finished but failed request, and timeout when
     * time is 0 with no result. Each one cancels the timer. If none applies, nothing changes and
     * the next tick tries again.
     */
    private void getResult() {
        if (isResult && isSuccess) {
            timer.cancel();
            tvTip.setText("提现成功");
            tvTip2.setText("");
            tvTip2.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
            ivLoading.clearAnimation();
            ivLoading.setVisibility(View.GONE);
            ivResult.setImageResource(R.mipmap.bg_success);
            ivResult.setVisibility(View.VISIBLE);
            btSubmit.setVisibility(View.VISIBLE);
            if (loadingdialog != null && loadingdialog.isShowing()) {
                loadingdialog.dismiss();
            }
        } else if (isResult) {
            timer.cancel();
            tvTip.setText("");
            tvTip.setVisibility(View.GONE);
            tvTip2.setText(errorMsg);
            tvTime.setVisibility(View.GONE);
            ivLoading.clearAnimation();
            ivLoading.setVisibility(View.GONE);
            ivResult.setImageResource(R.mipmap.bg_error);
            ivResult.setVisibility(View.VISIBLE);
            btSubmit.setVisibility(View.VISIBLE);
            if (loadingdialog != null && loadingdialog.isShowing()) {
                loadingdialog.dismiss();
            }
        } else if (time == 0) {
            timer.cancel();
            tvTip.setText("");
            tvTip.setVisibility(View.GONE);
            tvTip2.setText(errorMsg);
            tvTime.setVisibility(View.GONE);
            ivLoading.clearAnimation();
            ivLoading.setVisibility(View.GONE);
            ivResult.setImageResource(R.mipmap.bg_error);
            ivResult.setVisibility(View.VISIBLE);
            btSubmit.setVisibility(View.VISIBLE);
            if (loadingdialog != null && loadingdialog.isShowing()) {
                loadingdialog.dismiss();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops further ticks, so the handler no longer updates views of a destroyed fragment.
        timer.cancel();
    }
}
