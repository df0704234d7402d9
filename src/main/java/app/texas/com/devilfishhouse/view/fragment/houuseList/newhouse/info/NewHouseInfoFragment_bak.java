/*
 * Shows the detail page of one new-house estate. initData fetches the estate by the id read in
 * initBundle. The response then flows into updateView for the header fields, photo pager, VIP text
 * and commission, and into updateMianHouseView for the house-type list. When the isVideo argument
 * read in onAttach is true, it also flows into updateComment and updateVideo. Each step runs in
 * its own try block, so a failure in one does not stop the next. The loaded HouseBean is kept in
 * myhouse and shared with the click handler, the traffic reports and the adapters, while a
 * separate coupon lookup drives the coupon row.
 */
package app.texas.com.devilfishhouse.view.fragment.houuseList.newhouse.info;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.texas.com.devilfishhouse.AppConfig.AppContext;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.ApiHttpClient;
import app.texas.com.devilfishhouse.http.Beans.Company;
import app.texas.com.devilfishhouse.http.Beans.FriendResponseBean;
import app.texas.com.devilfishhouse.http.Beans.HouseBean;
import app.texas.com.devilfishhouse.http.Beans.HouseInfoBean;
import app.texas.com.devilfishhouse.http.Beans.MainTypeHouse;
import app.texas.com.devilfishhouse.http.Beans.VipInfoBean;
import app.texas.com.devilfishhouse.http.Beans.base.BaseDataBean;
import app.texas.com.devilfishhouse.http.Beans.base.ListDataBean;
import app.texas.com.devilfishhouse.http.Beans.home.VoiceBean;
import app.texas.com.devilfishhouse.http.Beans.home.VoiceListBean;
import app.texas.com.devilfishhouse.http.Beans.mine.CouponBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.BitmapUitls;
import app.texas.com.devilfishhouse.myUtils.JsonUtils;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.ui.SimpleBackActivity;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;
import app.texas.com.devilfishhouse.view.fragment.home.DuanKouNewActivity;
import app.texas.com.devilfishhouse.view.fragment.home.RelationPersonActivity;
import app.texas.com.devilfishhouse.view.fragment.home.friend.FriendActivity;
import app.texas.com.devilfishhouse.view.fragment.home.voice.VoiceActivity;
import app.texas.com.devilfishhouse.view.login.LoginView;
import app.texas.com.devilfishhouse.view.push.Logger;
import app.texas.com.devilfishhouse.widget.CouponDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.garrolor.fragment.BaseFragment;
import com.garrolor.utils.ImageDownload;
import com.garrolor.utils.ShareUtils;
import com.garrolor.utils.StringUtil;
import com.garrolor.utils.iosDialog.AlertDialog;
import com.garrolor.weight.AppToast;
import com.garrolor.weight.WrapContentLinearLayoutManager;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.salient.artplayer.MediaPlayerManager;
import org.salient.artplayer.VideoView;
import org.salient.artplayer.exo.ExoPlayer;
import org.salient.artplayer.ui.ControlPanel;

/**
 * One onClick switch serves the share, back, coupon, call, media and list-tab views, telling them
 * apart by view id.
 */
public class NewHouseInfoFragment_bak extends BaseFragment implements View.OnClickListener   {
    /**
     * Key for the estate id in the arguments; initBundle reads the same literal "houseId".
     */
    public static final String HOUSEID = "houseId";
    /**
     * Gallery URLs split from the house's comma-separated pic field; it starts empty so the "0/0"
     * counter in initData and the pager's getCount work before any response arrives.
     */
    private String[] pics1 = new String[0];
    private String[] pics2 = new String[0];
    @BindView(R.id.bt_submit)
    Button bt_submit;
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    @BindView(R.id.layout_yongjin)
    LinearLayout ll_yongjin;
    @BindView(R.id.tv_yongjin)
    TextView tv_yongjin;
    @BindView(R.id.view_divider)
    TextView view_divider;

