/*
 * Supplies the about-screen layout and, once its views exist, fills the version label with the
 * versionName that the package manager reports for this app's own package. initData does nothing.
 */
package app.texas.com.devilfishhouse.view.fragment.mine.setting;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;

import com.garrolor.fragment.BaseFragment;

/**
 * 关于我们: 应用图标、名称与当前版本号
 */
public class AboutFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    protected void initView(View view) {
        TextView tvVersion = (TextView) view.findViewById(R.id.about_version);
        try {
            // If the lookup throws NameNotFoundException, the stack trace is printed and the label
            // keeps whatever text the layout gives it.
            tvVersion.setText("版本号：" + mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
    }
}
