/*
 * Connects the view fields of OldHouseInfoFragment to views in its inflated layout and routes
 * clicks on the call button, share icon and follow row to the fragment's onClick. Each lookup
 * throws if the id is absent or the view has another type, so the layout and the fields must stay
 * in step. unbind reverses the work: it nulls every field, detaches the three click listeners and
 * marks itself cleared, after which a second unbind throws IllegalStateException.
 */
package app.texas.com.devilfishhouse.view.fragment.houuseList.oldHouse;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

public class OldHouseInfoFragment_ViewBinding<T extends OldHouseInfoFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled here; it becomes null after unbind.
   */
  protected T target;

  /**
   * The three clickable views are kept in fields so unbind can remove their listeners later.
   */
  private View view2131230783;

  private View view2131231069;

  private View view2131231138;

  public OldHouseInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name in its message when the view is
    // missing or of the wrong class.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.tv_housePrice = Utils.findRequiredViewAsType(source, R.id.tv_housePrice, "field 'tv_housePrice'", TextView.class);
    target.tv_housetype = Utils.findRequiredViewAsType(source, R.id.tv_housetype, "field 'tv_housetype'", TextView.class);
    target.tv_mianji = Utils.findRequiredViewAsType(source, R.id.tv_mianji, "field 'tv_mianji'", TextView.class);
    target.tv_househeight = Utils.findRequiredViewAsType(source, R.id.tv_househeight, "field 'tv_househeight'", TextView.class);
    target.tv_zhuangxiu = Utils.findRequiredViewAsType(source, R.id.tv_zhuangxiu, "field 'tv_zhuangxiu'", TextView.class);
    target.tv_niandai = Utils.findRequiredViewAsType(source, R.id.tv_niandai, "field 'tv_niandai'", TextView.class);
    target.tv_canquan = Utils.findRequiredViewAsType(source, R.id.tv_canquan, "field 'tv_canquan'", TextView.class);
    target.tv_maioshu = Utils.findRequiredViewAsType(source, R.id.tv_maioshu, "field 'tv_maioshu'", TextView.class);
    target.tv_jiegou = Utils.findRequiredViewAsType(source, R.id.tv_jiegou, "field 'tv_jiegou'", TextView.class);
    target.tv_gongnuan = Utils.findRequiredViewAsType(source, R.id.tv_gongnuan, "field 'tv_gongnuan'", TextView.class);
    target.tv_pic_num = Utils.findRequiredViewAsType(source, R.id.tv_pic_num, "field 'tv_pic_num'", TextView.class);
    target.tv_housename = Utils.findRequiredViewAsType(source, R.id.tv_housename, "field 'tv_housename'", TextView.class);
    // The map field is filled from the layout id mpaview, whose name differs from the field's.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mpaview, "field 'mMapView'", MapView.class);
    // For clickable views the lookup and the cast are split so the raw view can be stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.bt_callPhone, "field 'bt_callPhone' and method 'onClick'");
    target.bt_callPhone = Utils.castView(view, R.id.bt_callPhone, "field 'bt_callPhone'", Button.class);
    view2131230783 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back gets no listener here; the fragment attaches its own in initView.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_fangxiang = Utils.findRequiredViewAsType(source, R.id.tv_fangxiang, "field 'tv_fangxiang'", TextView.class);
    target.tv_jishuifangshi = Utils.findRequiredViewAsType(source, R.id.tv_jishuifangshi, "field 'tv_jishuifangshi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    view2131231069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_likeHouse, "field 'll_likeHouse' and method 'onClick'");
    target.ll_likeHouse = Utils.castView(view, R.id.ll_likeHouse, "field 'll_likeHouse'", LinearLayout.class);
    view2131231138 = view;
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
    // Guards against a second unbind, since target is nulled at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.view_pager = null;
    target.tv_housePrice = null;
    target.tv_housetype = null;
    target.tv_mianji = null;
    target.tv_househeight = null;
    target.tv_zhuangxiu = null;
    target.tv_niandai = null;
    target.tv_canquan = null;
    target.tv_maioshu = null;
    target.tv_jiegou = null;
    target.tv_gongnuan = null;
    target.tv_pic_num = null;
    target.tv_housename = null;
    target.mMapView = null;
    target.bt_callPhone = null;
    target.iv_back = null;
    target.tv_fangxiang = null;
    target.tv_jishuifangshi = null;
    target.iv_share = null;
    target.ll_parent = null;
    target.ll_likeHouse = null;

    // Clearing the listeners drops the anonymous classes' references to target, so these views no
    // longer keep the fragment reachable.
    view2131230783.setOnClickListener(null);
    view2131230783 = null;
    view2131231069.setOnClickListener(null);
    view2131231069 = null;
    view2131231138.setOnClickListener(null);
    view2131231138 = null;

    this.target = null;
  }
}
