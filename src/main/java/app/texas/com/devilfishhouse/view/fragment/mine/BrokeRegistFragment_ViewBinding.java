/*
 * Connects the broker form's views to BrokeRegistFragment and later removes those links. The
 * constructor finds each required view in the source tree, assigns the fragment's fields, and
 * routes clicks on the two pictures, the submit button and the location row to the fragment's
 * onClick. The four clickable views are kept so unbind can detach their listeners; unbind also
 * nulls the fields and can run only once.
 */
package app.texas.com.devilfishhouse.view.fragment.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BrokeRegistFragment_ViewBinding<T extends BrokeRegistFragment> implements Unbinder {

    protected T target;

    /**
     * Kept only so unbind can remove the listeners set in the constructor.
     */
    private View iconOneClickView;
    private View iconTwoClickView;
    private View submitClickView;
    private View houseLocationClickView;

    public BrokeRegistFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks the view; the description names the field and method so the
        // error points at the binding.
        view= Utils.findRequiredView(source, R.id.iv_iconOne, "field 'iv_iconOne' and method 'onClick'");
        target.iv_iconOne = Utils.castView(view, R.id.iv_iconOne, "field 'iv_iconOne'", ImageView.class);
         iconOneClickView=view;
        // The debouncing listener drops repeated clicks arriving in quick succession before
        // forwarding to the fragment, so a double tap does not open two popups or submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_iconTwo, "field 'iv_iconTwo' and method 'onClick'");
        target.iv_iconTwo = Utils.castView(view, R.id.iv_iconTwo, "field 'iv_iconTwo'", ImageView.class);
         iconTwoClickView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Views without click handlers are found and cast in a single step.
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_borkerPhone = Utils.findRequiredViewAsType(source, R.id.et_borkerPhone, "field 'et_borkerPhone'", EditText.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'onClick'");
        target.bt_submit = Utils.castView(view, R.id.bt_submit, "field 'bt_submit'", Button.class);
        submitClickView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.et_intro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'et_intro'", EditText.class);
        // The location row has no field in the fragment; only its click listener is bound and
        // tracked.
        view = Utils.findRequiredView(source, R.id.ll_houseLocation, "method 'onClick'");
        houseLocationClickView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of unbind, so a second call fails here instead of touching
        // released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_iconOne = null;
        target.iv_iconTwo = null;
        target.et_name = null;
        target.et_borkerPhone = null;
        target.tv_address = null;
        target.bt_submit = null;
        target.et_intro = null;

        // Removing the listeners stops these views from keeping the fragment reachable after
        // unbind.
        iconOneClickView.setOnClickListener(null);
        iconOneClickView=null;

        iconTwoClickView.setOnClickListener(null);
        iconTwoClickView=null;

        submitClickView.setOnClickListener(null);
        submitClickView=null;

        houseLocationClickView.setOnClickListener(null);
        houseLocationClickView=null;

        this.target = null;
    }
}
