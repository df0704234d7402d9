/*
 * Connects each view field of WuYeZhongXinActivity to its view from the screen's layout, and
 * clears those fields again. The constructor looks up each id in the source view and casts it to
 * the field's declared type. unbind sets the same thirteen fields to null and drops the target, so
 * one binding can be cleared only once.
 */
package app.texas.com.devilfishhouse.view.fragment.home.wuye;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.weight.FlipperTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

public class WuYeZhongXinActivity_ViewBinding<T extends WuYeZhongXinActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required, so a missing id or a view of the wrong type fails at once, with the
   * field name in the error message. There is no later null.
   */
  public WuYeZhongXinActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.wuyeGuanZhu = Utils.findRequiredViewAsType(source, R.id.wuyeGuanZhu, "field 'wuyeGuanZhu'", TextView.class);
    target.wuyeSouSuo = Utils.findRequiredViewAsType(source, R.id.wuyeSouSuo, "field 'wuyeSouSuo'", EditText.class);
    target.wuyeBannerView = Utils.findRequiredViewAsType(source, R.id.wuyeBannerView, "field 'wuyeBannerView'", Banner.class);
    target.wuyeMarqueeView = Utils.findRequiredViewAsType(source, R.id.wuyeMarqueeView, "field 'wuyeMarqueeView'", FlipperTextView.class);
    target.wuyeRecy = Utils.findRequiredViewAsType(source, R.id.wuyeRecy, "field 'wuyeRecy'", RecyclerView.class);
    target.recys = Utils.findRequiredViewAsType(source, R.id.recys, "field 'recys'", RecyclerView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", RelativeLayout.class);
    target.wuyeGongGao = Utils.findRequiredViewAsType(source, R.id.wuyeGongGao, "field 'wuyeGongGao'", LinearLayout.class);
    target.fangwuZuli = Utils.findRequiredViewAsType(source, R.id.fangwuZuli, "field 'fangwuZuli'", LinearLayout.class);
    target.zhoubianYouHui = Utils.findRequiredViewAsType(source, R.id.zhoubianYouHui, "field 'zhoubianYouHui'", LinearLayout.class);
    target.biaminFuwu = Utils.findRequiredViewAsType(source, R.id.biaminFuwu, "field 'biaminFuwu'", LinearLayout.class);
    target.xiaoxiTuiSong = Utils.findRequiredViewAsType(source, R.id.xiaoxiTuiSong, "field 'xiaoxiTuiSong'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target reference doubles as the "still bound" flag, so a second unbind call throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.wuyeGuanZhu = null;
    target.wuyeSouSuo = null;
    target.wuyeBannerView = null;
    target.wuyeMarqueeView = null;
    target.wuyeRecy = null;
    target.recys = null;
    target.lin = null;
    target.wuyeGongGao = null;
    target.fangwuZuli = null;
    target.zhoubianYouHui = null;
    target.biaminFuwu = null;
    target.xiaoxiTuiSong = null;

    // Clearing the target last lets the check above catch repeated calls, and it releases this
    // object's hold on the activity.
    this.target = null;
  }
}
