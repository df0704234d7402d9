/*
 * Supplies home-screen data to callers through IModel.ICallBack. getBanner and getHotLine issue
 * requests through Api with a ResponseHandler, parse the JSON reply with the app's Gson into typed
 * beans and hand the result to the callback. getData only posts a newly built LoginBean from a
 * background thread. When a request fails, neither network method calls the callback.
 */
package app.texas.com.devilfishhouse.view.fragment.home;

import android.os.AsyncTask;

import app.texas.com.devilfishhouse.Base.BaseModel;
import app.texas.com.devilfishhouse.Base.IModel;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.HotLineBean;
import app.texas.com.devilfishhouse.http.Beans.LoginBean;
import app.texas.com.devilfishhouse.http.Beans.base.BaseDataBean;
import app.texas.com.devilfishhouse.http.Beans.base.BaseListDataBean;
import app.texas.com.devilfishhouse.http.Beans.home.HomeDataBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.WLogger;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

public class HomeModel extends BaseModel {

    @Override
    public void getData(RequestParams map, final IModel.ICallBack callBack) {
        // AsyncTask.execute runs the runnable on AsyncTask's background executor, so
        // callBack.onResult here is called off the main thread with a freshly built LoginBean.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                LoginBean loginbean = new LoginBean();
                callBack.onResult(loginbean);
            }
        });

    }

    @Override
    public void saveData() {
        super.saveData();
    }

    @Override
    public void clearData() {
        super.clearData();
    }

    public void getBanner(String key, final IModel.ICallBack callBack) {
        Api.getIndexData(new ResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
                super.onFailure(statusCode, headers, content, error);
                // Failures are logged with the same prefix as successes, and the callback is not
                // invoked.
                WLogger.log("首页数据：" + content);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String content) {
                super.onSuccess(statusCode, headers, content);
                WLogger.log("首页数据：" + content);
                // The TypeToken's anonymous subclass keeps the generic type
                // BaseDataBean<HomeDataBean> at run time. Gson needs that type to build the inner
                // HomeDataBean rather than a generic map.
                BaseDataBean<HomeDataBean> baseDataBean = AppOperator.createGson().fromJson(content,
                        new TypeToken<BaseDataBean<HomeDataBean>>() {
                        }.getType());
                callBack.onResult(baseDataBean);
            }
        });
    }


    public void getHotLine(String key, final IModel.ICallBack callBack) {
        Api.getNews(new ResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
                super.onFailure(statusCode, headers, content, error);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String content) {
                super.onSuccess(statusCode, headers, content);
                WLogger.log("新闻资讯：" + content);
                BaseListDataBean<HotLineBean> baseListDataBean = AppOperator.createGson().fromJson(content,
                        new TypeToken<BaseListDataBean<HotLineBean>>() {
                        }.getType());
                // Only the list inside the wrapper is passed on, so callers receive a List of
                // HotLineBean rather than the wrapper. The trailing arguments 1 and 10 go to
                // Api.getNews alongside the handler.
                callBack.onResult(baseListDataBean.getDataList());
            }
        }, 1, 10);
    }
}
