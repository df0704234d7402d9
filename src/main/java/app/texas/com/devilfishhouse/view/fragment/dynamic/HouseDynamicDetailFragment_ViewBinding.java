/*
 * Connects HouseDynamicDetailFragment's annotated fields to views in the inflated layout and
 * routes taps on six views to its onClick. The constructor looks each view up by id in source,
 * checks its type and stores it on the target. It also keeps each clickable view in a private
 * field so unbind can detach its listener. unbind then clears every bound field and listener and
 * nulls target, so a second call throws IllegalStateException.
 */
package app.texas.com.devilfishhouse.view.fragment.dynamic;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.cachapa.expandablelayout.ExpandableLayout;

public class HouseDynamicDetailFragment_ViewBinding<T extends HouseDynamicDetailFragment> implements Unbinder {
  /**
   * Set to null by unbind; that null is what marks the bindings as cleared.
   */
  protected T target;

  /**
   * Each private View field here keeps one clickable view so its listener can be removed later.
   */
  private View view2131231023;

  private View view2131231069;

  private View view2131231314;

  private View view2131231305;

  private View view2131231306;

  private View view2131231558;

  public HouseDynamicDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, using the description string to
    // name the field and method. castView throws likewise when the view is not the expected class.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131231023 = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, so a
    // rapid repeat may not reach onClick. Each click that gets through is forwarded with p0,
    // letting onClick switch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.tv_pic_num = Utils.findRequiredViewAsType(source, R.id.tv_pic_num, "field 'tv_pic_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    view2131231069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rl_parent'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle' and method 'onClick'");
    target.rlTitle = Utils.castView(view, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view2131231314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.expandableLayout1 = Utils.findRequiredViewAsType(source, R.id.expandable_layout_1, "field 'expandableLayout1'", ExpandableLayout.class);
    target.webView1 = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'webView1'", WebView.class);
    target.expandableLayout2 = Utils.findRequiredViewAsType(source, R.id.expandable_layout_2, "field 'expandableLayout2'", ExpandableLayout.class);
    target.webView2 = Utils.findRequiredViewAsType(source, R.id.webView2, "field 'webView2'", WebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tv_jump' and method 'onClick'");
    target.tv_jump = Utils.castView(view, R.id.tv_jump, "field 'tv_jump'", TextView.class);
    view2131231558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_cost = Utils.findRequiredViewAsType(source, R.id.ll_cost, "field 'll_cost'", LinearLayout.class);
    target.ll_dongtai = Utils.findRequiredViewAsType(source, R.id.ll_dongtai, "field 'll_dongtai'", LinearLayout.class);
    // rl_cost and rl_dongtai are looked up only to attach listeners; the fragment has no field for
    // them.
    view = Utils.findRequiredView(source, R.id.rl_cost, "method 'onClick'");
    view2131231305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dongtai, "method 'onClick'");
    view2131231306 = view;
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
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, the fragment touching any of these views throws a NullPointerException rather
    // than reaching a stale view.
    target.iv_back = null;
    target.view_pager = null;
    target.tv_pic_num = null;
    target.iv_share = null;
    target.rl_parent = null;
    target.scrollView = null;
    target.rlTitle = null;
    target.tvName = null;
    target.expandableLayout1 = null;
    target.webView1 = null;
    target.expandableLayout2 = null;
    target.webView2 = null;
    target.tv_title = null;
    target.tv_time = null;
    target.tv_content = null;
    target.tv_jump = null;
    target.ll_cost = null;
    target.ll_dongtai = null;

    // Detaching each listener drops the view's reference back to target through the anonymous
    // listener.
    view2131231023.setOnClickListener(null);
    view2131231023 = null;
    view2131231069.setOnClickListener(null);
    view2131231069 = null;
    view2131231314.setOnClickListener(null);
    view2131231314 = null;
    view2131231558.setOnClickListener(null);
    view2131231558 = null;
    view2131231305.setOnClickListener(null);
    view2131231305 = null;
    view2131231306.setOnClickListener(null);
    view2131231306 = null;

    this.target = null;
  }
}
