/*
 * Shows second-hand housing prices on a Baidu map as markers whose detail changes with zoom: level
 * "1" (region), "2" (block) and "3" (community), held in mapType. A one-shot location fix centres
 * the map at zoom 12 and posts handler message 100, which starts the first getData request. When a
 * camera move ends or a marker is tapped, the level can switch, and getCacheDate then calls
 * getData. A successful response for the still-current level replaces districtBeans, clears the
 * map and redraws one marker per entry through addAHaMarker and getHaDescriptor. At level 3,
 * tapping a marker loads that community's listings into a popup whose rows open a detail page.
 */
package app.texas.com.devilfishhouse.view.fragment.home.nearbuHouse;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.texas.com.devilfishhouse.AppConfig.AppContext;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.base.BaseListDataBean;
import app.texas.com.devilfishhouse.http.Beans.home.SecondHandHouseBean;
import app.texas.com.devilfishhouse.http.Beans.home.nearbyhouseservice.DistrictBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrolor.fragment.BaseFragment;
import com.garrolor.utils.PopWindowUtils;
import com.garrolor.weight.AppToast;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近旧房
 */
public class NearByOldHouseFragment extends BaseFragment {

    /**
     * Anchor (0, 1) pins each price marker's bottom-left corner to its coordinate, so the label
     * extends up and to the right of the point.
     */
    private static final float ANCHOR_X = 0.0f;
    private static final float ANCHOR_Y = 1.0f;
    /**
     * Current marker level, "1", "2" or "3". Each level has a zoom band (above 10 to below 13,
     * above 13 to below 15.5, above 15.5 to below 19.1) that the status and click listeners check,
     * and getData applies a response only while this value is unchanged.
     */
    private String mapType = "1";  //地图缩放类型
    /**
     * 控件对象
     */
    //用于显示地图视图
    MapView bmapView;
    ImageView iv_location;
    RelativeLayout rl_parent;
    private BaiduMap mBaiduMap;
    private SuggestionSearch mSuggestionSearch; //检索模块建议（Suggestion）模块
    private LocationClient mLocationClient;  // 定位器
    private MyLocationListener myListener;  // 定位监听
    /**
     * Set to true each time a map status change finishes and cleared by the locate button, which
     * recentres only while this is true.
     */
    private boolean isMove;  //地图是否移动过
    private MapStatus ms; //地图状态参数
    /**
     * These hold the device fix, which the locate button recenters on.
     */
    private double lng; //经度
    private double lat; //纬度
    /**
     * Replaced as a whole by getData just before the markers are redrawn, so the index stored in
     * each marker matches the entry's position in this list.
     */
    List<DistrictBean> districtBeans = new ArrayList<DistrictBean>();
    private String quyu = "";    //区域
    private int busId = 0;
    private MarkerOptions oo;
    private Overlay overlay;
    Bundle bundle;
    private BitmapDescriptor descriptor;
    private TextView tv_distrattion_name = null;
    private TextView tv_distration_price = null;
    private TextView tv_taoshu = null;


    private LayoutInflater layoutInflater = null;
    /**
     * Kept so that tapping a row in MyAdapter can dismiss the popup before the detail page opens.
     */
    private PopupWindow popwindow;   //小区相关房源弹窗
    private BitmapDescriptor bitmapDescriptor = null;
    /**
     * Maps a districtBeans index to the overlay drawn for it; each redraw overwrites entries by
     * index.
     */
    private final SparseArray<Overlay> overlayMap = new SparseArray<>(); // 地图标识
    private BaiduMap.OnMarkerClickListener mOnMarkerClickListener;

