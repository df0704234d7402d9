/*
 * Connects the fragment's bmapView and iv_location fields to views found by id under the given
 * root, and throws if either view is missing or of the wrong type. unbind nulls both fields and
 * drops the target, so a second unbind throws IllegalStateException.
 */
package app.texas.com.devilfishhouse.view.fragment.home.nearbuHouse;

import android.view.View;
import android.widget.ImageView;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

public class NewNearByNewHouseFragment_ViewBinding<T extends NewNearByNewHouseFragment> implements Unbinder {
    protected T target;

    public NewNearByNewHouseFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
        target.iv_location = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'iv_location'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.bmapView = null;
        target.iv_location = null;

        this.target = null;
    }
}
