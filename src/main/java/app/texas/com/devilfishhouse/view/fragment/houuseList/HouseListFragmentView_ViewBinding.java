/*
 * Fills HouseListFragmentView's tab layout, pager, five popup filter buttons and parent layout
 * from the inflated view when ButterKnife.bind runs, and clears them on unbind.
 * findRequiredViewAsType fails when an id is missing or holds another view type, so the layout
 * must contain all eight views.
 */
package app.texas.com.devilfishhouse.view.fragment.houuseList;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.weight.popbutton.PopupButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HouseListFragmentView_ViewBinding <T extends HouseListFragmentView> implements Unbinder {
  protected T target;


  public HouseListFragmentView_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTabNav=Utils.findRequiredViewAsType(source, R.id.tab_nav, "field 'mTabNav'", TabLayout.class);
    target.mBaseViewpager=Utils.findRequiredViewAsType(source, R.id.base_viewPager, "field 'mBaseViewpager'", ViewPager.class);
    target.popbutton_houseType=Utils.findRequiredViewAsType(source, R.id.popbutton_houseType, "field 'popbutton_houseType'", PopupButton.class);
    // Field names and ids differ here: pop_housePrice is bound to popbutton_housePrice, and
    // pop_houseArea, pop_more and pop_all also take popbutton_ ids.
    target.pop_housePrice=Utils.findRequiredViewAsType(source, R.id.popbutton_housePrice, "field 'pop_housePrice'", PopupButton.class);
    target.pop_houseArea=Utils.findRequiredViewAsType(source, R.id.popbutton_houseArea, "field 'pop_houseArea'", PopupButton.class);
    target.pop_more=Utils.findRequiredViewAsType(source, R.id.popbutton_more, "field 'pop_more'", PopupButton.class);
    target.pop_all=Utils.findRequiredViewAsType(source, R.id.popbutton_all, "field 'pop_all'", PopupButton.class);
    target.ll_parent=Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);

  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabNav=null;
    target.mBaseViewpager=null;
    target.popbutton_houseType=null;
    target.pop_housePrice=null;
    target.pop_houseArea=null;
    target.pop_more = null;
    target.pop_all=null;
    target.ll_parent = null;

    this.target = null;
  }
}
