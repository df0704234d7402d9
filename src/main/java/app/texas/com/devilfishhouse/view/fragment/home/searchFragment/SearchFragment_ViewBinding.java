/*
 * Binds SearchFragment's pager, back icon and input field by id, failing if any view is absent or
 * of the wrong type, and routes back-icon clicks to the fragment's onClick. unbind reverses each
 * assignment. The back icon is also kept in view2131231023 so that unbind can detach its click
 * listener.
 */
package app.texas.com.devilfishhouse.view.fragment.home.searchFragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchFragment_ViewBinding<T extends SearchFragment> implements Unbinder {
  protected T target;

  private View view2131231023;

  public SearchFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mBaseViewpager = Utils.findRequiredViewAsType(source, R.id.base_viewPager, "field 'mBaseViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131231023 = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled, then forwards to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_searchinput = Utils.findRequiredViewAsType(source, R.id.et_searchinput, "field 'et_searchinput'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBaseViewpager = null;
    target.iv_back = null;
    target.et_searchinput = null;

    view2131231023.setOnClickListener(null);
    view2131231023 = null;

    this.target = null;
  }
}
