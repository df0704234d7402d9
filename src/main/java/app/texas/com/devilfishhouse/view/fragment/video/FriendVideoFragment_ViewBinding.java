/*
 * ButterKnife binding for FriendVideoFragment. It assigns the video player and the parent view to
 * the fragment's fields and routes taps on the back arrow to onClick through a debouncing
 * listener. unbind clears the fields and the listener, and throws if it runs twice.
 */
package app.texas.com.devilfishhouse.view.fragment.video;

import android.view.View;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

public class FriendVideoFragment_ViewBinding<T extends FriendVideoFragment> implements Unbinder {
  protected T target;

  private View ivBackView;

  public FriendVideoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this lookup throw at bind time.
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", JzvdStd.class);
    target.rl_parent = Utils.findRequiredView(source, R.id.rl_parent, "field 'rl_parent'");
    View view;
    // The back arrow has no field in the fragment; only its click listener is kept here so unbind
    // can remove it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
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
    // A second unbind throws, because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzVideo = null;
    target.rl_parent = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
