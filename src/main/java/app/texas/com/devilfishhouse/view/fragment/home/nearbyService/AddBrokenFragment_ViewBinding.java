/*
 * Binds AddBrokenFragment's views from an inflated layout and forwards clicks to it. The
 * constructor looks up each required view by id and casts it into the matching target field. It
 * also attaches a DebouncingOnClickListener to rl_photo, bt_submit and iv_sex, each calling
 * target.onClick. unbind reverses this by nulling the fields, removing the three listeners and
 * dropping the target, so it can run only once.
 */
package app.texas.com.devilfishhouse.view.fragment.home.nearbyService;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddBrokenFragment_ViewBinding<T extends AddBrokenFragment> implements Unbinder {
  /**
   * Cleared at the end of unbind; a null value means the bindings were already released.
   */
  protected T target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners even after the
   * target's fields have been nulled.
   */
  private View rlPhotoView;

  private View btSubmitView;

  private View ivSexView;

  public AddBrokenFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the description string
    // becomes part of that error message.
    view = Utils.findRequiredView(source, R.id.rl_photo, "field 'rl_photo' and method 'onClick'");
    target.rl_photo = Utils.castView(view, R.id.rl_photo, "field 'rl_photo'", RelativeLayout.class);
    rlPhotoView = view;
    // The debouncing listener ignores a repeat click that arrives before it re-enables itself, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv_takephone = Utils.findRequiredViewAsType(source, R.id.iv_takephone, "field 'iv_takephone'", ImageView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_nickName = Utils.findRequiredViewAsType(source, R.id.et_nickName, "field 'et_nickName'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_zfb = Utils.findRequiredViewAsType(source, R.id.et_zfb, "field 'et_zfb'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.tuijian = Utils.findRequiredViewAsType(source, R.id.tuijian, "field 'tuijian'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'onClick'");
    target.bt_submit = Utils.castView(view, R.id.bt_submit, "field 'bt_submit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sex, "field 'iv_sex' and method 'onClick'");
    target.iv_sex = Utils.castView(view, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    ivSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_photo = null;
    target.iv_takephone = null;
    target.et_name = null;
    target.et_nickName = null;
    target.et_phone = null;
    target.et_zfb = null;
    target.et_pwd = null;
    target.tuijian = null;
    target.bt_submit = null;
    target.iv_sex = null;

    rlPhotoView.setOnClickListener(null);
    rlPhotoView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    ivSexView.setOnClickListener(null);
    ivSexView = null;

    this.target = null;
  }
}
