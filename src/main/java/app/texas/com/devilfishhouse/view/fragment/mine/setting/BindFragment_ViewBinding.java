/*
 * Binds BindFragment's views: the constructor finds eight views by id and stores them in the
 * fragment's fields. Both buttons get debounced click listeners that forward to the fragment's
 * onClick, which tells them apart by view id. unbind clears the fields, detaches both listeners
 * and drops the target, so a second unbind throws.
 */
package app.texas.com.devilfishhouse.view.fragment.mine.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BindFragment_ViewBinding<T extends BindFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the left button so that unbind can remove its listener after the fragment's fields are
   * cleared.
   */
  private View view2131231460;

  /**
   * Keeps the right button for the same reason as the left.
   */
  private View view2131231461;

  public BindFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_button_left, "field 'tvButtonLeft' and method 'onClick'");
    target.tvButtonLeft = Utils.castView(view, R.id.tv_button_left, "field 'tvButtonLeft'", TextView.class);
    view2131231460 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that comes right after another, so a
    // quick double tap on the bind button runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_button_right, "field 'tvButtonRight' and method 'onClick'");
    target.tvButtonRight = Utils.castView(view, R.id.tv_button_right, "field 'tvButtonRight'", TextView.class);
    view2131231461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    target.ll_number = Utils.findRequiredViewAsType(source, R.id.ll_number, "field 'll_number'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNumber = null;
    target.etNumber = null;
    target.etName = null;
    target.etPassword = null;
    target.tvButtonLeft = null;
    target.tvButtonRight = null;
    target.iv_type = null;
    target.ll_number = null;

    // Removing the listeners drops the anonymous classes, which hold a reference to the fragment.
    view2131231460.setOnClickListener(null);
    view2131231460 = null;
    view2131231461.setOnClickListener(null);
    view2131231461 = null;

    this.target = null;
  }
}
