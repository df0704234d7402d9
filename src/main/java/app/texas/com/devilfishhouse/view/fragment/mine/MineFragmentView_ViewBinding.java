/*
 * Connects MineFragmentView to its layout: the constructor looks each view up by id in source,
 * stores 26 of them in fields on target, and gives 22 views a debouncing click listener that calls
 * target.onClick with the clicked view. Fourteen views get both a field and a listener, eight only
 * a listener, and twelve only a field. Each view with a listener is also kept in a private field
 * so unbind can detach it. unbind undoes both kinds of wiring and may run only once per binding.
 */
package app.texas.com.devilfishhouse.view.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolor.weight.MyTitleBar;

/**
 * ButterKnife binding for MineFragmentView: its @BindView fields and the views whose clicks go to
 * target.onClick.
 */
public class MineFragmentView_ViewBinding<T extends MineFragmentView> implements Unbinder {
  /**
   * The bound object; unbind sets it to null, and that null is what makes a second unbind throw.
   */
  protected T target;

  /**
   * Click-only view iv_erweima: target has no field for it, so this is the only reference unbind
   * can use to remove its listener.
   */
  private View viewIvErweima;

  /**
   * Click-only, like iv_erweima.
   */
  private View viewIvSetting;

  /**
   * Same view as target.ll_callphone, held separately because unbind nulls the target fields
   * before it detaches listeners.
   */
  private View viewLlCallphone;

  /**
   * Same view as target.ll_jingjiren; each of the 14 views that also has a target field is held
   * twice for this reason.
   */
  private View viewLlJingjiren;

  private View viewIvUserIcon;

  private View viewLlVipCenter;

  private View viewLlMyhouse;

  private View viewLlAddOlderHouse;

  private View viewLlLikeHouse;

  private View viewLlMyOrder;

  private View viewLlMyChengjiao;

  private View viewLlMytask;

  private View viewLlMywallet;

  private View viewLlMystore;

  /**
   * Click-only like iv_erweima, as are ll_tuiguang, ll_coupon, ll_changeBorke, seeHouse and
   * ll_mylogo below.
   */
  private View viewLlCusetomer;

  private View viewLlMysubordinates;

  private View viewLlLoginout;

  private View viewLlTuiguang;

  private View viewLlCoupon;

  private View viewLlChangeBorke;

  private View viewSeeHouse;

  private View viewLlMylogo;

