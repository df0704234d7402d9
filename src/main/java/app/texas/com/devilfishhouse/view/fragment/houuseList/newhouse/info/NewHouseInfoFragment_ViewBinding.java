/*
 * Connects a new-house detail fragment to the views of its inflated layout and routes their clicks
 * back to it. The constructor looks up each required view under the source view, stores most of
 * them in the fragment's fields, and attaches a click listener to 17 of them. Each listener
 * forwards to the fragment, usually to onClick(View), or to one of four no-argument section
 * handlers. The binding keeps its own references to every view that got a listener so that unbind
 * can detach them. unbind reverses everything and may be called only once per binding.
 */
package app.texas.com.devilfishhouse.view.fragment.houuseList.newhouse.info;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.salient.artplayer.VideoView;

/**
 * The type parameter lets one binding serve NewHouseInfoFragment or any subclass, because every
 * assignment goes through the target's own fields. Those fields must be visible from this package
 * for the direct writes below to compile.
 */
public class NewHouseInfoFragment_ViewBinding<T extends NewHouseInfoFragment> implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null afterwards, which is what unbind checks to reject
   * a second call.
   */
  protected T target;

  /**
   * This field and the sixteen like it below each keep one view that received a click listener, so
   * unbind can clear that listener even for views the fragment never stores in a field of its own.
   */
  private View view2131231023;

  private View view2131231124;

  private View view2131230794;

  private View view2131231115;

  private View view2131231069;

  private View view2131231071;

  private View view2131231039;

  private View view2131231040;

  private View view2131231072;

  private View view2131231041;

  private View view2131231073;

  private View view2131231565;

  private View view2131231567;

  private View view2131231566;

  private View view2131231515;

  private View view2131231600;

  private View view2131231492;

  /**
   * Runs every lookup eagerly, in layout order. If a required view is missing, or a cast below
   * finds a view of the wrong class, the Butterknife utilities throw an exception. That exception
   * carries the description string passed with the call, so the constructor never returns a
   * half-bound fragment silently.
   */
  public NewHouseInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One scratch variable is reused for every view that needs both a field and a listener; each
    // block copies it into its own binding field before the variable is overwritten.
    View view;
    // findRequiredView is used instead of the typed lookup when a listener must be attached too,
    // because the raw View is needed for setOnClickListener and for the binding field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131231023 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so a quick
    // double tap on back or share does not reach the fragment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets the single onClick(View) in the fragment tell the thirteen
        // views that share it apart, for example by comparing p0.getId() with R.id.iv_back versus
        // R.id.bt_submit.
        target.onClick(p0);
      }
    });
    // Views that only need a field use the typed lookup, which finds and casts in one step and
    // attaches no listener. Nothing here stores them in the binding, so unbind only nulls them on
    // the fragment.
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.tv_housePrice = Utils.findRequiredViewAsType(source, R.id.tv_housePrice, "field 'tv_housePrice'", TextView.class);
    target.tv_house_status = Utils.findRequiredViewAsType(source, R.id.tv_house_status, "field 'tv_house_status'", TextView.class);
    target.tv_houseAddress = Utils.findRequiredViewAsType(source, R.id.tv_houseAddress, "field 'tv_houseAddress'", TextView.class);
    target.tv_jianjie = Utils.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'tv_jianjie'", TextView.class);
    target.tv_diduan = Utils.findRequiredViewAsType(source, R.id.tv_diduan, "field 'tv_diduan'", TextView.class);
    target.tv_peitao = Utils.findRequiredViewAsType(source, R.id.tv_peitao, "field 'tv_peitao'", TextView.class);
    // Lookup is keyed by the id R.id.mpaview alone. The field name appears only in the error text,
    // so renaming mMapView changes nothing at runtime as long as the layout id stays the same.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mpaview, "field 'mMapView'", MapView.class);
    target.tv_pic_num = Utils.findRequiredViewAsType(source, R.id.tv_pic_num, "field 'tv_pic_num'", TextView.class);
    target.tv_opentime = Utils.findRequiredViewAsType(source, R.id.tv_opentime, "field 'tv_opentime'", TextView.class);
    target.tv_mianji = Utils.findRequiredViewAsType(source, R.id.tv_mianji, "field 'tv_mianji'", TextView.class);
    target.tv_userTime = Utils.findRequiredViewAsType(source, R.id.tv_userTime, "field 'tv_userTime'", TextView.class);
    target.tv_rongjilv = Utils.findRequiredViewAsType(source, R.id.tv_rongjilv, "field 'tv_rongjilv'", TextView.class);
    target.tv_lvhualv = Utils.findRequiredViewAsType(source, R.id.tv_lvhualv, "field 'tv_lvhualv'", TextView.class);
    target.tv_housetype = Utils.findRequiredViewAsType(source, R.id.tv_housetype, "field 'tv_housetype'", TextView.class);
    // The coupon row is both a stored field and a click source, the same pattern as the back arrow
    // above.
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'll_coupon' and method 'onClick'");
    target.ll_coupon = Utils.castView(view, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
    view2131231124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view_divider = Utils.findRequiredViewAsType(source, R.id.view_divider, "field 'view_divider'", TextView.class);
    target.tv_couponMoney = Utils.findRequiredViewAsType(source, R.id.tv_couponMoney, "field 'tv_couponMoney'", TextView.class);
    target.tv_couponTime = Utils.findRequiredViewAsType(source, R.id.tv_couponTime, "field 'tv_couponTime'", TextView.class);
    target.tv_couponName = Utils.findRequiredViewAsType(source, R.id.tv_couponName, "field 'tv_couponName'", TextView.class);
    target.ll_getcoupon = Utils.findRequiredViewAsType(source, R.id.ll_getcoupon, "field 'll_getcoupon'", LinearLayout.class);
    // The submit button and the call row below share the fragment's onClick, so their handling
    // depends on the id check there.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'onClick'");
    target.bt_submit = Utils.castView(view, R.id.bt_submit, "field 'bt_submit'", Button.class);
    view2131230794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_callPhone, "field 'll_callPhone' and method 'onClick'");
    target.ll_callPhone = Utils.castView(view, R.id.ll_callPhone, "field 'll_callPhone'", Button.class);
    view2131231115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_yongjin = Utils.findRequiredViewAsType(source, R.id.tv_yongjin, "field 'tv_yongjin'", TextView.class);
    target.recycleview_main = Utils.findRequiredViewAsType(source, R.id.recycleview_main, "field 'recycleview_main'", RecyclerView.class);
    target.tv_submitTime = Utils.findRequiredViewAsType(source, R.id.tv_submitTime, "field 'tv_submitTime'", TextView.class);
    target.tv_zhuangxiu = Utils.findRequiredViewAsType(source, R.id.tv_zhuangxiu, "field 'tv_zhuangxiu'", TextView.class);
    target.tv_shuidian = Utils.findRequiredViewAsType(source, R.id.tv_shuidian, "field 'tv_shuidian'", TextView.class);
    target.tv_gongnuan = Utils.findRequiredViewAsType(source, R.id.tv_gongnuan, "field 'tv_gongnuan'", TextView.class);
    target.tv_suangqi = Utils.findRequiredViewAsType(source, R.id.tv_suangqi, "field 'tv_suangqi'", TextView.class);
    target.tv_wuyefei = Utils.findRequiredViewAsType(source, R.id.tv_wuyefei, "field 'tv_wuyefei'", TextView.class);
    target.tv_kaifashang = Utils.findRequiredViewAsType(source, R.id.tv_kaifashang, "field 'tv_kaifashang'", TextView.class);
    // The share icon is wired like the others: stored, kept for unbind, and routed through
    // onClick(View).
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    view2131231069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rl_parent'", LinearLayout.class);
    target.tv_vipInfo = Utils.findRequiredViewAsType(source, R.id.tv_vipInfo, "field 'tv_vipInfo'", TextView.class);
    target.tv_vipjiangli = Utils.findRequiredViewAsType(source, R.id.tv_vipjiangli, "field 'tv_vipjiangli'", TextView.class);
    target.ll_fuli = Utils.findRequiredViewAsType(source, R.id.ll_fuli, "field 'll_fuli'", LinearLayout.class);
    target.ll_yongjin = Utils.findRequiredViewAsType(source, R.id.ll_yongjin, "field 'll_yongjin'", LinearLayout.class);
    // Video block one: the player, its start icon, a preview image and a "go" icon. Only the start
    // and go icons take clicks; the player and preview are fields only.
    target.video1 = Utils.findRequiredViewAsType(source, R.id.video1, "field 'video1'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.iv_start1, "field 'ivStart1' and method 'onClick'");
    target.ivStart1 = Utils.castView(view, R.id.iv_start1, "field 'ivStart1'", ImageView.class);
    view2131231071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivVideo1 = Utils.findRequiredViewAsType(source, R.id.iv_video1, "field 'ivVideo1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_go1, "field 'ivGo1' and method 'onClick'");
    target.ivGo1 = Utils.castView(view, R.id.iv_go1, "field 'ivGo1'", ImageView.class);
    view2131231039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Blocks two and three add a FrameLayout container field that block one lacks. Within each
    // block the go icon is bound before the start icon, which matters only for which lookup fails
    // first if both ids are absent.
    target.flVideo2 = Utils.findRequiredViewAsType(source, R.id.fl_video2, "field 'flVideo2'", FrameLayout.class);
    target.video2 = Utils.findRequiredViewAsType(source, R.id.video2, "field 'video2'", VideoView.class);
    target.ivVideo2 = Utils.findRequiredViewAsType(source, R.id.iv_video2, "field 'ivVideo2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_go2, "field 'ivGo2' and method 'onClick'");
    target.ivGo2 = Utils.castView(view, R.id.iv_go2, "field 'ivGo2'", ImageView.class);
    view2131231040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start2, "field 'ivStart2' and method 'onClick'");
    target.ivStart2 = Utils.castView(view, R.id.iv_start2, "field 'ivStart2'", ImageView.class);
    view2131231072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flVideo3 = Utils.findRequiredViewAsType(source, R.id.fl_video3, "field 'flVideo3'", FrameLayout.class);
    target.video3 = Utils.findRequiredViewAsType(source, R.id.video3, "field 'video3'", VideoView.class);
    target.ivVideo3 = Utils.findRequiredViewAsType(source, R.id.iv_video3, "field 'ivVideo3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_go3, "field 'ivGo3' and method 'onClick'");
    target.ivGo3 = Utils.castView(view, R.id.iv_go3, "field 'ivGo3'", ImageView.class);
    view2131231041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start3, "field 'ivStart3' and method 'onClick'");
    target.ivStart3 = Utils.castView(view, R.id.iv_start3, "field 'ivStart3'", ImageView.class);
    view2131231073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvLook is stored and clickable, while the comment list and comment count text below are
    // fields only.
    view = Utils.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'onClick'");
    target.tvLook = Utils.castView(view, R.id.tv_look, "field 'tvLook'", TextView.class);
    view2131231565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycleviewComment = Utils.findRequiredViewAsType(source, R.id.recycleview_comment, "field 'recycleviewComment'", RecyclerView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    // The four expandable sections are bound as fields. Their toggling is driven by the four title
    // views wired next, through separate no-argument handlers rather than onClick(View).
    target.expandableLayout0 = Utils.findRequiredViewAsType(source, R.id.expandable_layout_0, "field 'expandableLayout0'", ExpandableLayout.class);
    target.expandableLayout1 = Utils.findRequiredViewAsType(source, R.id.expandable_layout_1, "field 'expandableLayout1'", ExpandableLayout.class);
    target.expandableLayout2 = Utils.findRequiredViewAsType(source, R.id.expandable_layout_2, "field 'expandableLayout2'", ExpandableLayout.class);
    target.expandableLayout3 = Utils.findRequiredViewAsType(source, R.id.expandable_layout_3, "field 'expandableLayout3'", ExpandableLayout.class);
    // A method-only binding: the title view gets a listener but no field on the fragment, so the
    // binding field is the only reference used to detach it later.
    view = Utils.findRequiredView(source, R.id.tv_loupanxinxi, "method 'onLoupanXinxi'");
    view2131231567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed, because each of these four handlers serves exactly one view and needs
        // no id check.
        target.onLoupanXinxi();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loupanjianjie, "method 'onLoupanjianjieClick'");
    view2131231566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoupanjianjieClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_diduan_title, "method 'onDiduanClick'");
    view2131231515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDiduanClick();
      }
    });
    // The id name tv_peitao_tile is used as it stands; the lookup fails at construction if the
    // layout does not declare that exact id.
    view = Utils.findRequiredView(source, R.id.tv_peitao_tile, "method 'onPeitaoClick'");
    view2131231600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPeitaoClick();
      }
    });
    // tv_des is method-only like the section titles, yet it reaches the shared onClick(View), so
    // the fragment's id switch must handle a view it holds no field for.
    view = Utils.findRequiredView(source, R.id.tv_des, "method 'onClick'");
    view2131231492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Undoes the constructor in three steps: fragment fields, view listeners, then the target
   * reference. After it returns, the fragment must not touch any bound field until a new binding
   * is built.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Because the target is nulled as the last step, a second unbind on the same binding throws
    // here instead of failing later on a null view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every view field, including the ones that take clicks, lets the fragment outlive
    // its view hierarchy without holding its views.
    target.iv_back = null;
    target.tv_title_text = null;
    target.view_pager = null;
    target.tv_housePrice = null;
    target.tv_house_status = null;
    target.tv_houseAddress = null;
    target.tv_jianjie = null;
    target.tv_diduan = null;
    target.tv_peitao = null;
    target.mMapView = null;
    target.tv_pic_num = null;
    target.tv_opentime = null;
    target.tv_mianji = null;
    target.tv_userTime = null;
    target.tv_rongjilv = null;
    target.tv_lvhualv = null;
    target.tv_housetype = null;
    target.ll_coupon = null;
    target.view_divider = null;
    target.tv_couponMoney = null;
    target.tv_couponTime = null;
    target.tv_couponName = null;
    target.ll_getcoupon = null;
    target.bt_submit = null;
    target.ll_callPhone = null;
    target.tv_yongjin = null;
    target.recycleview_main = null;
    target.tv_submitTime = null;
    target.tv_zhuangxiu = null;
    target.tv_shuidian = null;
    target.tv_gongnuan = null;
    target.tv_suangqi = null;
    target.tv_wuyefei = null;
    target.tv_kaifashang = null;
    target.iv_share = null;
    target.rl_parent = null;
    target.tv_vipInfo = null;
    target.tv_vipjiangli = null;
    target.ll_fuli = null;
    target.ll_yongjin = null;
    target.video1 = null;
    target.ivStart1 = null;
    target.ivVideo1 = null;
    target.ivGo1 = null;
    target.flVideo2 = null;
    target.video2 = null;
    target.ivVideo2 = null;
    target.ivGo2 = null;
    target.ivStart2 = null;
    target.flVideo3 = null;
    target.video3 = null;
    target.ivVideo3 = null;
    target.ivGo3 = null;
    target.ivStart3 = null;
    target.tvLook = null;
    target.recycleviewComment = null;
    target.tvComment = null;
    target.expandableLayout0 = null;
    target.expandableLayout1 = null;
    target.expandableLayout2 = null;
    target.expandableLayout3 = null;

    // Each anonymous listener captured the fragment as final target. Removing the listeners breaks
    // the link from the views back to the fragment, and nulling the binding fields drops this
    // object's own hold on those views. The order matches the constructor so all 17 are covered.
    view2131231023.setOnClickListener(null);
    view2131231023 = null;
    view2131231124.setOnClickListener(null);
    view2131231124 = null;
    view2131230794.setOnClickListener(null);
    view2131230794 = null;
    view2131231115.setOnClickListener(null);
    view2131231115 = null;
    view2131231069.setOnClickListener(null);
    view2131231069 = null;
    view2131231071.setOnClickListener(null);
    view2131231071 = null;
    view2131231039.setOnClickListener(null);
    view2131231039 = null;
    view2131231040.setOnClickListener(null);
    view2131231040 = null;
    view2131231072.setOnClickListener(null);
    view2131231072 = null;
    view2131231041.setOnClickListener(null);
    view2131231041 = null;
    view2131231073.setOnClickListener(null);
    view2131231073 = null;
    view2131231565.setOnClickListener(null);
    view2131231565 = null;
    view2131231567.setOnClickListener(null);
    view2131231567 = null;
    view2131231566.setOnClickListener(null);
    view2131231566 = null;
    view2131231515.setOnClickListener(null);
    view2131231515 = null;
    view2131231600.setOnClickListener(null);
    view2131231600 = null;
    view2131231492.setOnClickListener(null);
    view2131231492 = null;

    // Done last so that the null check above reflects a fully completed unbind.
    this.target = null;
  }
}
