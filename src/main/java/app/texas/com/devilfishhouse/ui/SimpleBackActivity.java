/*
 * The SimpleBackPage supplies the title resource, whether the title bar stays visible and the
 * fragment class to create. page must be set by initBundle before getTitleRes or initView runs, as
 * both read it. The created fragment is kept so back presses can be offered to it first.
 */
package app.texas.com.devilfishhouse.ui;

import android.os.Bundle;
import android.view.View;

import app.texas.com.devilfishhouse.R;

import com.garrolor.activity.BaseBackActivity;
import com.garrolor.fragment.BaseFragment;

/**
 * 简单页面容器: 按 bundle_key_page 找到 SimpleBackPage, 以 bundle_key_args 为参数显示其 Fragment
 */
public class SimpleBackActivity extends BaseBackActivity {

    private SimpleBackPage page;
    private BaseFragment fragment;

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        // A missing extra reads as 0.
        page = SimpleBackPage.getPageByValue(getIntent().getIntExtra("bundle_key_page", 0));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_back;
    }

    @Override
    protected int getTitleRes() {
        return page.getTitle();
    }

    @Override
    protected View.OnClickListener getBackClickListener() {
        // The title bar arrow goes through the same fragment check as the back key.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        };
    }

    @Override
    protected void initView() {
        initTitle();
        if (!page.isShowTitle()) {
            mTitleBar.setVisibility(View.GONE);
        }
        try {
            // Needs a public no-argument constructor; any failure, including a class that isn't a
            // BaseFragment, is rethrown unchecked.
            fragment = (BaseFragment) page.getClz().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        fragment.setArguments(getIntent().getBundleExtra("bundle_key_args"));
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onBackPressed() {
        // true from the fragment consumes the press; otherwise, or before a fragment exists, the
        // activity handles it.
        if (fragment != null && fragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
