/*
 * Connects RegistView to RegistModel. It turns the view's requests into model calls and routes
 * each model result back to the view's setCode or setResult. registModel is assigned only in
 * getIModel, so getCode and regist depend on that method having run first.
 */
package app.texas.com.devilfishhouse.view.regitst;

import android.content.Context;

import app.texas.com.devilfishhouse.Base.BaseIView;
import app.texas.com.devilfishhouse.Base.BaseModel;
import app.texas.com.devilfishhouse.Base.BasePresenter;
import app.texas.com.devilfishhouse.Base.IModel;
import app.texas.com.devilfishhouse.http.Beans.base.BaseBean;

public class RegistPresenter extends BasePresenter<BaseBean> {
    RegistModel registModel;
    RegistView registView;

    public RegistPresenter(BaseIView iView) {
        super(iView);
        // The cast means this presenter works only with a RegistView. Any other BaseIView throws
        // ClassCastException here.
        registView= (RegistView) iView;
    }

    @Override
    public void oncreate() {
        super.oncreate();
    }

    @Override
    public BaseModel getIModel() {
        // This is the only place registModel is assigned. Each call replaces it with a new
        // instance.
        registModel = new RegistModel();
        return registModel;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestory() {
        super.onDestory();
    }

    @Override
    public void performOnClick() {
    }

    public void getCode(String phone,Context context) {
        // The callback receives the NormalBean built in RegistModel.getCode and forwards it
        // unchanged to the view.
        registModel.getCode(phone, context, new IModel.ICallBack() {
            @Override
            public void onResult(Object object) {
                registView.setCode(object);
            }
        });
    }

    public void regist(String phone, String code, String password, String zfbNumber, String tjrNumber) {
        // The callback receives the BaseDataBean from RegistModel.regist. The view decides success
        // or failure from its token.
        registModel.regist(phone, code, password, zfbNumber, tjrNumber, new IModel.ICallBack() {
            @Override
            public void onResult(Object object) {
                registView.setResult(object);
            }
        });
    }
}
