/*
 * Base for full-screen dialog fragments: a subclass supplies a layout id, then fills in views and
 * data. The dialog window is styled while the view is created, and initView and initData run once
 * the host activity is created. A showing flag is set by show and cleared by onDismiss, so callers
 * can ask isShowing without querying the fragment manager.
 */
package app.texas.com.devilfishhouse.widget;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.texas.com.devilfishhouse.R;

public abstract class CenterDialog extends DialogFragment {

    /**
     * True only after a show call returned without throwing; reset in onDismiss. A show that
     * throws leaves it false.
     */
    private boolean isShowing = false;

    /**
     * 布局ID
     * @return layout
     */
    protected abstract int getLayoutId();

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before inflating because it styles the dialog's window, which DialogFragment has
        // already built by the time onCreateView is called when the fragment is shown as a dialog.
        initParams();
        return inflater.inflate(getLayoutId(), container, false);
    }

    private void initParams() {
        Window window = getDialog().getWindow();
        //去除DialogFragment自带样式
        window.getDecorView().setPadding(0, 0, 0, 0);
        //设置生成的半透明背景
        window.setBackgroundDrawable(new ColorDrawable(this.getResources().getColor(R.color.lignt_trans)));
        // Fills the whole screen, so the translucent background covers it and the inflated layout
        // decides where its content sits.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);//设置布局属性
        window.setWindowAnimations(R.style.Dialog_NoTitle);
        //清除FLAG_ALT_FOCUSABLE_IM，使输入法可以弹出
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Called here rather than in onCreateView, so getView is already set for subclasses that
        // look up views through it.
        initView();
        initData();
    }

    @Override
    public void dismiss() {
        try {
            // Dismissing a fragment that is not attached is skipped. Any other failure from
            // super.dismiss is printed, not thrown.
            if (!isAdded()) {
                return;
            }
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isShowing() {
        return isShowing;

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
            isShowing = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        isShowing = false;
        super.onDismiss(dialog);
    }
}
