/*
 * Binds NewHouseFragment's seven view fields to layout views by id and clears them again on
 * unbind. findRequiredViewAsType throws if a view is missing or of another type, so
 * fragment_newhouse must contain every id used here; the price, area and all fields map to the
 * popbutton_-prefixed ids.
 */
package app.texas.com.devilfishhouse.view.fragment.houuseList.newhouse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.weight.popbutton.PopupButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolor.weight.MyTitleBar;

public class NewHouseFragment_ViewBinding<T extends NewHouseFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the target so unbind can clear the same fragment's fields later.
   */
  public NewHouseFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", MyTitleBar.class);
    target.popbutton_houseType = Utils.findRequiredViewAsType(source, R.id.popbutton_houseType, "field 'popbutton_houseType'", PopupButton.class);
    target.pop_housePrice = Utils.findRequiredViewAsType(source, R.id.popbutton_housePrice, "field 'pop_housePrice'", PopupButton.class);
    target.pop_houseArea = Utils.findRequiredViewAsType(source, R.id.popbutton_houseArea, "field 'pop_houseArea'", PopupButton.class);
    target.pop_all = Utils.findRequiredViewAsType(source, R.id.popbutton_all, "field 'pop_all'", PopupButton.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to the views.
    target.mTitleBar = null;
    target.popbutton_houseType = null;
    target.pop_housePrice = null;
    target.pop_houseArea = null;
    target.pop_all = null;
    target.ll_parent = null;
    target.tv_line = null;

    this.target = null;
  }
}
