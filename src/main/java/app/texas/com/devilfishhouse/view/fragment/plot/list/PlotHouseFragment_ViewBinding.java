/*
 * Connects PlotHouseFragment's view fields to views in the given root by id and later clears them.
 * The constructor finds eleven required views and assigns each to its field with a type check.
 * unbind sets those eleven fields to null and then forgets the fragment, so a second unbind
 * throws.
 */
package app.texas.com.devilfishhouse.view.fragment.plot.list;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.weight.popbutton.PopupButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PlotHouseFragment_ViewBinding<T extends PlotHouseFragment> implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  protected T target;

  /**
   * Each lookup throws if the id is absent or the view has another type, so a layout mismatch
   * fails here.
   */
  public PlotHouseFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.plotBack = Utils.findRequiredViewAsType(source, R.id.plotBack, "field 'plotBack'", ImageView.class);
    target.myGuanZhu = Utils.findRequiredViewAsType(source, R.id.myGuanZhu, "field 'myGuanZhu'", CheckBox.class);
    target.popbutton_houseType = Utils.findRequiredViewAsType(source, R.id.popbutton_houseType, "field 'popbutton_houseType'", PopupButton.class);
    // Field and id names differ here (pop_housePrice from popbutton_housePrice), as they also do
    // for pop_houseArea and pop_all. Renaming either side means changing this line too.
    target.pop_housePrice = Utils.findRequiredViewAsType(source, R.id.popbutton_housePrice, "field 'pop_housePrice'", PopupButton.class);
    target.pop_houseArea = Utils.findRequiredViewAsType(source, R.id.popbutton_houseArea, "field 'pop_houseArea'", PopupButton.class);
    target.pop_all = Utils.findRequiredViewAsType(source, R.id.popbutton_all, "field 'pop_all'", PopupButton.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.call = Utils.findRequiredViewAsType(source, R.id.call, "field 'call'", Button.class);
    target.xiangce = Utils.findRequiredViewAsType(source, R.id.xiangce, "field 'xiangce'", Button.class);
    target.dianji = Utils.findRequiredViewAsType(source, R.id.dianji, "field 'dianji'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.plotBack = null;
    target.myGuanZhu = null;
    target.popbutton_houseType = null;
    target.pop_housePrice = null;
    target.pop_houseArea = null;
    target.pop_all = null;
    target.ll_parent = null;
    target.tv_line = null;
    target.call = null;
    target.xiangce = null;
    target.dianji = null;

    // Cleared last, after all fields are nulled, so the guard above is what catches repeat calls.
    this.target = null;
  }
}
