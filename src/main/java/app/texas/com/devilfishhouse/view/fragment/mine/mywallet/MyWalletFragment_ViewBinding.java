/*
 * Binds MyWalletFragment's views: the constructor looks up three TextViews in the inflated layout
 * and assigns them to the fragment's fields, and unbind sets those fields back to null.
 */
package app.texas.com.devilfishhouse.view.fragment.mine.mywallet;

import android.view.View;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyWalletFragment_ViewBinding<T extends MyWalletFragment> implements Unbinder {
  protected T target;

  public MyWalletFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_widthDraw = Utils.findRequiredViewAsType(source, R.id.tv_widthDraw, "field 'tv_widthDraw'", TextView.class);
    target.tv_WithdrawalTotal = Utils.findRequiredViewAsType(source, R.id.tv_WithdrawalTotal, "field 'tv_WithdrawalTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind can run only once, because it clears target at the end; a second call finds it null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_total = null;
    target.tv_widthDraw = null;
    target.tv_WithdrawalTotal = null;

    this.target = null;
  }
}
