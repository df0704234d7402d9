/*
 * Model contract. getData delivers its result through ICallBack, while IListCallBack carries a
 * list of BannerBean items.
 */
package app.texas.com.devilfishhouse.Base;

import app.texas.com.devilfishhouse.http.Beans.BannerBean;

import com.loopj.android.http.RequestParams;

import java.util.List;

public interface IModel {
    void getData(RequestParams p, ICallBack callBack);
    //    链表参数的CallBack
    interface IListCallBack{
        void onResult(List<BannerBean> locationBeanList);
    }

    //  普通的CallBack
    interface ICallBack {
        void onResult(Object object);
    }
}
