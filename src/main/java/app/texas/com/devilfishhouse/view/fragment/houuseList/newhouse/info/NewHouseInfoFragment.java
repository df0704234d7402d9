/*
 * Shows the detail page of one new housing estate and lets the user act on it. The estate id
 * arrives through initBundle and the video mode flag through the fragment arguments in onAttach.
 * initView wires the picture pager, the Baidu map, the floor-plan list and the comment list.
 * initData then requests the estate detail and the estate's coupons in parallel. The detail
 * callback fills the header, text sections, map marker, VIP panel, videos, comments and floor-plan
 * list, storing the estate in myhouse. The click handlers (submit, share, map, video playback,
 * coupon) depend on that stored estate and on the shared MediaPlayerManager singleton.
 */
package app.texas.com.devilfishhouse.view.fragment.houuseList.newhouse.info;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.texas.com.devilfishhouse.AppConfig.AppContext;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.Company;
import app.texas.com.devilfishhouse.http.Beans.HouseBean;
import app.texas.com.devilfishhouse.http.Beans.HouseInfoBean;
import app.texas.com.devilfishhouse.http.Beans.MainTypeHouse;
import app.texas.com.devilfishhouse.http.Beans.VipInfoBean;
import app.texas.com.devilfishhouse.http.Beans.base.BaseDataBean;
import app.texas.com.devilfishhouse.http.Beans.base.ListDataBean;
import app.texas.com.devilfishhouse.http.Beans.mine.CouponBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.BitmapUitls;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.ui.SimpleBackActivity;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;
import app.texas.com.devilfishhouse.view.fragment.home.RelationPersonActivity;
import app.texas.com.devilfishhouse.view.login.LoginView;
import app.texas.com.devilfishhouse.widget.CouponDialog;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.reflect.TypeToken;
import com.garrolor.fragment.BaseFragment;
import com.garrolor.utils.ImageDownload;
import com.garrolor.utils.ShareUtils;
import com.garrolor.utils.StringUtil;
import com.garrolor.weight.AppToast;
import com.garrolor.weight.WrapContentLinearLayoutManager;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.salient.artplayer.MediaPlayerManager;
import org.salient.artplayer.VideoView;
import org.salient.artplayer.exo.ExoPlayer;

/**
 * Handles its own clicks through onClick, which switches on the clicked view id, so every
 * clickable view in the layout that routes here must have a case there.
 */
