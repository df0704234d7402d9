/*
 * Generated ButterKnife binding that finds the back icon and the RecyclerView in the source view
 * by id, checks their types and stores them in the activity's fields. unbind clears both fields
 * and the target, so they no longer point at the views.
 */
package app.texas.com.devilfishhouse.view.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class YouHuiActivity_ViewBinding<T extends YouHuiActivity> implements Unbinder {
  protected T target;

  public YouHuiActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.youhuiBack = Utils.findRequiredViewAsType(source, R.id.youhuiBack, "field 'youhuiBack'", ImageView.class);
    target.youhuiRecy = Utils.findRequiredViewAsType(source, R.id.youhuiRecy, "field 'youhuiRecy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.youhuiBack = null;
    target.youhuiRecy = null;

    this.target = null;
  }
}
