/*
 * ButterKnife binding for NearbySeviceFragment. The constructor looks up the map view, search box,
 * top search bar and location button by id and assigns them to the fragment's fields, and unbind
 * sets them back to null.
 */
package app.texas.com.devilfishhouse.view.fragment.home.nearbyService;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

public class NearbySeviceFragment_ViewBinding<T extends NearbySeviceFragment> implements Unbinder {
  protected T target;

  public NearbySeviceFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the given type, using the quoted field
    // name in the error message.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.et_searchinput = Utils.findRequiredViewAsType(source, R.id.et_searchinput, "field 'et_searchinput'", EditText.class);
    target.ll_topsearch = Utils.findRequiredViewAsType(source, R.id.ll_topsearch, "field 'll_topsearch'", LinearLayout.class);
    target.iv_location = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'iv_location'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;
    target.et_searchinput = null;
    target.ll_topsearch = null;
    target.iv_location = null;

    this.target = null;
  }
}
