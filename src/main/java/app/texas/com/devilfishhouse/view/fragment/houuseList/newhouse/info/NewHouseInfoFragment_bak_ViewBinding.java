/*
 * Connects a NewHouseInfoFragment_bak instance to the views of an inflated layout using
 * ButterKnife. The constructor looks up each required child of the given root view by resource id,
 * casts it and stores it in a field of the target. It also gives the clickable children a
 * debouncing click listener that forwards to the target's handlers, and keeps those views in this
 * object's own fields so that unbind can later detach their listeners. The constructor must run
 * after the layout is inflated and before the target reads any bound field. unbind may run only
 * once, and afterwards the target's fields are null again.
 */
package app.texas.com.devilfishhouse.view.fragment.houuseList.newhouse.info;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.salient.artplayer.VideoView;

/**
 * The generic bound lets any subclass of NewHouseInfoFragment_bak be bound with the same lookups,
 * since each field write goes through the declared type of target.
 */
public class NewHouseInfoFragment_bak_ViewBinding<T extends NewHouseInfoFragment_bak> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null value here is what unbind uses
   * to detect a second call.
   */
  protected T target;

  /**
   * Each view field in this group keeps a clickable view found by the constructor so unbind can
   * remove the listener that captured the target. They are non-null from construction until
   * unbind, because findRequiredView throws rather than returning null.
   */
  private View view2131231399;

  private View view2131231402;

  private View view2131231403;

  private View view2131231023;

  private View view2131231124;

  private View view2131230794;

  private View view2131231115;

  private View view2131231069;

  private View view2131231071;

  private View view2131231074;

  private View view2131231039;

  private View view2131231040;

  private View view2131231072;

  private View view2131231041;

  private View view2131231073;

  private View view2131231565;

  private View view2131231406;

  private View view2131231405;

  private View view2131231400;

  private View view2131231401;

  private View view2131231412;

  private View view2131231398;

  private View view2131231567;

  private View view2131231566;

  private View view2131231515;

  private View view2131231600;

  private View view2131231492;

  private View view2131231558;

  /**
   * Builds every binding eagerly from source, the inflated root. A missing id, or a view of the
   * wrong class, aborts the constructor with an IllegalStateException whose message includes the
   * description string. A layout change therefore shows up at bind time rather than as a later
   * null dereference inside the fragment.
   */
  public NewHouseInfoFragment_bak_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it receives the raw lookup result, which is cast into the
    // target field and then stored in its dedicated view field before the listener is set.
    View view;
    // The description names both the field and the handler so a missing-view message says which
    // binding needs the id; the cast on the next line checks the class separately with a
    // field-only description.
    view = Utils.findRequiredView(source, R.id.text_hx_dk, "field 'textHxDk' and method 'onClick'");
    // castView passes the id only for its error message; if the view is not a TextView it throws
    // IllegalStateException, and the assignment to the target never happens.
    target.textHxDk = Utils.castView(view, R.id.text_hx_dk, "field 'textHxDk'", TextView.class);
    // The view is kept in its own field even though target.textHxDk holds the same object, because
    // unbind nulls the target fields first and still needs a reference when it clears the
    // listener.
    view2131231399 = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable runnable it
    // posts to the view has run. That flag is shared by all such listeners, so two taps on
    // different bound views within the same frame produce only one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every field-backed clickable view routes to the same onClick(View), so the fragment has
        // to tell the senders apart from v; passing v through is what makes that possible.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_hx_vr, "field 'textHxVr' and method 'onClick'");
    target.textHxVr = Utils.castView(view, R.id.text_hx_vr, "field 'textHxVr'", TextView.class);
    view2131231402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_hx_xx, "field 'textHxXx' and method 'onClick'");
    target.textHxXx = Utils.castView(view, R.id.text_hx_xx, "field 'textHxXx'", TextView.class);
    view2131231403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131231023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views bound without a listener use findRequiredViewAsType, which does the lookup and the
    // cast in one call and keeps no extra reference, so unbind only has to null the target field
    // for them.
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.tv_housePrice = Utils.findRequiredViewAsType(source, R.id.tv_housePrice, "field 'tv_housePrice'", TextView.class);
    target.tv_house_status = Utils.findRequiredViewAsType(source, R.id.tv_house_status, "field 'tv_house_status'", TextView.class);
    target.tv_houseAddress = Utils.findRequiredViewAsType(source, R.id.tv_houseAddress, "field 'tv_houseAddress'", TextView.class);
    target.tv_jianjie = Utils.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'tv_jianjie'", TextView.class);
    target.tv_diduan = Utils.findRequiredViewAsType(source, R.id.tv_diduan, "field 'tv_diduan'", TextView.class);
    target.tv_peitao = Utils.findRequiredViewAsType(source, R.id.tv_peitao, "field 'tv_peitao'", TextView.class);
    target.tv_pic_num = Utils.findRequiredViewAsType(source, R.id.tv_pic_num, "field 'tv_pic_num'", TextView.class);
    target.tv_opentime = Utils.findRequiredViewAsType(source, R.id.tv_opentime, "field 'tv_opentime'", TextView.class);
    target.tv_mianji = Utils.findRequiredViewAsType(source, R.id.tv_mianji, "field 'tv_mianji'", TextView.class);
    target.tv_userTime = Utils.findRequiredViewAsType(source, R.id.tv_userTime, "field 'tv_userTime'", TextView.class);
    target.tv_rongjilv = Utils.findRequiredViewAsType(source, R.id.tv_rongjilv, "field 'tv_rongjilv'", TextView.class);
    target.tv_lvhualv = Utils.findRequiredViewAsType(source, R.id.tv_lvhualv, "field 'tv_lvhualv'", TextView.class);
    target.tv_housetype = Utils.findRequiredViewAsType(source, R.id.tv_housetype, "field 'tv_housetype'", TextView.class);
    // The coupon container is clickable as a whole, so a tap on a child that does not handle the
    // click itself reaches onClick with this LinearLayout as v.
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'll_coupon' and method 'onClick'");
    target.ll_coupon = Utils.castView(view, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
    view2131231124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.view_divider = Utils.findRequiredViewAsType(source, R.id.view_divider, "field 'view_divider'", TextView.class);
    target.tv_couponMoney = Utils.findRequiredViewAsType(source, R.id.tv_couponMoney, "field 'tv_couponMoney'", TextView.class);
    target.tv_couponTime = Utils.findRequiredViewAsType(source, R.id.tv_couponTime, "field 'tv_couponTime'", TextView.class);
    target.tv_couponName = Utils.findRequiredViewAsType(source, R.id.tv_couponName, "field 'tv_couponName'", TextView.class);
    target.ll_getcoupon = Utils.findRequiredViewAsType(source, R.id.ll_getcoupon, "field 'll_getcoupon'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'onClick'");
    target.bt_submit = Utils.castView(view, R.id.bt_submit, "field 'bt_submit'", Button.class);
    view2131230794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_callPhone, "field 'll_callPhone' and method 'onClick'");
    target.ll_callPhone = Utils.castView(view, R.id.ll_callPhone, "field 'll_callPhone'", Button.class);
    view2131231115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_yongjin = Utils.findRequiredViewAsType(source, R.id.tv_yongjin, "field 'tv_yongjin'", TextView.class);
    target.recycleview_main = Utils.findRequiredViewAsType(source, R.id.recycleview_main, "field 'recycleview_main'", MyRecyclerView.class);
    // Both lists are bound only as fields; this class sets no adapter or layout manager on them.
    target.recycleview_main_one = Utils.findRequiredViewAsType(source, R.id.recycleview_main_one, "field 'recycleview_main_one'", RecyclerView.class);
    target.tv_submitTime = Utils.findRequiredViewAsType(source, R.id.tv_submitTime, "field 'tv_submitTime'", TextView.class);
    target.tv_zhuangxiu = Utils.findRequiredViewAsType(source, R.id.tv_zhuangxiu, "field 'tv_zhuangxiu'", TextView.class);
    target.tv_shuidian = Utils.findRequiredViewAsType(source, R.id.tv_shuidian, "field 'tv_shuidian'", TextView.class);
    target.tv_gongnuan = Utils.findRequiredViewAsType(source, R.id.tv_gongnuan, "field 'tv_gongnuan'", TextView.class);
    target.tv_suangqi = Utils.findRequiredViewAsType(source, R.id.tv_suangqi, "field 'tv_suangqi'", TextView.class);
    target.tv_wuyefei = Utils.findRequiredViewAsType(source, R.id.tv_wuyefei, "field 'tv_wuyefei'", TextView.class);
    target.chongzhidailiBtn = Utils.findRequiredViewAsType(source, R.id.chongzhidailiBtn, "field 'chongzhidailiBtn'", Button.class);
    target.tv_kaifashang = Utils.findRequiredViewAsType(source, R.id.tv_kaifashang, "field 'tv_kaifashang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    view2131231069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rl_parent'", LinearLayout.class);
    target.tv_vipInfo = Utils.findRequiredViewAsType(source, R.id.tv_vipInfo, "field 'tv_vipInfo'", TextView.class);
    target.tv_vipjiangli = Utils.findRequiredViewAsType(source, R.id.tv_vipjiangli, "field 'tv_vipjiangli'", TextView.class);
    target.ll_fuli = Utils.findRequiredViewAsType(source, R.id.ll_fuli, "field 'll_fuli'", LinearLayout.class);
    target.ll_yongjin = Utils.findRequiredViewAsType(source, R.id.ll_yongjin, "field 'll_yongjin'", LinearLayout.class);
    // The three video players are bound in groups, each with a player, an image and two clickable
    // image controls. The first group also has a stop control, and groups two and three add a
    // FrameLayout container.
    target.video1 = Utils.findRequiredViewAsType(source, R.id.video1, "field 'video1'", VideoView.class);
    // ivStart1 is wired like the other controls through onClick(v), not to the player directly;
    // starting or stopping video1 is left to the target.
    view = Utils.findRequiredView(source, R.id.iv_start1, "field 'ivStart1' and method 'onClick'");
    target.ivStart1 = Utils.castView(view, R.id.iv_start1, "field 'ivStart1'", ImageView.class);
    view2131231071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_stop, "field 'iv_stop' and method 'onClick'");
    target.iv_stop = Utils.castView(view, R.id.iv_stop, "field 'iv_stop'", ImageView.class);
    view2131231074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivVideo1 = Utils.findRequiredViewAsType(source, R.id.iv_video1, "field 'ivVideo1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_go1, "field 'ivGo1' and method 'onClick'");
    target.ivGo1 = Utils.castView(view, R.id.iv_go1, "field 'ivGo1'", ImageView.class);
    view2131231039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.flVideo2 = Utils.findRequiredViewAsType(source, R.id.fl_video2, "field 'flVideo2'", FrameLayout.class);
    target.video2 = Utils.findRequiredViewAsType(source, R.id.video2, "field 'video2'", VideoView.class);
    target.ivVideo2 = Utils.findRequiredViewAsType(source, R.id.iv_video2, "field 'ivVideo2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_go2, "field 'ivGo2' and method 'onClick'");
    target.ivGo2 = Utils.castView(view, R.id.iv_go2, "field 'ivGo2'", ImageView.class);
    view2131231040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start2, "field 'ivStart2' and method 'onClick'");
    target.ivStart2 = Utils.castView(view, R.id.iv_start2, "field 'ivStart2'", ImageView.class);
    view2131231072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.flVideo3 = Utils.findRequiredViewAsType(source, R.id.fl_video3, "field 'flVideo3'", FrameLayout.class);
    target.video3 = Utils.findRequiredViewAsType(source, R.id.video3, "field 'video3'", VideoView.class);
    target.ivVideo3 = Utils.findRequiredViewAsType(source, R.id.iv_video3, "field 'ivVideo3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_go3, "field 'ivGo3' and method 'onClick'");
    target.ivGo3 = Utils.castView(view, R.id.iv_go3, "field 'ivGo3'", ImageView.class);
    view2131231041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start3, "field 'ivStart3' and method 'onClick'");
    target.ivStart3 = Utils.castView(view, R.id.iv_start3, "field 'ivStart3'", ImageView.class);
    view2131231073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'onClick'");
    target.tvLook = Utils.castView(view, R.id.tv_look, "field 'tvLook'", TextView.class);
    view2131231565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recycleviewComment = Utils.findRequiredViewAsType(source, R.id.recycleview_comment, "field 'recycleviewComment'", RecyclerView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_tp, "field 'text_tp' and method 'onClick'");
    target.text_tp = Utils.castView(view, R.id.text_tp, "field 'text_tp'", TextView.class);
    view2131231406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_sp, "field 'text_sp' and method 'onClick'");
    target.text_sp = Utils.castView(view, R.id.text_sp, "field 'text_sp'", TextView.class);
    view2131231405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_hx_sp, "field 'text_hx_sp' and method 'onClick'");
    target.text_hx_sp = Utils.castView(view, R.id.text_hx_sp, "field 'text_hx_sp'", TextView.class);
    view2131231400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_hx_tp, "field 'text_hx_tp' and method 'onClick'");
    target.text_hx_tp = Utils.castView(view, R.id.text_hx_tp, "field 'text_hx_tp'", TextView.class);
    view2131231401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_eye sits among clickable text views but gets no listener here; only its field is set and
    // later cleared.
    target.iv_eye = Utils.findRequiredViewAsType(source, R.id.iv_eye, "field 'iv_eye'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.text_voice, "field 'text_voice' and method 'onClick'");
    target.text_voice = Utils.castView(view, R.id.text_voice, "field 'text_voice'", TextView.class);
    view2131231412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_friend, "field 'text_friend' and method 'onClick'");
    target.text_friend = Utils.castView(view, R.id.text_friend, "field 'text_friend'", TextView.class);
    view2131231398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Four ExpandableLayout sections are bound as fields only; this class toggles none of them, so
    // any expanding or collapsing comes from the target's handlers.
    target.expandableLayout0 = Utils.findRequiredViewAsType(source, R.id.expandable_layout_0, "field 'expandableLayout0'", ExpandableLayout.class);
    target.expandableLayout1 = Utils.findRequiredViewAsType(source, R.id.expandable_layout_1, "field 'expandableLayout1'", ExpandableLayout.class);
    target.expandableLayout2 = Utils.findRequiredViewAsType(source, R.id.expandable_layout_2, "field 'expandableLayout2'", ExpandableLayout.class);
    target.expandableLayout3 = Utils.findRequiredViewAsType(source, R.id.expandable_layout_3, "field 'expandableLayout3'", ExpandableLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // From here on, views are bound for their click alone. No target field is written, so the
    // description mentions only the method, and the view is kept solely so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_loupanxinxi, "method 'onLoupanXinxi'");
    view2131231567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike onClick, these four handlers take no argument and cannot see which view fired
        // them, so each id gets its own method instead.
        target.onLoupanXinxi();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loupanjianjie, "method 'onLoupanjianjieClick'");
    view2131231566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoupanjianjieClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_diduan_title, "method 'onDiduanClick'");
    view2131231515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDiduanClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_peitao_tile, "method 'onPeitaoClick'");
    view2131231600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPeitaoClick();
      }
    });
    // tv_des and tv_jump go back to the shared onClick(View), so the fragment must recognise them
    // there by the view passed in, alongside the field-backed views.
    view = Utils.findRequiredView(source, R.id.tv_des, "method 'onClick'");
    view2131231492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jump, "method 'onClick'");
    view2131231558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases every binding in a fixed order: target fields first, then the listeners and kept
   * views, then the target reference itself. A second call throws, so each binder must be unbound
   * exactly once.
   */
  @Override
  public void unbind() {
    // Read once into a local; the null check on it guards against a repeated unbind before
    // anything is cleared.
    T target = this.target;
    // A null target means unbind already ran, since nothing else in this class sets the field to
    // null; the exception makes a double release a visible error instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields drops the fragment's references into the view tree, so the fragment
    // can outlive its views without keeping them alive; target code that reads a field afterwards
    // sees null.
    target.textHxDk = null;
    target.textHxVr = null;
    target.textHxXx = null;
    target.iv_back = null;
    target.tv_title_text = null;
    target.view_pager = null;
    target.tv_housePrice = null;
    target.tv_house_status = null;
    target.tv_houseAddress = null;
    target.tv_jianjie = null;
    target.tv_diduan = null;
    target.tv_peitao = null;
    target.tv_pic_num = null;
    target.tv_opentime = null;
    target.tv_mianji = null;
    target.tv_userTime = null;
    target.tv_rongjilv = null;
    target.tv_lvhualv = null;
    target.tv_housetype = null;
    target.ll_coupon = null;
    target.view_divider = null;
    target.tv_couponMoney = null;
    target.tv_couponTime = null;
    target.tv_couponName = null;
    target.ll_getcoupon = null;
    target.bt_submit = null;
    target.ll_callPhone = null;
    target.tv_yongjin = null;
    target.recycleview_main = null;
    target.recycleview_main_one = null;
    target.tv_submitTime = null;
    target.tv_zhuangxiu = null;
    target.tv_shuidian = null;
    target.tv_gongnuan = null;
    target.tv_suangqi = null;
    target.tv_wuyefei = null;
    target.chongzhidailiBtn = null;
    target.tv_kaifashang = null;
    target.iv_share = null;
    target.rl_parent = null;
    target.tv_vipInfo = null;
    target.tv_vipjiangli = null;
    target.ll_fuli = null;
    target.ll_yongjin = null;
    target.video1 = null;
    target.ivStart1 = null;
    target.iv_stop = null;
    target.ivVideo1 = null;
    target.ivGo1 = null;
    target.flVideo2 = null;
    target.video2 = null;
    target.ivVideo2 = null;
    target.ivGo2 = null;
    target.ivStart2 = null;
    target.flVideo3 = null;
    target.video3 = null;
    target.ivVideo3 = null;
    target.ivGo3 = null;
    target.ivStart3 = null;
    target.tvLook = null;
    target.recycleviewComment = null;
    target.tvComment = null;
    target.text_tp = null;
    target.text_sp = null;
    target.text_hx_sp = null;
    target.text_hx_tp = null;
    target.iv_eye = null;
    target.text_voice = null;
    target.text_friend = null;
    target.expandableLayout0 = null;
    target.expandableLayout1 = null;
    target.expandableLayout2 = null;
    target.expandableLayout3 = null;
    target.scrollView = null;
    target.rlTitle = null;
    target.tvName = null;

    // Each anonymous listener captured target, so removing it breaks the reference from the view
    // back to the fragment. No null checks are needed, because the constructor either assigns
    // every view field or throws.
    view2131231399.setOnClickListener(null);
    // Nulling the field right after detaching its listener keeps this binder from holding the view
    // once it is released.
    view2131231399 = null;
    view2131231402.setOnClickListener(null);
    view2131231402 = null;
    view2131231403.setOnClickListener(null);
    view2131231403 = null;
    view2131231023.setOnClickListener(null);
    view2131231023 = null;
    view2131231124.setOnClickListener(null);
    view2131231124 = null;
    view2131230794.setOnClickListener(null);
    view2131230794 = null;
    view2131231115.setOnClickListener(null);
    view2131231115 = null;
    view2131231069.setOnClickListener(null);
    view2131231069 = null;
    view2131231071.setOnClickListener(null);
    view2131231071 = null;
    view2131231074.setOnClickListener(null);
    view2131231074 = null;
    view2131231039.setOnClickListener(null);
    view2131231039 = null;
    view2131231040.setOnClickListener(null);
    view2131231040 = null;
    view2131231072.setOnClickListener(null);
    view2131231072 = null;
    view2131231041.setOnClickListener(null);
    view2131231041 = null;
    view2131231073.setOnClickListener(null);
    view2131231073 = null;
    view2131231565.setOnClickListener(null);
    view2131231565 = null;
    view2131231406.setOnClickListener(null);
    view2131231406 = null;
    view2131231405.setOnClickListener(null);
    view2131231405 = null;
    view2131231400.setOnClickListener(null);
    view2131231400 = null;
    view2131231401.setOnClickListener(null);
    view2131231401 = null;
    view2131231412.setOnClickListener(null);
    view2131231412 = null;
    view2131231398.setOnClickListener(null);
    view2131231398 = null;
    // The method-only bindings are cleared the same way even though they never set a target field;
    // the view field is the only reference this class has to them.
    view2131231567.setOnClickListener(null);
    view2131231567 = null;
    view2131231566.setOnClickListener(null);
    view2131231566 = null;
    view2131231515.setOnClickListener(null);
    view2131231515 = null;
    view2131231600.setOnClickListener(null);
    view2131231600 = null;
    view2131231492.setOnClickListener(null);
    view2131231492 = null;
    view2131231558.setOnClickListener(null);
    view2131231558 = null;

    // Cleared last so that the check at the top of unbind rejects any later call; the binder
    // itself no longer refers to the fragment after this.
    this.target = null;
  }
}
