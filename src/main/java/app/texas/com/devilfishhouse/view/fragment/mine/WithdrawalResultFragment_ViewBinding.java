/*
 * Fills the fragment's six view fields from the inflated layout and routes clicks on bt_submit
 * through a debouncing listener to the fragment's onClick. unbind reverses this by clearing the
 * fields and the listener.
 */
package app.texas.com.devilfishhouse.view.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WithdrawalResultFragment_ViewBinding<T extends WithdrawalResultFragment> implements Unbinder {
  protected T target;

  private View view2131230794;

  public WithdrawalResultFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'tvTip2'", TextView.class);
    // The submit button is looked up as a plain View so that the same reference can take the click
    // listener and be kept in view2131230794 for unbind.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", TextView.class);
    view2131230794 = view;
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
    // A second unbind fails here, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;
    target.ivLoading = null;
    target.ivResult = null;
    target.tvTip = null;
    target.tvTip2 = null;
    target.btSubmit = null;

    view2131230794.setOnClickListener(null);
    view2131230794 = null;

    this.target = null;
  }
}
