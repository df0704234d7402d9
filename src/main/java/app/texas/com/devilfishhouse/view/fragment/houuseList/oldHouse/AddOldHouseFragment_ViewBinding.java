/*
 * Looks up each required child view of the add-listing layout and assigns it to the matching field
 * of the target fragment. Construction fails if any id is missing or has the wrong view type.
 * Seven clickable layouts and the submit button get debounced listeners that all forward to the
 * target's single onClick(View), which must tell them apart by the view it receives. Each
 * clickable view is also kept in a private field so unbind() can detach its listener. unbind()
 * clears the target fields and may be called only once per binding.
 */
package app.texas.com.devilfishhouse.view.fragment.houuseList.oldHouse;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.weight.MyAddPhotoGridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddOldHouseFragment_ViewBinding<T extends AddOldHouseFragment> implements Unbinder {
  /**
   * Holds the fragment from construction until unbind(). A null value marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * These clickable views are kept only so unbind() can remove their listeners. Each is assigned
   * once, in the constructor.
   */
  private View view2131493056;

  private View view2131493063;

  private View view2131493066;

  private View view2131493064;

  private View view2131493061;

  private View view2131493053;

  private View view2131493054;

  private View viewHouseLocation;

  /**
   * Requires source to be the inflated layout containing every listed id. The description strings
   * appear only in the exception raised for a missing or mistyped view.
   */
  public AddOldHouseFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.gridView0 = Utils.findRequiredViewAsType(source, R.id.gridView0, "field 'gridView0'", MyAddPhotoGridView.class);
    target.et_housename = Utils.findRequiredViewAsType(source, R.id.et_housename, "field 'et_housename'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_housetype = Utils.findRequiredViewAsType(source, R.id.tv_housetype, "field 'tv_housetype'", TextView.class);
    // findRequiredView followed by castView is used instead of findRequiredViewAsType where a view
    // needs both a typed field and a click listener. This keeps the untyped reference so it can be
    // stored for unbind().
    view = Utils.findRequiredView(source, R.id.ll_selectHouseType, "field 'll_selectHouseType' and method 'onClick'");
    target.ll_selectHouseType = Utils.castView(view, R.id.ll_selectHouseType, "field 'll_selectHouseType'", LinearLayout.class);
    view2131493061 = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive before it re-enables itself,
    // so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_household = Utils.findRequiredViewAsType(source, R.id.et_household, "field 'et_household'", EditText.class);
    target.et_housearea = Utils.findRequiredViewAsType(source, R.id.et_housearea, "field 'et_housearea'", EditText.class);
    target.et_housefloor = Utils.findRequiredViewAsType(source, R.id.et_housefloor, "field 'et_housefloor'", EditText.class);
    target.tv_decoration = Utils.findRequiredViewAsType(source, R.id.tv_decoration, "field 'tv_decoration'", TextView.class);
    target.et_years = Utils.findRequiredViewAsType(source, R.id.et_years, "field 'et_years'", EditText.class);
    target.et_housePrice = Utils.findRequiredViewAsType(source, R.id.et_housePrice, "field 'et_housePrice'", EditText.class);
    // The submit button shares the same onClick(View) as the layouts, so the target has to
    // distinguish it by the view passed in.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'onClick'");
    target.bt_submit = Utils.castView(view, R.id.bt_submit, "field 'bt_submit'", Button.class);
    view2131493053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_houseLocation, "field 'll_houseLocation' and method 'onClick'");
    target.ll_houseLocation = Utils.castView(view, R.id.ll_houseLocation, "field 'll_houseLocation'", LinearLayout.class);
    viewHouseLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_ting = Utils.findRequiredViewAsType(source, R.id.et_ting, "field 'et_ting'", EditText.class);
    target.et_wei = Utils.findRequiredViewAsType(source, R.id.et_wei, "field 'et_wei'", EditText.class);
    target.et_housefloor2 = Utils.findRequiredViewAsType(source, R.id.et_housefloor2, "field 'et_housefloor2'", EditText.class);
    target.et_des = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'et_des'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_ares, "field 'll_ares' and method 'onClick'");
    target.ll_ares = Utils.castView(view, R.id.ll_ares, "field 'll_ares'", LinearLayout.class);
    view2131493056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_huxing, "field 'll_huxing' and method 'onClick'");
    target.ll_huxing = Utils.castView(view, R.id.ll_huxing, "field 'll_huxing'", LinearLayout.class);
    view2131493064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The target field is named ll_gongnuang while the view id is ll_gongnuan. Only this line ties
    // the two together, so renaming either side means updating it.
    view = Utils.findRequiredView(source, R.id.ll_gongnuan, "field 'll_gongnuang' and method 'onClick'");
    target.ll_gongnuang = Utils.castView(view, R.id.ll_gongnuan, "field 'll_gongnuang'", LinearLayout.class);
    view2131493066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_huxing = Utils.findRequiredViewAsType(source, R.id.tv_huxing, "field 'tv_huxing'", TextView.class);
    target.tv_gongnuan = Utils.findRequiredViewAsType(source, R.id.tv_gongnuan, "field 'tv_gongnuan'", TextView.class);
    target.et_jishuifangshi = Utils.findRequiredViewAsType(source, R.id.et_jishuifangshi, "field 'et_jishuifangshi'", EditText.class);
    target.et_orientation = Utils.findRequiredViewAsType(source, R.id.et_orientation, "field 'et_orientation'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_selectHouseName, "field 'll_selectHouseName' and method 'onClick'");
    target.ll_selectHouseName = Utils.castView(view, R.id.ll_selectHouseName, "field 'll_selectHouseName'", LinearLayout.class);
    view2131493063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_decoration gets a listener but no target field. view2131493054 is therefore the only
    // reference to it, and unbind() relies on that field to detach it.
    view = Utils.findRequiredView(source, R.id.ll_decoration, "method 'onClick'");
    view2131493054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * target is read and checked before anything else, so a second call throws instead of touching
   * views that were already cleared.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields leaves the fragment holding no references to the bound views once it is
    // unbound.
    target.gridView0 = null;
    target.et_housename = null;
    target.tv_address = null;
    target.tv_housetype = null;
    target.ll_selectHouseType = null;
    target.et_household = null;
    target.et_housearea = null;
    target.et_housefloor = null;
    target.tv_decoration = null;
    target.et_years = null;
    target.et_housePrice = null;
    target.bt_submit = null;
    target.ll_houseLocation = null;
    target.et_ting = null;
    target.et_wei = null;
    target.et_housefloor2 = null;
    target.et_des = null;
    target.ll_ares = null;
    target.tv_area = null;
    target.ll_huxing = null;
    target.ll_gongnuang = null;
    target.tv_huxing = null;
    target.tv_gongnuan = null;
    target.et_jishuifangshi = null;
    target.et_orientation = null;
    target.et_phone = null;
    target.ll_selectHouseName = null;

    // Each listener is removed before its field is nulled. Reversing the two steps would call
    // setOnClickListener on null.
    view2131493061.setOnClickListener(null);
    view2131493061 = null;
    view2131493053.setOnClickListener(null);
    view2131493053 = null;
    view2131493056.setOnClickListener(null);
    view2131493056 = null;
    view2131493064.setOnClickListener(null);
    view2131493064 = null;
    view2131493066.setOnClickListener(null);
    view2131493066 = null;
    view2131493063.setOnClickListener(null);
    view2131493063 = null;
    view2131493054.setOnClickListener(null);
    view2131493054 = null;
    viewHouseLocation.setOnClickListener(null);
    viewHouseLocation = null;

    // Clearing target last is what makes a repeated unbind() call throw at the check above.
    this.target = null;
  }
}
