/*
 * Connects the detail fragment to its layout. The constructor finds each required view in source
 * by id and stores it in the fragment's fields. For the back button, both tabs and the detail row
 * it installs listeners that forward clicks to the fragment's onClick. Those four clickable views
 * are also kept here so unbind can detach their listeners. unbind then nulls every fragment field
 * and its own target, so a second call throws IllegalStateException.
 */
package app.texas.com.devilfishhouse.view.fragment.plot.list_detail;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlotListDetailFragment_ViewBinding<T extends PlotListDetailFragment> implements Unbinder {
  /**
   * Doubles as the already-cleared flag: unbind checks it for null and nulls it at the end.
   */
  protected T target;

  /**
   * Held only so unbind can remove the listener from the same view it was set on.
   */
  private View view2131231023;

  private View view2131231152;

  private View view2131231153;

  private View view2131231164;

  /**
   * Each lookup fails if the layout lacks the id, and the quoted text names the field or method in
   * that error, so the layout must contain every id used here.
   */
  public PlotListDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rl_parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rl_parent'", RelativeLayout.class);
    // iv_back is both a field and a click target, so it is found untyped, kept for unbind, and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131231023 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on back reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNav1 = Utils.findRequiredViewAsType(source, R.id.tv_nav1, "field 'tvNav1'", TextView.class);
    target.tvNav2 = Utils.findRequiredViewAsType(source, R.id.tv_nav2, "field 'tvNav2'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.viewNav1 = Utils.findRequiredView(source, R.id.view_nav1, "field 'viewNav1'");
    target.viewNav2 = Utils.findRequiredView(source, R.id.view_nav2, "field 'viewNav2'");
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    // These three ids are click targets only, so no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.ll_nav1, "method 'onClick'");
    view2131231152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nav2, "method 'onClick'");
    view2131231153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_plot_detail, "method 'onClick'");
    view2131231164 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_parent = null;
    target.iv_back = null;
    target.view_pager = null;
    target.rvList = null;
    target.tvNav1 = null;
    target.tvNav2 = null;
    target.tvName = null;
    target.viewNav1 = null;
    target.viewNav2 = null;
    target.tvIndex = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // unbound fragment.
    view2131231023.setOnClickListener(null);
    view2131231023 = null;
    view2131231152.setOnClickListener(null);
    view2131231152 = null;
    view2131231153.setOnClickListener(null);
    view2131231153 = null;
    view2131231164.setOnClickListener(null);
    view2131231164 = null;

    this.target = null;
  }
}
