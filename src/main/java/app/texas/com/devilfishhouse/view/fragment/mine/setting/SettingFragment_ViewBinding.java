/*
 * Connects SettingFragment's layout to its fields and its click handler. The constructor looks
 * each id up in the inflated layout and assigns the typed view to the matching fragment field. For
 * the seven clickable ids it also attaches a DebouncingOnClickListener that forwards to
 * target.onClick. Each clickable view is kept in a private field so unbind can detach its
 * listener. unbind nulls the fragment fields, removes the listeners and clears target, so a second
 * call throws IllegalStateException.
 */
package app.texas.com.devilfishhouse.view.fragment.mine.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingFragment_ViewBinding<T extends SettingFragment> implements Unbinder {
  /**
   * The fragment being bound. It is null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * These private references let unbind remove listeners even after the fragment's fields are
   * nulled. tv_protocal1 has a reference here but no fragment field at all.
   */
  private View viewTvAbout;

  private View viewTvProtocal;

  private View viewTvChangePassword;

  private View viewRlZfb;

  private View viewRlWx;

  private View viewTvLogout;

  private View viewTvProtocal1;

  /**
   * findRequiredView throws when an id is missing from source, and the description string names
   * the field and method in that message. A layout lacking any of these ids therefore fails during
   * binding rather than on the first click.
   */
  public SettingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_about, "field 'tv_about' and method 'onClick'");
    target.tv_about = Utils.castView(view, R.id.tv_about, "field 'tv_about'", TextView.class);
    viewTvAbout = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled, which limits double navigation from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocal, "field 'tv_protocal' and method 'onClick'");
    target.tv_protocal = Utils.castView(view, R.id.tv_protocal, "field 'tv_protocal'", TextView.class);
    viewTvProtocal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_changePassword, "field 'tv_changePassword' and method 'onClick'");
    target.tv_changePassword = Utils.castView(view, R.id.tv_changePassword, "field 'tv_changePassword'", TextView.class);
    viewTvChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This label is only written by getData and needs no listener, so findRequiredViewAsType finds
    // it and casts it in one step.
    target.tvZfbNumber = Utils.findRequiredViewAsType(source, R.id.tv_zfb_number, "field 'tvZfbNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_zfb, "field 'rlZfb' and method 'onClick'");
    target.rlZfb = Utils.castView(view, R.id.rl_zfb, "field 'rlZfb'", RelativeLayout.class);
    viewRlZfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWxNumber = Utils.findRequiredViewAsType(source, R.id.tv_wx_number, "field 'tvWxNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onClick'");
    target.rlWx = Utils.castView(view, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    viewRlWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tv_logout' and method 'onClick'");
    target.tv_logout = Utils.castView(view, R.id.tv_logout, "field 'tv_logout'", TextView.class);
    viewTvLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id only needs a click handler, so the view is looked up without a cast and is stored
    // nowhere on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_protocal1, "method 'onClick'");
    viewTvProtocal1 = view;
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
    // target doubles as the bound flag; it is null only after a completed unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_about = null;
    target.tv_protocal = null;
    target.tv_changePassword = null;
    target.tvZfbNumber = null;
    target.rlZfb = null;
    target.tvWxNumber = null;
    target.rlWx = null;
    target.tv_logout = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference target.
    viewTvAbout.setOnClickListener(null);
    viewTvAbout = null;
    viewTvProtocal.setOnClickListener(null);
    viewTvProtocal = null;
    viewTvChangePassword.setOnClickListener(null);
    viewTvChangePassword = null;
    viewRlZfb.setOnClickListener(null);
    viewRlZfb = null;
    viewRlWx.setOnClickListener(null);
    viewRlWx = null;
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
    viewTvProtocal1.setOnClickListener(null);
    viewTvProtocal1 = null;

    this.target = null;
  }
}
