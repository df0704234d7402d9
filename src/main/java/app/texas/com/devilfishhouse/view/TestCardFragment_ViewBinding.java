/*
 * Wires TestCardFragment's add_pic: it finds the required view, stores it in the fragment, and
 * forwards its clicks to the fragment's onClick through a debouncing listener; unbind reverses all
 * of this.
 */
package app.texas.com.devilfishhouse.view;

import android.view.View;
import android.widget.ImageView;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TestCardFragment_ViewBinding<T extends TestCardFragment> implements Unbinder {
  protected T target;

  private View view2131230751;

  public TestCardFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_pic, "field 'add_pic' and method 'onClick'");
    target.add_pic = Utils.castView(view, R.id.add_pic, "field 'add_pic'", ImageView.class);
    view2131230751 = view;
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
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.add_pic = null;

    view2131230751.setOnClickListener(null);
    view2131230751 = null;

    this.target = null;
  }
}
