/*
 * Fills MyTaskFragment's three view fields from the inflated layout and clears them again on
 * unbind. Each lookup throws if the id is missing or the view has another type.
 */
package app.texas.com.devilfishhouse.view.fragment.mine.task;

import android.view.View;
import android.widget.ListView;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolor.weight.MyTitleBar;

public class MyTaskFragment_ViewBinding<T extends MyTaskFragment> implements Unbinder {
  protected T target;

  public MyTaskFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", MyTitleBar.class);
    target.list_normalTask = Utils.findRequiredViewAsType(source, R.id.list_normalTask, "field 'list_normalTask'", ListView.class);
    target.list_yearsTask = Utils.findRequiredViewAsType(source, R.id.list_yearsTask, "field 'list_yearsTask'", ListView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.list_normalTask = null;
    target.list_yearsTask = null;

    this.target = null;
  }
}
