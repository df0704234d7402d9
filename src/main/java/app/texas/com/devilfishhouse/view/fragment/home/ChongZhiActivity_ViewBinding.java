/*
 * Connects ChongZhiActivity's four view fields to the views in its layout and clears them again.
 * The constructor looks up each id under source and casts the view to the field's type;
 * findRequiredViewAsType throws if a view is missing or has another type. unbind nulls the fields
 * and then target.
 */
package app.texas.com.devilfishhouse.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChongZhiActivity_ViewBinding<T extends ChongZhiActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChongZhiActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.chongback = Utils.findRequiredViewAsType(source, R.id.chongback, "field 'chongback'", ImageView.class);
    target.shuliang = Utils.findRequiredViewAsType(source, R.id.shuliang, "field 'shuliang'", TextView.class);
    target.wxchong = Utils.findRequiredViewAsType(source, R.id.wxchong, "field 'wxchong'", RadioButton.class);
    target.zfbchong = Utils.findRequiredViewAsType(source, R.id.zfbchong, "field 'zfbchong'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end, a second unbind reaches this check and throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chongback = null;
    target.shuliang = null;
    target.wxchong = null;
    target.zfbchong = null;

    this.target = null;
  }
}
