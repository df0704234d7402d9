/*
 * Wires a FriendActivity to its layout: the constructor finds each required view by id in the
 * source view, stores it in the activity's fields, and attaches click handlers that call
 * startVideo, onDownloadClick, shareToFriend and onBack on the activity. Four clickable views are
 * also kept in private fields, because unbind needs them to remove those listeners. unbind then
 * clears every field it set and drops the target. It may run only once per binding; a second call
 * throws.
 */
package app.texas.com.devilfishhouse.view.fragment.home.friend;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FriendActivity_ViewBinding<T extends FriendActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null, and that null is what makes a repeated
   * unbind fail.
   */
  protected T target;

  /**
   * Each view field below holds a clickable view only so that unbind can detach its listener
   * later.
   */
  private View view2131231073;

  private View view2131231519;

  private View view2131231750;

  private View view2131231023;

  public FriendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is not the
    // given class; the quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview_pingfang, "field 'recyclerView'", RecyclerView.class);
    target.introduceView = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'introduceView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_video3, "field 'imageView'", ImageView.class);
    // The same view feeds both a field and a click method, so it is found once, cast for the field
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_start3, "field 'ivStart3' and method 'startVideo'");
    target.ivStart3 = Utils.castView(view, R.id.iv_start3, "field 'ivStart3'", ImageView.class);
    view2131231073 = view;
    // The debouncing listener ignores extra clicks that arrive in quick succession, so a double
    // tap starts the video only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startVideo();
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.containerView = Utils.findRequiredView(source, R.id.fl_video3, "field 'containerView'");
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onDownloadClick'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    view2131231519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDownloadClick();
      }
    });
    // These last two views carry only a click handler and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.zhuanfa, "method 'shareToFriend'");
    view2131231750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareToFriend();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view2131231023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.introduceView = null;
    target.imageView = null;
    target.ivStart3 = null;
    target.checkBox = null;
    target.containerView = null;
    target.tvDownload = null;

    // Removing the listeners matters because each anonymous listener captures target and would
    // keep the activity reachable through the view.
    view2131231073.setOnClickListener(null);
    view2131231073 = null;
    view2131231519.setOnClickListener(null);
    view2131231519 = null;
    view2131231750.setOnClickListener(null);
    view2131231750 = null;
    view2131231023.setOnClickListener(null);
    view2131231023 = null;

    this.target = null;
  }
}
