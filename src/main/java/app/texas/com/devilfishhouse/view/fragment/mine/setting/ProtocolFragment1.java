/*
 * Shows the fragment_protocol1 layout as a static page. The view and data hooks are empty, so all
 * of the content comes from that layout.
 */
package app.texas.com.devilfishhouse.view.fragment.mine.setting;

import android.view.View;

import app.texas.com.devilfishhouse.R;

import com.garrolor.fragment.BaseFragment;

/**
 * 隐私政策: only inflates fragment_protocol1, like ProtocolFragment.
 */
public class ProtocolFragment1 extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_protocol1;
    }
    @Override
    protected void initView(View view) {
    }

    @Override
    protected void initData() {
    }
}
