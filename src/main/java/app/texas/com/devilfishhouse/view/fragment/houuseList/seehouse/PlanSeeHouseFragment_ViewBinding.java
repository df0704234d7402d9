/*
 * Connects PlanSeeHouseFragment's view fields to views found by id under the given root. Clicks on
 * the submit button, the money text and the time row are all sent to the fragment's single
 * onClick, which switches on the id. Each clicked view is kept so unbind can clear its listener,
 * and unbind then nulls every field and the target.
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

import org.angmarch.views.NiceSpinner;

public class PlanSeeHouseFragment_ViewBinding<T extends PlanSeeHouseFragment> implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as cleared.
   */
  protected T target;

  /**
   * The three stored views exist only so unbind can remove their click listeners.
   */
  private View view2131230796;

  private View view2131231575;

  private View view2131231169;

  public PlanSeeHouseFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain every one of these ids.
    target.et_housename = Utils.findRequiredViewAsType(source, R.id.et_housename, "field 'et_housename'", TextView.class);
    target.et_houseAddress = Utils.findRequiredViewAsType(source, R.id.et_houseAddress, "field 'et_houseAddress'", EditText.class);
    target.et_houseLocation = Utils.findRequiredViewAsType(source, R.id.et_houseLocation, "field 'et_houseLocation'", EditText.class);
    target.et_planAddress = Utils.findRequiredViewAsType(source, R.id.et_planAddress, "field 'et_planAddress'", EditText.class);
    target.et_planContract = Utils.findRequiredViewAsType(source, R.id.et_planContract, "field 'et_planContract'", EditText.class);
    target.et_beizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'et_beizhu'", EditText.class);
    // bt_sure is both a field and a click target, so it is found once, cast for the field and kept
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'bt_sure' and method 'onClick'");
    target.bt_sure = Utils.castView(view, R.id.bt_sure, "field 'bt_sure'", Button.class);
    view2131230796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.et_plantime = Utils.findRequiredViewAsType(source, R.id.et_plantime, "field 'et_plantime'", TextView.class);
    target.niceSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_qudaoshang, "field 'niceSpinner'", NiceSpinner.class);
    view = Utils.findRequiredView(source, R.id.tv_money, "field 'moneyView' and method 'onClick'");
    target.moneyView = Utils.castView(view, R.id.tv_money, "field 'moneyView'", TextView.class);
    view2131231575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // mobileContainer is kept as a plain View, since the fragment only toggles its visibility.
    target.mobileContainer = Utils.findRequiredView(source, R.id.ll_mobile_container, "field 'mobileContainer'");
    // The time row is bound only for clicks; the fragment holds no field for it.
    view = Utils.findRequiredView(source, R.id.ll_selcettime, "method 'onClick'");
    view2131231169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the target is set to null at the end of the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_housename = null;
    target.et_houseAddress = null;
    target.et_houseLocation = null;
    target.et_planAddress = null;
    target.et_planContract = null;
    target.et_beizhu = null;
    target.bt_sure = null;
    target.et_plantime = null;
    target.niceSpinner = null;
    target.moneyView = null;
    target.mobileContainer = null;

    // Clearing the listeners stops these views from calling into the fragment after unbinding.
    view2131230796.setOnClickListener(null);
    view2131230796 = null;
    view2131231575.setOnClickListener(null);
    view2131231575 = null;
    view2131231169.setOnClickListener(null);
    view2131231169 = null;
    this.target = null;
  }
}
