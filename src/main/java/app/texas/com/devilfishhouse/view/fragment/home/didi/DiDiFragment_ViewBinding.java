/*
 * Wires DiDiFragment's layout to its fields and click handler. The constructor finds each view by
 * id, casts it to the field's type and stores it on the target. Five views get a
 * DebouncingOnClickListener that forwards to target.onClick. Each clicked view is also held in one
 * of this class's own view fields so unbind can detach its listener, and unbind then nulls every
 * field on the target. The constructor runs once before unbind, and unbind may run only once.
 */
package app.texas.com.devilfishhouse.view.fragment.home.didi;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DiDiFragment_ViewBinding<T extends DiDiFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null here is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Holds the location row so unbind can remove its listener; the other four view fields do the
   * same for their views.
   */
  private View view2131231133;

  private View view2131230794;

  private View view2131231313;

  private View view2131231312;

  private View view2131230795;

  public DiDiFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the source view or has another type,
    // so every bound id must exist in the inflated layout.
    target.et_housename = Utils.findRequiredViewAsType(source, R.id.et_housename, "field 'et_housename'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_houseLocation, "field 'll_houseLocation' and method 'onClick'");
    target.ll_houseLocation = Utils.castView(view, R.id.ll_houseLocation, "field 'll_houseLocation'", LinearLayout.class);
    view2131231133 = view;
    // The debouncing listener ignores further clicks until the one being handled has finished and
    // the main thread re-enables clicks, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_huxing = Utils.findRequiredViewAsType(source, R.id.et_huxing, "field 'et_huxing'", EditText.class);
    target.et_minaji = Utils.findRequiredViewAsType(source, R.id.et_minaji, "field 'et_minaji'", EditText.class);
    target.et_housePrice = Utils.findRequiredViewAsType(source, R.id.et_housePrice, "field 'et_housePrice'", EditText.class);
    target.et_beizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'et_beizhu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'onClick'");
    target.bt_submit = Utils.castView(view, R.id.bt_submit, "field 'bt_submit'", Button.class);
    view2131230794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_sale, "field 'rl_select_sale' and method 'onClick'");
    target.rl_select_sale = Utils.castView(view, R.id.rl_select_sale, "field 'rl_select_sale'", RelativeLayout.class);
    view2131231313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_buy, "field 'rl_select_buy' and method 'onClick'");
    target.rl_select_buy = Utils.castView(view, R.id.rl_select_buy, "field 'rl_select_buy'", RelativeLayout.class);
    view2131231312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_sale = Utils.findRequiredViewAsType(source, R.id.iv_sale, "field 'iv_sale'", ImageView.class);
    target.iv_buy = Utils.findRequiredViewAsType(source, R.id.iv_buy, "field 'iv_buy'", ImageView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.et_ting = Utils.findRequiredViewAsType(source, R.id.et_ting, "field 'et_ting'", EditText.class);
    target.et_minaji2 = Utils.findRequiredViewAsType(source, R.id.et_minaji2, "field 'et_minaji2'", EditText.class);
    target.et_price2 = Utils.findRequiredViewAsType(source, R.id.et_price2, "field 'et_price2'", EditText.class);
    // The hosting button has no field on the fragment; only its listener is bound, and clicks on
    // it reach the bt_submittop case.
    view = Utils.findRequiredView(source, R.id.bt_submittop, "method 'onClick'");
    view2131230795 = view;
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
    // A second call throws instead of clearing bindings that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to the old view hierarchy; fragment code
    // that touches them after this sees null.
    target.et_housename = null;
    target.ll_houseLocation = null;
    target.et_huxing = null;
    target.et_minaji = null;
    target.et_housePrice = null;
    target.et_beizhu = null;
    target.bt_submit = null;
    target.rl_select_sale = null;
    target.rl_select_buy = null;
    target.iv_sale = null;
    target.iv_buy = null;
    target.tv_address = null;
    target.et_ting = null;
    target.et_minaji2 = null;
    target.et_price2 = null;

    // Detaching each listener releases the anonymous listeners that hold the target.
    view2131231133.setOnClickListener(null);
    view2131231133 = null;
    view2131230794.setOnClickListener(null);
    view2131230794 = null;
    view2131231313.setOnClickListener(null);
    view2131231313 = null;
    view2131231312.setOnClickListener(null);
    view2131231312 = null;
    view2131230795.setOnClickListener(null);
    view2131230795 = null;

    this.target = null;
  }
}
