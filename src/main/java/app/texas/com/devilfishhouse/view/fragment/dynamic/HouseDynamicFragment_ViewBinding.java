/*
 * Connects HouseDynamicFragment to its layout: each view field is looked up by id and assigned to
 * the target, and taps on ll_subscribe, tv_clear and re are sent to the fragment's onClick through
 * debouncing listeners. The three clickable views are kept in fields so unbind can detach their
 * listeners. unbind clears the fragment's fields, removes the listeners and drops the target, so
 * it works once and throws on a second call.
 */
package app.texas.com.devilfishhouse.view.fragment.dynamic;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.weight.popbutton.PopupButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HouseDynamicFragment_ViewBinding<T extends HouseDynamicFragment> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Holds the ll_subscribe view so unbind can remove its click listener.
   */
  private View view2131231172;

  /**
   * Holds the tv_clear view for the same purpose.
   */
  private View view2131231471;

  /**
   * Holds the re view, which has no fragment field and is kept only to remove its listener.
   */
  private View view2131231285;

  public HouseDynamicFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing from the layout or the view has a
    // different type.
    target.plotBack = Utils.findRequiredViewAsType(source, R.id.plotBack, "field 'plotBack'", ImageView.class);
    target.pop_type = Utils.findRequiredViewAsType(source, R.id.popbutton_type, "field 'pop_type'", PopupButton.class);
    target.pop_price = Utils.findRequiredViewAsType(source, R.id.popbutton_price, "field 'pop_price'", PopupButton.class);
    target.pop_area = Utils.findRequiredViewAsType(source, R.id.popbutton_area, "field 'pop_area'", PopupButton.class);
    target.pop_time = Utils.findRequiredViewAsType(source, R.id.popbutton_time, "field 'pop_time'", PopupButton.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_subscribe, "field 'll_subscribe' and method 'onClick'");
    target.ll_subscribe = Utils.castView(view, R.id.ll_subscribe, "field 'll_subscribe'", LinearLayout.class);
    view2131231172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.check_box_subscribe = Utils.findRequiredViewAsType(source, R.id.check_box_subscribe, "field 'check_box_subscribe'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tv_clear' and method 'onClick'");
    target.tv_clear = Utils.castView(view, R.id.tv_clear, "field 'tv_clear'", TextView.class);
    view2131231471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // re is bound only for clicks; the fragment reaches it through the id in onClick.
    view = Utils.findRequiredView(source, R.id.re, "method 'onClick'");
    view2131231285 = view;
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
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.plotBack = null;
    target.pop_type = null;
    target.pop_price = null;
    target.pop_area = null;
    target.pop_time = null;
    target.ll_parent = null;
    target.ll_subscribe = null;
    target.check_box_subscribe = null;
    target.tv_clear = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    view2131231172.setOnClickListener(null);
    view2131231172 = null;
    view2131231471.setOnClickListener(null);
    view2131231471 = null;
    view2131231285.setOnClickListener(null);
    view2131231285 = null;

    this.target = null;
  }
}
