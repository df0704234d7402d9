/*
 * Performs the login request for the presenter: it shows a loading dialog, posts the given
 * parameters through Api.login and dismisses the dialog when either outcome arrives. A successful
 * response is parsed as a BaseDataBean of UserInfoBean. The raw body is cached as user info only
 * when the code is 0 and a token is present, and the bean is then passed to the callback. The
 * failure path logs and dismisses but does not call the callback.
 */
package app.texas.com.devilfishhouse.view.login;

import android.content.Context;
import android.text.TextUtils;

import app.texas.com.devilfishhouse.AppConfig.AppContext;
import app.texas.com.devilfishhouse.Base.BaseModel;
import app.texas.com.devilfishhouse.Base.IModel;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.base.BaseDataBean;
import app.texas.com.devilfishhouse.http.Beans.mine.UserInfoBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.WLogger;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.garrolor.utils.iosDialog.IosDialogHelper;
import com.garrolor.utils.iosDialog.LoadingDialog;

import cz.msebera.android.httpclient.Header;

public class LoginModel extends BaseModel {
    private Context context;
    private LoadingDialog loadingdialog;
    public LoginModel(Context context) {
        this.context = context;
    }

    @Override
    public void getData(RequestParams params, final IModel.ICallBack callBack) {
        // Each call replaces the stored dialog, so the handlers below dismiss whichever dialog the
        // latest call opened.
        loadingdialog = IosDialogHelper.showLoadingDialog(context, "登录中...");

        Api.login(new ResponseHandler(context, true) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("登录："+responseString);
                if(loadingdialog != null && loadingdialog.isShowing())
                    loadingdialog.dismiss();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                if(loadingdialog != null && loadingdialog.isShowing())
                    loadingdialog.dismiss();
                // the response carries the session token, so only the status is logged
                WLogger.log("登录："+statusCode);
                // Gson yields null for an empty body, which the check below allows for.
                BaseDataBean bean = AppOperator.createGson().fromJson(responseString, new TypeToken<BaseDataBean<UserInfoBean>>(){}.getType());
                if(bean != null && bean.getCode() == 0 && !TextUtils.isEmpty(bean.getToken())) {
                    AppContext.setInfoBean(responseString);
                }
                // Runs for every parsed response, including non-zero codes, leaving the view to
                // decide what counts as success.
                callBack.onResult(bean);
            }
        },params);
    }

    @Override
    public void clearData() {

    }

    @Override
    public void saveData() {

    }
}
