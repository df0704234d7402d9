/*
 * ButterKnife binding for ForgetPasswordFragment: the constructor finds six views in the inflated
 * layout, assigns them to the fragment's fields and routes clicks on the code and submit buttons
 * to the fragment's onClick; unbind reverses all of it.
 */
package app.texas.com.devilfishhouse.view.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgetPasswordFragment_ViewBinding<T extends ForgetPasswordFragment> implements Unbinder {
    protected T target;
    /**
     * The clicked views are kept so unbind can remove their listeners after the fragment's fields
     * are cleared.
     */
    private View getCodeClick;
    private View registClick;

    public ForgetPasswordFragment_ViewBinding(final T target, View source) {
        this.target = target;
        // Required lookups throw if the id is missing from the layout or the view has the wrong
        // type, and the quoted text names the field in that error.
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.bt_getcode, "field 'bt_getcode' and method 'onClick'");
        target.bt_getcode = Utils.castView(view, R.id.bt_getcode, "field 'bt_getcode'", TextView.class);
        getCodeClick = view;
        // The debouncing listener ignores any further click until the main thread runs the
        // re-enable step it posts after a handled click, so one tap triggers one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
        target.et_pwdagain = Utils.findRequiredViewAsType(source, R.id.et_pwdagain, "field 'et_pwdagain'", EditText.class);
        View view1 = Utils.findRequiredView(source, R.id.bt_regist, "field 'bt_regist' and method 'onClick'");
        target.bt_regist = Utils.castView(view1, R.id.bt_regist, "field 'bt_regist'", Button.class);
        registClick = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here, because the first call sets target to null at its end.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.et_phone = null;
        target.et_code = null;
        target.bt_getcode = null;
        target.et_pwd = null;
        target.et_pwdagain = null;
        target.bt_regist = null;

        getCodeClick.setOnClickListener(null);
        getCodeClick = null;
        registClick.setOnClickListener(null);
        registClick = null;
        this.target = null;
    }
}
