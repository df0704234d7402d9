package app.texas.com.devilfishhouse.view.fragment.deduction;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the fragment's views and click handlers to the fragment's fields. unbind releases them and
 * may run once.
 */
public class DeductionCommunityFr_ViewBinding<T extends DeductionCommunityFr> implements Unbinder {
  protected T target;

  private View viewIvBack;

  private View viewLlPlotDetail;

  @UiThread
  public DeductionCommunityFr_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rl_parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rl_parent'", RelativeLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    // Clicks on iv_back and ll_plot_detail go to the fragment's onClick. DebouncingOnClickListener
    // drops a click that follows another too quickly.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_plot_detail, "method 'onClick'");
    viewLlPlotDetail = view;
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
    // target is cleared at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_parent = null;
    target.view_pager = null;
    target.tvName = null;
    target.tvIndex = null;

    // Removing the listeners stops these views from keeping the fragment reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlPlotDetail.setOnClickListener(null);
    viewLlPlotDetail = null;

    this.target = null;
  }
}