    /**
     * Copy of the map's zoom, refreshed when a gesture ends and set directly by message 102; the
     * marker click listener tests this field, not the live map, against the level bands.
     */
    private float zoom = 12;  //地图缩放比例


    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nearby_oldhouse;
    }

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this,rootView);
        mBaiduMap = bmapView.getMap();

        mBaiduMap.setMaxAndMinZoomLevel(11, 19);

        mBaiduMap.showMapPoi(true);  //显示兴趣点标识
        // The inflater is kept for getHaDescriptor, which inflates a fresh marker layout for each
        // entry.
        layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        //普通地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // 定位初始化
        mLocationClient = new LocationClient(getActivity().getApplicationContext());
        myListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myListener);
        // 需将配置好的LocationClientOption对象，通过setLocOption方法传递给LocationClient对象使用
        mLocationClient.setLocOption(InitLocOption());
        // The listener is registered and the options are set before start, so the fix reaches
        // MyLocationListener; with a scan span of 0, only one fix is requested.
        mLocationClient.start();

        // The locate button recentres on the stored fix only after the map has moved; the builder
        // sets only the target, so the current zoom is kept.
        iv_location.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (isMove) {
                    isMove = false;
                    //定义地图状态
                    LatLng ll = new LatLng(lat, lng);
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(ll);
                    //改变地图状态
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                }
            }
        });
        //添加地图状态改变监听

        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            /**
             * 手势操作地图，设置地图状态等操作导致地图状态开始改变。
             *
             * @param mapStatus 地图状态改变开始时的地图状态
             * @param i
             */
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            /**
             * 地图状态开始改变。
             *
             * @param mapStatus 地图状态改变开始时的地图状态
             */
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
                WLogger.log("开始滑动");
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            /**
             * 地图状态改变结束
             *
             * @param mapStatus 地图状态改变结束后的地图状态
             */
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                zoom = mBaiduMap.getMapStatus().zoom;
                isMove = true;
                WLogger.log("滑动结束地图等级：" + zoom);
                // Level switches are decided from the zoom the gesture ended on. Example: ending
                // at 14.2 with mapType "1" matches the second branch, so mapType becomes "2" and
                // data reloads; ending at 14.2 with "2" matches no branch and the markers stay. A
                // zoom of exactly 13 or 15.5 falls in no band and changes nothing.
                if (zoom > 10 && zoom < 13 && mapType.equals("2")) {    // 板块--->区域
                    mapType = "1";
                    getCacheDate();
                } else if (zoom > 13 && zoom < 15.5 && mapType.equals("1")) {  // 区域---》板块
                    mapType = "2";
                    getCacheDate();
                } else if (zoom > 13 && zoom < 15.5 && mapType.equals("3")) {  // 小区--->板块
                    mapType = "2";
                    getCacheDate();
                } else if (zoom > 15.5 && zoom < 19.1 && mapType.equals("2")) {    //板块--》小区
                    mapType = "3";
                    getCacheDate();
                }
            }
        });
        initMarketListener();
    }

    /**
     * Scratch view for getHaDescriptor; it is inflated again for each marker and serves only as
     * the source of one bitmap.
     */
    private android.view.View view_ol = null;

    /**
     * 添加一个marker  部分需要优化
     *
     * @param i
     */
    private void addAHaMarker(int i) {
        // Builds the marker for districtBeans[i]. Any exception, such as an index past the end of
        // the list, is printed and only that marker is skipped, so the drawing loop in getData
        // carries on.
        try {
            DistrictBean bean = districtBeans.get(i);
            LatLng point = new LatLng(bean.getLatitude(), bean.getLongitude()); // 各经纬度坐标位置
            //准备 marker 的图片
            descriptor = getHaDescriptor(bean);

                oo = new MarkerOptions().position(point).icon(descriptor)
                        .anchor(ANCHOR_X, ANCHOR_Y).zIndex(30);
                overlay = mBaiduMap.addOverlay(oo);
                bundle = new Bundle();
                // The click listener reads this index back with getInt("index") to find the bean,
                // so it must equal the bean's position in districtBeans.
                bundle.putInt("index", i);
                overlay.setExtraInfo(bundle);
                overlayMap.put(i, overlay);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Renders a marker icon from a layout. Levels "1" and "2" share a layout with name and price,
     * and level "3" uses one that also shows the listing count. Prices get a "w" suffix, so a
     * price of 350 shows as "350w", and at level 3 a number of 12 adds "(12套)". If setting the
     * text throws, the exception is printed and the partly filled view is still turned into a
     * bitmap.
     */
    private BitmapDescriptor getHaDescriptor(DistrictBean bean) {

        if (!mapType.equals("3")) {
            view_ol = layoutInflater.inflate(R.layout.item_distration_fornearbyhouse, null);
            //拿到自定义布局里边的textview
            tv_distrattion_name = (TextView) view_ol.findViewById(R.id.tv_distration_Name);
            tv_distration_price = (TextView) view_ol.findViewById(R.id.tv_distration_Price);
            try {

                if (mapType.equals("1")) {
                    tv_distration_price.setText(bean.getPrice() + "w");
                    tv_distrattion_name.setText(bean.getName());
                } else {
                    tv_distration_price.setText(bean.getPrice() + "w");
                    tv_distrattion_name.setText(bean.getName());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else {
            view_ol  = layoutInflater.inflate(R.layout.item_distration_oldhouse, null);
            //拿到自定义布局里边的textview
            tv_distrattion_name = (TextView) view_ol.findViewById(R.id.tv_distration_Name);
            tv_distration_price = (TextView) view_ol.findViewById(R.id.tv_distration_Price);
            tv_taoshu = (TextView) view_ol.findViewById(R.id.tv_taoshu);
            try {
                tv_distration_price.setText(bean.getPrice() + "w");
                tv_distrattion_name.setText(bean.getName());
                tv_taoshu.setText("(" + bean.getNumber() + "套)");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        // 生成BitmapDescriptor
        bitmapDescriptor = BitmapDescriptorFactory.fromView(view_ol);
        // fromView renders view_ol into a bitmap, so inflating view_ol again for the next marker
        // does not alter icons already placed.
        return bitmapDescriptor;
    }


    /**
     * 地图Marker覆盖物点击事件监听
     */

    private void initMarketListener() {
        // 对Marker的点击
        mOnMarkerClickListener = new BaiduMap.OnMarkerClickListener() {
            // A tap drills down one level only when mapType and the tracked zoom agree. Level 1
            // needs a zoom in (10, 13) and a non-empty name, and level 2 needs (13, 15.5); at
            // level 3, within (15.5, 19.1), the tap loads that community's listings. Drilling down
            // changes mapType and reloads without moving the camera; getData's message 102 then
            // sets zoom 14 or 16. Markers without extra info, such as the location marker, are
            // ignored.
            public boolean onMarkerClick(Marker marker) {
                //获得marker中的数据
                Bundle extraInfo = marker.getExtraInfo();
                if (extraInfo != null) {
                    int i = extraInfo.getInt("index");
                    WLogger.log("id：" + i + "mapType:" + mapType + "zoom:" + zoom + "经纬度：" + districtBeans.get(i).getLongitude() + "---" + districtBeans.get(i).getLatitude());
                    if (mapType.equals("1") && zoom > 10 && zoom < 13) {    // 区域--->板块
                        if (!TextUtils.isEmpty(districtBeans.get(i).getName())) {
                            mapType = "2";
                            getCacheDate();
                        }
                    } else if (mapType.equals("2") && zoom > 13 && zoom < 15.5) {  // 板块---》小区
                        mapType = "3";
                        getCacheDate();
                    } else if (mapType.equals("3") && zoom > 15.5 && zoom < 19.1) {  // 小区--->房源列表
                        getOldHouseListByname(districtBeans.get(i).getId());
                    }
                }
                return false;
            }
        };
        mBaiduMap.setOnMarkerClickListener(mOnMarkerClickListener);
    }


    /**
     * 获取小区相关二手房
     */
    private void getOldHouseListByname(int xiaoquId) {
        // The response is parsed only when the baseBean code, read after super.onSuccess, is 0.
        Api.getOldHouseBuXiaoquId(new ResponseHandler(mContext, true) {
            @Override
            public void onFailure(int statusCode, Header[] h, String response, Throwable t) {
                super.onFailure(statusCode, h, response, t);
                WLogger.log("获取小区列表：" + response);
            }

            @Override
            public void onSuccess(int statusCode, Header[] h, String response) {
                super.onSuccess(statusCode, h, response);
                WLogger.log("获取小区列表：" + response);
                if (baseBean.getCode() == 0) {
                    Gson gson = AppOperator.createGson();
                    BaseListDataBean<SecondHandHouseBean> baseListDataBean = gson.fromJson(response, new TypeToken<BaseListDataBean<SecondHandHouseBean>>() {
                    }.getType());
                    if (baseListDataBean.getData() != null && !baseListDataBean.getData().isEmpty()) {
                        // The popup is anchored to rl_parent and stored in popwindow so a row tap
                        // can close it; a missing or empty list shows a retry toast instead.
                        popwindow = PopWindowUtils.showOldHouseListWindow(mContext, rl_parent, new MyAdapter(mContext, baseListDataBean.getData()));
                    } else {
                        AppToast.showToast(mContext, "数据获取失败，请重试", "");
                    }
                }
            }
        },xiaoquId);
    }

    /**
     * Backs the listing popup: one row per SecondHandHouseBean showing name and price, with a tap
     * handler that opens the detail page for that row's id.
     */
    private class MyAdapter extends BaseAdapter {

        private Context mContext;
        private List<SecondHandHouseBean> mItems = new ArrayList<>();

        public MyAdapter(Context mContext, List<SecondHandHouseBean> mItems) {
            this.mContext = mContext;
            this.mItems = mItems;
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself rather than the bean; rows read their beans directly
            // from mItems.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public android.view.View getView(final int position, android.view.View convertView, android.view.ViewGroup parent) {


            // The holder is tagged onto a new row and read back from a recycled one, but its views
            // are looked up again on each call, so reuse saves only the inflation.
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_house, null);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_itemName);
            holder.tv_price = (TextView) convertView.findViewById(R.id.tv_item_price);
            holder.tv_Area = (TextView) convertView.findViewById(R.id.tv_itemAddress);
            holder.iv_houseIcon = (ImageView) convertView.findViewById(R.id.iv_item_icon);
            holder.ll_itemHouse = (LinearLayout) convertView.findViewById(R.id.ll_itemHouse);


            holder.tv_name.setText(mItems.get(position).getName());
            // The price gets a 万元 suffix, so 350 shows as "350万元".
            holder.tv_price.setText(mItems.get(position).getPrice() + "万元");

            //item点击事件
            holder.ll_itemHouse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is closed first so it does not stay over the detail page.
                    if (popwindow != null && popwindow.isShowing()) {
                        popwindow.dismiss();
                    }
                    Bundle bundle = new Bundle();
                    // The id travels as a string under "id" to the OLDHOUSEINFO page.
                    bundle.putString("id", "" + mItems.get(position).getId());
                    UiHelper.shoSimpleBack(mContext, SimpleBackPage.OLDHOUSEINFO,bundle);

                }
            });


            return convertView;
        }

        class ViewHolder {
            private TextView tv_name;
            private TextView tv_price;
            private TextView tv_Area;
            private ImageView iv_houseIcon;
            private LinearLayout ll_itemHouse;


        }
    }


    /**
     * Each recognised level leads to the same request in getData; any other mapType value does
     * nothing.
     */
    private void getCacheDate() {
        if (mapType.equals("1")) {
            getData();
        } else if (mapType.equals("2")) {
            getData();
        } else if (mapType.equals("3")) {
            getData();
        }
    }

    /**
     * 获得数据
     */
    private void getData() {
        // The level at request time is captured so that a response arriving after the user has
        // switched level is dropped instead of drawing markers for the wrong level.
        final String type = mapType;
        Api.getOldHouseListByType(new ResponseHandler(mContext, false) {
            @Override
            public void onFailure(int statusCode, Header[] h, String response, Throwable t) {
                super.onFailure(statusCode, h, response, t);
                WLogger.log("附近服务-二手房：" + response);

            }

            @Override
            public void onSuccess(int statusCode, Header[] h, String response) {
                super.onSuccess(statusCode, h, response);
                WLogger.log("附近服务-二手房：" + response);

                if (baseBean.getCode() == 0 && type.equals(mapType)) {
                    Gson gson = AppOperator.createGson();
                    BaseListDataBean<DistrictBean> listDataBean = gson.fromJson(response, new TypeToken<BaseListDataBean<DistrictBean>>() {
                    }.getType());
                    // A missing or empty list leaves the previous markers and districtBeans
                    // untouched.
                    if (listDataBean.getData() != null && listDataBean.getData().size() > 0) {
                        districtBeans = listDataBean.getData();
                        if (mapType.equals("1")) {
                            // The raw response is cached under a per-level key (mainType1,
                            // mainType2 or mainType3) with 24*60*60 = 86400 as its lifetime
                            // argument, and the map is cleared before this level's markers are
                            // drawn.
                            AppContext.getmAcache(mContext).put("mainType1",response,24*60*60);
                            mBaiduMap.clear();
                            for (int i = 0; i < districtBeans.size(); i++) {
                                addAHaMarker(i);
                            }
                        } else if (mapType.equals("2")) {
                            AppContext.getmAcache(mContext).put("mainType2",response,24*60*60);
                            mBaiduMap.clear();
                            for (int i = 0; i < districtBeans.size(); i++) {
                                // Queued once, on the first entry, so the handler resets the zoom
                                // to 14 for the block level.
                                if (i == 0) {
                                    Message msg = Message.obtain();
                                    msg.what = 102;
                                    handler.sendMessage(msg);
                                }
                                addAHaMarker(i);
                            }

                        } else if (mapType.equals("3")) {
                            AppContext.getmAcache(mContext).put("mainType3",response,24*60*60);
                            mBaiduMap.clear();
                            for (int i = 0; i < districtBeans.size(); i++) {
                                // Same as for level 2, except that message 102 sets zoom 16 at
                                // level 3.
                                if (i == 0) {
                                    Message msg = Message.obtain();
                                    msg.what = 102;
                                    handler.sendMessage(msg);
                                }
                                addAHaMarker(i);
                            }
                        }
                    }
                }
            }
        }, mapType);
    }

    /**
     * 配置定位SDK参数
     *
     * @return
     */
    private LocationClientOption InitLocOption() {
        // Requests a single high-accuracy fix in bd09ll coordinates, the system the Baidu map
        // draws in, so the fix becomes a LatLng marker without conversion.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式 高精督，低功耗，仅设备
        option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度，默认值gcj02
        option.setScanSpan(0);// 只定位一次
        option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
        option.setOpenGps(true);// 打开GPS
        option.setLocationNotify(false);// 设置是否当GPS有效时按照1s/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);// 返回的定位结果包含位置描述
        option.setIsNeedLocationPoiList(true);// 设置是否需要POI信息，可以在BDLocation.getPoiList()里得到
        option.setIgnoreKillProcess(false);// 定位服务不在进程结束后继续运行
        option.SetIgnoreCacheException(false);// 可选，默认false 设置是否收集CRASH信息，默认收集
        option.setEnableSimulateGps(false);// 不允许模拟GPS
        return option;
    }

    /**
     * Nothing is loaded here; the first request waits for the location fix, which posts message
     * 100.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops location updates before the MapView is released; onResume, onPause and onDestroy
        // pass the fragment lifecycle to the MapView, as the Baidu map SDK requires.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        bmapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        bmapView.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        bmapView.onPause();
    }

    /**
     * 消息处理类
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 100 loads data for the current level, 101 moves the camera to the LatLng in
            // obj, and 102 only changes the zoom for the new level; other codes are ignored.
            switch (msg.what) {
                case 100:
                    getCacheDate();
                    break;
                case 101:   // 移动到指定经纬度
                    //收起键盘
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mRoot.getApplicationWindowToken(), 0);
                    LatLng point = (LatLng) msg.obj;
                    WLogger.log("经纬度22：" + point.longitude + "---" + point.latitude);
                    //定义地图状态
                    com.baidu.mapapi.map.MapStatus.Builder builder = new com.baidu.mapapi.map.MapStatus.Builder();
                    builder.target(point);
                    //改变地图状态
                    if (mapType.equals("2")) {
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.zoom(14).build()));
                    } else if (mapType.equals("3")) {
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.zoom(17.5f).build()));
                    }
                    // Marks the map as moved so the locate button can return to the device fix.
                    isMove = true;
                    break;
                case 102:
                    com.baidu.mapapi.map.MapStatus.Builder builderone = new com.baidu.mapapi.map.MapStatus.Builder();
                    if (mapType.equals("2")) {
                        // zoom is assigned directly because the click listener reads this field.
                        // The builder sets no target, so the map keeps its centre, and level 1
                        // gets no change.
                        zoom = 14;
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builderone.zoom(14).build()));
                    } else if (mapType.equals("3")) {
                        zoom = 16;
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builderone.zoom(16).build()));
                    }
                    break;
                default:
                    break;
            }

        }
    };


    /**
     * 定位监听函数，实现监听器:BDLocationListener
     */
    private class MyLocationListener implements BDLocationListener {

        /**
         * Stores the fix in lat and lng for the locate button, posts message 100 to load level-1
         * data, adds a location marker and centres at zoom 12, which lies in level 1's band (above
         * 10, below 13). A null fix only shows a toast; lat and lng stay unchanged and no data is
         * requested.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                Toast.makeText(mContext, "定位失败", Toast.LENGTH_SHORT).show();
            } else {
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_address);
                LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
                lng = location.getLongitude();
                lat = location.getLatitude();
                WLogger.log("定位点：lng:" + lng + "---lat:" + lat);
                Message msg = Message.obtain();
                msg.what = 100;
                handler.sendMessage(msg);
                // 构建MarkerOption，用于在地图上添加Marker
                OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);
                // 在地图上添加Marker，并显示
                mBaiduMap.addOverlay(option);
                //定义地图状态
                ms = new MapStatus.Builder().target(point).zoom(12).build();
                // 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
                MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(ms);
                //改变地图状态
                mBaiduMap.setMapStatus(msu);
            }
        }

    }
}
