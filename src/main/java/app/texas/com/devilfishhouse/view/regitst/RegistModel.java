/*
 * Sends the two network requests behind registration: one asks the server for a verification code,
 * the other submits the registration form. Each method passes an anonymous ResponseHandler to Api.
 * On success the handler parses the response body with Gson and hands the resulting bean to the
 * caller's ICallBack. On failure the handler only logs the response, so the callback never fires.
 * saveData and clearData do nothing.
 */
package app.texas.com.devilfishhouse.view.regitst;

import android.content.Context;
import android.text.TextUtils;

import app.texas.com.devilfishhouse.AppConfig.AppContext;
import app.texas.com.devilfishhouse.Base.BaseModel;
import app.texas.com.devilfishhouse.Base.IModel;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.base.BaseDataBean;
import app.texas.com.devilfishhouse.http.Beans.mine.NormalBean;
import app.texas.com.devilfishhouse.http.Beans.mine.UserInfoBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.WLogger;

import com.google.gson.reflect.TypeToken;

import cz.msebera.android.httpclient.Header;

public class RegistModel extends BaseModel {


    @Override
    public void saveData() {

    }

    @Override
    public void clearData() {

    }

    /**
     * The context and false go straight to the ResponseHandler constructor. iCallBack is called
     * only from onSuccess, so a failed request never reaches the presenter or view.
     */
    public void getCode(String phone, Context context, final IModel.ICallBack iCallBack) {
        Api.sendCode(new ResponseHandler(context, false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("验证码：" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                // The whole response body is parsed as a NormalBean. The view later extracts the
                // actual code from its result code.
                NormalBean bean = AppOperator.createGson().fromJson(responseString, new TypeToken<NormalBean>() {
                }.getType());
                WLogger.log("验证码：" + responseString);
                iCallBack.onResult(bean);
            }
        }, phone);
    }

    /**
     * The arguments are forwarded to Api.register in a different order: phone, password,
     * zfbNumber, tjrNumber, then code last.
     */
    public void regist(String phone, String code, String password, String zfbNumber, String tjrNumber, final IModel.ICallBack iCallBack) {
        Api.register(new ResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("注册：" + responseString);

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("注册：" + responseString);
                // Parsed with a BaseDataBean<UserInfoBean> type token, but the result is held as a
                // raw BaseDataBean, which is what the view casts it to.
                BaseDataBean bean = AppOperator.createGson().fromJson(responseString, new TypeToken<BaseDataBean<UserInfoBean>>() {
                }.getType());
                // Both conditions must hold before the raw response string is stored. For example,
                // a body with code 0 but an empty token is not stored, yet it is still passed to
                // the callback below.
                if (bean.getCode() == 0 && !TextUtils.isEmpty(bean.getToken()))
                    AppContext.setInfoBean(responseString);
                iCallBack.onResult(bean);

            }
        }, phone, password, zfbNumber, tjrNumber, code);
    }

}
