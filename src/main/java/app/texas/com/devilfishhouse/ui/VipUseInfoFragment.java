/*
 * Shows the activity_vip_use_info layout through BaseFragment with no view setup or data loading;
 * SimpleBackPage.VIPUSEINFO opens it under key 52.
 */
package app.texas.com.devilfishhouse.ui;

import android.view.View;

import app.texas.com.devilfishhouse.R;

import com.garrolor.fragment.BaseFragment;

public class VipUseInfoFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_use_info;
    }

    @Override
    protected void initView(View v) {

    }

    @Override
    protected void initData() {

    }
}
