/*
 * Assigns FangWuActivity's two view fields from the inflated layout when ButterKnife.bind runs,
 * and nulls them again on unbind.
 */
package app.texas.com.devilfishhouse.view.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FangWuActivity_ViewBinding<T extends FangWuActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws if either id is missing from source or is not the expected view
   * type, so activity_fang_wu must contain both.
   */
  public FangWuActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.fangwuBack = Utils.findRequiredViewAsType(source, R.id.fangwuBack, "field 'fangwuBack'", ImageView.class);
    target.fangwuRecy = Utils.findRequiredViewAsType(source, R.id.fangwuRecy, "field 'fangwuRecy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // target is cleared after the first unbind, so a second call throws instead of silently
    // succeeding.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fangwuBack = null;
    target.fangwuRecy = null;

    this.target = null;
  }
}
