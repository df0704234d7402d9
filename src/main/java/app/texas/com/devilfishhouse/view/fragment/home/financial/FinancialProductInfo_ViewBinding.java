/*
 * Assigns and clears the @BindView fields of FinancialProductInfo for ButterKnife. The constructor
 * looks up each view in source by id and fails if one is missing or of the wrong type; unbind sets
 * them back to null. A second unbind throws IllegalStateException because target has already been
 * cleared.
 */
package app.texas.com.devilfishhouse.view.fragment.home.financial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FinancialProductInfo_ViewBinding<T extends FinancialProductInfo> implements Unbinder {
  protected T target;

  @UiThread
  public FinancialProductInfo_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_productName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'tv_productName'", TextView.class);
    target.tv_createTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tv_createTime'", TextView.class);
    target.iv_contentIcon = Utils.findRequiredViewAsType(source, R.id.iv_contentIcon, "field 'iv_contentIcon'", ImageView.class);
    // The field tv_contextString is bound to the view whose id is tv_contentString.
    target.tv_contextString = Utils.findRequiredViewAsType(source, R.id.tv_contentString, "field 'tv_contextString'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_productName = null;
    target.tv_createTime = null;
    target.iv_contentIcon = null;
    target.tv_contextString = null;

    this.target = null;
  }
}
