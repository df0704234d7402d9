/*
 * ButterKnife binding for LoginView: the constructor finds seven views in the layout, assigns them
 * to the activity's fields and sends clicks from the five clickable ones to LoginView.onClick.
 * unbind clears the fields, detaches those listeners and drops the target.
 */
package app.texas.com.devilfishhouse.view.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginView_ViewBinding<T extends LoginView> implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    protected T target;
    /**
     * One reference per clickable view, kept only so unbind can remove its listener.
     */
    private View buttonClick;
    private View forgetClick;
    private View registClick;
    private View finishClick;
    private View eyeClick;

    public LoginView_ViewBinding(final T target, View source) {
        this.target = target;
        // findRequiredView throws when the id is absent, and castView throws when the view is not
        // of the stated class; the quoted text names the field and method in that error.
        View view = Utils.findRequiredView(source, R.id.bt_login, "field 'button' and method 'onClick'");
        target.button = Utils.castView(view, R.id.bt_login, "field 'button'", Button.class);
        buttonClick = view;
        // The debouncing listener ignores further clicks until the main thread runs the re-enable
        // step it posts, so a fast double tap sends one login request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
        View view1 = Utils.findRequiredView(source, R.id.tv_forget, "field 'tv_forget' and method 'onClick'");
        target.tv_forget = Utils.castView(view1, R.id.tv_forget, "field 'tv_forget'", TextView.class);
        forgetClick = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The layout id tv_regist is bound to the field spelled tv_regitst, and the view must be a
        // Button.
        View view2 = Utils.findRequiredView(source, R.id.tv_regist, "field 'tv_regitst' and method 'onClick'");
        target.tv_regitst = Utils.castView(view2, R.id.tv_regist, "field 'tv_regitst'", Button.class);
        registClick = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.iv_finish, "field 'iv_finish' and method 'onClick'");
        target.iv_finish = Utils.castView(view3, R.id.iv_finish, "field 'iv_finish'", ImageView.class);
        finishClick = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The eye icon is both a field and a click source, so its view is kept for unbind like the
        // buttons.
        View view4 = Utils.findRequiredView(source, R.id.eye_open, "field 'eye_open' and method 'onClick'");
        target.eye_open = Utils.castView(view4, R.id.eye_open, "field 'eye_open'", ImageView.class);
        eyeClick = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws here, because the first call sets target to null at
        // its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.button = null;
        target.et_phone = null;
        target.et_pwd = null;
        target.tv_forget = null;
        target.tv_regitst = null;
        target.iv_finish = null;
        target.eye_open = null;
        buttonClick.setOnClickListener(null);
        buttonClick = null;
        forgetClick.setOnClickListener(null);
        forgetClick = null;
        registClick.setOnClickListener(null);
        registClick = null;
        finishClick.setOnClickListener(null);
        finishClick = null;
        eyeClick.setOnClickListener(null);
        eyeClick = null;
        this.target = null;
    }
}
