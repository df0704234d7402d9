/*
 * Fills HeadLineInfoFragment's six view fields from views found by id in the fragment's root view
 * and sets them back to null on unbind. No click listeners are attached, so unbinding only clears
 * fields. unbind may run once per binding.
 */
package app.texas.com.devilfishhouse.view.fragment.home.headline;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class HeadLineInfoFragment_ViewBinding<T extends HeadLineInfoFragment> implements Unbinder {
  /**
   * Holds the fragment until unbind clears it; a null here marks the binding as released.
   */
  protected T target;

  public HeadLineInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The WebView is bound to the id tv_contentString; like every lookup here, it throws if the id
    // is missing or the view has a different class.
    target.webView = Utils.findRequiredViewAsType(source, R.id.tv_contentString, "field 'webView'", WebView.class);
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    target.iv_contentIcon = Utils.findRequiredViewAsType(source, R.id.iv_contentIcon, "field 'iv_contentIcon'", ImageView.class);
    target.tv_createTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tv_createTime'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.my_recycleView = Utils.findRequiredViewAsType(source, R.id.my_recycleView, "field 'my_recycleView'", SwipeMenuRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.tv_title_text = null;
    target.iv_contentIcon = null;
    target.tv_createTime = null;
    target.mRefreshLayout = null;
    target.my_recycleView = null;

    // Releasing the fragment lets it be collected even if this binding object outlives it.
    this.target = null;
  }
}
