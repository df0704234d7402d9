/*
 * Connects the views of the picture-gallery layout to BigPhotoFragment's fields when
 * ButterKnife.bind runs, and routes clicks on iv_close to the fragment's onClick through a
 * debouncing listener. unbind undoes this work, and a second call throws IllegalStateException
 * because target is already null.
 */
package app.texas.com.devilfishhouse.view.fragment.houuseList;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BigPhotoFragment_ViewBinding <T extends BigPhotoFragment> implements Unbinder {
  protected T target;

  private View ivCloseView;

  public BigPhotoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.rl_parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rl_parent'", RelativeLayout.class);
    target.tv_page   = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tv_page'", TextView.class);
    target.view_pager   = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    // The close view is kept in this binding rather than in a field of the target, so unbind can
    // clear its listener later.
    ivCloseView = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_parent   = null;
    target.tv_page   = null;
    target.view_pager   = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;

    this.target = null;
  }
}
