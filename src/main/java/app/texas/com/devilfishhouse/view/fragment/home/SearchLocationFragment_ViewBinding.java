/*
 * Binds SearchLocationFragment's view fields by id, wires the submit button to its onClick, and
 * undoes both in unbind. The constructor fills each field from the source view and fails if a
 * required view is missing or has the wrong type. It keeps the button so unbind can detach its
 * listener, and unbind may run only once.
 */
package app.texas.com.devilfishhouse.view.fragment.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

/**
 * @描述: 地图选位置
 */
public class SearchLocationFragment_ViewBinding<T extends SearchLocationFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the submit button so unbind can clear its click listener.
   */
  private View view2131230794;

  public SearchLocationFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_searchinput = Utils.findRequiredViewAsType(source, R.id.et_searchinput, "field 'et_searchinput'", EditText.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'onClick'");
    target.bt_submit = Utils.castView(view, R.id.bt_submit, "field 'bt_submit'", Button.class);
    view2131230794 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession and then
    // calls the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.et_cur = Utils.findRequiredViewAsType(source, R.id.et_cur, "field 'et_cur'", TextView.class);
    target.ll_topsearch = Utils.findRequiredViewAsType(source, R.id.ll_topsearch, "field 'll_topsearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_searchinput = null;
    target.mMapView = null;
    target.bt_submit = null;
    target.et_cur = null;
    target.ll_topsearch = null;

    view2131230794.setOnClickListener(null);
    view2131230794 = null;
  }
}
