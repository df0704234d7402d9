/*
 * Connects the login view to LoginModel: setLoginParams hands the request parameters to the model
 * and forwards whatever bean comes back to the view's setData.
 */
package app.texas.com.devilfishhouse.view.login;

import android.content.Context;

import app.texas.com.devilfishhouse.Base.BaseIView;
import app.texas.com.devilfishhouse.Base.BaseModel;
import app.texas.com.devilfishhouse.Base.BasePresenter;
import app.texas.com.devilfishhouse.Base.IModel;

import com.loopj.android.http.RequestParams;

public class LoginPersenter extends BasePresenter {

    private LoginModel loginModel;
    private Context mContext;

    public LoginPersenter(BaseIView iView, Context mContext) {
        super(iView);
        this.mContext = mContext;
    }

    @Override
    public BaseModel getIModel() {
        // Creates and keeps the model; setLoginParams uses this field, so this must have run
        // before any login is sent.
        return loginModel = new LoginModel(mContext);
    }

    @Override
    public void performOnClick() {

    }

    /**
     * 登录请求
     * @param params
     */
    public void setLoginParams(RequestParams params) {
        loginModel.getData(params, new IModel.ICallBack() {
            @Override
            public void onResult(Object o) {
                iView.setData(o);
            }
        });
    }
}
