/*
 * Connects HomeModel to HomeFragmentView. Each request method calls the matching model method and
 * passes the callback's result to a view setter. homeModel is assigned only inside getIModel, so
 * getBanner and getHotline depend on getIModel having been called before them.
 */
package app.texas.com.devilfishhouse.view.fragment.home;

import app.texas.com.devilfishhouse.Base.BaseIView;
import app.texas.com.devilfishhouse.Base.BaseModel;
import app.texas.com.devilfishhouse.Base.BasePresenter;
import app.texas.com.devilfishhouse.Base.IModel;
import app.texas.com.devilfishhouse.http.Beans.HotLineBean;

import java.util.List;

public class HomePresenter extends BasePresenter {

    HomeModel homeModel;
    HomeFragmentView homeView;

    public HomePresenter(BaseIView iView) {
        super(iView);
        // The cast requires the passed view to be a HomeFragmentView; any other BaseIView throws
        // ClassCastException here.
        homeView = (HomeFragmentView) iView;
    }

    @Override
    public void oncreate() {
        super.oncreate();
    }

    @Override
    public BaseModel getIModel() {
        homeModel = new HomeModel();
        return homeModel;
    }

    public void getBanner(String key) {
        homeModel.getBanner(key, new IModel.ICallBack() {
            @Override
            public void onResult(Object result) {
                homeView.setBanner(result);
            }
        });
    }

    public void getHotline(String key) {
        homeModel.getHotLine(key, new IModel.ICallBack() {
            @Override
            public void onResult(Object result) {
                // The unchecked cast matches HomeModel.getHotLine, which passes getDataList() of a
                // BaseListDataBean<HotLineBean>.
                homeView.setHotLine((List<HotLineBean>) result);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestory() {
        super.onDestory();
    }
}
