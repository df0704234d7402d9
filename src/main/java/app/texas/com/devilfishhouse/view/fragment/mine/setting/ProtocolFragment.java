/*
 * Shows the fixed fragment_protocol layout; initView and initData do nothing, so all the content
 * comes from the layout.
 */
package app.texas.com.devilfishhouse.view.fragment.mine.setting;

import android.view.View;

import app.texas.com.devilfishhouse.R;

import com.garrolor.fragment.BaseFragment;

public class ProtocolFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_protocol;
    }
    @Override
    protected void initView(View view) {
    }

    @Override
    protected void initData() {
    }
}
