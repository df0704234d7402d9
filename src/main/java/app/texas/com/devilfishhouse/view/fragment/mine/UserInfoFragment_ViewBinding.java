/*
 * Connects UserInfoFragment's view fields to the inflated layout and routes clicks on the four
 * profile rows and the submit button to the fragment's onClick. The constructor looks up each
 * view, fails at once if a required one is missing, and keeps every clickable view in a private
 * field. unbind uses those fields to detach the listeners and null out the fragment's fields. A
 * binding can be unbound only once.
 */
package app.texas.com.devilfishhouse.view.fragment.mine;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Built with the fragment and its root view; all fields are assigned inside the constructor, so
 * the fragment's views are ready once it returns.
 */
public class UserInfoFragment_ViewBinding<T extends UserInfoFragment> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener.
   */
  private View view2131231179;

  private View view2131231180;

  private View view2131231181;

  private View view2131231178;

  private View view2131231182;

  private View view2131230794;

  public UserInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.ll_userIcon, "field 'll_userIcon' and method 'onClick'");
    target.ll_userIcon = Utils.castView(view, R.id.ll_userIcon, "field 'll_userIcon'", LinearLayout.class);
    view2131231179 = view;
    // Every listener forwards the clicked view, so onClick tells the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id is iv_userIcon while the field is iv_usericon; the lookup binds them by id.
    target.iv_usericon = Utils.findRequiredViewAsType(source, R.id.iv_userIcon, "field 'iv_usericon'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_userNickname, "field 'll_userNickName' and method 'onClick'");
    target.ll_userNickName = Utils.castView(view, R.id.ll_userNickname, "field 'll_userNickName'", LinearLayout.class);
    view2131231180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_nickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_userPhone, "field 'll_userPhone' and method 'onClick'");
    target.ll_userPhone = Utils.castView(view, R.id.ll_userPhone, "field 'll_userPhone'", LinearLayout.class);
    view2131231181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_userAge, "field 'll_userAge' and method 'onClick'");
    target.ll_userAge = Utils.castView(view, R.id.ll_userAge, "field 'll_userAge'", LinearLayout.class);
    view2131231178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_userSex, "field 'll_userSex' and method 'onClick'");
    target.ll_userSex = Utils.castView(view, R.id.ll_userSex, "field 'll_userSex'", LinearLayout.class);
    view2131231182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_userSex = Utils.findRequiredViewAsType(source, R.id.tv_userSex, "field 'tv_userSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'onClick'");
    target.bt_submit = Utils.castView(view, R.id.bt_submit, "field 'bt_submit'", Button.class);
    view2131230794 = view;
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
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment's fields drops its references to the view tree after unbinding.
    target.ll_userIcon = null;
    target.iv_usericon = null;
    target.ll_userNickName = null;
    target.tv_nickName = null;
    target.ll_userPhone = null;
    target.tv_phone = null;
    target.ll_userAge = null;
    target.tv_age = null;
    target.ll_userSex = null;
    target.tv_userSex = null;
    target.bt_submit = null;

    // Listeners are removed so the views no longer call back into the fragment.
    view2131231179.setOnClickListener(null);
    view2131231179 = null;
    view2131231180.setOnClickListener(null);
    view2131231180 = null;
    view2131231181.setOnClickListener(null);
    view2131231181 = null;
    view2131231178.setOnClickListener(null);
    view2131231178 = null;
    view2131231182.setOnClickListener(null);
    view2131231182 = null;
    view2131230794.setOnClickListener(null);
    view2131230794 = null;

    // Cleared last, so a later unbind call hits the check above.
    this.target = null;
  }
}
