/*
 * Connects a RegistView to the views of its inflated layout through Butter Knife. The constructor
 * looks up each required view by id, stores it in the target's fields, and routes clicks from five
 * views to the target's single onClick(View). The private View fields keep those clickable views
 * so that unbind() can detach their listeners later. unbind() clears everything once, and a second
 * call throws IllegalStateException.
 */
package app.texas.com.devilfishhouse.view.regitst;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegistView_ViewBinding<T extends RegistView> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind(). A null value here is how unbind()
   * detects that the bindings were already cleared.
   */
  protected T target;

  /**
   * Holds a clickable view so unbind() can remove its click listener. The other four View fields
   * do the same for their own views.
   */
  private View view2131230786;

  private View view2131230791;

  private View view2131231610;

  private View view2131231038;

  private View view2131231611;

  public RegistView_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the target field,
    // remembered in a View field, then given a listener.
    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // A required lookup throws instead of returning null when the layout lacks the id, so every id
    // used here must exist in the layout passed as source.
    view = Utils.findRequiredView(source, R.id.bt_getcode, "field 'bt_getcode' and method 'onClick'");
    target.bt_getcode = Utils.castView(view, R.id.bt_getcode, "field 'bt_getcode'", TextView.class);
    view2131230786 = view;
    // The debouncing listener drops repeated clicks that arrive before clicks are re-enabled. It
    // then hands the view to target.onClick, which must tell the five views apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.et_pwdagain = Utils.findRequiredViewAsType(source, R.id.et_pwdagain, "field 'et_pwdagain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_regist, "field 'bt_regist' and method 'onClick'");
    target.bt_regist = Utils.castView(view, R.id.bt_regist, "field 'bt_regist'", Button.class);
    view2131230791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_zfb = Utils.findRequiredViewAsType(source, R.id.et_zfb, "field 'et_zfb'", EditText.class);
    target.cb_pro = Utils.findRequiredViewAsType(source, R.id.cb_pro, "field 'cb_pro'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_protocal, "field 'tv_protocal' and method 'onClick'");
    target.tv_protocal = Utils.castView(view, R.id.tv_protocal, "field 'tv_protocal'", TextView.class);
    view2131231610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'iv_finish' and method 'onClick'");
    target.iv_finish = Utils.castView(view, R.id.iv_finish, "field 'iv_finish'", ImageView.class);
    view2131231038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tuijian = Utils.findRequiredViewAsType(source, R.id.tuijian, "field 'tuijian'", EditText.class);
    // Only a click handler is bound for this view; the target has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_protocal1, "method 'onClick'");
    view2131231611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second unbind(), which would otherwise call setOnClickListener on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_phone = null;
    target.et_code = null;
    target.bt_getcode = null;
    target.et_pwd = null;
    target.et_pwdagain = null;
    target.bt_regist = null;
    target.et_zfb = null;
    target.cb_pro = null;
    target.tv_protocal = null;
    target.iv_finish = null;
    target.tuijian = null;

    // Removing the listeners drops the anonymous classes that captured the target, so the views no
    // longer hold a reference to it.
    view2131230786.setOnClickListener(null);
    view2131230786 = null;
    view2131230791.setOnClickListener(null);
    view2131230791 = null;
    view2131231610.setOnClickListener(null);
    view2131231610 = null;
    view2131231038.setOnClickListener(null);
    view2131231038 = null;
    view2131231611.setOnClickListener(null);
    view2131231611 = null;

    this.target = null;
  }
}
