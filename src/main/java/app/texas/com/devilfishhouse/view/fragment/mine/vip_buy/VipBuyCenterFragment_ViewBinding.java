/*
 * Connects VipBuyCenterFragment's annotated fields to views found under the given root view and
 * sends clicks on four views to the fragment's onClick. The constructor looks up each view and
 * casts it where the field has a type. The four clickable views are kept in fields so unbind can
 * later remove their listeners. After that, unbind clears the fragment's view fields and its own
 * target reference.
 */
package app.texas.com.devilfishhouse.view.fragment.mine.vip_buy;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.weight.MyGridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VipBuyCenterFragment_ViewBinding<T extends VipBuyCenterFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these fields is kept only so unbind can remove the click listener. In order, they hold
   * the buy button, the use-info text and the two activity texts.
   */
  private View view2131230782;

  private View view2131231716;

  private View view2131231446;

  private View view2131231445;

  public VipBuyCenterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // These required lookups throw when an id is missing from the layout, so the layout and the
    // fields must stay matched.
    target.tv_nickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
    target.iv_vipInfo = Utils.findRequiredViewAsType(source, R.id.iv_vipInfo, "field 'iv_vipInfo'", ImageView.class);
    target.vip_month = Utils.findRequiredViewAsType(source, R.id.vip_month, "field 'vip_month'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.bt_buyVip, "field 'bt_buyVip' and method 'onClick'");
    target.bt_buyVip = Utils.castView(view, R.id.bt_buyVip, "field 'bt_buyVip'", Button.class);
    view2131230782 = view;
    // A debounced ButterKnife listener that passes the click to the fragment's single onClick,
    // which chooses its action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_vipquanxian = Utils.findRequiredViewAsType(source, R.id.tv_vipquanxian, "field 'tv_vipquanxian'", TextView.class);
    target.tv_buyone = Utils.findRequiredViewAsType(source, R.id.tv_buyone, "field 'tv_buyone'", TextView.class);
    target.grid_promoters = Utils.findRequiredViewAsType(source, R.id.grid_promoters, "field 'grid_promoters'", MyGridView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vip_use_info, "field 'vipUseInfo' and method 'onClick'");
    target.vipUseInfo = Utils.castView(view, R.id.vip_use_info, "field 'vipUseInfo'", TextView.class);
    view2131231716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two activity texts get listeners but no fields, so the fragment reaches them only
    // through onClick.
    view = Utils.findRequiredView(source, R.id.tv_activity_title, "method 'onClick'");
    view2131231446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_content, "method 'onClick'");
    view2131231445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_nickName = null;
    target.iv_vipInfo = null;
    target.vip_month = null;
    target.bt_buyVip = null;
    target.tv_vipquanxian = null;
    target.tv_buyone = null;
    target.grid_promoters = null;
    target.tv_des = null;
    target.vipUseInfo = null;

    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131231716.setOnClickListener(null);
    view2131231716 = null;
    view2131231446.setOnClickListener(null);
    view2131231446 = null;
    view2131231445.setOnClickListener(null);
    view2131231445 = null;

    this.target = null;
  }
}
