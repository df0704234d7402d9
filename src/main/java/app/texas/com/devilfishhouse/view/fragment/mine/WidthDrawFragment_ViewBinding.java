/*
 * Connects WidthDrawFragment's amount field, radios, row layouts and button to the inflated
 * layout, and sends clicks on the button and the two rows to the fragment's onClick. The
 * constructor fails at once if a required view is missing and keeps every clickable view so unbind
 * can detach its listener. unbind then nulls the fragment's fields and may run only once.
 */
package app.texas.com.devilfishhouse.view.fragment.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Constructed with the fragment and its root view; every field is assigned before the constructor
 * returns.
 */
public class WidthDrawFragment_ViewBinding<T extends WidthDrawFragment> implements Unbinder {
  protected T target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View view2131230797;

  private View view2131231318;

  private View view2131231317;

  public WidthDrawFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    // The layout id is bt_withdrawal while the field is bt_widthdraw; the fragment's onClick
    // matches on the id.
    view = Utils.findRequiredView(source, R.id.bt_withdrawal, "field 'bt_widthdraw' and method 'onClick'");
    target.bt_widthdraw = Utils.castView(view, R.id.bt_withdrawal, "field 'bt_widthdraw'", Button.class);
    view2131230797 = view;
    // Every listener forwards the clicked view, so onClick tells the button and rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbZfb = Utils.findRequiredViewAsType(source, R.id.rb_zfb, "field 'rbZfb'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rl_zfb, "field 'rlZfb' and method 'onClick'");
    target.rlZfb = Utils.castView(view, R.id.rl_zfb, "field 'rlZfb'", RelativeLayout.class);
    view2131231318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbWx = Utils.findRequiredViewAsType(source, R.id.rb_wx, "field 'rbWx'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onClick'");
    target.rlWx = Utils.castView(view, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    view2131231317 = view;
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
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_money = null;
    target.bt_widthdraw = null;
    target.rbZfb = null;
    target.rlZfb = null;
    target.rbWx = null;
    target.rlWx = null;

    // Listeners are detached so the views no longer call into the fragment.
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131231318.setOnClickListener(null);
    view2131231318 = null;
    view2131231317.setOnClickListener(null);
    view2131231317 = null;

    this.target = null;
  }
}
