/*
 * Fragment base that binds views, takes its presenter from the subclass and passes resume and
 * destroy on to it; setData is a no-op hook.
 */
package app.texas.com.devilfishhouse.Base;

import android.view.View;

import com.garrolor.fragment.BaseFragment;

import butterknife.ButterKnife;

/**
 * mvp框架下的 Fragment 基类
 */
public abstract class BaseFragmentView extends BaseFragment implements BaseIView {
    protected BasePresenter mPresenter;

    protected abstract BasePresenter getPresenter();

    @Override
    protected void initView(View rootView) {
        // Binding comes first, so fields are injected before the presenter is created and started.
        ButterKnife.bind(this, rootView);
        mPresenter = getPresenter();
        mPresenter.oncreate();
    }

    @Override
    public void setData(Object o) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on initView having run, since mPresenter is used here without a null check.
        mPresenter.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestory();
        }
    }
}
