/*
 * Drives a home screen made of several parts: a one-page grid of category shortcuts with a count
 * badge, a horizontal row of recommended houses, a banner, a flipping headline ticker, and buttons
 * for house search, tasks and a nearby service. initData asks the presenter for banner and
 * headline data, and the public setBanner and setHotLine put such data into the views. The
 * fragment fetches recommendations and the badge count itself through Api callbacks, and keeps
 * them in fields that the adapters read when they bind. The find-house button chains two
 * permission requests through an inner Handler before it opens the nearby-house page. The stored
 * user type decides which buttons are shown.
 */
package app.texas.com.devilfishhouse.view.fragment.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.texas.com.devilfishhouse.AppConfig.AppContext;
import app.texas.com.devilfishhouse.Base.BaseFragmentView;
import app.texas.com.devilfishhouse.Base.BasePresenter;
import app.texas.com.devilfishhouse.EventBus.EventBusStringBean;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.HotLineBean;
import app.texas.com.devilfishhouse.http.Beans.HouseBean;
import app.texas.com.devilfishhouse.http.Beans.base.BaseDataBean;
import app.texas.com.devilfishhouse.http.Beans.base.BaseListDataBean;
import app.texas.com.devilfishhouse.http.Beans.home.HomeDataBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.interfaces.OnItemClickListener;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.JsonUtils;
import app.texas.com.devilfishhouse.myUtils.PermissionUtils;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;
import app.texas.com.devilfishhouse.view.bean.StatisticBean;
import app.texas.com.devilfishhouse.view.fragment.home.wuye.WuYeZhongXinActivity;
import app.texas.com.devilfishhouse.weight.BannerView;
import app.texas.com.devilfishhouse.weight.FlipperTextView;
import app.texas.com.devilfishhouse.weight.ObservableScrollView;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.reflect.TypeToken;
import com.garrolor.permission.Acp;
import com.garrolor.permission.AcpListener;
import com.garrolor.permission.AcpOptions;
import com.garrolor.utils.iosDialog.AlertDialog;
import com.garrolor.weight.AppToast;
import com.garrolor.weight.WrapContentLinearLayoutManager;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragmentView extends BaseFragmentView implements View.OnClickListener {
    private static final String TAG = "滑动控件:";
    ObservableScrollView obserView;
    LinearLayout tvTitle;
    FlipperTextView marqueeView;
    RecyclerView recycleview_hotShop;
    RelativeLayout rl_findhouse;
    RelativeLayout tv_getTask;
    TextView tv_more;
    ImageView wy;
    BannerView bannerView;

    /**
     * 推荐列表数据
     */
    private List<HouseBean> mainTuijianHouse = new ArrayList<>();
    /**
     * Created in initHotShopRecycleView; getTuijianList hands it a new list each time a
     * recommendation response succeeds.
     */
    private HotShopRecycleViewAdapter hotshopAdapter;
    /**
     * Index of the last tapped recommended house. requestPermission2 reads it again for type 1, so
     * it must stay a valid index into mainTuijianHouse.
     */
    private int likePosition;

    //位置权限
    private String[] mainfest = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.RECEIVE_BOOT_COMPLETED};
    //读写权限
    private String[] mainfest2 = {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Replaced with a new instance each time NavPagerAdapter instantiates its page.
     */
    GridViewAdapter gridViewAdapter;
    /**
     * Badge text for the grid item at position 5. An empty string or "0" hides the badge, and
     * getAppStatistic keeps it updated.
     */
    private String number = "";

    /**
     * Second step of the permission chain: requestPermission posts a Message whose what is the
     * request type, and this handler passes that type on to the storage permission request.
     */
    public class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // The type carried in msg.what is what later picks the page in requestPermission2 (1
            // opens the video preview, anything else opens the nearby-house page).
            requestPermission2(msg.what, mainfest2);
        }

    }

    /**
     * Created when the fragment instance is built, so messages are handled on the looper of the
     * thread that constructed the fragment.
     */
    MyHandler myHandler = new MyHandler();
    /**
     * Shared by every call to click and never cleared. Keys set by an earlier tap (for example
     * estateId after position 5, or isVideo false after position 4) are still in it when a later
     * tap opens another page.
     */
    Bundle bundle = new Bundle();
    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        // The pager starts on page 0, so its first dot is marked before any page change fires.
        nav_point1.setSelected(true);

        nav_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only two dots exist, so any page other than 0 selects the second dot.
                if (position == 0) {
                    nav_point1.setSelected(true);
                    nav_point2.setSelected(false);
                } else {
                    nav_point2.setSelected(true);
                    nav_point1.setSelected(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // NavPagerAdapter reports a single page, so this builds just the category grid for
        // position 0.
        nav_viewpager.setAdapter(new NavPagerAdapter());
        initHotShopRecycleView();
        initEvent();

        // The guard stops a second registration, which the bus would reject, if initView runs
        // again for the same instance. Unregistration happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        wy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转物业中心
                Intent intent = new Intent(getActivity(), WuYeZhongXinActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * First step of the find-house chain. onGranted and onDenied post the same message, so the
     * storage request in requestPermission2 follows whether or not location access was given.
     */
    public void requestPermission(final int type, String... permission) {
        Acp.getmInstance(getActivity()).request(new AcpOptions.Builder()
                        .setPermissions(permission)
                        .setDeniedMessage("您拒绝定位权限申请，此功能将不能正常使用，您可以去设置页面重新授权")
                        .setRationalMessage("定位功能需要您授权，否则将不能正常使用")
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        Message msg=new Message();
                        msg.what=type;
                        myHandler.sendMessage(msg);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        Message msg=new Message();
                        msg.what=type;
                        myHandler.sendMessage(msg);
                    }
                });
    }


    /**
     * Asks for storage access. Only a grant moves on: type 1 opens the video preview of the
     * recommended house at likePosition, and any other type opens the nearby-house page. A denial
     * only logs.
     */
    public void requestPermission2(final int type, String... permission) {
        Acp.getmInstance(getActivity()).request(new AcpOptions.Builder()
                        .setPermissions(permission)
                        .setDeniedMessage("您拒绝存储权限申请，此功能将不能正常使用，您可以去设置页面重新授权")
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        if(type==1){
                            //视频预览
                            WLogger.log("推荐列表："+mainTuijianHouse.get(likePosition).getId());
                            // A fresh Bundle, unlike the shared field, so keys from earlier grid
                            // taps are not carried into the preview page.
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isVideo", true);
                            bundle.putString("name",mainTuijianHouse.get(likePosition).getName());
                            bundle.putInt("houseId",mainTuijianHouse.get(likePosition).getId());
                            UiHelper.shoSimpleBack(mContext, SimpleBackPage.HOUSEINFO2, bundle);
                        }else{

                            UiHelper.shoSimpleBack(mContext, SimpleBackPage.NEARBYHOUSE, null);
                            Log.d("ssssss","=====xxxxx==1");
                        }

                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        Log.d("ssssss","=====xxxxx==2=");
                    }
                });
    }

    private void initEvent() {
        // Fully opaque blue (alpha 255, RGB 43, 125, 239) for the title bar.
        tvTitle.setBackgroundColor(Color.argb(255, 43, 125, 239));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    LinearLayout ll_header_content;

    /**
     * Sets up the recommended-house row: horizontal orientation (0 passed as the orientation),
     * white spacing of 10 and 10 between items, and a click listener that opens the video preview.
     */
    public void initHotShopRecycleView() {
        DefaultItemDecoration dividerItemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.white), 10, 10, -1);

        // 0：横向排列
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getContext(), 0, false);
        recycleview_hotShop.setLayoutManager(linearLayoutManager);
        recycleview_hotShop.addItemDecoration(dividerItemDecoration);
        hotshopAdapter = new HotShopRecycleViewAdapter(mContext);
        recycleview_hotShop.setAdapter(hotshopAdapter);
        hotshopAdapter.setItemClickListener(new OnMyRecycleViewItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // Stored because requestPermission2 also reads the tapped index; here the preview
                // opens directly, without asking for any permission.
                likePosition=position;

                //视频预览
                WLogger.log("推荐列表："+mainTuijianHouse.get(likePosition).getId());
                Bundle bundle = new Bundle();
                bundle.putBoolean("isVideo", true);
                bundle.putString("name",mainTuijianHouse.get(likePosition).getName());
                bundle.putInt("houseId",mainTuijianHouse.get(likePosition).getId());
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.HOUSEINFO2, bundle);



            }
        });

    }

    HomeDataBean homeDataBean;

    /**
     * 跳转
     *
     * @param position
     */
    private void click(int position) {
        switch (position) {
            case 0://居住房
                bundle.putString("mainTab", "住宅");
                bundle.putBoolean("isVideo", true);
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.NEWHOUSE, bundle);

                addModuleLog(1);
                break;
            case 1://公寓
                bundle.putString("mainTab", "公寓");
                bundle.putBoolean("isVideo", true);
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.NEWHOUSE, bundle);

                addModuleLog(2);
                break;
            case 2://商铺
                bundle.putString("mainTab", "商铺");
                bundle.putBoolean("isVideo", true);
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.NEWHOUSE, bundle);

                addModuleLog(3);
                break;
            case 3://别墅
                bundle.putString("mainTab", "别墅");
                bundle.putBoolean("isVideo", true);
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.NEWHOUSE, bundle);

                addModuleLog(4);
                break;
            case 4://大型租售
                bundle.putString("mainTab", "大型租售");
                // The only house-list tab opened with isVideo false.
                bundle.putBoolean("isVideo", false);
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.NEWHOUSE, bundle);

                addModuleLog(5);
                break;
            case 5://楼盘动态
                bundle.putString("mainTab", "楼盘动态");
                bundle.putString("estateId", "");
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.HOUSE_DYNAMIC_LIST, bundle);

                addModuleLog(6);
                break;
            case 6:
                bundle.putString("mainTab", "法拍房");
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.AUCTION, bundle);
                break;
            case 7:
                bundle.putString("mainTab", "工抵房");
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.DEDUCTION, bundle);
                break;
            default:
                break;
        }
    }

    HomePresenter presenter;

    @Override
    protected BasePresenter getPresenter() {
        // Keeps the presenter in a field as well as returning it, because initData calls it
        // through that field.
        return presenter = new HomePresenter(this);
    }


    /**
     * 初始数据获取
     */
    @Override
    protected void initData() {
        // Banner, headlines and recommendations are requested together, and their responses can
        // arrive in any order.
        presenter.getBanner("");
        presenter.getHotline("");
        getTuijianList();

        marqueeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards the ticker tap until at least one headline has arrived. The ticker's
                // current position then indexes into hotLineBeans, which setHotLine sets to the
                // same list the ticker shows.
                if (hotLineBeans.size() > 0) {
                    WLogger.log("点击了："+marqueeView.getCurrentPosition());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", (Serializable) hotLineBeans.get(marqueeView.getCurrentPosition()));
                    //公告详情
                    UiHelper.shoSimpleBack(mContext, SimpleBackPage.HEADLINEINFO, bundle);
                }
            }
        });


    }


    /**
     * 获取推荐房屋
     */
    private void getTuijianList() {
        // The ResponseHandler is built with false as its second argument, the same as for the
        // other background requests in this class.
        Api.getTuijianList(new ResponseHandler(mContext, false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("推荐房屋："+responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("推荐房屋："+responseString);

                // Gson needs the TypeToken to keep the generic HouseBean element type; a plain
                // class literal would lose it.
                BaseListDataBean<HouseBean> base = AppOperator.createGson().fromJson(responseString, new TypeToken<BaseListDataBean<HouseBean>>() {
                }.getType());
                // Only a code of 0 with a non-null list replaces the data. On any other code, or
                // on failure, the previous list and adapter contents stay as they were.
                if (base.getCode() == 0 && base.getDataList() != null) {
                    mainTuijianHouse = base.getDataList();
                    hotshopAdapter.setDatas(mainTuijianHouse);
                }
            }
        });

    }


    /**
     * 首页banner
     */
    public void setBanner(Object object) {
        // A null argument leaves the banner unchanged. Any other value is cast unchecked to
        // BaseDataBean of HomeDataBean, so the caller must pass exactly that type.
        if (object != null) {
            BaseDataBean<HomeDataBean> bean = (BaseDataBean<HomeDataBean>) object;
            homeDataBean = bean.getData();
            bannerView.setdata(homeDataBean.getBannerList());
        }

    }

    private List<HotLineBean> hotLineBeans = new ArrayList<>();

    /**
     * 首页头条
     */
    public void setHotLine(List<HotLineBean> bean) {
        WLogger.log("热门头条："+bean.size());
        hotLineBeans = bean;
        marqueeView.setData(bean);
        marqueeView.setFlipInterval(5000);
        marqueeView.startFlipping();
    }


    /**
     * Shared click handler for the header search, "more", find-house, task and nearby-service
     * views, chosen by view id.
     */
    @Override
    public void onClick(View view) {
        // A new Bundle per click, so keys left in the shared field by the category grid do not
        // leak in here.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_header_content:
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.SEARCHFRAGMENT, null);

                break;

            case R.id.tv_more://更多推荐（查看所有楼盘）
                bundle.putString("from", "more");
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.NEWHOUSE, bundle);



                break;

            case R.id.rl_findhouse:

                // All six permissions are checked, but the outcome only decides whether the
                // explanation dialog comes first. Both paths end in the same requestPermission(0,
                // mainfest) call.
                boolean permission1 = PermissionUtils.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
                boolean permission2 = PermissionUtils.checkPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
                boolean permission3 = PermissionUtils.checkPermission(getActivity(), Manifest.permission.CHANGE_WIFI_STATE);
                boolean permission4 = PermissionUtils.checkPermission(getActivity(), Manifest.permission.RECEIVE_BOOT_COMPLETED);
                //WRITE_EXTERNAL_STORAGE的权限申请
                boolean permission5 = PermissionUtils.checkPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                boolean permission6 = PermissionUtils.checkPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
                if (permission1 && permission2 && permission3 && permission4 && permission5&&permission6) {
                    // Type 0 means the chain ends at the nearby-house page rather than at the
                    // video preview.
                    requestPermission(0, mainfest);
                } else {
                    new AlertDialog(mContext).builder().setTitle("提示")
                            .setMsg("当前功能需要定位以及文件读写权限,为了获取位置信息,保存本地缓存,提供楼盘信息服务")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    requestPermission(0, mainfest);
                                }
                            })
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })

                            .show();
                }


                break;

            case R.id.tv_getTask://跳转任务页面


                UiHelper.shoSimpleBack(mContext, SimpleBackPage.TASKFRAGMENT, null);

                break;

            case R.id.bt_nearby:

                // Needs a login token and a user type of "1" or "2". Otherwise a toast is shown,
                // and with no token the user type is never read.
                if (!TextUtils.isEmpty(AppContext.getToken())) {
                    if (AppContext.getInfoBean().getType().equals("1") || AppContext.getInfoBean().getType().equals("2")) {

                        UiHelper.shoSimpleBack(mContext, SimpleBackPage.NEARBYSEVICE, null);


                    } else {
                        //没权限 不可打开
                        AppToast.showToast(mContext, "功能暂未开放", "");

                    }

                } else {
                    AppToast.showToast(mContext, "请先登录", "");
                }
                break;

            default:
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Without a token the button's visibility is left as it was. With a token, types "1" and
        // "2" show it and every other type hides it.
        if (!TextUtils.isEmpty(AppContext.getToken())) {
            if (AppContext.getInfoBean().getType().equals("1") || AppContext.getInfoBean().getType().equals("2")) {
                bt_nearby.setVisibility(View.VISIBLE);

            } else {
                bt_nearby.setVisibility(View.GONE);
            }
        }

        // Runs on every resume so the badge follows changes made on other screens.
        getAppStatistic();

    }


    /**
     * 角标接口
     */
    private void getAppStatistic() {
        if(TextUtils.isEmpty(AppContext.getToken())){
            number="";
            nav_viewpager.setAdapter(new NavPagerAdapter());
            return;
        }

        Api.getAppStatistic(JPushInterface.getRegistrationID(mContext) ,new ResponseHandler(mContext,false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("角标222："+responseString);
                number="";
                nav_viewpager.setAdapter(new NavPagerAdapter());
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("角标1111："+responseString);
                StatisticBean statisticBean=JsonUtils.fromJson(responseString,StatisticBean.class);
                if(statisticBean.getCode()==0){

                    // A count of "0" is treated like an empty one, so the badge is hidden, not
                    // shown as zero. A response code other than 0 leaves number and the grid
                    // unchanged.
                    if(TextUtils.isEmpty(statisticBean.getEstateNews())||statisticBean.getEstateNews().equals("0")){
                        number="";
                    }else{
                        number=statisticBean.getEstateNews();
                    }
                    nav_viewpager.setAdapter(new NavPagerAdapter());

                }
            }
        });

    }

    /**
     * 添加模块统计（模块类型：1住宅，2公寓，3商铺，4别墅，5大型租售，6楼盘动态）
     */
    private void addModuleLog(int type){
        Api.addModuleLog(type,new ResponseHandler(mContext,false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("统计222："+responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("统计1111："+responseString);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hidden-to-shown switch does not trigger onResume, so the badge is refreshed here as
        // well.
        if(!hidden){

            getAppStatistic();
        }

    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Builds location client options: high-accuracy mode, the bd09ll coordinate type, a scan span
     * of 0, GPS on, and address, location description and POI list requested.
     */
    private LocationClientOption InitLocOption() {
        LocationClientOption option = new LocationClientOption();
        LocationClientOption.LocationMode gpsMode = LocationClientOption.LocationMode.Hight_Accuracy;
        option.setLocationMode(gpsMode);
        String coorType = "bd09ll";
        option.setCoorType(coorType);
        int span = 0;
        option.setScanSpan(span);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(false);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        return option;
    }


    /**
     * Handles a location result. A null result shows a failure toast and stops. Otherwise the
     * coordinates are saved in AppContext for use elsewhere.
     */
    private class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                Toast.makeText(mContext, "定位失败", Toast.LENGTH_SHORT).show();
                return;
            }
            BitmapDescriptor bdA = BitmapDescriptorFactory.fromResource(R.mipmap.icon_address);

            LatLng mCenter = new LatLng(location.getLatitude(), location.getLongitude());

            AppContext.setLatLng(mCenter);
            WLogger.log("定位点：" + "lng:" + location.getLatitude() + "---lat:" + location.getLongitude());

            //构建marker图标
            new MarkerOptions()
                    .position(mCenter)
                    .icon(bdA);

            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(mCenter).zoom(12.0f);
            MapStatusUpdateFactory.newMapStatus(builder.build());

        }
    }

    /**
     * Runs on the main thread because it changes view visibility. Only events of type "login" are
     * handled: types "1" and "2" show the find-house button and other types hide it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//订阅的函数名称无关，但是函数参数无法修改，否则接受不到信息（这里可以进行线程切换）threadMode = ThreadMode.MAIN，表示在ui线程中运行
    public void onEvent(EventBusStringBean bean) {
        if (bean.getType().equals("login")) {
            if (AppContext.getInfoBean().getType().equals("1") ||
                    AppContext.getInfoBean().getType().equals("2")
            ) {
                rl_findhouse.setVisibility(View.VISIBLE);
            } else {
                rl_findhouse.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Labels of the grid on page 0, in the same order as itemIcon and as the cases in click.
     * getItemCount uses the length of itemIcon, so both arrays must keep the same length (8).
     */
    private String[] itemString = {"住宅", "公寓", "商铺", "别墅", "大型租售","楼盘动态","法拍房","工抵房"};

    /**
     * Labels and icons for a page other than 0. They are read only when currentNavIndex is not 0.
     */
    private String[] itemString2 = {"小区找房"};

    public int[] itemIcon = {R.mipmap.zhuzai, R.mipmap.gongyu, R.mipmap.shangpu, R.mipmap.bieshu, R.mipmap.daxingzhushou,R.mipmap.icon_plot,R.mipmap.new_house,R.mipmap.er_shoufang};

    public int[] itemIcon2 = {R.mipmap.icon_plot};

    View nav_point1, nav_point2;
    ViewPager nav_viewpager;
    RelativeLayout bt_nearby;

    /**
     * A single-page pager that holds the category grid. It is given a new instance each time the
     * badge changes, so the page and its adapter are built again.
     */
    class NavPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // A fixed count of 1, which is why only position 0 is ever created and only the first
            // dot can be selected.
            return 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View view = View.inflate(getActivity(), R.layout.nav_pager_item, null);

            RecyclerView rv_nav = view.findViewById(R.id.rv_nav);

            rv_nav.setLayoutManager(new GridLayoutManager(getContext(), 3));
            gridViewAdapter = new GridViewAdapter(position);
            gridViewAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onClick(int i) {
                    // Page 0 passes the grid index to click unchanged. Other pages add 10 to the
                    // index.
                    if (position == 0) {
                        click(i);
                    } else {
                        click(i + 10);
                    }
                }
            });
            rv_nav.setAdapter(gridViewAdapter);
            // The inflated page must be added to the container here and returned, so that
            // isViewFromObject can match it by reference and destroyItem can remove it.
            container.addView(view);
            return view;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);

        }
    }


    /**
     * A grid adapter for one pager page. currentNavIndex picks the label and icon arrays, and on
     * page 0 it also decides whether the badge on position 5 can be shown.
     */
    class GridViewAdapter extends RecyclerView.Adapter<GridViewAdapter.HolderView> {
        private OnItemClickListener onItemClickListener;
        private int currentNavIndex = 0;

        public GridViewAdapter(int index) {
            this.currentNavIndex = index;
        }


        public class HolderView extends RecyclerView.ViewHolder {
            public TextView tv_itemString;
            public ImageView iv_icon;
            public TextView tv_number;

            public HolderView(View view) {
                super(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            // Reports the holder's current layout position to the listener, so the
                            // index matches the order of the label and icon arrays.
                            onItemClickListener.onClick(getLayoutPosition());
                        }
                    }
                });
                tv_itemString = view.findViewById(R.id.tv_gridview_text);
                iv_icon = view.findViewById(R.id.iv_gridview_icon);
                tv_number = view.findViewById(R.id.tv_number);
            }
        }

        @Override
        public HolderView onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.gridview_item, parent, false);
            return new HolderView(view);
        }

        @Override
        public void onBindViewHolder(HolderView holder, int position) {
            // On page 0 only position 5 (楼盘动态) can show the badge. It is hidden on every other row
            // so recycled holders do not keep an old badge.
            if (currentNavIndex == 0) {
                if (position == 5) {
                    if (TextUtils.isEmpty(number)||number.equals("0")) {
                        holder.tv_number.setVisibility(View.GONE);
                    } else {
                        holder.tv_number.setVisibility(View.VISIBLE);
                        // The text shrinks as the count gets longer: "7" is shown at size 11, "12"
                        // at 10, and "100" or longer at 9, all in scaled pixels.
                        if (number.length() == 1) {
                            holder.tv_number.setTextSize(11);
                        }else if(number.length()==2){
                            holder.tv_number.setTextSize(10);
                        } else {
                            holder.tv_number.setTextSize(9);
                        }
                        holder.tv_number.setText(number);
                    }


                } else {
                    holder.tv_number.setVisibility(View.GONE);
                }
                holder.iv_icon.setImageResource(itemIcon[position]);
                holder.tv_itemString.setText(itemString[position]);
            } else {
                holder.iv_icon.setImageResource(itemIcon2[position]);
                holder.tv_itemString.setText(itemString2[position]);
            }
        }

        @Override
        public int getItemCount() {
            // The item count comes from the icon arrays, so each label array must have at least as
            // many entries as its icon array to avoid an index error in onBindViewHolder.
            if (currentNavIndex == 0) {
                return itemIcon.length;
            } else {
                return itemIcon2.length;
            }
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }
    }


}
