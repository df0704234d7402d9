/*
 * Assigns GonfGaoActivity's back image and RecyclerView from the inflated layout when
 * ButterKnife.bind runs, and nulls them on unbind.
 */
package app.texas.com.devilfishhouse.view.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GonfGaoActivity_ViewBinding<T extends GonfGaoActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws if R.id.gonggaoBack or R.id.gonggaoRecy is absent or has another
   * type, so activity_gonf_gao must define both.
   */
  public GonfGaoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.gonggaoBack = Utils.findRequiredViewAsType(source, R.id.gonggaoBack, "field 'gonggaoBack'", ImageView.class);
    target.gonggaoRecy = Utils.findRequiredViewAsType(source, R.id.gonggaoRecy, "field 'gonggaoRecy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one already cleared target.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gonggaoBack = null;
    target.gonggaoRecy = null;

    this.target = null;
  }
}
