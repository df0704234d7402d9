/*
 * Binds the fragment's mMapView field to the bmapView view, and clears it on unbind.
 */
package app.texas.com.devilfishhouse.view.fragment.home.nearbyService;

import android.view.View;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

public class BaiduMapFragment_ViewBinding<T extends BaiduMapFragment> implements Unbinder {
  protected T target;

  public BaiduMapFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException when bmapView is missing from source or isn't a MapView.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;

    this.target = null;
  }
}
