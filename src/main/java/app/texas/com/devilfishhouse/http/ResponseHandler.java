/*
 * Base callback for text HTTP responses that turns each successful body into a BaseBean envelope
 * and, if asked, toasts its server message; request failures are only logged.
 */
package app.texas.com.devilfishhouse.http;

import android.content.Context;
import android.text.TextUtils;

import com.garrolor.weight.AppToast;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.File;

import app.texas.com.devilfishhouse.http.Beans.base.BaseBean;
import app.texas.com.devilfishhouse.myUtils.JsonUtils;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import cz.msebera.android.httpclient.Header;

/**
 * 请求回调：文本结果先解析为 baseBean，子类在 super.onSuccess 之后读取。
 * showMsg 为 true 时，code 不为 0 的服务端提示 msg 直接 toast 给用户。
 * 下载（ApiHttpClient.downloadFile）回调 onSuccess(..., path, file)、onProgress、onFailure(statusCode, throwable)。
 */
public class ResponseHandler extends TextHttpResponseHandler {
    /**
     * context and showMsg are fixed at construction; with the no-argument constructor both stay
     * unset, so no toast is shown.
     */
    private Context context;
    private boolean showMsg;
    protected BaseBean baseBean;

    public ResponseHandler() {
    }

    public ResponseHandler(Context context, boolean showMsg) {
        this.context = context;
        this.showMsg = showMsg;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        baseBean = JsonUtils.fromJson(responseString, BaseBean.class);
        // An unparseable or empty body gives null; a synthetic code -1 keeps baseBean non-null,
        // and because its msg is null the toast branch below is skipped.
        if (baseBean == null) {
            baseBean = new BaseBean();
            baseBean.setCode(-1);
        }
        // A body with code 1 and a non-empty msg toasts that msg when showMsg is true; a code of 0
        // never toasts.
        if (showMsg && context != null && baseBean.getCode() != 0 && !TextUtils.isEmpty(baseBean.getMsg())) {
            AppToast.showToast(context, baseBean.getMsg(), "");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // Failures leave baseBean untouched, so a subclass reading it after an error sees the
        // value from an earlier success, or null.
        WLogger.log("请求失败：" + statusCode + " " + throwable);
    }

    /**
     * 下载成功，path 为保存位置
     */
    public void onSuccess(int statusCode, Header[] headers, String path, File file) {
    }

    /**
     * 下载失败
     */
    public void onFailure(int statusCode, Throwable throwable) {
        // The default only logs; subclasses override it to react to a failed download.
        WLogger.log("下载失败：" + statusCode + " " + throwable);
    }
}
