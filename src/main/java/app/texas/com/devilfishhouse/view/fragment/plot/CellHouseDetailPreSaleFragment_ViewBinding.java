/*
 * Connects a fragment's fields to the views inside a given root view, and routes clicks on four of
 * those views to the fragment's single onClick method. The constructor does all the lookups and
 * casts. It also attaches a debounced listener to each clickable view and keeps that view in a
 * private field. unbind undoes this by nulling the fragment's fields, detaching the four listeners
 * and dropping the target. It is meant to run once per constructed binding.
 */
package app.texas.com.devilfishhouse.view.fragment.plot;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

/**
 * The type parameter lets the same binding serve CellHouseDetailPreSaleFragment or any subclass of
 * it, since only its fields and onClick are touched.
 */
public class CellHouseDetailPreSaleFragment_ViewBinding<T extends CellHouseDetailPreSaleFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null here to detect that it already
   * ran.
   */
  protected T target;

  /**
   * Each of these four fields holds one clickable view so that unbind can reach it again and clear
   * its listener; they are set only in the constructor.
   */
  private View view2131231124;

  private View view2131231115;

  private View view2131231118;

  private View view2131231492;

  /**
   * source must contain every id looked up below; a missing id or a view of the wrong class makes
   * the lookup throw. The quoted text only names the field or method in that error message.
   */
  public CellHouseDetailPreSaleFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused local holding each clickable view in turn before it is stored and given a listener.
    View view;
    target.tvTitleDes = Utils.findRequiredViewAsType(source, R.id.tv_title_des, "field 'tvTitleDes'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNav1 = Utils.findRequiredViewAsType(source, R.id.tv_nav1, "field 'tvNav1'", TextView.class);
    target.tvNav2 = Utils.findRequiredViewAsType(source, R.id.tv_nav2, "field 'tvNav2'", TextView.class);
    target.tvNav3 = Utils.findRequiredViewAsType(source, R.id.tv_nav3, "field 'tvNav3'", TextView.class);
    target.tvNav4 = Utils.findRequiredViewAsType(source, R.id.tv_nav4, "field 'tvNav4'", TextView.class);
    target.tvDes1 = Utils.findRequiredViewAsType(source, R.id.tv_des1, "field 'tvDes1'", TextView.class);
    target.tvDes2 = Utils.findRequiredViewAsType(source, R.id.tv_des2, "field 'tvDes2'", TextView.class);
    target.tvDes3 = Utils.findRequiredViewAsType(source, R.id.tv_des3, "field 'tvDes3'", TextView.class);
    target.tvDes4 = Utils.findRequiredViewAsType(source, R.id.tv_des4, "field 'tvDes4'", TextView.class);
    target.tvDes5 = Utils.findRequiredViewAsType(source, R.id.tv_des5, "field 'tvDes5'", TextView.class);
    target.tvDes6 = Utils.findRequiredViewAsType(source, R.id.tv_des6, "field 'tvDes6'", TextView.class);
    target.tvDes7 = Utils.findRequiredViewAsType(source, R.id.tv_des7, "field 'tvDes7'", TextView.class);
    target.tvDes8 = Utils.findRequiredViewAsType(source, R.id.tv_des8, "field 'tvDes8'", TextView.class);
    target.tvDes9 = Utils.findRequiredViewAsType(source, R.id.tv_des9, "field 'tvDes9'", TextView.class);
    target.tvDes10 = Utils.findRequiredViewAsType(source, R.id.tv_des10, "field 'tvDes10'", TextView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    target.tvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'tvContent3'", TextView.class);
    target.tvContent3Title = Utils.findRequiredViewAsType(source, R.id.tv_content3_title, "field 'tvContent3Title'", TextView.class);
    target.ivCare = Utils.findRequiredViewAsType(source, R.id.iv_care, "field 'ivCare'", ImageView.class);
    target.tvCare = Utils.findRequiredViewAsType(source, R.id.tv_care, "field 'tvCare'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mpaview, "field 'mMapView'", MapView.class);
    target.tvPicNum = Utils.findRequiredViewAsType(source, R.id.tv_pic_num, "field 'tvPicNum'", TextView.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    // ll_coupon is both a field and a click source. It is looked up once as a plain View and then
    // cast, so the field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'll_coupon' and method 'onClick'");
    target.ll_coupon = Utils.castView(view, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
    view2131231124 = view;
    // All four listeners forward to the same target.onClick(v), so the fragment must tell the
    // sources apart by the passed view. The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_couponMoney = Utils.findRequiredViewAsType(source, R.id.tv_couponMoney, "field 'tv_couponMoney'", TextView.class);
    target.tv_couponTime = Utils.findRequiredViewAsType(source, R.id.tv_couponTime, "field 'tv_couponTime'", TextView.class);
    target.tv_couponName = Utils.findRequiredViewAsType(source, R.id.tv_couponName, "field 'tv_couponName'", TextView.class);
    target.ll_getcoupon = Utils.findRequiredViewAsType(source, R.id.ll_getcoupon, "field 'll_getcoupon'", LinearLayout.class);
    // Kept as a plain View with no cast, so any view class with this id is accepted.
    target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
    // ll_callPhone, ll_care and tv_des have no fragment field; they are found only to receive the
    // click listener.
    view = Utils.findRequiredView(source, R.id.ll_callPhone, "method 'onClick'");
    view2131231115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_care, "method 'onClick'");
    view2131231118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_des, "method 'onClick'");
    view2131231492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears fields first, then listeners, then the target. It must not be called before the
   * constructor finishes or a second time.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of dereferencing the four stored
    // views, which would then be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleDes = null;
    target.tvRemark = null;
    target.tvPrice = null;
    target.tvNav1 = null;
    target.tvNav2 = null;
    target.tvNav3 = null;
    target.tvNav4 = null;
    target.tvDes1 = null;
    target.tvDes2 = null;
    target.tvDes3 = null;
    target.tvDes4 = null;
    target.tvDes5 = null;
    target.tvDes6 = null;
    target.tvDes7 = null;
    target.tvDes8 = null;
    target.tvDes9 = null;
    target.tvDes10 = null;
    target.tvContent1 = null;
    target.tvContent2 = null;
    target.tvContent3 = null;
    target.tvContent3Title = null;
    target.ivCare = null;
    target.tvCare = null;
    target.mMapView = null;
    target.tvPicNum = null;
    target.view_pager = null;
    target.ll_coupon = null;
    target.tv_couponMoney = null;
    target.tv_couponTime = null;
    target.tv_couponName = null;
    target.ll_getcoupon = null;
    target.view_divider = null;

    // Removing the listener drops the anonymous object that captures target, so the view no longer
    // references the fragment.
    view2131231124.setOnClickListener(null);
    view2131231124 = null;
    view2131231115.setOnClickListener(null);
    view2131231115 = null;
    view2131231118.setOnClickListener(null);
    view2131231118 = null;
    view2131231492.setOnClickListener(null);
    view2131231492 = null;

    // Marks this binding as cleared for the check at the top of unbind.
    this.target = null;
  }
}
