/*
 * Connects DetailsActivity's four view fields to the views in its layout and clears them again.
 * The constructor finds each id under source and casts the view to the field's type;
 * findRequiredViewAsType throws if a view is missing or has another type. unbind nulls every field
 * and then target, so a repeated call throws IllegalStateException.
 */
package app.texas.com.devilfishhouse.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DetailsActivity_ViewBinding<T extends DetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.detailsBack = Utils.findRequiredViewAsType(source, R.id.detailsBack, "field 'detailsBack'", ImageView.class);
    target.detailsImg = Utils.findRequiredViewAsType(source, R.id.detailsImg, "field 'detailsImg'", ImageView.class);
    target.detailstitles = Utils.findRequiredViewAsType(source, R.id.detailstitles, "field 'detailstitles'", TextView.class);
    target.detailsName = Utils.findRequiredViewAsType(source, R.id.detailsName, "field 'detailsName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This null check is what turns a second unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.detailsBack = null;
    target.detailsImg = null;
    target.detailstitles = null;
    target.detailsName = null;

    this.target = null;
  }
}
