/*
 * Fills the auction house detail fragment's view fields from its inflated layout, and attaches
 * debounced click handlers to four views (ll_coupon, ll_care, ll_callPhone, tv_des). Every one of
 * those handlers forwards the clicked view to the fragment's single onClick method. The
 * constructor does all the lookups against the root view passed in, so the fragment can only use
 * these fields after it runs. unbind reverses the work by nulling each field and detaching each
 * listener. Each binding instance may be unbound only once.
 */
package app.texas.com.devilfishhouse.view.fragment.auction;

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

public class AuctionHouseDetailsFr_ViewBinding<T extends AuctionHouseDetailsFr> implements Unbinder {
    /**
     * Holds the fragment so unbind can clear its fields; unbind sets it to null, which marks the
     * binding as already cleared.
     */
    protected T target;

    /**
     * These four fields keep the views that received click listeners, so unbind can detach exactly
     * those listeners even for views that have no fragment field.
     */
    private View llCouponListenerView;
    private View llCareListenerView;
    private View llCallPhoneListenerView;
    private View tvDesListenerView;

    /**
     * source is the root of the inflated layout; every findRequired lookup throws when its id is
     * missing or the view has the wrong type, and the quoted text names the field in that error,
     * so the layout must contain every id used here.
     */
    public AuctionHouseDetailsFr_ViewBinding(final T target, View source) {
        this.target = target;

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
        target.tvDes13 = Utils.findRequiredViewAsType(source, R.id.tv_des13, "field 'tvDes13'", TextView.class);
        target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
        target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
        target.tvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'tvContent3'", TextView.class);
        target.tvContent4 = Utils.findRequiredViewAsType(source, R.id.tv_content4, "field 'tvContent4'", TextView.class);
        target.tvContent4Title = Utils.findRequiredViewAsType(source, R.id.tv_content4_title, "field 'tvContent4Title'", TextView.class);
        target.ivCare = Utils.findRequiredViewAsType(source, R.id.iv_care, "field 'ivCare'", ImageView.class);
        target.tvCare = Utils.findRequiredViewAsType(source, R.id.tv_care, "field 'tvCare'", TextView.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
        // The layout id mpaview is what fills mMapView, so renaming either side means changing
        // this lookup.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mpaview, "field 'mMapView'", MapView.class);
        target.tvPicNum = Utils.findRequiredViewAsType(source, R.id.tv_pic_num, "field 'tvPicNum'", TextView.class);
        // The view is first fetched as a plain View and then cast, so the one instance both fills
        // the ll_coupon field and receives the click listener.
        View couponView = Utils.findRequiredView(source, R.id.ll_coupon, "field 'll_coupon' and method 'onClick'");
        target.ll_coupon = Utils.castView(couponView, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
        llCouponListenerView = couponView;
        // The debouncing listener ignores clicks that arrive in rapid succession, and all four
        // handlers call the same target.onClick, which has to tell the sources apart by the view
        // it receives.
        llCouponListenerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_couponMoney = Utils.findRequiredViewAsType(source, R.id.tv_couponMoney, "field 'tv_couponMoney'", TextView.class);
        target.tv_couponTime = Utils.findRequiredViewAsType(source, R.id.tv_couponTime, "field 'tv_couponTime'", TextView.class);
        target.tv_couponName = Utils.findRequiredViewAsType(source, R.id.tv_couponName, "field 'tv_couponName'", TextView.class);
        target.ll_getcoupon = Utils.findRequiredViewAsType(source, R.id.ll_getcoupon, "field 'll_getcoupon'", LinearLayout.class);
        target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
        View careView = Utils.findRequiredView(source, R.id.ll_care, "field 'll_care' and method 'onClick'");
        target.ll_care = Utils.castView(careView, R.id.ll_care, "field 'll_care'", LinearLayout.class);
        llCareListenerView = careView;
        llCareListenerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_yongjin = Utils.findRequiredViewAsType(source, R.id.ll_yongjin, "field 'll_yongjin'", LinearLayout.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
        // ll_callPhone and tv_des get only a click listener and no fragment field, so the fragment
        // can reach them only through the view passed to onClick.
        llCallPhoneListenerView = Utils.findRequiredView(source, R.id.ll_callPhone, "method 'onClick'");
        llCallPhoneListenerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        tvDesListenerView = Utils.findRequiredView(source, R.id.tv_des, "method 'onClick'");
        tvDesListenerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind on the same instance fails here instead of dereferencing the nulled
        // listener fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing every bound field leaves the fragment holding no references into this view
        // hierarchy once it is unbound.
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
        target.tvDes13 = null;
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
        target.tv_time = null;
        target.tv_time2 = null;

        // Each anonymous listener captures target, so removing it from its view and nulling the
        // field releases both the view and the fragment.
        llCouponListenerView.setOnClickListener(null);
        llCouponListenerView = null;
        llCareListenerView.setOnClickListener(null);
        llCareListenerView = null;
        llCallPhoneListenerView.setOnClickListener(null);
        llCallPhoneListenerView = null;
        tvDesListenerView.setOnClickListener(null);
        tvDesListenerView = null;

        // Cleared last, after every use of the fields above, so that a later unbind hits the
        // already-cleared check.
        this.target = null;
    }
}
