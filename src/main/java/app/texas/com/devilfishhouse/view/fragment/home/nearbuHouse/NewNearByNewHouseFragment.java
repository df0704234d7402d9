/*
 * Shows a Baidu map around the device's location and draws one marker per item from a server list
 * of districts or new houses. The layer depends on zoom: layer "1" shows district names and counts
 * between zoom 10 and 13.5, and layer "3" shows new-house average prices above 13.5. The flow runs
 * from a one-shot location fix, to handler message 100, to getCacheDate and getData, to a rebuilt
 * marker set. Marker clicks either drill down from layer 1 into layer 3 or open the house detail
 * page. mapType, zoom, districtBeans and isMove are shared by the map listeners, the handler and
 * the network callback.
 */
package app.texas.com.devilfishhouse.view.fragment.home.nearbuHouse;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.texas.com.devilfishhouse.AppConfig.AppContext;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.base.BaseListDataBean;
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
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.google.gson.reflect.TypeToken;
import com.garrolor.fragment.BaseFragment;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近服务新版：
 * 添加新标注：
 * 1. 地图初始化完，开始请求
 * 2. 拖动地图，显示去新的点
 */

public class NewNearByNewHouseFragment extends BaseFragment {

    //地图View 控件
    MapView bmapView;
    //地图
    private BaiduMap mBaiduMap;
    ///定位
    private LocationClient mLocationClient;
    /**
     * Registered with mLocationClient in initView; it receives the fix that starts the first data
     * request.
     */
    private MyLocationListener myListener;
    ///地图
    private MapStatus ms;

    /**
     * Set when a pan or zoom finishes, or after a marker drill-down; the relocate button only
     * recenters while it is true, then clears it.
     */
    private boolean isMove;//移动地图后为真
    /**
     * lat/lng hold the last location fix, which the relocate button returns to.
     */
    private double lat;
    private double lng;
    ImageView iv_location;

