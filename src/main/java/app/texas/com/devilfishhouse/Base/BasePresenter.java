/*
 * Minimal presenter whose lifecycle hooks are empty. Its model comes from getIModel, which
 * subclasses can override and which returns null here.
 */
package app.texas.com.devilfishhouse.Base;

public class BasePresenter<T> implements Presenter {
    /**
     * Static, so each constructor call replaces the view seen by every presenter instance.
     */
    protected static BaseIView iView;
    protected static BasePresenter mPersenter;

    protected BaseModel iModel;
    protected T obj;

    public BasePresenter(BaseIView iView) {
        this.iView = iView;
    }


    public static synchronized BasePresenter getInstancePre(BaseIView iView) {
        // Builds a new presenter on every call instead of reusing mPersenter.
        mPersenter = new BasePresenter(iView);
        return mPersenter;
    }

    @Override
    public void oncreate() {
        iModel = getIModel();

    }

    public BaseModel getIModel() {
        return null;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestory() {

    }

    @Override
    public void performOnClick() {

    }
}
