/*
 * Binds VoiceActivity's header row, audio list and back view by id, failing if any is missing or
 * of the wrong type. unbind clears the three fields and throws if called a second time. The back
 * view's click handling is set by the activity itself.
 */
package app.texas.com.devilfishhouse.view.fragment.home.voice;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VoiceActivity_ViewBinding<T extends VoiceActivity> implements Unbinder {
  protected T target;

  public VoiceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerHeadView = Utils.findRequiredViewAsType(source, R.id.recycleview_head, "field 'recyclerHeadView'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.voice_list, "field 'recyclerView'", RecyclerView.class);
    target.iv_back = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerHeadView = null;
    target.recyclerView = null;
    target.iv_back = null;

    this.target = null;
  }
}
