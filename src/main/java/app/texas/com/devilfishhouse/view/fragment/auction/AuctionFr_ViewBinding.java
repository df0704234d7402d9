/*
 * Fills AuctionFr's bound view fields from a root view and clears them again on unbind. The
 * constructor looks up each id in source and casts it to the field's type, using the layout id
 * popbutton_housePrice for the field pop_housePrice. unbind nulls every field and then drops the
 * target, so it can be called only once per binding.
 */
package app.texas.com.devilfishhouse.view.fragment.auction;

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

public class AuctionFr_ViewBinding<T extends AuctionFr> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws if an id is missing from source or has another view type, so the
   * layout must contain all eleven views.
   */
  public AuctionFr_ViewBinding(T target, View source) {
    this.target = target;

    target.plotBack = Utils.findRequiredViewAsType(source, R.id.plotBack, "field 'plotBack'", ImageView.class);
    target.myGuanZhu = Utils.findRequiredViewAsType(source, R.id.myGuanZhu, "field 'myGuanZhu'", CheckBox.class);
    target.popbutton_houseType = Utils.findRequiredViewAsType(source, R.id.popbutton_houseType, "field 'popbutton_houseType'", PopupButton.class);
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
    // A second unbind finds target already null and throws instead of clearing again.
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

    // Dropping the target is the last step, so the check above fails on any later call.
    this.target = null;
  }
}
