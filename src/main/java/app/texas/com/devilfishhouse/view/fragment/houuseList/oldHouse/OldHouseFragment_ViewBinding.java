/*
 * Assigns OldHouseFragment's title bar, its four filter popup buttons and its parent layout from
 * the inflated view, failing if any id is missing or has another type. unbind() nulls these fields
 * and throws if called a second time.
 */
package app.texas.com.devilfishhouse.view.fragment.houuseList.oldHouse;

import android.view.View;
import android.widget.LinearLayout;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.weight.popbutton.PopupButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolor.weight.MyTitleBar;

public class OldHouseFragment_ViewBinding<T extends OldHouseFragment> implements Unbinder {
  protected T target;

  public OldHouseFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", MyTitleBar.class);
    target.popbutton_houseType = Utils.findRequiredViewAsType(source, R.id.popbutton_houseType, "field 'popbutton_houseType'", PopupButton.class);
    // Here the field names differ from the ids: pop_houseArea, pop_more and pop_all map to
    // popbutton_houseArea, popbutton_more and popbutton_all. Renaming a field or an id means
    // editing this mapping.
    target.pop_houseArea = Utils.findRequiredViewAsType(source, R.id.popbutton_houseArea, "field 'pop_houseArea'", PopupButton.class);
    target.pop_more = Utils.findRequiredViewAsType(source, R.id.popbutton_more, "field 'pop_more'", PopupButton.class);
    target.pop_all = Utils.findRequiredViewAsType(source, R.id.popbutton_all, "field 'pop_all'", PopupButton.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.popbutton_houseType = null;
    target.pop_houseArea = null;
    target.pop_more = null;
    target.pop_all = null;
    target.ll_parent = null;

    // Clearing target last is what makes a repeated unbind() call throw.
    this.target = null;
  }
}
