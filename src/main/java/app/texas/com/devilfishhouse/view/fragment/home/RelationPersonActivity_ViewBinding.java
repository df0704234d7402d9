/*
 * Binds the contact list and two buttons through ButterKnife. The RecyclerView goes into the
 * target's recyclerView field. The cancel and sure buttons are not stored on the target; they only
 * get debouncing listeners that call onCancel and onOk. Both buttons are kept here so unbind can
 * remove those listeners. unbind then clears the target, and calling it again throws
 * IllegalStateException.
 */
package app.texas.com.devilfishhouse.view.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RelationPersonActivity_ViewBinding<T extends RelationPersonActivity> implements Unbinder {
  protected T target;

  private View view2131230784;

  private View view2131230796;

  public RelationPersonActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    // This view is found only for its click handler, so the description names just the method. A
    // missing id still throws at bind time.
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onCancel'");
    view2131230784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sure, "method 'onOk'");
    view2131230796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOk();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    view2131230784.setOnClickListener(null);
    view2131230784 = null;
    view2131230796.setOnClickListener(null);
    view2131230796 = null;

    this.target = null;
  }
}
