/*
 * Assigns bmapView, iv_location and rl_parent on the given NearByPlotHouseFragment from views
 * found by id under source, and unbind() sets them back to null. Utils.findRequiredViewAsType
 * throws if a view is missing or has another type, so fragment_nearby_plothouse must contain all
 * three ids.
 */
package app.texas.com.devilfishhouse.view.fragment.home.nearbuHouse;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

public class NearByPlotHouseFragment_ViewBinding<T extends NearByPlotHouseFragment> implements Unbinder {
    protected T target;

    public NearByPlotHouseFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
        target.iv_location = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'iv_location'", ImageView.class);
        target.rl_parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rl_parent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of the first unbind(), so a second call lands here and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.bmapView = null;
        target.iv_location = null;
        target.rl_parent = null;

        this.target = null;
    }
}
