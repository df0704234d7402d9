/*
 * ButterKnife binding for SelectPayTypeFragment. The constructor looks up each required view by id
 * and assigns it to the fragment's fields. It routes clicks on the two payment rows and the pay
 * button to the fragment's onClick through debouncing listeners. unbind reverses this by clearing
 * the fields and listeners, and it can run only once.
 */
package app.texas.com.devilfishhouse.wxapi;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectPayTypeFragment_ViewBinding<T extends SelectPayTypeFragment> implements Unbinder {
    protected T target;

    /**
     * These three fields keep the clickable views, so unbind can still remove their listeners
     * after the fragment's fields are nulled.
     */
    private View view2131231162;
    private View view2131231161;
    private View view2131230790;

    public SelectPayTypeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent from the layout, with a message naming the
        // field and the method.
        view = Utils.findRequiredView(source, R.id.ll_pay_zfb, "field 'll_pay_zfb' and method 'onClick'");
        target.ll_pay_zfb = Utils.castView(view, R.id.ll_pay_zfb, "field 'll_pay_zfb'", LinearLayout.class);
        view2131231162 = view;
        // The debouncing listener collapses clicks that arrive in quick succession into one before
        // forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pay_wx, "field 'll_pay_wx' and method 'onClick'");
        target.ll_pay_wx = Utils.castView(view, R.id.ll_pay_wx, "field 'll_pay_wx'", LinearLayout.class);
        view2131231161 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rb_wx = Utils.findRequiredViewAsType(source, R.id.rb_wx, "field 'rb_wx'", RadioButton.class);
        target.rb_zfb = Utils.findRequiredViewAsType(source, R.id.rb_zfb, "field 'rb_zfb'", RadioButton.class);
        // The pay button gets the same forwarding as the rows; onClick tells the three apart by
        // view id.
        view = Utils.findRequiredView(source, R.id.bt_pay, "field 'bt_pay' and method 'onClick'");
        target.bt_pay = Utils.castView(view, R.id.bt_pay, "field 'bt_pay'", Button.class);
        view2131230790 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ll_pay_zfb = null;
        target.ll_pay_wx = null;
        target.rb_wx = null;
        target.rb_zfb = null;
        target.bt_pay = null;

        view2131231162.setOnClickListener(null);
        view2131231162 = null;
        view2131231161.setOnClickListener(null);
        view2131231161 = null;
        view2131230790.setOnClickListener(null);
        view2131230790 = null;

        this.target = null;
    }
}
