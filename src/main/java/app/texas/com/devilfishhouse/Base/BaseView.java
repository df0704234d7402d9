/*
 * Activity base with a back title bar: binds views, takes its presenter from getPresenter and
 * passes resume and destroy on to it; setData is a no-op hook.
 */
package app.texas.com.devilfishhouse.Base;

import com.garrolor.activity.BaseBackActivity;

import butterknife.ButterKnife;

/**
 * mvp框架下带标题栏的 Activity 基类
 */
public abstract class BaseView extends BaseBackActivity implements BaseIView {
    protected BasePresenter mPresenter;

    protected abstract BasePresenter getPresenter();

    @Override
    protected void initView() {
        // Binding precedes getPresenter, so injected fields exist before the presenter's oncreate
        // runs.
        ButterKnife.bind(this);
        mPresenter = getPresenter();
        mPresenter.oncreate();
    }

    @Override
    public void setData(Object o) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestory();
    }
}