    @BindView(R.id.ll_callPhone)
    Button ll_callPhone;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_share)
    ImageView iv_share;

    @BindView(R.id.ll_fuli)
    LinearLayout ll_fuli;

    @BindView(R.id.tv_pic_num)
    TextView tv_pic_num;

    @BindView(R.id.ll_getcoupon)
    LinearLayout ll_getcoupon;
    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;
    /**
     * Horizontal list of house-type entries; its layout is set in initHotShopRecycleViewOne and
     * its adapter, mainHousrTypeAdapterTwo, is attached in updateView.
     */
    @BindView(R.id.recycleview_main)
    MyRecyclerView recycleview_main;
    /**
     * Horizontal list of the estate's pictures or videos, fed by mainhouseAdapterOne, which
     * initHotShopRecycleView creates.
     */
    @BindView(R.id.recycleview_main_one)
    RecyclerView recycleview_main_one;


    /**
     * video1 is the header player for getVideoInfo, video2 plays the first entry of getVideoInfo
     * and video3 the first entry of getVideoIntroduction; all three go through the
     * MediaPlayerManager singleton, so starting one releases whatever was playing.
     */
    @BindView(R.id.video1)
    VideoView video1;
    @BindView(R.id.video2)
    VideoView video2;
    @BindView(R.id.video3)
    VideoView video3;
    /**
     * Cover images laid over the three players; they are hidden while their video plays and shown
     * again when another one starts.
     */
    @BindView(R.id.iv_video1)
    ImageView ivVideo1;
    @BindView(R.id.iv_video2)
    ImageView ivVideo2;
    @BindView(R.id.iv_video3)
    ImageView ivVideo3;
    @BindView(R.id.iv_start1)
    ImageView ivStart1;
    /**
     * Pause button for video1 only; it is shown while video1 plays and hidden again on pause or
     * when the header switches to pictures.
     */
    @BindView(R.id.iv_stop)
    ImageView iv_stop;
    @BindView(R.id.iv_start2)
    ImageView ivStart2;
    @BindView(R.id.iv_start3)
    ImageView ivStart3;
    @BindView(R.id.fl_video2)
    FrameLayout flVideo2;
    @BindView(R.id.fl_video3)
    FrameLayout flVideo3;
    @BindView(R.id.tv_coupon_name)
    TextView tv_couponName;
    @BindView(R.id.tv_coupon_time)
    TextView tv_couponTime;
    @BindView(R.id.tv_coupon_money)
    TextView tv_couponMoney;
    @BindView(R.id.iv_go1)
    ImageView ivGo1;
    @BindView(R.id.iv_go2)
    ImageView ivGo2;
    @BindView(R.id.iv_go3)
    ImageView ivGo3;
    @BindView(R.id.tv_look)
    TextView tvLook;

    @BindView(R.id.tv_title)
    TextView tv_title_text;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_houseprice)
    TextView tv_housePrice;
    @BindView(R.id.tv_housetype)
    TextView tv_housetype;
    @BindView(R.id.tv_tjf)
    TextView tv_submitTime;
    @BindView(R.id.tv_userTime)
    TextView tv_userTime;
    TextView tv_house_status;
    @BindView(R.id.tv_houseaddress)
    TextView tv_houseAddress;
    @BindView(R.id.text_hx_dk)
    TextView textHxDk;
    @BindView(R.id.text_hx_vr)
    TextView textHxVr;
    @BindView(R.id.text_hx_xx)
    TextView textHxXx;

    @BindView(R.id.text_hx_tp)
    TextView text_hx_tp;
    @BindView(R.id.text_hx_sp)
    TextView text_hx_sp;

    @BindView(R.id.tv_diduan)
    TextView tv_diduan;
    @BindView(R.id.tv_peitao)
    TextView tv_peitao;
    @BindView(R.id.tv_wuyefei)
    TextView tv_wuyefei;
    @BindView(R.id.tv_suangqi)
    TextView tv_suangqi;
    @BindView(R.id.tv_kaifashang)
    TextView tv_kaifashang;
    @BindView(R.id.tv_zhuangxiu)
    TextView tv_zhuangxiu;
    @BindView(R.id.tv_rongjilv)
    TextView tv_rongjilv;
    @BindView(R.id.tv_lvhualv)
    TextView tv_lvhualv;
    @BindView(R.id.tv_opentime)
    TextView tv_opentime;
    @BindView(R.id.tv_mianji)
    TextView tv_mianji;
    @BindView(R.id.tv_qinshui)
    TextView tv_shuidian;
    @BindView(R.id.tv_gongnuan)
    TextView tv_gongnuan;
    @BindView(R.id.iv_eye)
    ImageView iv_eye;

    /**
     * Voice tab; the text_tp and text_sp handlers restyle it as unselected, and the voice case
     * disables it while its lookup runs.
     */
    @BindView(R.id.text_hx_sn)
    TextView text_voice;
    @BindView(R.id.rl_parent)
    LinearLayout rl_parent;
    @BindView(R.id.tv_jianjie)
    TextView tv_jianjie;
    /**
     * VIP promo title and text; updateView fills them for logged-out users and getVipInfo may
     * overwrite them after login.
     */
    @BindView(R.id.tv_vip)
    TextView tv_vipInfo;
    @BindView(R.id.tv_vipjiangli)
    TextView tv_vipjiangli;
    @BindView(R.id.button_chongzhidaili)
    Button chongzhidailiBtn;
    @BindView(R.id.text_tp)
    TextView text_tp;
    @BindView(R.id.text_sp)
    TextView text_sp;
    @BindView(R.id.text_friend)
    TextView text_friend;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.recyclerview_comment)
    RecyclerView recycleviewComment;
    /**
     * The four sections work as an accordion: each toggle handler first collapses the other three
     * through collapseAll, so after any toggle at most one is open.
     */
    @BindView(R.id.expand1)
    ExpandableLayout expandableLayout0;
    @BindView(R.id.expand2)
    ExpandableLayout expandableLayout1;
    @BindView(R.id.expand3)
    ExpandableLayout expandableLayout2;
    @BindView(R.id.expand4)
    ExpandableLayout expandableLayout3;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    public void onLoupanXinxi() {
        collapseAll(expandableLayout0);
        if (expandableLayout0.isExpanded()) {
            expandableLayout0.collapse();
        } else {
            expandableLayout0.expand();
        }
    }

    /**
     * Collapses every section except the one passed in, leaving that one untouched so the caller
     * can flip it from its current state. Views use identity equality, so only the same instance
     * matches.
     */
    void collapseAll(ExpandableLayout layout) {
        if (!layout.equals(expandableLayout0))
            expandableLayout0.collapse();
        if (!layout.equals(expandableLayout1))
            expandableLayout1.collapse();
        if (!layout.equals(expandableLayout2))
            expandableLayout2.collapse();
        if (!layout.equals(expandableLayout3))
            expandableLayout3.collapse();
    }

    /**
     * A first tap opens this section and closes any other; a second tap on the same button closes
     * it again.
     */
    @OnClick({R.id.btn_loupanxinxi})
    public void onLoupanjianjieClick() {
        collapseAll(expandableLayout1);
        if (expandableLayout1.isExpanded()) {
            expandableLayout1.collapse();
        } else {
            expandableLayout1.expand();
        }
    }

    @OnClick({R.id.btn_diduan})
    public void onDiduanClick() {
        collapseAll(expandableLayout2);
        if (expandableLayout2.isExpanded()) {
            expandableLayout2.collapse();
        } else {
            expandableLayout2.expand();
        }
    }

    @OnClick({R.id.btn_peitao})
    public void onPeitaoClick() {
        collapseAll(expandableLayout3);
        if (expandableLayout3.isExpanded()) {
            expandableLayout3.collapse();
        } else {
            expandableLayout3.expand();
        }
    }

    /**
     * Runs before any data exists, so the pager and both lists start empty. updateView,
     * updateMianHouseView and updateVideo fill them once initData's response arrives.
     */
    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // Opens the VIP center page with no arguments, whatever the user's state.
        chongzhidailiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.VIPCENTER, null);
            }
        });
        // The cast needs the host activity to be a SimpleBackActivity; any other host throws
        // ClassCastException here. The back button and the coupon toast use this reference.
        simpleBackActivity = (SimpleBackActivity) getActivity();
        // The adapter must exist before updateView calls setDatas on it.
        picPageAdapter1 = new MyViewPagerAdapter();
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page positions start at 0, so page 0 of five pictures reads "1/5".
                tv_pic_num.setText((i + 1) + "/" + pics1.length);
            }
        });
        view_pager.setAdapter(picPageAdapter1);
        // recycleview_main_one gets its layout and adapter here. recycleview_main only gets its
        // layout in the next call, and its adapter arrives in updateView.
        initHotShopRecycleView();
        initHotShopRecycleViewOne();
        // Long-pressing the introduction copies it; returning true consumes the press so no click
        // follows.
        tv_jianjie.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                copyText();
                return true;
            }
        });

        // The name comes from the arguments read in onAttach, so it shows before the network
        // response.
        tvName.setText(name);
        initScroll();
        initMedia();
        initComment();
    }

    private void initScroll() {
        // Fades the title bar in over the first 260 pixels of scroll. At 0 it is fully
        // transparent; at 130 the scale is 0.5 and the alpha is 100; from 260 on the alpha stays
        // at 200, so the white bar never becomes fully opaque.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY == 0) {
                    rlTitle.setBackgroundColor(Color.parseColor("#00000000"));
                } else if (scrollY > 0 && scrollY < 260) {
                    float scale = (float) scrollY / 260;
                    float alpha = (200 * scale);
                    rlTitle.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                } else {
                    rlTitle.setBackgroundColor(Color.argb((int) 200, 255, 255, 255));
                }
            }
        });
    }

    private void initComment() {
        // Vertical scrolling is turned off so the enclosing NestedScrollView does all the
        // scrolling.
        recycleviewComment.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    /**
     * The loaded estate; null until updateView runs, and many handlers below read it.
     */
    HouseBean myhouse;

    /**
     * Builds a fresh house-type adapter bound to this house, replacing whatever recycleview_main
     * held, then copies the estate fields into the text views. The same method also loads the
     * gallery, the VIP promo and the commission row.
     */
    private void updateView(HouseBean houseBean) {
        this.myhouse = houseBean;
        mainHousrTypeAdapterTwo = new MainHousrTypeAdapterOne(mContext, myhouse);
        recycleview_main.setAdapter(mainHousrTypeAdapterTwo);
        mainHousrTypeAdapterTwo.notifyDataSetChanged();
        recycleview_main.setNestedScrollingEnabled(false);
        recycleview_main.setHasFixedSize(true);
        tv_title_text.setText(houseBean.getName());
        tv_housePrice.setText("均价:" + houseBean.getPrice() + "元/平");
        tv_houseAddress.setText(houseBean.getAddress());
        phone = houseBean.getPhone();
        tv_jianjie.setText(houseBean.getDes());
        // Appending "" turns whatever getReach and getComplement return into a String for setText.
        tv_diduan.setText(houseBean.getReach() + "");
        tv_peitao.setText(houseBean.getComplement() + "");
        tv_opentime.setText(houseBean.getOpenTime());
        tv_userTime.setText(houseBean.getPropertyRightsYear());
        tv_rongjilv.setText(houseBean.getVolumeRate());
        tv_housetype.setText(houseBean.getHouseType());
        tv_submitTime.setText(houseBean.getJiaofangTime());
        tv_shuidian.setText(houseBean.getShuidian());
        tv_gongnuan.setText(houseBean.getGongnuan());
        tv_wuyefei.setText(houseBean.getWuyefei());
        tv_suangqi.setText(houseBean.getShaugnqi());
        tv_kaifashang.setText(houseBean.getKaifashang());
        tv_lvhualv.setText(houseBean.getGreenRate());
        tv_mianji.setText(houseBean.getFloorArea());

        // A comma list such as "a.jpg,b.jpg" gives two pages and the counter "1/2". A single URL
        // without a comma becomes a one-page array. With an empty pic field the pager and counter
        // are left unchanged.
        if (!TextUtils.isEmpty(houseBean.getPic())) {
            if (houseBean.getPic().contains(",")) {
                String pics = houseBean.getPic();
                pics1 = pics.split(",");
                picPageAdapter1.setDatas(pics1);
            } else {
                pics1 = new String[]{houseBean.getPic()};
                picPageAdapter1.setDatas(pics1);
            }
            iv_eye.setVisibility(View.GONE);
            tv_pic_num.setText(1 + "/" + pics1.length);
        }
        // This runs after the picture block, so when both exist the eye icon is shown and the
        // counter shows the video view count instead of the page number.
        if (!TextUtils.isEmpty(houseBean.getVideo())) {
            iv_eye.setVisibility(View.VISIBLE);
            tv_pic_num.setText(houseBean.getVideoInfoLookNum());
        }
        // Logged-out users see fixed promo text; logged-in users trigger getVipInfo, which may
        // replace it once its response arrives.
        if (TextUtils.isEmpty(AppContext.getToken())) {
            tv_vipInfo.setText("楼盘优惠");
            tv_vipjiangli.setText("更多优惠请到项目现场或电话咨询！");
        } else {
            getVipInfo(houseBean.getVipReward() + "");
        }

        // Both checks are needed because getInfoBean may be null or carry an empty type. For type
        // "5" only the submit button's label changes.
        if (AppContext.getInfoBean() != null && !TextUtils.isEmpty(AppContext.getInfoBean().getType())) {
            if (AppContext.getInfoBean().getType().equals("5")) {
                bt_submit.setText("立即预约");
            }
            // Commission shows only when the user is logged in, the house has a fee and the user
            // is a VIP; otherwise ll_yongjin keeps the visibility it has in the layout.
            if (!TextUtils.isEmpty(AppContext.getToken()) && !TextUtils.isEmpty(houseBean.getProxyFee())) {
                if (AppContext.getInfoBean().getIsVip()) {
                    ll_yongjin.setVisibility(View.VISIBLE);
                    tv_yongjin.setText(houseBean.getProxyFee());
                }
            }
        }
    }

    /**
     * Both branches start with the photo pager showing and video1 hidden. The branches differ only
     * in installing a looping ExoPlayer and in showing the comment section; updateVideo later
     * switches to video1 if the estate has a header video.
     */
    private void initMedia() {
        if (isVideo) {
            // The player is installed in the shared MediaPlayerManager singleton, which affects
            // every VideoView that uses it; onDestroy releases it only when isVideo is set.
            MediaPlayerManager.instance().setMediaPlayer(new ExoPlayer(getContext()));
            MediaPlayerManager.instance().setLooping(true);
            tvLook.setVisibility(View.INVISIBLE);
            view_pager.setVisibility(View.VISIBLE);
            tv_pic_num.setVisibility(View.VISIBLE);
            video1.setVisibility(View.INVISIBLE);
            ivVideo1.setVisibility(View.INVISIBLE);
            ivStart1.setVisibility(View.INVISIBLE);
            ivGo1.setVisibility(View.INVISIBLE);
            tvComment.setVisibility(View.VISIBLE);
            recycleviewComment.setVisibility(View.VISIBLE);
        } else {
            tvLook.setVisibility(View.INVISIBLE);
            view_pager.setVisibility(View.VISIBLE);
            tv_pic_num.setVisibility(View.VISIBLE);
            video1.setVisibility(View.INVISIBLE);
            ivVideo1.setVisibility(View.INVISIBLE);
            ivStart1.setVisibility(View.INVISIBLE);
            ivGo1.setVisibility(View.INVISIBLE);
            tvComment.setVisibility(View.GONE);
            recycleviewComment.setVisibility(View.GONE);
        }
    }

    /**
     * Repeats the token check, so calling it while logged out sends no request. An isVip of 0
     * shows the benefits row with one of two promo texts chosen by user type, and any other value
     * hides the row. A failed request is only logged and leaves the texts from updateView.
     */
    private void getVipInfo(final String vipReward) {
        if (!TextUtils.isEmpty(AppContext.getToken())) {
            Api.getVipInfo(new ResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String response) {
                    super.onSuccess(statusCode, headers, response);
                    WLogger.log("vip信息获取：" + response);
                    BaseDataBean<VipInfoBean> bean = AppOperator.createGson().fromJson(response, new TypeToken<BaseDataBean<VipInfoBean>>() {
                    }.getType());
                    // The success code is read from baseBean, inherited from ResponseHandler,
                    // while the VIP flag comes from the bean parsed just above.
                    if (baseBean.getCode() == 0) {
                        if (bean.getData().getIsVip() == 0) {
                            ll_fuli.setVisibility(View.VISIBLE);
                            if (AppContext.getInfoBean().getType().equals("5")) {
                                tv_vipInfo.setText("楼盘优惠");
                                tv_vipjiangli.setText("更多优惠请到项目现场或电话咨询");

                            } else {
                                tv_vipInfo.setText("楼盘优惠");
                                tv_vipjiangli.setText("更多VIP会员福利，充值后可见");

                            }

                        } else {
                            ll_fuli.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    WLogger.log("vip信息获取：" + responseBody);
                }
            });
        }
    }

    /**
     * listVideoType and listquan hold the same type-1 entries built from videoType, and
     * listvideohxs and listsn hold the same type-3 entries from videoStudy. listPichx holds the
     * picture entries from emuList. All are appended to, never replaced, and the tab handlers swap
     * them into the adapters.
     */
    private List<MainTypeHouse> listVideoType = new ArrayList<>();
    private List<MainTypeHouse> listPichx = new ArrayList<>();
    private List<MainTypeHouse> listvideohxs = new ArrayList<>();
    private List<MainTypeHouse> listquan = new ArrayList<>();
    private List<MainTypeHouse> listsn = new ArrayList<>();

    /**
     * Styles the house-type tabs, builds the entry lists and picks the adapter's first list: the
     * video-type entries when videoType is set, otherwise the pictures.
     */
    private void updateMianHouseView(List<MainTypeHouse> emuList, HouseBean myhouse) {

        // With both a video and pictures, the video tab text_hx_sp is highlighted and the picture
        // and other tabs are grey; otherwise only the picture tab is highlighted.
        if (!TextUtils.isEmpty(myhouse.getVideo()) && (!TextUtils.isEmpty(myhouse.getPic()))) {
            text_hx_tp.setBackground(getContext().getResources().getDrawable(R.drawable.buttonstyle_hs));
            text_hx_tp.setTextColor(getResources().getColor(R.color.black));

            text_hx_sp.setBackground(getContext().getResources().getDrawable(R.drawable.buttonstyle));
            text_hx_sp.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

            textHxXx.setBackground(getContext().getResources().getDrawable(R.drawable.buttonstyle));
            textHxXx.setTextColor(getResources().getColor(R.color.black));

            textHxVr.setBackground(getContext().getResources().getDrawable(R.drawable.buttonstyle));
            textHxVr.setTextColor(getResources().getColor(R.color.black));

            textHxDk.setBackground(getContext().getResources().getDrawable(R.drawable.buttonstyle_hs));
            textHxDk.setTextColor(getResources().getColor(R.color.black));
        } else {
            text_hx_tp.setBackground(getContext().getResources().getDrawable(R.drawable.buttonstyle));
            text_hx_tp.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        }


        if (!TextUtils.isEmpty(myhouse.getVideoType())) {
            text_hx_sp.setVisibility(View.VISIBLE);
            String videoStudy = myhouse.getVideoStudy();
            String videoType = myhouse.getVideoType();
            String mainVideoName = myhouse.getMainVideoName();
            // An empty videoStudy gives no study entries, and an empty mainVideoName gives a
            // single "" so the index fallback always has an element. videoType needs no guard
            // because the enclosing check has already ruled out empty.
            String[] videoStudys = TextUtils.isEmpty(videoStudy) ? new String[0] : videoStudy.split(",");
            String[] videoTypes = videoType.split(",");
            String[] videoNames = TextUtils.isEmpty(mainVideoName) ? new String[]{""} : mainVideoName.split(",");

            // A failure partway through keeps the entries already added and goes on to the
            // video-type loop.
            try {
                for (int i = 0; i < videoStudys.length; i++) {
                    MainTypeHouse mainTypeHousex = new MainTypeHouse();
                    mainTypeHousex.setType(3);
                    mainTypeHousex.setVideo(videoStudys[i]);
                    // With names "A,B" and studies "x,y,z", x gets A and y gets B; z falls back to
                    // A because index 2 is past the two names.
                    mainTypeHousex.setMainVideoName(videoNames[i < videoNames.length ? i : 0]);
                    mainTypeHousex.setVideoIntroductionPic(myhouse.getVideo());
                    mainTypeHousex.setVideoTypeLookNum(myhouse.getVideoTypeLookNum());
                    listsn.add(mainTypeHousex);
                    listvideohxs.add(mainTypeHousex);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Each videoTypes entry is matched to videoNames by the same index, falling back to
            // the first name when mainVideoName has fewer entries, as in the study loop above.
            for (int i = 0; i < videoTypes.length; i++) {

                MainTypeHouse mainTypeHouse = new MainTypeHouse();
                mainTypeHouse.setType(1);
                mainTypeHouse.setVideo(videoTypes[i]);
                mainTypeHouse.setMainVideoName(videoNames[i < videoNames.length ? i : 0]);
                mainTypeHouse.setVideoIntroductionPic(myhouse.getVideo());
                mainTypeHouse.setVideoTypeLookNum(myhouse.getVideoTypeLookNum());
                listVideoType.add(mainTypeHouse);
                listquan.add(mainTypeHouse);

            }

        }
        // A null or empty emuList leaves the picture tab at its layout visibility and listPichx
        // unchanged.
        if (emuList != null && emuList.size() > 0) {
            text_hx_tp.setVisibility(View.VISIBLE);
            listPichx.addAll(emuList);

        }
        // Uses the adapter created in updateView, so this method must run after it. If updateView
        // threw before creating the adapter, this call throws too and initData's try block logs
        // it.
        mainHousrTypeAdapterTwo.houseInfo(myhouse);
        if (!TextUtils.isEmpty(myhouse.getVideoType())) {
            mainHousrTypeAdapterTwo.setDatas(listVideoType);
        } else {
            mainHousrTypeAdapterTwo.setDatas(listPichx);
        }
        mainHousrTypeAdapterTwo.notifyDataSetChanged();
    }

    /**
     * Protection list from the response, handed to DuanKouNewActivity; null until the response
     * arrives.
     */
    private List<HouseInfoBean.protListEntity> beanProtList;
    Boolean unusedFlag;

    /**
     * Orientation 0 is LinearLayoutManager.HORIZONTAL, and the list gets a white item decoration
     * sized 10 by 10. Nested scrolling is off so the outer scroll view drives the page.
     */
    public void initHotShopRecycleViewOne() {
        try {
            DefaultItemDecoration itemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.white), 10, 10, -1);
            // 创建一个线性布局管理器
            LinearLayoutManager linearlayout = new LinearLayoutManager(getContext(), 0, false);

            // 设置布局管理器
            recycleview_main.setLayoutManager(linearlayout);
            // 添加分割线
            recycleview_main.addItemDecoration(itemDecoration);
            recycleview_main.setHasFixedSize(true);
            recycleview_main.setNestedScrollingEnabled(false);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Sets up the picture/video list with the same horizontal layout and decoration, and also
     * creates its adapter.
     */
    public void initHotShopRecycleView() {
        try {
            DefaultItemDecoration itemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.white), 10, 10, -1);
            // 创建一个线性布局管理器
            WrapContentLinearLayoutManager linearlayout = new WrapContentLinearLayoutManager(getContext(), 0, false);

            // 设置布局管理器
            recycleview_main_one.setLayoutManager(linearlayout);
            // 添加分割线
            recycleview_main_one.addItemDecoration(itemDecoration);
            // myhouse is still null when initView runs, so the adapter receives the house later
            // through houseInfo in updateVideo.
            mainhouseAdapterOne = new MainHousrTypeAdapterTow(mContext, myhouse);
            recycleview_main_one.setAdapter(mainhouseAdapterOne);
            mainhouseAdapterOne.notifyDataSetChanged();
            recycleview_main_one.setHasFixedSize(true);
            recycleview_main_one.setNestedScrollingEnabled(false);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * mainHousrTypeAdapterTwo, of type MainHousrTypeAdapterOne, feeds recycleview_main, and
     * mainhouseAdapterOne, of type MainHousrTypeAdapterTow, feeds recycleview_main_one.
     */
    private MainHousrTypeAdapterOne mainHousrTypeAdapterTwo;
    private MainHousrTypeAdapterTow mainhouseAdapter;
    private MainHousrTypeAdapterTow mainhouseAdapterOne;
    private MainHousrTypeAdapterOne mainHousrTypeAdapterOne;

    /**
     * getInt returns 0 when the key is absent, and 0 still passes initData's houseid >= 0 check
     * and is sent as the id.
     */
    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        houseid = bundle.getInt("houseId");
    }

    /**
     * Also sent as estateId in the voice and friend lookups and the dynamic-list page.
     */
    private int houseid;
    SimpleBackActivity simpleBackActivity;

    /**
     * Until the response arrives, the counter shows "0/0". A negative id skips the estate request,
     * but the coupon check below runs whatever the id, so -1 is sent as "-1".
     */
    @Override
    protected void initData() {
        tv_pic_num.setText("0/" + pics1.length);
        if (houseid >= 0) {
            Api.getNewHouseInfo(new ResponseHandler(mContext, false) {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String response) {
                    super.onSuccess(statusCode, headers, response);
                    WLogger.log("新房详情：" + response);
                    HouseInfoBean houseInfoBean = AppOperator.createGson().fromJson(response, new TypeToken<HouseInfoBean>() {
                    }.getType());
                    // Code 0 means the estate loaded. updateView must come before
                    // updateMianHouseView because it creates the adapter that method fills.
                    // beanProtList is assigned after all four try blocks, so it is set even when
                    // one of them failed.
                    if (houseInfoBean.getCode() == 0) {
                        try {
                            // companyList is set before updateView, so the call button still has
                            // its contacts if updateView throws.
                            companyList = houseInfoBean.getCompany();
                            updateView(houseInfoBean.getEstate());
                        } catch (Exception e) {
                            Logger.e("Exception", "updateView " + e.getMessage());
                        }
                        try {
                            updateMianHouseView(houseInfoBean.getEmuList(), houseInfoBean.getEstate());
                        } catch (Exception e) {
                            Logger.e("Exception", "updateMianHouseView " + e.getMessage());
                        }
                        try {
                            if (isVideo)
                                updateComment(houseInfoBean.getCommentList());
                        } catch (Exception e) {
                            Logger.e("Exception", "updateComment " + e.getMessage());
                        }
                        try {
                            if (isVideo)
                                updateVideo(houseInfoBean.getEstate());
                        } catch (Exception e) {
                            Logger.e("Exception", "updateVideo " + e.getMessage());
                        }
                        beanProtList = houseInfoBean.getProtList();
                    }
                    // myhouse is set only once updateView ran; getliu dereferences it, so this
                    // guard keeps a failed or non-zero response from reporting traffic.
                    if (myhouse != null)
                        getliu(2);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    WLogger.log("新房详情：" + responseBody);
                }
            }, houseid);
        }
        checkCoupon(houseid + "");
    }

    /**
     * Posts a traffic record for the loaded house: type 2 once the page has loaded and type 1 on
     * share. It needs myhouse to be set, and the response is only logged.
     */
    public void getliu(final int type) {
        Api.putlow(new ResponseHandler(getContext(), true) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                super.onSuccess(statusCode, headers, response);
                WLogger.log("流量：" + response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
                WLogger.log("流量：" + responseBody);
            }
        }, new RequestParams(), myhouse.getId(), type);
    }

    /**
     * Entries for the picture/video list: pictures carry state 0 and videos state 1. The text_tp
     * and text_sp tabs swap them into mainhouseAdapterOne.
     */
    private List<HouseBean> listvideo = new ArrayList<>();
    private List<HouseBean> listpic = new ArrayList<>();

    /**
     * In video mode, sets up the header video or falls back to the pager, and builds the picture
     * and video lists. It then picks which list starts selected and prepares the second and third
     * players.
     */
    private void updateVideo(HouseBean houseBean) {
        if (!TextUtils.isEmpty(houseBean.getVideoInfo())) {
            // video1 receives the whole getVideoInfo string, whereas video2 below receives only
            // its first comma-separated part.
            videoUrlPath = houseBean.getVideoInfo();
            video1.setUp(videoUrlPath);
            video1.setControlPanel(new ControlPanel(getContext()));
            // Uses the stored thumbnail when there is one; otherwise displayVideoPic derives the
            // cover from the video URL.
            if (!TextUtils.isEmpty(houseBean.getVideoInfoPic())) {
                BitmapUitls.getInstance().display(ivVideo1, houseBean.getVideoInfoPic());
            } else {
                BitmapUitls.getInstance().displayVideoPic(ivVideo1, videoUrlPath);
            }
            tvLook.setText("切换图片");
            tvLook.setVisibility(View.VISIBLE);
            view_pager.setVisibility(View.INVISIBLE);
            video1.setVisibility(View.VISIBLE);
            ivVideo1.setVisibility(View.VISIBLE);
            ivStart1.setVisibility(View.VISIBLE);
            ivGo1.setVisibility(View.VISIBLE);
            iv_stop.setVisibility(View.GONE);

        } else {
            tvLook.setVisibility(View.INVISIBLE);
            view_pager.setVisibility(View.VISIBLE);
            video1.setVisibility(View.INVISIBLE);
            ivVideo1.setVisibility(View.INVISIBLE);
            ivStart1.setVisibility(View.INVISIBLE);
            iv_stop.setVisibility(View.GONE);
            ivGo1.setVisibility(View.INVISIBLE);
        }


        // Each comma entry becomes a state-0 bean, with names matched by index. Pictures
        // "p1,p2,p3" with names "n1,n2" give three entries, and p3 has no name.
        String pic1 = houseBean.getPic();
        try {
            if (!TextUtils.isEmpty(pic1)) {
                text_tp.setVisibility(View.VISIBLE);
                String pics = houseBean.getPic();
                String[] Pics = pics.split(",");
                String[] PicNames = new String[0];
                if (!TextUtils.isEmpty(houseBean.getPicName())) {
                    String picName = houseBean.getPicName();
                    PicNames = picName.split(",");
                }
                for (int i = 0; i < Pics.length; i++) {
                    HouseBean bean = new HouseBean();
                    bean.setState(0);
                    bean.setPic(Pics[i]);
                    if (!TextUtils.isEmpty(houseBean.getPicName()) && PicNames.length > i) {
                        bean.setPicName(PicNames[i]);
                    }
                    listpic.add(bean);
                }
            } else {
                text_tp.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(houseBean.getVideo())) {
            text_sp.setVisibility(View.VISIBLE);
            String Video = houseBean.getVideo();
            String[] videos = Video.split(",");
            String[] VideoPics = new String[0];
            if (!TextUtils.isEmpty(houseBean.getVideoPic())) {
                String VideoPic = houseBean.getVideoPic();
                VideoPics = VideoPic.split(",");
            }

            String[] videoNames = new String[0];
            if (!TextUtils.isEmpty(houseBean.getVideoName())) {
                String videoName = houseBean.getVideoName();
                videoNames = videoName.split(",");
            }

            // A video is added only when both a name and a thumbnail exist at its index. Videos
            // "v1,v2,v3" with names "a,b" and thumbnails "x,y,z" give two entries; v3 is skipped.
            for (int i = 0; i < videos.length; i++) {
                HouseBean bean = new HouseBean();
                bean.setState(1);
                bean.setVideoType(videos[i]);
                if (!TextUtils.isEmpty(houseBean.getVideoName()) && videoNames.length > i) {
                    if (!TextUtils.isEmpty(houseBean.getVideoPic()) && VideoPics.length > i) {
                        bean.setVideoName(videoNames[i]);
                        bean.setVideoPic(VideoPics[i]);
                        bean.setVideoLookNum(houseBean.getVideoLookNum());
                        listvideo.add(bean);
                    }
                }
            }
        } else {
            // With no video, a one-shot timer waits 500 ms and then switches the list to pictures
            // on the UI thread. This lands after the immediate setDatas(listvideo) below and
            // overrides it. The null checks cover a detached fragment or views already cleared by
            // unbind.
            text_sp.setVisibility(View.GONE);
            final Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    // Cancelling inside the task ends the timer's thread after this single run.
                    timer.cancel();
                    Activity activity = getActivity();
                    if (activity == null)
                        return;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (text_tp == null)
                                return;
                            mainhouseAdapterOne.setDatas(listpic);
                            text_tp.setBackground(getContext().getResources().getDrawable(R.drawable.buttonstyle));
                            text_tp.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                        }
                    });

                }
            };
            timer.schedule(task, 500);

        }
        // Runs right away in both cases, so the list first shows the videos, which is an empty
        // list when there is no video.
        mainhouseAdapterOne.houseInfo(myhouse);
        mainhouseAdapterOne.setDatas(listvideo);
        mainhouseAdapterOne.notifyDataSetChanged();

        // Mirrors the outcome above: with both videos and pictures the video tab is selected;
        // otherwise the picture tab is styled as selected.
        if ((!TextUtils.isEmpty(houseBean.getVideo())) && (!TextUtils.isEmpty(houseBean.getPic()))) {
            text_tp.setBackground(getContext().getResources().getDrawable(R.drawable.buttonstyle_hs));
            text_tp.setTextColor(getResources().getColor(R.color.black));

            text_sp.setBackground(getContext().getResources().getDrawable(R.drawable.buttonstyle));
            text_sp.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        } else {
            text_tp.setBackground(getContext().getResources().getDrawable(R.drawable.buttonstyle));
            text_tp.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        // Only the first comma entry of the video and of its cover is used; without a video the
        // whole second player frame is hidden.
        if (!TextUtils.isEmpty(houseBean.getVideoInfo())) {
            videoUrl2 = houseBean.getVideoInfo().split(",")[0];
            video2.setUp(videoUrl2);
            video2.setControlPanel(new ControlPanel(getContext()));
            if (!TextUtils.isEmpty(houseBean.getVideoInfoPic())) {
                BitmapUitls.getInstance().display(ivVideo2, houseBean.getVideoInfoPic().split(",")[0]);
            } else {
                BitmapUitls.getInstance().displayVideoPic(ivVideo2, videoUrl2);
            }
            flVideo2.setVisibility(View.VISIBLE);
        } else {
            flVideo2.setVisibility(View.GONE);
        }

        // Same handling for the introduction video in the third player.
        if (!TextUtils.isEmpty(houseBean.getVideoIntroduction())) {
            videoUrl3 = houseBean.getVideoIntroduction().split(",")[0];
            video3.setUp(videoUrl3);
            video3.setControlPanel(new ControlPanel(getContext()));
            if (!TextUtils.isEmpty(houseBean.getVideoIntroductionPic())) {
                BitmapUitls.getInstance().display(ivVideo3, houseBean.getVideoIntroductionPic().split(",")[0]);
            } else {
                BitmapUitls.getInstance().displayVideoPic(ivVideo3, videoUrl3);
            }
            flVideo3.setVisibility(View.VISIBLE);
        } else {
            flVideo3.setVisibility(View.GONE);
        }
    }

    /**
     * A new adapter is made on each call; a null or empty list hides only the list, and the
     * tvComment heading stays visible.
     */
    private void updateComment(List<HouseInfoBean.commentListEntity> commentListEntities) {
        if (commentListEntities != null && commentListEntities.size() > 0) {
            CommentAdapter commentAdapter = new CommentAdapter(commentListEntities, getContext(), myhouse);
            recycleviewComment.setAdapter(commentAdapter);
        } else {
            recycleviewComment.setVisibility(View.GONE);
        }
    }

    /**
     * The two drawables are loaded on every click. buttonstyle marks the selected tab and
     * buttonstyle_hs the unselected ones, and every tab case below restyles its group with them.
     */
    @Override
    public void onClick(View view) {
        Resources resources = getContext().getResources();
        Drawable buttonstyle = resources.getDrawable(R.drawable.buttonstyle);
        Drawable buttonstyle_hs = resources.getDrawable(R.drawable.buttonstyle_hs);
        switch (view.getId()) {

            // Does nothing until the estate has loaded; otherwise opens the viewing page with the
            // house and its contact list.
            case R.id.bt_submit:

                if (myhouse == null)
                    return;
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", myhouse);
                bundle.putSerializable("relation_list", (Serializable) companyList);
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.SEEHOUSE, bundle);
                break;
            // The share window needs a non-empty name, but the type-1 traffic report goes out
            // whenever the house has loaded.
            case R.id.iv_share:
                if (myhouse != null) {
                    if (!TextUtils.isEmpty(myhouse.getName()))
                        ShareUtils.showShareWindow(myhouse.getName(), myhouse.getDes(), mContext, rl_parent,null);
                    getliu(1);
                }
                break;
            case R.id.iv_back:
                simpleBackActivity.onBackPressed();
                break;
            // Logged-out users are sent to login first. couponBean stays null when checkCoupon
            // found no coupon, and then the tap does nothing.
            case R.id.ll_coupon:
                if (TextUtils.isEmpty(AppContext.getToken())) {
                    startActivity(new Intent(mContext, LoginView.class));
                    return;
                }
                if (couponBean != null) {
                    getCoupon(couponBean.getId() + "");
                }
                break;
            case R.id.tv_des:
                CouponDialog couponDialog = new CouponDialog();
                couponDialog.show(getChildFragmentManager(), "");

                break;
            // Opens the contact list passed as a Serializable extra; with no contacts it only
            // shows a toast.
            case R.id.ll_callPhone:
                if (companyList == null || companyList.size() == 0) {
                    Toast.makeText(getContext(), "电话信息为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(getActivity(), RelationPersonActivity.class);
                intent.putExtra("relation_list", (Serializable) companyList);
                startActivity(intent);
                break;
            // The tab is disabled while the request runs so repeated taps cannot stack requests,
            // and both callbacks enable it again. Empty data shows a dialog; otherwise
            // VoiceActivity opens with the estate id.
            case R.id.text_voice:
                text_voice.setClickable(false);
                RequestParams requestParams = new RequestParams();
                requestParams.put("estateId", houseid);

                ApiHttpClient.post("/audio/getAudioByEstateId", requestParams, new ResponseHandler(mContext, false) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String response) {
                        super.onSuccess(statusCode, headers, response);
                        VoiceListBean bean = JsonUtils.fromJson(response, VoiceListBean.class);
                        List<VoiceBean> data = bean.getData();
                        if (data == null || data.size() == 0) {
                            new AlertDialog(mContext).builder()
                                    .setTitle("提示")
                                    .setMsg("语音讲解暂未更新")
                                    .setNegativeButton("确定", new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                        }

                                    }).show();
                        } else {
                            Intent intent = new Intent(getActivity(), VoiceActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("houseId", houseid);
                            getContext().startActivity(intent);
                        }
                        text_voice.setClickable(true);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                        super.onFailure(statusCode, headers, responseBody, error);
                        text_voice.setClickable(true);
                    }
                });
                break;
            // If video1 is not the current one, the shared player is released (stopping video2 or
            // video3) and video1 starts with its stop button. The other covers come back, and
            // playback traffic is reported as (1, 0). If video1 is already current, as after
            // iv_stop paused it, the player resumes instead of restarting.
            case R.id.iv_start1:
                if (!video1.isCurrentPlaying()) {
                    MediaPlayerManager.instance().releaseMediaPlayer();
                    ivVideo1.setVisibility(View.INVISIBLE);
                    ivStart1.setVisibility(View.GONE);
                    iv_stop.setVisibility(View.VISIBLE);
                    video1.start();
                    ivVideo2.setVisibility(View.VISIBLE);
                    ivStart2.setVisibility(View.VISIBLE);
                    ivVideo3.setVisibility(View.VISIBLE);
                    ivStart3.setVisibility(View.VISIBLE);

                    putvideolow(1, 0);
                } else {
                    ivStart1.setVisibility(View.GONE);
                    MediaPlayerManager.instance().start();
                    iv_stop.setVisibility(View.VISIBLE);
                }

                break;
            // Pauses video1 and brings back its start button so the next tap takes the resume path
            // above.
            case R.id.iv_stop:
                ivStart1.setVisibility(View.VISIBLE);
                iv_stop.setVisibility(View.GONE);
                video1.pause();
                break;
            // Unlike video1, the second and third players have no stop button and report no
            // traffic; tapping while already current does nothing.
            case R.id.iv_start2:
                if (!video2.isCurrentPlaying()) {
                    MediaPlayerManager.instance().releaseMediaPlayer();
                    ivVideo2.setVisibility(View.INVISIBLE);
                    ivStart2.setVisibility(View.INVISIBLE);
                    video2.start();
                    ivVideo1.setVisibility(View.VISIBLE);
                    ivStart1.setVisibility(View.VISIBLE);
                    ivVideo3.setVisibility(View.VISIBLE);
                    ivStart3.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.iv_start3:
                if (!video3.isCurrentPlaying()) {
                    MediaPlayerManager.instance().releaseMediaPlayer();
                    ivVideo3.setVisibility(View.INVISIBLE);
                    ivStart3.setVisibility(View.INVISIBLE);
                    video3.start();
                    ivVideo1.setVisibility(View.VISIBLE);
                    ivStart1.setVisibility(View.VISIBLE);
                    ivVideo2.setVisibility(View.VISIBLE);
                    ivStart2.setVisibility(View.VISIBLE);
                }

                break;
            // Works only while video1 is current. It passes the playback position, URL, title and
            // description to the full-screen page, then releases the shared player so that page
            // can take over playback, and restores the cover.
            case R.id.iv_go1:
                if (!video1.isCurrentPlaying()) {
                    return;
                }
                Bundle bundle1 = new Bundle();
                bundle1.putLong("current", MediaPlayerManager.instance().getCurrentPositionWhenPlaying());
                bundle1.putString("video", videoUrlPath);
                bundle1.putString("title", myhouse.getName());
                bundle1.putString("des", myhouse.getDes());
                MediaPlayerManager.instance().releaseMediaPlayer();
                UiHelper.shoSimpleBack(getContext(), SimpleBackPage.VIDEO, bundle1);
                ivVideo1.setVisibility(View.VISIBLE);
                ivStart1.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_go2:
                if (!video2.isCurrentPlaying()) {
                    return;
                }
                Bundle bundle2 = new Bundle();
                bundle2.putLong("current", MediaPlayerManager.instance().getCurrentPositionWhenPlaying());
                bundle2.putString("video", videoUrl2);
                bundle2.putString("title", myhouse.getName());
                bundle2.putString("des", myhouse.getDes());
                bundle2.putString("video", videoUrl2);
                MediaPlayerManager.instance().releaseMediaPlayer();
                UiHelper.shoSimpleBack(getContext(), SimpleBackPage.VIDEO, bundle2);
                ivVideo2.setVisibility(View.VISIBLE);
                ivStart2.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_go3:
                if (!video3.isCurrentPlaying()) {
                    return;
                }
                Bundle bundle3 = new Bundle();
                bundle3.putLong("current", MediaPlayerManager.instance().getCurrentPositionWhenPlaying());
                bundle3.putString("video", videoUrl3);
                bundle3.putString("title", myhouse.getName());
                bundle3.putString("des", myhouse.getDes());
                MediaPlayerManager.instance().releaseMediaPlayer();
                UiHelper.shoSimpleBack(getContext(), SimpleBackPage.VIDEO, bundle3);
                ivVideo3.setVisibility(View.VISIBLE);
                ivStart3.setVisibility(View.VISIBLE);
                break;
            // Switches the header between pictures and video1 based on the label's current text,
            // releasing the player first so switching also stops playback. Pictures reset the
            // counter to "1/n"; video shows the view count.
            case R.id.tv_look:
                MediaPlayerManager.instance().releaseMediaPlayer();
                if ("切换图片".equals(tvLook.getText().toString())) {
                    tvLook.setText("切换视频");
                    view_pager.setVisibility(View.VISIBLE);
                    video1.setVisibility(View.INVISIBLE);
                    ivVideo1.setVisibility(View.INVISIBLE);
                    ivStart1.setVisibility(View.INVISIBLE);
                    iv_stop.setVisibility(View.GONE);
                    ivGo1.setVisibility(View.INVISIBLE);
                    iv_eye.setVisibility(View.GONE);
                    tv_pic_num.setText(1 + "/" + pics1.length);
                } else {
                    tvLook.setText("切换图片");
                    view_pager.setVisibility(View.INVISIBLE);
                    video1.setVisibility(View.VISIBLE);
                    ivVideo1.setVisibility(View.VISIBLE);
                    ivStart1.setVisibility(View.VISIBLE);
                    ivGo1.setVisibility(View.VISIBLE);
                    iv_eye.setVisibility(View.VISIBLE);
                    tv_pic_num.setText(myhouse.getVideoInfoLookNum());
                }
                break;

            // Swaps the lists built in updateVideo into mainhouseAdapterOne and moves the selected
            // style to the tapped tab; before updateVideo has run the lists are empty.
            case R.id.text_sp:
                if (mainhouseAdapterOne != null) {
                    mainhouseAdapterOne.setDatas(listvideo);
                    text_tp.setBackground(buttonstyle_hs);
                    text_tp.setTextColor(getResources().getColor(R.color.black));

                    text_sp.setBackground(buttonstyle);
                    text_sp.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                    text_voice.setTextColor(getResources().getColor(R.color.black));
                    text_voice.setBackground(buttonstyle_hs);

                }
                break;

            case R.id.text_tp:
                if (mainhouseAdapterOne != null) {
                    mainhouseAdapterOne.setDatas(listpic);
                    text_tp.setBackground(buttonstyle);

                    text_tp.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                    text_sp.setBackground(buttonstyle_hs);
                    text_sp.setTextColor(getResources().getColor(R.color.black));
                    text_voice.setTextColor(getResources().getColor(R.color.black));
                    text_voice.setBackground(buttonstyle_hs);

                }
                break;
            // Shows the study entries; text_hx_xx below shows listvideohxs, which holds the same
            // type-3 entries, so the two tabs show the same items.
            case R.id.text_hx_vr:

                if (mainHousrTypeAdapterTwo != null) {
                    mainHousrTypeAdapterTwo.setDatas(listsn);
                    textHxVr.setBackground(buttonstyle_hs);
                    textHxVr.setTextColor(getResources().getColor(R.color.black));

                    text_hx_sp.setBackground(buttonstyle);
                    text_hx_sp.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                    text_hx_tp.setBackground(buttonstyle_hs);
                    text_hx_tp.setTextColor(getResources().getColor(R.color.black));
                    textHxDk.setBackground(buttonstyle_hs);
                    textHxDk.setTextColor(getResources().getColor(R.color.black));
                    textHxXx.setBackground(buttonstyle_hs);
                    textHxXx.setTextColor(getResources().getColor(R.color.black));
                }
                break;
            case R.id.text_hx_xx:
                if (mainHousrTypeAdapterTwo != null) {
                    mainHousrTypeAdapterTwo.setDatas(listvideohxs);
                    textHxXx.setBackground(buttonstyle);
                    textHxXx.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

                    text_hx_sp.setBackground(buttonstyle_hs);
                    text_hx_sp.setTextColor(getResources().getColor(R.color.black));
                    text_hx_tp.setBackground(buttonstyle_hs);
                    text_hx_tp.setTextColor(getResources().getColor(R.color.black));
                    textHxDk.setBackground(buttonstyle_hs);
                    textHxDk.setTextColor(getResources().getColor(R.color.black));
                    textHxVr.setBackground(buttonstyle_hs);
                    textHxVr.setTextColor(getResources().getColor(R.color.black));
                }
                break;

            // Also resets text_friend's style, which the other house-type tabs leave alone.
            case R.id.text_hx_tp:
                if (mainHousrTypeAdapterTwo != null) {
                    mainHousrTypeAdapterTwo.setDatas(listPichx);
                    text_hx_tp.setBackground(buttonstyle);
                    text_hx_tp.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                    text_hx_sp.setBackground(buttonstyle_hs);
                    text_hx_sp.setTextColor(getResources().getColor(R.color.black));
                    textHxVr.setBackground(buttonstyle_hs);
                    textHxVr.setTextColor(getResources().getColor(R.color.black));
                    textHxXx.setBackground(buttonstyle_hs);
                    textHxXx.setTextColor(getResources().getColor(R.color.black));
                    textHxDk.setBackground(buttonstyle_hs);
                    textHxDk.setTextColor(getResources().getColor(R.color.black));
                    text_friend.setBackground(buttonstyle_hs);
                    text_friend.setTextColor(getResources().getColor(R.color.black));
                }
                break;
            // Opens DuanKouNewActivity with the video-type entries, pictures and protection list
            // as extras, then shows pictures here with this tab styled as selected. The casts
            // succeed for the ArrayList fields; beanProtList is the list from the parsed response,
            // or null.
            case R.id.text_hx_dk:

                if (mainHousrTypeAdapterTwo != null) {
                    Intent intent1 = new Intent(getActivity(), DuanKouNewActivity.class);
                    intent1.putExtra("lists", (Serializable) listquan);
                    intent1.putExtra("list", (Serializable) listPichx);
                    intent1.putExtra("protList", (Serializable) beanProtList);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent1);
                    mainHousrTypeAdapterTwo.setDatas(listPichx);
                    textHxDk.setBackground(buttonstyle);
                    textHxDk.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                    text_hx_sp.setBackground(buttonstyle_hs);
                    text_hx_sp.setTextColor(getResources().getColor(R.color.black));
                    text_hx_tp.setBackground(buttonstyle_hs);
                    text_hx_tp.setTextColor(getResources().getColor(R.color.black));
                    textHxVr.setBackground(buttonstyle_hs);
                    textHxVr.setTextColor(getResources().getColor(R.color.black));
                    textHxXx.setBackground(buttonstyle_hs);
                    textHxXx.setTextColor(getResources().getColor(R.color.black));

                }
                break;
            // Follows the voice pattern: it is disabled during the lookup and enabled again in
            // both callbacks. It opens FriendActivity only when the response parsed and holds at
            // least one entry; otherwise it shows a dialog.
            case R.id.text_friend:
                text_friend.setClickable(false);
                RequestParams requestParamss = new RequestParams();
                requestParamss.put("estateId", houseid);
                ApiHttpClient.post("/circleFriend/getCfByEstateId", requestParamss, new ResponseHandler(mContext, false) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String response) {
                        super.onSuccess(statusCode, headers, response);
                        FriendResponseBean bean = JsonUtils.fromJson(response, FriendResponseBean.class);
                        if (bean != null && bean.getData() != null && bean.getData().size() != 0) {

                            Intent intent = new Intent(getActivity(), FriendActivity.class);
                            intent.putExtra("houseId", houseid);
                            startActivity(intent);
                        } else
                            new AlertDialog(mContext).builder()
                                    .setTitle("提示")
                                    .setMsg("朋友圈暂未更新")
                                    .setNegativeButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    }).show();
                        text_friend.setClickable(true);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                        super.onFailure(statusCode, headers, responseBody, error);
                        text_friend.setClickable(true);
                    }
                });
                break;

            // The estate id is passed as a string under "estateId" together with the tab name.
            case R.id.tv_jump:
                Bundle mBundle = new Bundle();
                mBundle.putString("mainTab", "楼盘动态");
                mBundle.putString("estateId", String.valueOf(houseid));
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.HOUSE_DYNAMIC_LIST, mBundle);
                break;
        }
    }

    /**
     * Reports video playback for the loaded house; the only caller is the iv_start1 case, with (1,
     * 0). Like getliu it needs myhouse to be set, and the response is only logged.
     */
    public void putvideolow(int state, int video) {
        Api.putvideolow(new ResponseHandler(mContext, true) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                super.onSuccess(statusCode, headers, response);
                WLogger.log("流量：" + response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
                WLogger.log("流量：" + responseBody);
            }
        }, new RequestParams(), myhouse.getId(), state, video);
    }


    Unbinder unbinder;
    private List<Company> companyList;

    /**
     * Reads the arguments before any view exists, so isVideo decides initMedia and name fills
     * tvName in initView. Missing arguments leave false and "".
     */
    @Override
    public void onAttach(Context content) {
        super.onAttach(content);
        Bundle bundle = getArguments();
        if (bundle != null) {
            isVideo = bundle.getBoolean("isVideo", false);
            name = bundle.getString("name", "");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_houseinfo_back;
    }

    /**
     * Keeps the Unbinder so onDestroyView can clear the bound fields; the null checks in
     * checkCoupon and the timer task rely on that clearing.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The player is released before super and only in video mode, the only mode where initMedia
     * installed one.
     */
    @Override
    public void onDestroy() {
        if (isVideo) {
            MediaPlayerManager.instance().releaseMediaPlayer();
        }
        super.onDestroy();
    }

    /**
     * First coupon returned by checkCoupon; the coupon row's click claims it by id.
     */
    CouponBean couponBean;

    /**
     * Asks for this estate's coupons with a fixed "1" argument and shows only the first one. The
     * ll_coupon check stops work when the response arrives after the views were unbound. A failure
     * is only logged, leaving the row as it is in the layout.
     */
    private void checkCoupon(String houseId) {
        Api.checkCoupon(new ResponseHandler(mContext, false) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                super.onSuccess(statusCode, headers, response);
                WLogger.log("查询优惠券：" + response);
                ListDataBean<CouponBean> couponListBean = AppOperator.createGson().fromJson(response, new TypeToken<ListDataBean<CouponBean>>() {
                }.getType());
                if (ll_coupon == null) {
                    return;
                }
                // All four conditions must hold; a non-zero code, a null or empty list, or a null
                // first entry hides the row and its divider.
                if (couponListBean.getCode() == 0 && couponListBean.getData() != null && couponListBean.getData().size() > 0 && couponListBean.getData().get(0) != null) {
                    ll_coupon.setVisibility(View.VISIBLE);
                    view_divider.setVisibility(View.VISIBLE);
                    updateCouponView(couponListBean.getData().get(0));
                } else {
                    ll_coupon.setVisibility(View.GONE);
                    view_divider.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
                WLogger.log("查询优惠券：" + responseBody);
            }
        }, houseId, "1");
    }

    /**
     * Stores the coupon for the claim click and fills the row; an amount of 50 shows as "¥50".
     */
    private void updateCouponView(CouponBean bean) {
        tv_couponName.setText(bean.getName());
        couponBean = bean;
        // Start and end times arrive as numeric strings; anything else leaves the time text empty.
        tv_couponTime.setText(StringUtil.getdatePeriod(bean.getStart_time(), bean.getEnd_time()));
        tv_couponMoney.setText("¥" + bean.getAmt());
    }

    /**
     * Only user type "5" may claim; others get a toast and no request is sent. A success toast
     * appears only for code 0, and other codes are just logged.
     */
    private void getCoupon(String id) {
        if(!"5".equals(AppContext.userType)){
            Toast.makeText(simpleBackActivity,"只有普通用户可以领取优惠券",Toast.LENGTH_SHORT).show();
            return;
        }
        Api.getHouseCoupon(new ResponseHandler(mContext, true) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                super.onSuccess(statusCode, headers, response);
                WLogger.log("优惠券领取：" + response);
                if (baseBean.getCode() == 0) {
                    AppToast.showToast(mContext, "领取成功", "");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
                WLogger.log("优惠券领取：" + responseBody);
            }
        }, id);
    }

    /**
     * Copies whatever the introduction text view currently shows, using the android.content
     * ClipboardManager.
     */
    public void copyText() {
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(tv_jianjie.getText());
        AppToast.showToast(mContext, "复制成功", "");
    }

    /**
     * Creates one full-size ImageView per page on demand and removes it in destroyItem.
     * isViewFromObject matches by identity because each page object is the view itself.
     */
    class MyViewPagerAdapter extends PagerAdapter {

        private String[] pics = new String[0];

        @Override
        public int getCount() {
            return pics.length;
        }

        /**
         * Replaces the array and notifies the pager; getCount then reports the new length.
         */
        public void setDatas(String[] pics) {
            this.pics = pics;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView imageView = new ImageView(getActivity().getApplicationContext());
            setImageFromNet(imageView, pics[position]);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(imageView);
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // An empty URL returns false so the long press is not consumed and no download
                    // starts.
                    if (!TextUtils.isEmpty(pics[position])) {
                        ImageDownload.donwloadImg(mContext, pics[position]);
                        return true;
                    }
                    return false;
                }
            });
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBigPicFragment(pics, position);
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /**
     * Wraps each URL in a MainTypeHouse carrying only the picture and opens the big-photo page at
     * the tapped index.
     */
    public void showBigPicFragment(String[] houseBeanList, int position) {
        List<MainTypeHouse> beanList = new ArrayList<>();
        for (int i = 0; i < houseBeanList.length; i++) {
            MainTypeHouse bigbean = new MainTypeHouse();
            bigbean.setPic(houseBeanList[i]);
            beanList.add(bigbean);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("pics", (Serializable) beanList);
        bundle.putInt("position", position);
        UiHelper.shoSimpleBack(mContext, SimpleBackPage.BIGPHOTOFRAGMENT, bundle);
    }

    /**
     * videoUrlPath, videoUrl2 and videoUrl3 are set in updateVideo and passed on by the matching
     * iv_go cases.
     */
    MyViewPagerAdapter picPageAdapter1;
    private String videoUrlPath;
    private String videoUrl2;
    private String videoUrl3;
    private String name = "";
    private boolean isVideo = false;
    private String phone;

}
