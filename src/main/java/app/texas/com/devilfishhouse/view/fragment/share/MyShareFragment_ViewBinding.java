/*
 * ButterKnife binding for MyShareFragment. The constructor finds each required view in the
 * inflated layout and assigns it to the fragment's fields. It also routes taps on the back arrow
 * and the share button to the fragment's onClick through debouncing listeners. unbind clears those
 * fields and listeners, and calling it a second time throws.
 */
package app.texas.com.devilfishhouse.view.fragment.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyShareFragment_ViewBinding<T extends MyShareFragment> implements Unbinder {
  protected T target;

  private View ivBackView;

  private View btShareView;

  public MyShareFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, so the layout must contain every view listed here.
    target.rl_parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rl_parent'", RelativeLayout.class);
    target.ivQR = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQR'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // The share button only gets a click listener; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.bt_share, "method 'onClick'");
    btShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared first, so any later unbind call fails with IllegalStateException
    // rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_parent = null;
    target.ivQR = null;
    target.ivBack = null;
    target.ivBg = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btShareView.setOnClickListener(null);
    btShareView = null;
  }
}
