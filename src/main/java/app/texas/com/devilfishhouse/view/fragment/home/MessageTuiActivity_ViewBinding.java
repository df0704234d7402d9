/*
 * Binds the activity's back image and notice list through ButterKnife by resource id, throwing if
 * either is missing or of the wrong type. unbind nulls both fields and then the target.
 */
package app.texas.com.devilfishhouse.view.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MessageTuiActivity_ViewBinding<T extends MessageTuiActivity> implements Unbinder {
  protected T target;

  public MessageTuiActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.xiaoxituiBack = Utils.findRequiredViewAsType(source, R.id.xiaoxituiBack, "field 'xiaoxituiBack'", ImageView.class);
    target.xiaoxituiRecy = Utils.findRequiredViewAsType(source, R.id.xiaoxituiRecy, "field 'xiaoxituiRecy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target becomes null at the end of unbind, so this check rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xiaoxituiBack = null;
    target.xiaoxituiRecy = null;

    this.target = null;
  }
}