    private BitmapDescriptor descriptor;
    private MarkerOptions markerOptions;
    private Overlay overlay;
    Bundle bundle;
    /**
     * Current layer: "1" for districts and "3" for new houses. Also the request type sent to the
     * server and the tag stored on each marker; "2" appears only in branches that getCacheDate
     * never requests.
     */
    private String mapType="1";
    /**
     * Replaced whole on each accepted response. Markers store an index into this list, so a
     * marker's index refers to the list that was current when it was drawn.
     */
    List<DistrictBean> districtBeans=new ArrayList<>();
    private String quyu="";
    private int busId=0;
    private View view_ol=null;
    private TextView tv_distrattion_name=null;
    private TextView tv_distration_price=null;
    private LayoutInflater layoutInflater=null;
    private BitmapDescriptor bitmapDescriptor=null;
    private BaiduMap.OnMarkerClickListener mOnMarkerClickListener;
    private static final float ANCHOR_X = 0.0f;
    /**
     * An anchor of (0, 1) puts the bottom-left corner of the marker bubble on the coordinate, so
     * the bubble extends up and to the right of the point.
     */
    private static final float ANCHOR_Y = 1.0f;
    /**
     * Marker overlays keyed by their index in districtBeans, written by addAHaMarker.
     */
    private final SparseArray<Overlay> overlayMap = new SparseArray<>();
    /**
     * Starts at 12, the same zoom the location listener applies, so click checks work before the
     * first pan finishes.
     */
    private float zoom=12f;
    private SuggestionSearch mSuggestionSearch;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nearby_oldhouse;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View rootView) {
        // Must run first: the generated binding fills bmapView and iv_location, which the next
        // lines and the click listener use.
        ButterKnife.bind(this, rootView);
        mBaiduMap = bmapView.getMap();
        mBaiduMap.setMaxAndMinZoomLevel(11.0f,19.0f);
        mBaiduMap.showMapPoi(true);//显示底图文字标注
        // Kept for getHaDescriptor, which inflates a fresh bubble view for every marker.
        layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);//设置地图普通地图
        //定位
        mLocationClient = new LocationClient(getActivity().getApplicationContext());
        //声明LocationClient类
        myListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myListener);    //注册监听函数
        // Options must be set before start() so the first request uses them.
        mLocationClient.setLocOption(InitLocOption());
        mLocationClient.start();
        //点击重新定位按钮
        iv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the target changes; the current zoom and layer are kept, so no new fetch is
                // made here.
                if (isMove){
                    isMove=false;
                    LatLng latLng=new LatLng(lat,lng);
                    MapStatus.Builder builder=new MapStatus.Builder();
                    builder.target(latLng);
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                }
            }
        });
        //地图状态监听
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus arg0) {
                WLogger.log("开始滑动");
            }

            @Override
            public void onMapStatusChangeStart(MapStatus arg0, int what) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                zoom=mBaiduMap.getMapStatus().zoom;
                isMove=true;
                WLogger.log("滑动结束地图等级："+zoom);
                //判断地图等级，
                if (zoom>10 && zoom <13.5 && mapType.equals("3")){
                    mapType="1";
                    getCacheDate();
                }else if(zoom>13.5 && mapType.equals("1")){
                    mapType="3";
                    getCacheDate();
                }
            }
        });
        initMarketListener();//地图标注点击监听
    }

    /**添加区域点标注*/
    private void addAHaMarker(int i) {
        try{
            DistrictBean districtBean=districtBeans.get(i);
            LatLng point = new LatLng(districtBean.getLatitude(), districtBean.getLongitude());
            descriptor=getHaDescriptor(districtBean);
            markerOptions = new MarkerOptions()
                    .position(point).icon(descriptor)
                    .anchor(ANCHOR_X, ANCHOR_Y).zIndex(30);
            overlay =   mBaiduMap.addOverlay(markerOptions);
            bundle = new Bundle();
            bundle.putInt("index", i);
            bundle.putString("type", mapType);
            overlay.setExtraInfo(bundle);
            overlayMap.put(i, overlay);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**初始化标注***/
    private BitmapDescriptor getHaDescriptor(DistrictBean districtBean) {

        // Layers other than "3" show the name and a count (for example "5个"). Layer "3" shows the
        // average price (for example 2.5 becomes "均价2.5w/m²").
        if (!mapType.equals("3")){//小区标注
            view_ol = layoutInflater.inflate(R.layout.item_distration_fornearbyhouse, null);
            tv_distrattion_name = (TextView) view_ol.findViewById(R.id.tv_distration_Name);//小区名称
            tv_distration_price = (TextView) view_ol.findViewById(R.id.tv_distration_Price);//小区数量
            try {
                tv_distration_price.setText(districtBean.getNumber()+"个");
                tv_distrattion_name.setText(districtBean.getName());
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {//新房小区标注
            view_ol = layoutInflater.inflate(R.layout.item_distration_newhouse, null);
            tv_distrattion_name = (TextView) view_ol.findViewById(R.id.tv_distration_Name);//小区名称
            tv_distration_price = (TextView) view_ol.findViewById(R.id.tv_distration_Price);//小区均价
            try {
                tv_distration_price.setText("均价"+districtBean.getPrice()+"w"+"/m²");
                tv_distrattion_name.setText(districtBean.getName());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Renders the inflated view into a bitmap icon; a new view is inflated on every call, so
        // markers do not share text.
        return bitmapDescriptor = BitmapDescriptorFactory.fromView(view_ol);
    }

    /**监听点击标注效果********/
    private void initMarketListener() {
        mOnMarkerClickListener=new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The location pin is added without extra info, so clicks on it are ignored here.
                Bundle bundle=marker.getExtraInfo();
                if (bundle!=null){
                    int i=bundle.getInt("index");
                    WLogger.log("id："+i+"mapType:"+mapType+ "zoom:"+zoom+"经纬度："+districtBeans.get(i).getLongitude()+"---"+districtBeans.get(i).getLatitude());
                    double lat=districtBeans.get(i).getLatitude();
                    double lng=districtBeans.get(i).getLongitude();
                    //判断地图等级，
                    if ("1".equals(bundle.getString("type")) && zoom>10 && zoom <13.5){
                        mapType="3";
                        getCacheDate();
                        //跳转至新的等级
                        Message message=Message.obtain();
                        message.obj=new LatLng(lat,lng);
                        message.what=101;
                        handler.sendMessage(message);
                    }else if("3".equals(bundle.getString("type")) && zoom>13.5){
                        //跳转到新房详情
                        Bundle bundle1=new Bundle();
                        bundle1.putInt("houseId",districtBeans.get(i).getId());
                        UiHelper.shoSimpleBack(mContext,SimpleBackPage.HOUSEINFO,bundle1);
                    }
                }
                return false;
            }
        };
        mBaiduMap.setOnMarkerClickListener(mOnMarkerClickListener);
    }

    /**
     * Created when the fragment is constructed, so messages run on the thread that built the
     * fragment. Code 100 fetches data, 101 recenters on a clicked marker, and 102 resets zoom
     * after a layer loads.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 100:
                    getCacheDate();
                    break;
                case 101:
                    //收起软件盘
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // mRoot comes from BaseFragment; hiding the keyboard lets the map take the
                    // screen before moving.
                    imm.hideSoftInputFromWindow(mRoot.getApplicationWindowToken(), 0);
                    LatLng latLng=(LatLng)msg.obj;
                    WLogger.log("经纬度22："+latLng.longitude+"---"+latLng.latitude);
                    MapStatus.Builder builder=new MapStatus.Builder();
                    builder.target(latLng);
                    // Layers "2" and "3" jump to zoom 14, where houses show. For layer "1"
                    // nothing moves, but isMove is still set.
                    if (mapType.equals("2") || mapType.equals("3")){
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.zoom(14).build()));
                    }
                    isMove=true;

                    break;
                case 102:
                    // The builder gets no target, so only the zoom changes and the current center
                    // stays.
                    MapStatus.Builder builder1=new MapStatus.Builder();
                    if (mapType.equals("2")){
                        zoom=14f;
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder1.zoom(14).build()));
                    }
                    else if (mapType.equals("3")){
                        zoom=17F;
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder1.zoom(14.5f).build()));
                    }
                    break;
            }
        }
    };

    /**按地图类型请求数据**/
    private void getCacheDate() {
       // Only layers "1" and "3" are fetched; any other value does nothing.
       if (mapType.equals("1")){
            getData();
        }else if (mapType.equals("3")){
            getData();
        }
    }

    /**请求数据**/
    private void getData() {
        // Captures the layer at request time. onSuccess drops the reply if mapType changed
        // meanwhile, so a slow layer-1 reply cannot overwrite layer-3 markers.
        final String type=mapType;
        Api.getNetHouseListByType(new ResponseHandler(mContext, false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("附近服务-新房："+responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("附近服务-新房："+responseString);
                // Requires code 0 from the base response parsed by ResponseHandler and an
                // unchanged layer.
                if (baseBean.getCode()==0 && type.equals(mapType)){
                    BaseListDataBean<DistrictBean> districtBeanBaseBean=AppOperator.createGson().fromJson(responseString,new TypeToken<BaseListDataBean<DistrictBean>>(){}.getType());
                    // A missing or empty list leaves the previous markers and districtBeans in
                    // place.
                    if (districtBeanBaseBean.getData()!=null&&districtBeanBaseBean.getData().size()>0){
                                districtBeans=districtBeanBaseBean.getData();
                                    if (mapType.equals("1")){
                                        // Stores the raw reply under a per-layer key for 3600*24 =
                                        // 86400 seconds, that is one day.
                                        AppContext.getmAcache(mContext).put("newmainType1",responseString,3600*24);
                                        //清楚标注点，添加标注点
                                        mBaiduMap.clear();
                                        for (int i=0;i<districtBeans.size();i++){
                                            addAHaMarker(i);
                                        }
                                    }else if (mapType.equals("2")){
                                        mBaiduMap.clear();
                                        for (int i=0;i<districtBeans.size();i++){
                                            if (i==0){
                                                // Posted once per reply, when i is 0. The handler
                                                // runs it after this callback returns, so the zoom
                                                // reset happens after all markers are added.
                                                Message message1=Message.obtain();
                                                message1.what=102;
                                                handler.sendMessage(message1);
                                            }
                                            addAHaMarker(i);
                                        }

                                    }else if (mapType.equals("3")){
                                        AppContext.getmAcache(mContext).put("newmainType3",responseString,3600*24);
                                        //清楚标注点，添加标注点
                                        mBaiduMap.clear();
                                        for (int i=0;i<districtBeans.size();i++){
                                            if (i==0){
                                                Message message1=Message.obtain();
                                                message1.what=102;
                                                handler.sendMessage(message1);
                                            }
                                            addAHaMarker(i);
                                        }

                                    }
                    }
                }
            }
        },mapType);
    }
    /**定位初始化***/
    private LocationClientOption InitLocOption(){
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
        //可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");
        //可选，默认gcj02，设置返回的定位结果坐标系
        int span = 0;
        option.setScanSpan(span);
        option.setIsNeedAddress(true);
        //可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true);
        //可选，默认false,设置是否使用gps
        option.setLocationNotify(false);
        //可选，默认false，设置是否当gps有效时按照1S1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);
        //可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationPoiList(true);
        //可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);
        //可选，默认true，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认杀死
        option.SetIgnoreCacheException(false);
        //可选，默认false，设置是否收集CRASH信息，默认收集
        option.setEnableSimulateGps(false);
        //可选，默认false，设置是否需要过滤GPS仿真结果，默认需要
        return option;
    }
    /**
     * 定位SDK监听函数
     */
    private class MyLocationListener implements BDLocationListener {

        /**
         * Saves the fix for the relocate button, posts 100 to load layer data, drops a pin and
         * centers the map at zoom 12. The fetch runs later through the handler queue, after the
         * map has moved.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null){
                Toast.makeText(mContext,"定位失败",Toast.LENGTH_SHORT).show();
                return;
            }
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.mipmap.icon_address);
            //定义Maker坐标点
            LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
            lng=location.getLongitude();
            lat=location.getLatitude();
            WLogger.log("定位点：lng:"+lng+"---"+"lat:"+lat);
            Message message=Message.obtain();
            message.what=100;
            handler.sendMessage(message);
            //构建MarkerOption，用于在地图上添加Marker
            MarkerOptions options = new MarkerOptions()
                    .position(point)
                    .icon(bitmap);
            //在地图上添加Marker，并显示
            mBaiduMap.addOverlay(options);
            ms = new MapStatus.Builder().target(point).zoom(12).build();
            MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(ms);
            mBaiduMap.setMapStatus(u);
        }
    }
    /**Fragment生命周期-地图*/
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient!=null){
            // Stops location updates before the map view is destroyed, so no fix arrives after
            // teardown.
            mLocationClient.stop();
        }
        bmapView.onDestroy();
    }
    @Override
    public void onResume() {
        super.onResume();
        // MapView needs the fragment's resume and pause forwarded to it.
        bmapView.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
        bmapView.onPause();
    }

}