public class NewHouseInfoFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.view_pager)
    ViewPager view_pager;
    @Bind(R.id.tv_house_status)
    TextView tv_house_status;
    @Bind(R.id.tv_housePrice)
    TextView tv_housePrice;

    /**
     * Pager adapter for the estate pictures, created empty in initView and filled by updateView
     * once the detail response arrives.
     */
    MyViewPagerAdapter picPageAdapter1;
    @Bind(R.id.tv_pic_num)
    TextView tv_pic_num;
    @Bind(R.id.tv_title_text)
    TextView tv_title_text;
    @Bind(R.id.tv_houseAddress)
    TextView tv_houseAddress;
    @Bind(R.id.tv_jianjie)
    TextView tv_jianjie;
    @Bind(R.id.video1)
    VideoView video1;
    @Bind(R.id.video2)
    VideoView video2;
    @Bind(R.id.video3)
    VideoView video3;
    @Bind(R.id.tv_diduan)
    TextView tv_diduan;
    @Bind(R.id.tv_peitao)
    TextView tv_peitao;
    @Bind(R.id.tv_opentime)
    TextView tv_opentime;
    @Bind(R.id.tv_userTime)
    TextView tv_userTime;
    @Bind(R.id.tv_rongjilv)
    TextView tv_rongjilv;
    @Bind(R.id.tv_housetype)
    TextView tv_housetype;
    @Bind(R.id.tv_lvhualv)
    TextView tv_lvhualv;
    @Bind(R.id.tv_mianji)
    TextView tv_mianji;
    @Bind(R.id.recycleview_main)
    RecyclerView recycleview_main;
    @Bind(R.id.mMapView)
    MapView mMapView;
    @Bind(R.id.view_divider)
    TextView view_divider;
    @Bind(R.id.tv_zhuangxiu)
    TextView tv_zhuangxiu;
    /**
     * Map controller taken from mMapView in initView; addmarket draws on it and the click listener
     * set there opens the full map page.
     */
    private BaiduMap mBaiduMap;


    /**
     * First coupon returned by checkCoupon, kept so a tap on ll_coupon can claim it by id; stays
     * null until a coupon is found, and the claim is skipped while it is null.
     */
    CouponBean couponBean;
    //优惠券
    @Bind(R.id.tv_couponName)
    TextView tv_couponName;
    @Bind(R.id.tv_couponTime)
    TextView tv_couponTime;
    @Bind(R.id.tv_couponMoney)
    TextView tv_couponMoney;
    @Bind(R.id.ll_coupon)
    LinearLayout ll_coupon;
    @Bind(R.id.ll_getcoupon)
    LinearLayout ll_getcoupon;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.iv_share)
    ImageView iv_share;
    @Bind(R.id.tvComment)
    TextView tvComment;
    @Bind(R.id.recycleviewComment)
    RecyclerView recycleviewComment;

    @Bind(R.id.tv_suangqi)
    TextView tv_suangqi;
    @Bind(R.id.tv_yongjin)
    TextView tv_yongjin;
    @Bind(R.id.ll_yongjin)
    LinearLayout ll_yongjin;
    @Bind(R.id.tv_submitTime)
    TextView tv_submitTime;
    @Bind(R.id.ll_fuli)
    LinearLayout ll_fuli;
    @Bind(R.id.tv_vipInfo)
    TextView tv_vipInfo;
    @Bind(R.id.tv_vipjiangli)
    TextView tv_vipjiangli;

    @Bind(R.id.rl_parent)
    LinearLayout rl_parent;

    @Bind(R.id.tv_kaifashang)
    TextView tv_kaifashang;
    //设施
    @Bind(R.id.tv_shuidian)
    TextView tv_shuidian;
    @Bind(R.id.tv_gongnuan)
    TextView tv_gongnuan;
    @Bind(R.id.tv_wuyefei)
    TextView tv_wuyefei;

    @Bind(R.id.ivVideo1)
    ImageView ivVideo1;
    @Bind(R.id.iv_start1)
    ImageView ivStart1;
    @Bind(R.id.ivVideo2)
    ImageView ivVideo2;
    @Bind(R.id.iv_start2)
    ImageView ivStart2;
    @Bind(R.id.ivVideo3)
    ImageView ivVideo3;
    @Bind(R.id.iv_start3)
    ImageView ivStart3;

    /**
     * Picture URLs parsed from the estate's pic field; starting as an empty array lets the counter
     * read "0/0" before loading and keeps pics1.length safe in onPageSelected.
     */
    private String[] pics1 = new String[0];
    private String[] pics2 = new String[0];
    /**
     * True when the page was opened in video mode; read from the arguments in onAttach, it decides
     * whether the shared player is set up, released, and whether videos and comments are loaded.
     */
    private boolean isVideo = false;

    private MainHousrTypeAdapter mainhouseAdapter;
    @Bind(R.id.ll_callPhone)
    Button ll_callPhone;
    private String phone;
    /**
     * Hosting activity, cast in initView, so the cast fails if the fragment is hosted by any other
     * activity type.
     */
    SimpleBackActivity simpleBackActivity;
    @Bind(R.id.flVideo2)
    FrameLayout flVideo2;
    @Bind(R.id.flVideo3)
    FrameLayout flVideo3;
    @Bind(R.id.iv_go1)
    ImageView ivGo1;
    @Bind(R.id.iv_go2)
    ImageView ivGo2;
    @Bind(R.id.iv_go3)
    ImageView ivGo3;
    @Bind(R.id.bt_submit)
    Button bt_submit;
    @Bind(R.id.tv_look)
    TextView tvLook;
    /**
     * First URL of each of the estate's three video fields, set in updateVideo and handed to the
     * full-screen video page by the matching iv_go handler.
     */
    private String videoUrl1;
    private String videoUrl2;
    private String videoUrl3;

    /**
     * Reads isVideo here, before initView runs initMedia, so the media layout can depend on it;
     * missing arguments leave it false.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle arguments = getArguments();
        if (arguments != null) {
            isVideo = arguments.getBoolean("isVideo", false);
        }
    }


    /**
     * Only video mode installs the ExoPlayer into MediaPlayerManager, so only then is the shared
     * player released when the page goes away.
     */
    @Override
    public void onDestroy() {
        if (isVideo) {
            MediaPlayerManager.instance().releaseMediaPlayer();
        }
        super.onDestroy();
    }

    /**
     * Binds the views first because every later step touches bound fields; then sets up the pager,
     * floor-plan list, map, description copy, media visibility and comment list, all before any
     * data is loaded.
     */
    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        simpleBackActivity = (SimpleBackActivity) getActivity();
        picPageAdapter1 = new MyViewPagerAdapter();

        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Keeps the picture counter one-based: selecting page index 2 of 5 pictures shows
                // "3/5".
                tv_pic_num.setText((position + 1) + "/" + pics1.length);
            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }
        });

        view_pager.setAdapter(picPageAdapter1);
        initHotShopRecycleView();
        // Hides the zoom and scale controls and shows points of interest on a normal map; the map
        // stays empty until addmarket is called with valid coordinates.
        mBaiduMap = mMapView.getMap();
        mBaiduMap.showMapPoi(true);
        mMapView.showZoomControls(false); //设置地图缩放控制工具是否可见
        mMapView.showScaleControl(false);  //去掉左下角长度单位
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap before the estate has loaded does nothing; afterwards it opens the full
                // map page with the estate's latitude, longitude and name.
                if (myhouse == null)
                    return;
                Bundle bundle = new Bundle();
                bundle.putDouble("lat", myhouse.getLatitude());
                bundle.putDouble("lng", myhouse.getLongitude());
                bundle.putString("title", myhouse.getName());
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.BAIDUMAP, bundle);
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // Returning true consumes the long press, so copying the description does not also trigger
        // a normal click.
        tv_jianjie.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                copyText();
                return true;
            }
        });

        System.out.println("============xxxxxxxxxxxxxx=========");


        // initMedia sets the baseline visibility from isVideo; initComment only prepares the
        // comment list's layout, the adapter is attached later by updateComment.
        initMedia();

        initComment();
    }

    @Bind(R.id.expandableLayout0)
    ExpandableLayout expandableLayout0;
    @Bind(R.id.expandableLayout1)
    ExpandableLayout expandableLayout1;
    @Bind(R.id.expandableLayout2)
    ExpandableLayout expandableLayout2;
    @Bind(R.id.expandableLayout3)
    ExpandableLayout expandableLayout3;

    /**
     * Contact entries from the detail response; the call button refuses to open the contact page
     * while this is null or empty.
     */
    private List<Company> companyList;

    /**
     * Accordion toggle for the first section: the other three are collapsed first, and since
     * collapseAll leaves this one untouched its current state decides whether it now opens or
     * closes.
     */
    public void onLoupanXinxi() {

        collapseAll(expandableLayout0);
        if (expandableLayout0.isExpanded()) {
            expandableLayout0.collapse();
        } else {
            expandableLayout0.expand();
        }
    }

    /**
     * Collapses every section except the one passed in; for example passing expandableLayout2
     * collapses 0, 1 and 3 and leaves 2 as it was for the caller to toggle.
     */
    void collapseAll(ExpandableLayout layout) {
        if (!layout.equals(expandableLayout0)) {
            expandableLayout0.collapse();

        }
        if (!layout.equals(expandableLayout1)) {
            expandableLayout1.collapse();

        }
        if (!layout.equals(expandableLayout2)) {
            expandableLayout2.collapse();

        }
        if (!layout.equals(expandableLayout3)) {
            expandableLayout3.collapse();

        }
    }


    /**
     * Same accordion toggle as onLoupanXinxi, applied to the second section.
     */
    public void onLoupanjianjieClick() {

        collapseAll(expandableLayout1);
        if (expandableLayout1.isExpanded()) {
            expandableLayout1.collapse();
        } else {
            expandableLayout1.expand();
        }
    }


    /**
     * Same accordion toggle, applied to the third section.
     */
    public void onDiduanClick() {

        collapseAll(expandableLayout2);

        if (expandableLayout2.isExpanded()) {
            expandableLayout2.collapse();
        } else {
            expandableLayout2.expand();
        }
    }


    /**
     * Same accordion toggle, applied to the fourth section.
     */
    public void onPeitaoClick() {
        collapseAll(expandableLayout3);

        if (expandableLayout3.isExpanded()) {
            expandableLayout3.collapse();
        } else {
            expandableLayout3.expand();
        }
    }

    /**
     * The comment list's layout manager reports that it cannot scroll vertically, so the list does
     * not scroll by itself and its items are laid out at full length.
     */
    private void initComment() {
        recycleviewComment.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }


    /**
     * Both branches start with the picture pager shown and the first video slot, its cover, start
     * and full-screen icons and the toggle label hidden; updateVideo later switches to the video
     * if the estate has one. Only video mode installs a looping ExoPlayer and shows the comment
     * header and list.
     */
    private void initMedia() {


        if (isVideo) {
            // The player is installed into the MediaPlayerManager singleton, so all three video
            // views and onDestroy act on this one instance.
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
     * Stores the estate first, which is what enables the map click, submit, share and full-screen
     * video handlers; then copies its fields into the text views. Concatenating with "" turns a
     * null reach or complement into the text "null" instead of failing.
     */
    private void updateView(HouseBean myhouse) {
        this.myhouse = myhouse;
        tv_title_text.setText(myhouse.getName());
        tv_housePrice.setText("均价:" + myhouse.getPrice() + "元/平");
        tv_houseAddress.setText(myhouse.getAddress());
        phone = myhouse.getPhone();
        tv_jianjie.setText(myhouse.getDes());
        tv_diduan.setText(myhouse.getReach() + "");
        tv_peitao.setText(myhouse.getComplement() + "");

        tv_opentime.setText(myhouse.getOpenTime());
        tv_userTime.setText(myhouse.getPropertyRightsYear());
        tv_rongjilv.setText(myhouse.getVolumeRate());
        tv_housetype.setText(myhouse.getHouseType());
        tv_submitTime.setText(myhouse.getJiaofangTime());
        tv_shuidian.setText(myhouse.getShuidian());
        tv_gongnuan.setText(myhouse.getGongnuan());
        tv_wuyefei.setText(myhouse.getWuyefei());
        tv_suangqi.setText(myhouse.getShaugnqi());
        tv_kaifashang.setText(myhouse.getKaifashang());
        tv_lvhualv.setText(myhouse.getGreenRate());
        tv_mianji.setText(myhouse.getFloorArea());


        // A comma list such as "a.jpg,b.jpg" gives two pages and the counter "1/2"; a single URL
        // becomes a one-element array; an empty pic field leaves the pager and counter as they
        // were.
        if (!TextUtils.isEmpty(myhouse.getPic())) {
            if (myhouse.getPic().contains(",")) {
                pics1 = myhouse.getPic().split(",");
                picPageAdapter1.setDatas(pics1);
            } else {
                pics1 = new String[]{myhouse.getPic()};
                picPageAdapter1.setDatas(pics1);
            }
            tv_pic_num.setText("1" + "/" + pics1.length);

        }


        // Without a login token only the generic offer text is shown; with one, the VIP state is
        // fetched and may replace it.
        if (TextUtils.isEmpty(AppContext.getToken())) {
            tv_vipInfo.setText("楼盘优惠");
            tv_vipjiangli.setText("更多优惠请到项目现场或电话咨询！");
        } else {
            getVipInfo(myhouse.getVipReward() + "");
        }


        // Coordinates with a latitude of zero or below are treated as absent, so no marker is
        // drawn and the map keeps its default view.
        if (myhouse.getLatitude() > 0)
            addmarket(myhouse.getLatitude(), myhouse.getLongitude());

        // Users whose type is "5" see a different submit label; the commission row appears only
        // for a logged-in user when the estate has a non-empty proxy fee, and is otherwise left as
        // the layout defines it.
        if (AppContext.getInfoBean() != null && !TextUtils.isEmpty(AppContext.getInfoBean().getType())) {
            if (AppContext.getInfoBean().getType().equals("5")) {
                bt_submit.setText("立即预约");
            }
            if (!TextUtils.isEmpty(AppContext.getToken()) && !TextUtils.isEmpty(myhouse.getProxyFee())) {
                ll_yongjin.setVisibility(View.VISIBLE);
                tv_yongjin.setText(myhouse.getProxyFee());
            }
        }
    }

    /**
     * Requests the user's VIP state only when logged in. On success the response is parsed as
     * BaseDataBean<VipInfoBean>; a non-VIP user (isVip 0) gets the welfare panel with text that
     * depends on whether the user type is "5", while a VIP user has the panel hidden. Failures are
     * only logged, leaving the panel unchanged.
     */
    private void getVipInfo(String s) {
        if (!TextUtils.isEmpty(AppContext.getToken())) {
            Api.getVipInfo(new ResponseHandler() {


                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    WLogger.log("vip信息获取：" + responseString);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    super.onSuccess(statusCode, headers, responseString);
                    WLogger.log("vip信息获取：" + responseString);

                    BaseDataBean<VipInfoBean> bean = AppOperator.createGson().fromJson(responseString, new TypeToken<BaseDataBean<VipInfoBean>>() {
                    }.getType());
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
            });
        }
    }

    /**
     * Rebuilds the floor-plan list: in video mode each URL in the estate's videoType list becomes
     * a type 1 entry placed first, then the server's floor plans follow. For example videoType
     * "v1,v2" with three floor plans yields five entries, the first two being type 1.
     */
    private void updateMianHouseView(List<MainTypeHouse> datas, HouseBean estate) {

        // The list field is reused across loads, so it is cleared first to avoid duplicated
        // entries.
        list.clear();
        if (isVideo && !TextUtils.isEmpty(estate.getVideoType())) {
            String[] split = estate.getVideoType().split(",");
            for (int i = 0; i < split.length; i++) {
                MainTypeHouse mt = new MainTypeHouse();
                mt.setType(1);
                mt.setPic(split[i]);
                list.add(mt);
            }
        }
        if (datas != null && datas.size() > 0) {
            list.addAll(datas);
        }

        // The adapter was built in initView while myhouse was still null, so the loaded estate is
        // handed to it here before the data.
        mainhouseAdapter.houseInfo(myhouse);
        mainhouseAdapter.setDatas(list);
    }

    /**
     * Adds a marker with the address icon at the given point and centers the map there at zoom
     * level 16; each call adds a further overlay without removing earlier ones.
     */
    public void addmarket(double latitude, double longitude) {
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_address);
        LatLng point = new LatLng(latitude, longitude);
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        mBaiduMap.addOverlay(option);
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(point)
                .zoom(16)
                .build());
        mBaiduMap.setMapStatus(msu);
    }

    /**
     * Loaded estate; null until the detail response arrives, which is why several handlers return
     * early when it is null.
     */
    HouseBean myhouse;

    /**
     * Sets up the horizontal floor-plan list with white 10-pixel item spacing; the adapter starts
     * with whatever myhouse holds now and receives its data from updateMianHouseView.
     */
    public void initHotShopRecycleView() {

        DefaultItemDecoration itemorDecoration = new DefaultItemDecoration(getResources().getColor(R.color.white), 10, 10, -1);


        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recycleview_main.setLayoutManager(layoutManager);
        recycleview_main.addItemDecoration(itemorDecoration);
        mainhouseAdapter = new MainHousrTypeAdapter(mContext, myhouse);

        recycleview_main.setAdapter(mainhouseAdapter);
    }

    /**
     * Estate id read from the bundle under HOUSEID; Bundle.getInt yields 0 when the key is
     * missing, and initData then skips the detail request.
     */
    private int houseid;
    public static final String HOUSEID = "houseId";

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        houseid = bundle.getInt(HOUSEID);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_houseinfo;
    }


    /**
     * Resets the counter to "0/0", requests the estate detail only for a positive id, and checks
     * coupons for the id regardless, even when it is 0.
     */
    @Override
    protected void initData() {

        tv_pic_num.setText("0" + "/" + pics1.length);

        if (houseid > 0) {
            Api.getNewHouseInfo(new ResponseHandler(mContext, false) {


                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    WLogger.log("新房详情：" + responseString);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    super.onSuccess(statusCode, headers, responseString);
                    WLogger.log("新房详情：" + responseString);

                    HouseInfoBean baseBean = AppOperator.createGson().fromJson(responseString, new TypeToken<HouseInfoBean>() {
                    }.getType());

                    // updateView runs before the comment and floor-plan updates because it stores
                    // myhouse, which both of them pass to their adapters; any non-zero code leaves
                    // the page unfilled.
                    if (baseBean.getCode() == 0) {
                        companyList = baseBean.getCompany();
                        updateView(baseBean.getEstate());
                        if (isVideo) {
                            updateComment(baseBean.getCommentList());
                        }
                        if (isVideo) {
                            updateVideo(baseBean.getEstate());
                        }
                        updateMianHouseView(baseBean.getEmuList(), baseBean.getEstate());
                    }
                }
            }, houseid);
        }
        checkCoupon(houseid + "");

    }

    /**
     * Entries shown by the floor-plan adapter, rebuilt on each detail load by updateMianHouseView.
     */
    private List<MainTypeHouse> list = new ArrayList<MainTypeHouse>();


    /**
     * Fills the three video slots from the estate's main, info and introduction video fields, each
     * using only the first comma-separated URL. A cover comes from the first URL of the matching
     * picture field, or is taken from the video itself when that field is empty. A main video
     * replaces the picture pager in the header and shows the toggle label; without one the pager
     * stays. Slots two and three hide their frames when their field is empty.
     */
    private void updateVideo(HouseBean data) {
        if (data == null) {
            return;
        }
        if (!TextUtils.isEmpty(data.getVideo())) {
            videoUrl1 = data.getVideo().split(",")[0];
            video1.setUp(videoUrl1);
            if (!TextUtils.isEmpty(data.getVideoPic()))
                BitmapUitls.getInstance().display(ivVideo1, data.getVideoPic().split(",")[0]);
            else
                BitmapUitls.getInstance().displayVideoPic(ivVideo1, videoUrl1);
            tvLook.setText("切换图片");
            tvLook.setVisibility(View.VISIBLE);
            view_pager.setVisibility(View.INVISIBLE);
            tv_pic_num.setVisibility(View.INVISIBLE);
            video1.setVisibility(View.VISIBLE);
            ivVideo1.setVisibility(View.VISIBLE);
            ivStart1.setVisibility(View.VISIBLE);
            ivGo1.setVisibility(View.VISIBLE);
        } else {
            tvLook.setVisibility(View.INVISIBLE);
            view_pager.setVisibility(View.VISIBLE);
            tv_pic_num.setVisibility(View.VISIBLE);
            video1.setVisibility(View.INVISIBLE);
            ivVideo1.setVisibility(View.INVISIBLE);
            ivStart1.setVisibility(View.INVISIBLE);
            ivGo1.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(data.getVideoInfo())) {
            videoUrl2 = data.getVideoInfo().split(",")[0];
            video2.setUp(videoUrl2);
            if (!TextUtils.isEmpty(data.getVideoInfoPic()))
                BitmapUitls.getInstance().display(ivVideo2, data.getVideoInfoPic().split(",")[0]);
            else
                BitmapUitls.getInstance().displayVideoPic(ivVideo2, videoUrl2);
            flVideo2.setVisibility(View.VISIBLE);
        } else {
            flVideo2.setVisibility(View.GONE);

        }

        if (!TextUtils.isEmpty(data.getVideoIntroduction())) {
            videoUrl3 = data.getVideoIntroduction().split(",")[0];
            video3.setUp(videoUrl3);
            if (!TextUtils.isEmpty(data.getVideoIntroductionPic()))
                BitmapUitls.getInstance().display(ivVideo3, data.getVideoIntroductionPic().split(",")[0]);
            else
                BitmapUitls.getInstance().displayVideoPic(ivVideo3, videoUrl3);
            flVideo3.setVisibility(View.VISIBLE);
        } else {
            flVideo3.setVisibility(View.GONE);

        }
    }

    /**
     * Attaches a new comment adapter only when comments exist; otherwise the list is hidden while
     * the comment header set by initMedia stays visible.
     */
    private void updateComment(List<HouseInfoBean.commentListEntity> commentList) {
        if (commentList != null && commentList.size() > 0) {
            CommentAdapter adapter = new CommentAdapter(commentList, getContext(), myhouse);
            recycleviewComment.setAdapter(adapter);
        } else {
            recycleviewComment.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Submitting needs the loaded estate, which is passed whole as a Serializable to the
            // visit booking page.
            case R.id.bt_submit:
                if (myhouse == null)
                    return;
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", myhouse);

                UiHelper.shoSimpleBack(mContext, SimpleBackPage.SEEHOUSE, bundle);
                break;
            case R.id.iv_back:
                simpleBackActivity.onBackPressed();
                break;


            // Sharing is offered only once the estate has a non-empty name, using the name as
            // title and the description as text.
            case R.id.iv_share:
                if (myhouse != null && !TextUtils.isEmpty(myhouse.getName())) {
                    ShareUtils.showShareWindow(myhouse.getName(), myhouse.getDes(), mContext, rl_parent, null);
                }
                break;
            // Releasing the shared player first stops whichever video was playing; this slot's
            // cover and start button are hidden and the other two slots get theirs back, so at
            // most one slot shows as playing. The two cases below follow the same pattern.
            case R.id.iv_start1:
                if (!video1.isCurrentPlaying()) {
                    MediaPlayerManager.instance().releaseMediaPlayer();
                    ivVideo1.setVisibility(View.INVISIBLE);
                    ivStart1.setVisibility(View.INVISIBLE);
                    video1.start();
                    ivVideo2.setVisibility(View.VISIBLE);
                    ivStart2.setVisibility(View.VISIBLE);
                    ivVideo3.setVisibility(View.VISIBLE);
                    ivStart3.setVisibility(View.VISIBLE);
                }
                break;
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
            // Only a video that is playing can go full screen: its position is read before the
            // player is released, so the video page can resume from that point, and the slot shows
            // its cover again.
            case R.id.iv_go1:
                if (video1.isCurrentPlaying()) {
                    bundle = new Bundle();
                    bundle.putLong("current", MediaPlayerManager.instance().getCurrentPositionWhenPlaying());
                    bundle.putString("video", videoUrl1);
                    bundle.putString("title", myhouse.getName());
                    bundle.putString("des", myhouse.getDes());
                    MediaPlayerManager.instance().releaseMediaPlayer();
                    UiHelper.shoSimpleBack(getContext(), SimpleBackPage.VIDEO, bundle);
                    ivVideo1.setVisibility(View.VISIBLE);
                    ivStart1.setVisibility(View.VISIBLE);
                }
                break;
            // Same hand-off as iv_go1 for the second slot; the video key is written twice with the
            // same value.
            case R.id.iv_go2:
                if (video2.isCurrentPlaying()) {
                    bundle = new Bundle();
                    bundle.putLong("current", MediaPlayerManager.instance().getCurrentPositionWhenPlaying());
                    bundle.putString("video", videoUrl2);
                    bundle.putString("title", myhouse.getName());
                    bundle.putString("des", myhouse.getDes());
                    bundle.putString("video", videoUrl2);
                    MediaPlayerManager.instance().releaseMediaPlayer();
                    UiHelper.shoSimpleBack(getContext(), SimpleBackPage.VIDEO, bundle);
                    ivVideo2.setVisibility(View.VISIBLE);
                    ivStart2.setVisibility(View.VISIBLE);
                }
                break;
            // Same hand-off as iv_go1 for the third slot.
            case R.id.iv_go3:
                if (video3.isCurrentPlaying()) {
                    bundle = new Bundle();
                    bundle.putLong("current", MediaPlayerManager.instance().getCurrentPositionWhenPlaying());
                    bundle.putString("video", videoUrl3);
                    bundle.putString("title", myhouse.getName());
                    bundle.putString("des", myhouse.getDes());
                    MediaPlayerManager.instance().releaseMediaPlayer();
                    UiHelper.shoSimpleBack(getContext(), SimpleBackPage.VIDEO, bundle);
                    ivVideo3.setVisibility(View.VISIBLE);
                    ivStart3.setVisibility(View.VISIBLE);
                }
                break;
            // The contact page receives the whole contact list as a Serializable extra; with no
            // contacts a short message is shown instead.
            case R.id.ll_callPhone:

                if (companyList == null || companyList.size() == 0) {
                    Toast.makeText(getContext(), "电话信息为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(getActivity(), RelationPersonActivity.class);
                intent.putExtra("relation_list", (Serializable) companyList);
                startActivity(intent);

                break;

            case R.id.tv_des:
                CouponDialog mPopWindow = new CouponDialog();
                mPopWindow.show(getChildFragmentManager(), "");
                break;
            // A guest is sent to the login screen; a logged-in user claims the coupon found by
            // checkCoupon, and nothing happens if none was found.
            case R.id.ll_coupon:

                if (TextUtils.isEmpty(AppContext.getToken())) {
                    startActivity(new Intent(mContext, LoginView.class));
                } else {
                    if (couponBean != null) {
                        getCoupon(couponBean.getId() + "");
                    }
                }
                break;

            // The current label decides the direction: while it reads "切换图片" the tap shows
            // pictures and relabels to "切换视频", otherwise it shows the first video again; the
            // player is released first so playback stops either way.
            case R.id.tv_look:
                MediaPlayerManager.instance().releaseMediaPlayer();
                if ("切换图片".equals(tvLook.getText().toString())) {
                    tvLook.setText("切换视频");
                    view_pager.setVisibility(View.VISIBLE);
                    tv_pic_num.setVisibility(View.VISIBLE);
                    video1.setVisibility(View.INVISIBLE);
                    ivVideo1.setVisibility(View.INVISIBLE);
                    ivStart1.setVisibility(View.INVISIBLE);
                    ivGo1.setVisibility(View.INVISIBLE);
                } else {
                    tvLook.setText("切换图片");
                    view_pager.setVisibility(View.INVISIBLE);
                    tv_pic_num.setVisibility(View.INVISIBLE);
                    video1.setVisibility(View.VISIBLE);
                    ivVideo1.setVisibility(View.VISIBLE);
                    ivStart1.setVisibility(View.VISIBLE);
                    ivGo1.setVisibility(View.VISIBLE);
                }

                break;
        }
    }

    /**
     * Asks for the estate's coupons and shows only the first non-null one; an error code, empty
     * list or null first entry hides the coupon row and its divider. Failures are only logged,
     * leaving the row as the layout defines it.
     */
    private void checkCoupon(String houseId) {

        Api.checkCoupon(new ResponseHandler(mContext, false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("查询优惠券：" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("查询优惠券：" + responseString);

                ListDataBean<CouponBean> baseBean = AppOperator.createGson().fromJson(responseString, new TypeToken<ListDataBean<CouponBean>>() {
                }.getType());

                if (baseBean.getCode() == 0 && baseBean.getData() != null && baseBean.getData().size() > 0 && baseBean.getData().get(0) != null) {
                    ll_coupon.setVisibility(View.VISIBLE);
                    view_divider.setVisibility(View.VISIBLE);
                    updateCouponView(baseBean.getData().get(0));
                } else {
                    ll_coupon.setVisibility(View.GONE);
                    view_divider.setVisibility(View.GONE);
                }
            }
        }, houseId, "1");
    }

    /**
     * Stores the coupon for a later claim and shows its name, its validity period built from start
     * and end time, and its amount prefixed with ¥.
     */
    private void updateCouponView(CouponBean couponBean) {
        tv_couponName.setText(couponBean.getName());
        this.couponBean = couponBean;
        tv_couponTime.setText(StringUtil.getdatePeriod(couponBean.getStart_time(), couponBean.getEnd_time()));
        tv_couponMoney.setText("¥" + couponBean.getAmt());
    }

    /**
     * Only users whose type is "5" may claim; others get a message and no request is sent. A
     * successful claim with code 0 shows a confirmation toast.
     */
    private void getCoupon(String s) {

        if ("5".equals(AppContext.userType)) {
            Api.getHouseCoupon(new ResponseHandler(mContext, true) {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    WLogger.log("优惠券领取：" + responseString);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    super.onSuccess(statusCode, headers, responseString);
                    WLogger.log("优惠券领取：" + responseString);
                    if (baseBean.getCode() == 0) {
                        AppToast.showToast(mContext, "领取成功", "");
                    }
                }
            }, s);
        } else {


            Toast.makeText(simpleBackActivity, "只有普通用户可以领取优惠券", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Pages are plain ImageViews created on demand; because instantiateItem returns the view
     * itself, isViewFromObject can compare by identity and destroyItem can remove the object
     * directly.
     */
    class MyViewPagerAdapter extends PagerAdapter {

        private String[] pics = new String[0];

        @Override
        public int getCount() {
            return pics.length;
        }

        /**
         * Replacing the array and notifying makes the pager query getCount again, so the page
         * count follows the new picture list.
         */
        public void setDatas(String[] pics) {
            this.pics = pics;
            notifyDataSetChanged();
        }

        /**
         * Each page loads its URL through setImageFromNet and stretches it to fill the page. A
         * long press downloads the picture when its URL is non-empty, and a tap opens the
         * full-screen viewer at this position over the adapter's current picture array.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(getActivity().getApplicationContext());
            setImageFromNet(image, pics[position]);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(image);
            image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (!TextUtils.isEmpty(pics[position])) {
                        ImageDownload.donwloadImg(mContext, pics[position]);
                        return true;
                    }
                    return false;

                }
            });
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showBigPicFragment(pics, position);
                }
            });
            return image;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

    }

    /**
     * Copies the description currently shown in tv_jianjie to the clipboard through the platform
     * ClipboardManager and confirms with a toast.
     */
    public void copyText() {
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(tv_jianjie.getText());
        AppToast.showToast(mContext, "复制成功", "");

    }

    /**
     * Wraps each URL in a MainTypeHouse with only its picture set, so the full-screen photo page
     * gets the list type it expects together with the index to open first.
     */
    public void showBigPicFragment(String[] pics, int position) {
        List<MainTypeHouse> pictures = new ArrayList<>();
        for (int i = 0; i < pics.length; i++) {
            MainTypeHouse mainTypeHouse = new MainTypeHouse();
            mainTypeHouse.setPic(pics[i]);
            pictures.add(mainTypeHouse);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("pics", (Serializable) pictures);
        bundle.putInt("position", position);
        UiHelper.shoSimpleBack(mContext, SimpleBackPage.BIGPHOTOFRAGMENT, bundle);
    }

}
