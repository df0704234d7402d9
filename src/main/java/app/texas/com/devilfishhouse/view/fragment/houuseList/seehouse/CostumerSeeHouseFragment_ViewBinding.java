/*
 * Connects CostumerSeeHouseFragment to its inflated layout. It finds each form view by id, casts
 * it to the declared type and assigns it to the fragment's field. It also forwards clicks on the
 * confirm button and on the time row to the fragment's onClick. The house-name field's click is
 * not wired here; the fragment sets that listener itself in initView. unbind nulls every field and
 * detaches both click listeners.
 */
package app.texas.com.devilfishhouse.view.fragment.houuseList.seehouse;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CostumerSeeHouseFragment_ViewBinding<T extends CostumerSeeHouseFragment> implements Unbinder {
    protected T target;

    /**
     * Confirm button and time row, kept so unbind can remove their listeners.
     */
    private View view2131230796;
    private View view2131231169;

    public CostumerSeeHouseFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not
        // the requested type.
        target.et_housename = Utils.findRequiredViewAsType(source, R.id.et_housename, "field 'et_housename'", TextView.class);
        target.et_houseAddress = Utils.findRequiredViewAsType(source, R.id.et_houseAddress, "field 'et_houseAddress'", EditText.class);
        target.et_houseLocation = Utils.findRequiredViewAsType(source, R.id.et_houseLocation, "field 'et_houseLocation'", EditText.class);
        target.et_planAddress = Utils.findRequiredViewAsType(source, R.id.et_planAddress, "field 'et_planAddress'", EditText.class);
        target.et_planContract = Utils.findRequiredViewAsType(source, R.id.et_planContract, "field 'et_planContract'", EditText.class);
        target.et_beizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'et_beizhu'", EditText.class);
        target.et_plantime = Utils.findRequiredViewAsType(source, R.id.et_plantime, "field 'et_plantime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_sure, "field 'bt_sure' and method 'onClick'");
        target.bt_sure = Utils.castView(view, R.id.bt_sure, "field 'bt_sure'", Button.class);
        view2131230796 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The time row is bound only for its click; the fragment has no field for it.
        view = Utils.findRequiredView(source, R.id.ll_selcettime, "method 'onClick'");
        view2131231169 = view;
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
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.et_housename = null;
        target.et_houseAddress = null;
        target.et_houseLocation = null;
        target.et_planAddress = null;
        target.et_planContract = null;
        target.et_beizhu = null;
        target.et_plantime = null;
        target.bt_sure = null;

        // The listeners capture the fragment, so they are removed before the target reference is
        // dropped.
        view2131230796.setOnClickListener(null);
        view2131230796 = null;
        view2131231169.setOnClickListener(null);
        view2131231169 = null;

        this.target = null;
    }
}
