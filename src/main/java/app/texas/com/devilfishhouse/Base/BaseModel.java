/*
 * Placeholder model. getData ignores its request parameters and, on AsyncTask's background
 * executor, passes an empty LoginBean to the callback.
 */
package app.texas.com.devilfishhouse.Base;

import android.os.AsyncTask;

import app.texas.com.devilfishhouse.http.Beans.LoginBean;

import com.loopj.android.http.RequestParams;

/**
 * description： view model 有什么要 用这个model ，但是要根基于IModel 这个进行实现
 */


public class BaseModel implements IModel {

    public void clearData() {

    }

    public void saveData() {
    }

    @Override
    public void getData(final RequestParams p, final ICallBack callBack) {
        //  模拟网络 - 传 callBack到网络模拟返回

        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                LoginBean locationBean=new LoginBean();
                // The callback runs on a background thread, so callers must switch to the main
                // thread before touching views.
                callBack.onResult(locationBean);

            }
        });

    }


}