  /**
   * target is final so the anonymous listeners can capture it; each listener keeps target
   * reachable until unbind detaches it.
   */
  public MineFragmentView_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch reference reused for every view that needs a lookup and a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description, when the id is
    // missing from source or the view isn't of the given class, so a layout mismatch fails here at
    // bind time.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", MyTitleBar.class);
    // For views with both a field and a listener, the view is found once, castView checks its type
    // for the field, and the same untyped view is saved and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_myhouse, "field 'll_myhouse' and method 'onClick'");
    target.ll_myhouse = Utils.castView(view, R.id.ll_myhouse, "field 'll_myhouse'", LinearLayout.class);
    viewLlMyhouse = view;
    // DebouncingOnClickListener ignores clicks until a message it posts to the main thread after a
    // click has run; that switch is shared by all such listeners, so a fast tap on a second bound
    // view right after the first is also ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the same way, so target.onClick receives clicks from all 22
        // views and must tell them apart from p0.
        target.onClick(p0);
      }
    });
    // ll_myOrder gets the same field-plus-listener wiring, as do the other rows down to ll_mytask,
    // apart from the display-only lookups between them.
    view = Utils.findRequiredView(source, R.id.ll_myOrder, "field 'll_myOrder' and method 'onClick'");
    target.ll_myOrder = Utils.castView(view, R.id.ll_myOrder, "field 'll_myOrder'", LinearLayout.class);
    viewLlMyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myChengjiao, "field 'll_myChengjiao' and method 'onClick'");
    target.ll_myChengjiao = Utils.castView(view, R.id.ll_myChengjiao, "field 'll_myChengjiao'", LinearLayout.class);
    viewLlMyChengjiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mywallet, "field 'll_mywallet' and method 'onClick'");
    target.ll_mywallet = Utils.castView(view, R.id.ll_mywallet, "field 'll_mywallet'", LinearLayout.class);
    viewLlMywallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A click on ll_loginout goes to the same target.onClick as every other row, not to a method
    // of its own.
    view = Utils.findRequiredView(source, R.id.ll_loginout, "field 'll_loginout' and method 'onClick'");
    target.ll_loginout = Utils.castView(view, R.id.ll_loginout, "field 'll_loginout'", LinearLayout.class);
    viewLlLoginout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views such as tv_myorder get a field and no listener, so unbind only nulls
    // them.
    target.tv_myorder = Utils.findRequiredViewAsType(source, R.id.tv_myorder, "field 'tv_myorder'", TextView.class);
    target.imageViewPhoto = Utils.findRequiredViewAsType(source, R.id.imageViewPhoto, "field 'imageViewPhoto'", ImageView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.tv_yuyue_number = Utils.findRequiredViewAsType(source, R.id.tv_yuyue_number, "field 'tv_yuyue_number'", TextView.class);
    target.tv_myyuyue = Utils.findRequiredViewAsType(source, R.id.tv_myyuyue, "field 'tv_myyuyue'", TextView.class);
    // Lookups run in this fixed order; if several ids are missing, the first failing one is the
    // one reported.
    view = Utils.findRequiredView(source, R.id.ll_mystore, "field 'll_mystore' and method 'onClick'");
    target.ll_mystore = Utils.castView(view, R.id.ll_mystore, "field 'll_mystore'", LinearLayout.class);
    viewLlMystore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mysubordinates, "field 'll_mysubordinates' and method 'onClick'");
    target.ll_mysubordinates = Utils.castView(view, R.id.ll_mysubordinates, "field 'll_mysubordinates'", LinearLayout.class);
    viewLlMysubordinates = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_brokenStatus = Utils.findRequiredViewAsType(source, R.id.tv_brokenStatus, "field 'tv_brokenStatus'", TextView.class);
    target.tv_mychengjiao = Utils.findRequiredViewAsType(source, R.id.tv_mychengjiao, "field 'tv_mychengjiao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_vipCenter, "field 'll_vipCenter' and method 'onClick'");
    target.ll_vipCenter = Utils.castView(view, R.id.ll_vipCenter, "field 'll_vipCenter'", LinearLayout.class);
    viewLlVipCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_addOlderHouse, "field 'll_addOlderHouse' and method 'onClick'");
    target.ll_addOlderHouse = Utils.castView(view, R.id.ll_addOlderHouse, "field 'll_addOlderHouse'", LinearLayout.class);
    viewLlAddOlderHouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_likeHouse, "field 'll_likeHouse' and method 'onClick'");
    target.ll_likeHouse = Utils.castView(view, R.id.ll_likeHouse, "field 'll_likeHouse'", LinearLayout.class);
    viewLlLikeHouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_userIcon is cast to ImageView, not LinearLayout; if the layout gives it another type,
    // castView throws.
    view = Utils.findRequiredView(source, R.id.iv_userIcon, "field 'iv_userIcon' and method 'onClick'");
    target.iv_userIcon = Utils.castView(view, R.id.iv_userIcon, "field 'iv_userIcon'", ImageView.class);
    viewIvUserIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_nickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jingjiren, "field 'll_jingjiren' and method 'onClick'");
    target.ll_jingjiren = Utils.castView(view, R.id.ll_jingjiren, "field 'll_jingjiren'", LinearLayout.class);
    viewLlJingjiren = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_callphone, "field 'll_callphone' and method 'onClick'");
    target.ll_callphone = Utils.castView(view, R.id.ll_callphone, "field 'll_callphone'", LinearLayout.class);
    viewLlCallphone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mytask, "field 'll_mytask' and method 'onClick'");
    target.ll_mytask = Utils.castView(view, R.id.ll_mytask, "field 'll_mytask'", LinearLayout.class);
    viewLlMytask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_line_task = Utils.findRequiredViewAsType(source, R.id.tv_line_task, "field 'tv_line_task'", TextView.class);
    target.tv_mytaskLine = Utils.findRequiredViewAsType(source, R.id.tv_mytaskLine, "field 'tv_mytaskLine'", TextView.class);
    // From here on the views are click-only: findRequiredView without castView, since no target
    // field needs a typed view, and the description names only the method.
    view = Utils.findRequiredView(source, R.id.iv_erweima, "method 'onClick'");
    viewIvErweima = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cusetomer, "method 'onClick'");
    viewLlCusetomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tuiguang, "method 'onClick'");
    viewLlTuiguang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onClick'");
    viewLlCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_changeBorke, "method 'onClick'");
    viewLlChangeBorke = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seeHouse, "method 'onClick'");
    viewSeeHouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_mylogo is the last lookup; a missing id anywhere above stops the constructor first,
    // leaving the earlier fields set and their listeners attached.
    view = Utils.findRequiredView(source, R.id.ll_mylogo, "method 'onClick'");
    viewLlMylogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the check and the nulling below work on one reference.
    T target = this.target;
    // After the first unbind target is null, so any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 26 target fields are nulled first, so target no longer holds views from this layout.
    target.mTitleBar = null;
    target.ll_myhouse = null;
    target.ll_myOrder = null;
    target.ll_myChengjiao = null;
    target.ll_mywallet = null;
    target.ll_loginout = null;
    target.tv_myorder = null;
    target.imageViewPhoto = null;
    target.iv_vip = null;
    target.tv_yuyue_number = null;
    target.tv_myyuyue = null;
    target.ll_mystore = null;
    target.tv_line = null;
    target.ll_mysubordinates = null;
    target.tv_brokenStatus = null;
    target.tv_mychengjiao = null;
    target.ll_vipCenter = null;
    target.ll_addOlderHouse = null;
    target.ll_likeHouse = null;
    target.iv_userIcon = null;
    target.tv_nickName = null;
    target.ll_jingjiren = null;
    target.ll_callphone = null;
    target.ll_mytask = null;
    target.tv_line_task = null;
    target.tv_mytaskLine = null;

    // Then each of the 22 saved views loses its listener, which drops that listener's captured
    // target, and the saved reference is cleared.
    viewIvErweima.setOnClickListener(null);
    viewIvErweima = null;
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewLlCallphone.setOnClickListener(null);
    viewLlCallphone = null;
    viewLlJingjiren.setOnClickListener(null);
    viewLlJingjiren = null;
    viewIvUserIcon.setOnClickListener(null);
    viewIvUserIcon = null;
    viewLlVipCenter.setOnClickListener(null);
    viewLlVipCenter = null;
    viewLlMyhouse.setOnClickListener(null);
    viewLlMyhouse = null;
    viewLlAddOlderHouse.setOnClickListener(null);
    viewLlAddOlderHouse = null;
    viewLlLikeHouse.setOnClickListener(null);
    viewLlLikeHouse = null;
    viewLlMyOrder.setOnClickListener(null);
    viewLlMyOrder = null;
    viewLlMyChengjiao.setOnClickListener(null);
    viewLlMyChengjiao = null;
    viewLlMytask.setOnClickListener(null);
    viewLlMytask = null;
    viewLlMywallet.setOnClickListener(null);
    viewLlMywallet = null;
    viewLlMystore.setOnClickListener(null);
    viewLlMystore = null;
    viewLlCusetomer.setOnClickListener(null);
    viewLlCusetomer = null;
    viewLlMysubordinates.setOnClickListener(null);
    viewLlMysubordinates = null;
    viewLlLoginout.setOnClickListener(null);
    viewLlLoginout = null;
    viewLlTuiguang.setOnClickListener(null);
    viewLlTuiguang = null;
    viewLlCoupon.setOnClickListener(null);
    viewLlCoupon = null;
    viewLlChangeBorke.setOnClickListener(null);
    viewLlChangeBorke = null;
    viewSeeHouse.setOnClickListener(null);
    viewSeeHouse = null;
    viewLlMylogo.setOnClickListener(null);
    viewLlMylogo = null;

    // Releasing target last leaves the binding holding no references at all.
    this.target = null;
  }
}
