/*
 * Attaches fifteen views from DuanKouNewActivity's layout to the activity's fields and detaches
 * them again. The constructor resolves each id under source. findRequiredViewAsType throws if a
 * view is absent or not of the expected type. unbind sets every field and then target to null, so
 * calling it twice throws IllegalStateException.
 */
package app.texas.com.devilfishhouse.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DuanKouNewActivity_ViewBinding<T extends DuanKouNewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DuanKouNewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.duankouback = Utils.findRequiredViewAsType(source, R.id.duankouback, "field 'duankouback'", ImageView.class);
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", RelativeLayout.class);
    // vies is fetched with findRequiredView as a plain View, so only its presence is checked, not
    // its type.
    target.vies = Utils.findRequiredView(source, R.id.vies, "field 'vies'");
    // Three RecyclerView fields are bound here: pingfang, tupian and shipin.
    target.pingfang = Utils.findRequiredViewAsType(source, R.id.pingfang, "field 'pingfang'", RecyclerView.class);
    target.tupian = Utils.findRequiredViewAsType(source, R.id.tupian, "field 'tupian'", RecyclerView.class);
    target.shipin = Utils.findRequiredViewAsType(source, R.id.shipin, "field 'shipin'", RecyclerView.class);
    target.xiazai = Utils.findRequiredViewAsType(source, R.id.xiazai, "field 'xiazai'", Button.class);
    target.glid = Utils.findRequiredViewAsType(source, R.id.glid, "field 'glid'", ImageView.class);
    target.r = Utils.findRequiredViewAsType(source, R.id.r, "field 'r'", RelativeLayout.class);
    // The field name tvTitle differs from the id tv_title; the string argument names the field in
    // the error thrown when the view is missing.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.choice_save = Utils.findRequiredViewAsType(source, R.id.choice_save, "field 'choice_save'", TextView.class);
    // The progress bar, its container rlProgress and the label tvDownloadProgress are bound as
    // separate fields and must all exist in the layout.
    target.progresspb = Utils.findRequiredViewAsType(source, R.id.progresspb, "field 'progresspb'", ProgressBar.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
    target.tvDownloadProgress = Utils.findRequiredViewAsType(source, R.id.tv_download_progress, "field 'tvDownloadProgress'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to the view tree, so the views can be
    // collected after unbind.
    target.duankouback = null;
    target.tou = null;
    target.vies = null;
    target.pingfang = null;
    target.tupian = null;
    target.shipin = null;
    target.xiazai = null;
    target.glid = null;
    target.r = null;
    target.tvTitle = null;
    target.choice_save = null;
    target.progresspb = null;
    target.rlProgress = null;
    target.tvDownloadProgress = null;
    target.tvLeft = null;

    // target is cleared last; the null check at the top of unbind depends on this to reject a
    // repeated call.
    this.target = null;
  }
}
