/*
 * Binds the home fragment's views through ButterKnife. The constructor looks up each required view
 * in the source layout by resource id, casts it to the target field's type and stores it on the
 * target. For five clickable views it also installs a debouncing listener that forwards to
 * target.onClick, and keeps those five views in private fields so unbind can detach the listeners
 * later. unbind nulls every target field, removes the listeners and clears the target reference,
 * so a second call throws IllegalStateException.
 */
package app.texas.com.devilfishhouse.view.fragment.home;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.weight.BannerView;
import app.texas.com.devilfishhouse.weight.FlipperTextView;
import app.texas.com.devilfishhouse.weight.ObservableScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeFragmentView_ViewBinding<T extends HomeFragmentView> implements Unbinder {
  /**
   * Held until unbind. A null here marks the binding as cleared, and the guard in unbind checks
   * for it.
   */
  protected T target;

  /**
   * Each of these five view fields keeps a clickable view found in the constructor, only so unbind
   * can remove its click listener later.
   */
  private View view2131231132;

  private View view2131231307;

  private View view2131230789;

  private View view2131231576;

  private View view2131231526;

  public HomeFragmentView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class. A layout change that drops or retypes one of these views therefore fails at
    // bind time rather than later in the fragment.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", BannerView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", FlipperTextView.class);
    target.recycleview_hotShop = Utils.findRequiredViewAsType(source, R.id.recycleview_hotShop, "field 'recycleview_hotShop'", RecyclerView.class);
    // The target's tvTitle field is filled from the ll_title id and typed as LinearLayout, so the
    // field name does not match its view kind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'tvTitle'", LinearLayout.class);
    target.obserView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'obserView'", ObservableScrollView.class);
    // Clickable views are found with findRequiredView first and cast separately. This keeps the
    // same View reference both for the target field and for the stored field used in listener
    // cleanup.
    view = Utils.findRequiredView(source, R.id.ll_header_content, "field 'll_header_content' and method 'onClick'");
    target.ll_header_content = Utils.castView(view, R.id.ll_header_content, "field 'll_header_content'", LinearLayout.class);
    view2131231132 = view;
    // All five listeners route to the single target.onClick(View), so the fragment must tell them
    // apart by the clicked view's id. DebouncingOnClickListener ignores further debounced taps
    // until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_findhouse, "field 'rl_findhouse' and method 'onClick'");
    target.rl_findhouse = Utils.castView(view, R.id.rl_findhouse, "field 'rl_findhouse'", RelativeLayout.class);
    view2131231307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The wy field is filled from the wys id, not from an id of the same name.
    target.wy = Utils.findRequiredViewAsType(source, R.id.wys, "field 'wy'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_nearby, "field 'bt_nearby' and method 'onClick'");
    target.bt_nearby = Utils.castView(view, R.id.bt_nearby, "field 'bt_nearby'", RelativeLayout.class);
    view2131230789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onClick'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    view2131231576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getTask, "field 'tv_getTask' and method 'onClick'");
    target.tv_getTask = Utils.castView(view, R.id.tv_getTask, "field 'tv_getTask'", RelativeLayout.class);
    view2131231526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.nav_viewpager = Utils.findRequiredViewAsType(source, R.id.nav_viewpager, "field 'nav_viewpager'", ViewPager.class);
    // The two nav points are bound as plain View with no cast, so any view type in the layout is
    // accepted.
    target.nav_point1 = Utils.findRequiredView(source, R.id.nav_point1, "field 'nav_point1'");
    target.nav_point2 = Utils.findRequiredView(source, R.id.nav_point2, "field 'nav_point2'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since this.target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bannerView = null;
    target.marqueeView = null;
    target.recycleview_hotShop = null;
    target.tvTitle = null;
    target.obserView = null;
    target.ll_header_content = null;
    target.rl_findhouse = null;
    target.wy = null;
    target.bt_nearby = null;
    target.tv_more = null;
    target.tv_getTask = null;
    target.nav_viewpager = null;
    target.nav_point1 = null;
    target.nav_point2 = null;

    // Listeners are removed before the stored views are dropped; otherwise each view would keep a
    // listener that still references the target.
    view2131231132.setOnClickListener(null);
    view2131231132 = null;
    view2131231307.setOnClickListener(null);
    view2131231307 = null;
    view2131230789.setOnClickListener(null);
    view2131230789 = null;
    view2131231576.setOnClickListener(null);
    view2131231576 = null;
    view2131231526.setOnClickListener(null);
    view2131231526 = null;

    this.target = null;
  }
}
