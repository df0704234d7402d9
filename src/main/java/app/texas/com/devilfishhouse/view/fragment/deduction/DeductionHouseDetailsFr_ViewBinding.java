/*
 * Binds the detail fragment's views and click handlers to the target fragment's fields, which is
 * the standard ButterKnife view-binding pattern. The constructor looks up every required view
 * under source and stores it on the target. It keeps private references to the four clickable
 * views, whose debounced listeners all forward to the target's onClick. unbind() nulls the
 * target's fields, detaches those listeners and clears the target reference, so one binding can be
 * released exactly once.
 */
package app.texas.com.devilfishhouse.view.fragment.deduction;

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

public class DeductionHouseDetailsFr_ViewBinding<T extends DeductionHouseDetailsFr> implements Unbinder {
  /**
   * Fragment being bound; unbind() sets it to null and uses that as the marker that the bindings
   * are already released.
   */
  protected T target;

  /**
   * Kept only so unbind() can remove the listener from this view after the target's own field has
   * been nulled.
   */
  private View llCouponView;

  private View llCareView;

  private View llCallPhoneView;

  /**
   * The tv_des view is held only here, with no field on the target, because it is bound for its
   * click handler alone.
   */
  private View tvDesView;

  /**
   * Must run after source's layout is inflated. If any required id is missing from source,
   * ButterKnife's Utils throws an IllegalStateException, using the quoted field description in the
   * message. Binding then stops partway.
   */
  public DeductionHouseDetailsFr_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call looks the id up under source and casts the view to the
    // given class. A view of the wrong type fails the binding instead of surfacing later as a
    // ClassCastException in the fragment.
    target.tvTitleDes = Utils.findRequiredViewAsType(source, R.id.tv_title_des, "field 'tvTitleDes'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
    target.tvDes11 = Utils.findRequiredViewAsType(source, R.id.tv_des11, "field 'tvDes11'", TextView.class);
    target.tvDes12 = Utils.findRequiredViewAsType(source, R.id.tv_des12, "field 'tvDes12'", TextView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    target.tvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'tvContent3'", TextView.class);
    target.tvContent4 = Utils.findRequiredViewAsType(source, R.id.tv_content4, "field 'tvContent4'", TextView.class);
    target.tvContent4Title = Utils.findRequiredViewAsType(source, R.id.tv_content4_title, "field 'tvContent4Title'", TextView.class);
    target.ivCare = Utils.findRequiredViewAsType(source, R.id.iv_care, "field 'ivCare'", ImageView.class);
    target.tvCare = Utils.findRequiredViewAsType(source, R.id.tv_care, "field 'tvCare'", TextView.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mpaview, "field 'mMapView'", MapView.class);
    target.tvPicNum = Utils.findRequiredViewAsType(source, R.id.tv_pic_num, "field 'tvPicNum'", TextView.class);
    // The view is fetched untyped first because it serves two roles. It is cast to LinearLayout
    // for the target's field, and kept raw as the view that receives the click listener.
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'll_coupon' and method 'onClick'");
    target.ll_coupon = Utils.castView(view, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
    llCouponView = view;
    // ButterKnife's debouncing listener drops a click that arrives while a previous one is still
    // being handled. A quick double tap therefore reaches target.onClick once, with the clicked
    // view passed along so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_couponMoney = Utils.findRequiredViewAsType(source, R.id.tv_couponMoney, "field 'tv_couponMoney'", TextView.class);
    target.tv_couponTime = Utils.findRequiredViewAsType(source, R.id.tv_couponTime, "field 'tv_couponTime'", TextView.class);
    target.tv_couponName = Utils.findRequiredViewAsType(source, R.id.tv_couponName, "field 'tv_couponName'", TextView.class);
    target.ll_getcoupon = Utils.findRequiredViewAsType(source, R.id.ll_getcoupon, "field 'll_getcoupon'", LinearLayout.class);
    // view_divider needs no cast, so it is bound as a plain View.
    target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
    view = Utils.findRequiredView(source, R.id.ll_care, "field 'll_care' and method 'onClick'");
    target.ll_care = Utils.castView(view, R.id.ll_care, "field 'll_care'", LinearLayout.class);
    llCareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ll_yongjin = Utils.findRequiredViewAsType(source, R.id.ll_yongjin, "field 'll_yongjin'", LinearLayout.class);
    // ll_callPhone gets no target field, only the click handler, so the view is kept here for
    // unbind().
    view = Utils.findRequiredView(source, R.id.ll_callPhone, "method 'onClick'");
    llCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_des, "method 'onClick'");
    tvDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() call fails here, because the first call set target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field drops the fragment's references to the old view tree. Touching
    // these fields after unbind() therefore throws NullPointerException.
    target.tvTitleDes = null;
    target.tvTitle = null;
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
    target.tvDes11 = null;
    target.tvDes12 = null;
    target.tvContent1 = null;
    target.tvContent2 = null;
    target.tvContent3 = null;
    target.tvContent4 = null;
    target.tvContent4Title = null;
    target.ivCare = null;
    target.tvCare = null;
    target.view_pager = null;
    target.mMapView = null;
    target.tvPicNum = null;
    target.ll_coupon = null;
    target.tv_couponMoney = null;
    target.tv_couponTime = null;
    target.tv_couponName = null;
    target.ll_getcoupon = null;
    target.view_divider = null;
    target.ll_care = null;
    target.ll_yongjin = null;

    // Listeners are cleared before the references are dropped. Otherwise the views would still
    // point at anonymous listeners holding the target.
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    llCareView.setOnClickListener(null);
    llCareView = null;
    llCallPhoneView.setOnClickListener(null);
    llCallPhoneView = null;
    tvDesView.setOnClickListener(null);
    tvDesView = null;

    this.target = null;
  }
}
