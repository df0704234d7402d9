/*
 * Wires TaskFragment's four view fields to the inflated layout and routes taps on the back icon
 * and the progress button to the fragment's onClick. Each clickable view is also kept in its own
 * field, so unbind can remove its listener after clearing the target's fields.
 */
package app.texas.com.devilfishhouse.view.fragment.mine.task;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TaskFragment_ViewBinding<T extends TaskFragment> implements Unbinder {
  protected T target;

  private View ivBackView;

  private View btMytaskView;

  public TaskFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(ivBack, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = ivBack;
    // The debouncing listener ignores further clicks until the current click's frame has passed,
    // so a quick double tap reaches onClick once.
    ivBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_taskInfo = Utils.findRequiredViewAsType(source, R.id.tv_taskInfo, "field 'tv_taskInfo'", TextView.class);
    View btMytask = Utils.findRequiredView(source, R.id.bt_mytask, "field 'bt_mytask' and method 'onClick'");
    target.bt_mytask = Utils.castView(btMytask, R.id.bt_mytask, "field 'bt_mytask'", Button.class);
    btMytaskView = btMytask;
    btMytask.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_task = Utils.findRequiredViewAsType(source, R.id.lv_task, "field 'lv_task'", ListView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.tv_taskInfo = null;
    target.bt_mytask = null;
    target.lv_task = null;

    // The listeners capture target, so removing them stops the views from keeping the fragment
    // reachable after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btMytaskView.setOnClickListener(null);
    btMytaskView = null;

    this.target = null;
  }
}
