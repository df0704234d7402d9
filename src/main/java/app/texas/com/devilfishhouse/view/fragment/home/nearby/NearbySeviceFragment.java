/*
 * Shows a Baidu map centred on the device's location, with labelled markers for nearby services,
 * and opens a detail screen when a marker is tapped. The SDK is initialised in onCreateView, and
 * initView creates the map and starts a location client. Each non-null fix stores lng and lat,
 * posts message 100 to the handler, draws a position marker and moves the camera; the handler then
 * calls getData with the stored coordinates. A successful non-empty response replaces byBeanList,
 * adds one marker per entry tagged with its list index, and installs the click listener that reads
 * that index back. onDestroy unregisters the listener and stops the location client.
 */
package app.texas.com.devilfishhouse.view.fragment.home.nearby;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.home.NearByBean;
import app.texas.com.devilfishhouse.http.Beans.home.NearByDataResult;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.LocationCorrect;
import app.texas.com.devilfishhouse.myUtils.WLogger;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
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
import com.google.gson.reflect.TypeToken;
import com.garrolor.fragment.BaseFragment;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近服务fragment
 */
public class NearbySeviceFragment extends BaseFragment{
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nearbyservice;
    }

    MapView mMapView;
    private BaiduMap mBaiduMap;

    private LocationClient mLocationClient;
    private MyLocationListener myListener;

    /**
     * These hold the coordinates of the latest fix; MyLocationListener writes them before posting
     * message 100, so getData sends the fix that was just received.
     */
    private double lng,lat;
    /**
     * Holds the entries from the last non-empty response; a marker's "index" extra is a position
     * in this list, so the list must be the same one the markers were built from.
     */
    private List<NearByBean> byBeanList=new ArrayList<>();
    /**
     * The handler runs on the thread that creates the fragment, so the network call starts from
     * that message queue and not inside the location callback; only what == 100 triggers getData.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==100)
                getData();
        }
    };
    @Override
    protected void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        //在使用SDK各组件之前初始化context信息，传入ApplicationContext
        SDKInitializer.initialize(getActivity().getApplicationContext());
        // The SDK must be initialised before super inflates the layout that holds the MapView, so
        // this call has to stay ahead of super.onCreateView.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        mMapView = view.findViewById(R.id.bmapView);



        mBaiduMap = mMapView.getMap();
        mBaiduMap.showMapPoi(true);
        // getHaDescriptor uses this inflater, so markers can only be drawn after initView has run.
        layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);


        mLocationClient = new LocationClient(getActivity().getApplicationContext());
        myListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myListener);
        // The options ask for a single fix (scan span 0), so start() leads to one location
        // callback and one getData request.
        mLocationClient.setLocOption(InitLocOption());
        mLocationClient.start();


    }

    @Override
    public void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    /**
     * 获取联网数据
     */
    public void getData() {
        Api.getNearbyService(new ResponseHandler(mContext,true){
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("查询附近服务："+responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("查询附近服务："+responseString);
                if (baseBean.getCode()==0) {
                    NearByDataResult resultBean = AppOperator.createGson().fromJson(responseString, new TypeToken<NearByDataResult>() {}.getType());
                    // Markers are added only when the list is non-empty; an empty result leaves
                    // byBeanList and the map as they were.
                    if (resultBean.getData().size()>0){
                        byBeanList=resultBean.getData();
                        for (int i=0;i<resultBean.getData().size();i++) {
                            addAHaMarker(i);
                            // The listener is set again for each marker, and each call replaces
                            // the previous one with an identical listener that reads byBeanList at
                            // the moment of the click.
                            initMarketListener();
                        }
                    }
                }

            }
        },lng,lat);
    }

    private BaiduMap.OnMarkerClickListener mOnMarkerClickListener;
    private void initMarketListener() {
        mOnMarkerClickListener = new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {

                // 定位点的Marker没有附加信息
                Bundle extraInfo = marker.getExtraInfo();
                // The position marker is added without extra info, so returning false leaves its
                // click to the map's default handling.
                if (extraInfo == null) {
                    return false;
                }
                int id = extraInfo.getInt("index");
                WLogger.log("id："+id);
                // Entries of type "user" open BrokeHouseActivity and all others open
                // StoreActivity; each gets the entry's id as the "id" extra, which
                // BrokeHouseActivity reads in getLayoutId.
                if (byBeanList.get(id).getType().equals("user")){
                    Intent intent=new Intent(getActivity(), BrokeHouseActivity.class);
                    intent.putExtra("id",byBeanList.get(id).getId());
                    startActivity(intent);
                }else {
                    Intent intent=new Intent(getActivity(), StoreActivity.class);
                    intent.putExtra("id",byBeanList.get(id).getId());
                    startActivity(intent);
                }


                return true;
            }
        };
        mBaiduMap.setOnMarkerClickListener(mOnMarkerClickListener);
    }


    /**
     * 实现实位回调监听
     */
    private class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                Toast.makeText(mContext, "定位失败", Toast.LENGTH_SHORT).show();
                return;
            }

            BitmapDescriptor descriptor = BitmapDescriptorFactory
                    .fromResource(R.mipmap.icon_address);
            // Despite its name, this local is the LatLng of the fix, used both as the position
            // marker's location and as the camera target.
            final LatLng lng = new LatLng(location.getLatitude(),
                    location.getLongitude());

            NearbySeviceFragment.this.lng=location.getLongitude();
            NearbySeviceFragment.this.lat= location.getLatitude();
            WLogger.log("定位点：lng:"+NearbySeviceFragment.this.lng+"---lat:"+NearbySeviceFragment.this.lat);
            Message message = Message.obtain();
            message.what=100;
            // The request is queued on the handler before the position marker is drawn, and
            // getData runs when the handler processes the message.
            handler.sendMessage(message);
            // 设置定位点的样式
            final MarkerOptions ooPoint = new MarkerOptions().position(lng)
                    .icon(descriptor);
            mBaiduMap.addOverlay(ooPoint);

            // 将地图移动到定位点
            final MapStatusUpdate mapRungtStatusUpdate = MapStatusUpdateFactory
                    .newMapStatus(new MapStatus.Builder().target(lng).zoom(17)
                            .build());
            mBaiduMap.setMapStatus(mapRungtStatusUpdate);

        }
    }

    /**
     * 初始化位置客户端
     */
    private LocationClientOption InitLocOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 定位模式
        option.setCoorType("bd09ll");// 坐标系
        option.setScanSpan(0);// <1000时只定位一次
        option.setIsNeedAddress(true);// 需要返回地址
        option.setOpenGps(true);// 打开GPS
        option.setLocationNotify(false);// 位置改变提醒
        option.setIsNeedLocationDescribe(true);// 位置描述
        option.setIsNeedLocationPoiList(true);// 位置列表
        option.setIgnoreKillProcess(false);// 进程结束时停止定位服务
        option.SetIgnoreCacheException(false);// 收集cache崩溃
        option.setEnableSimulateGps(false);// 不使用模拟GPS信号
        return option;
    }





    // 附近服务Marker的布局
    private View view_ol = null;
    private TextView tv_map_ha = null;
    private BitmapDescriptor descriptor;
    private LayoutInflater layoutInflater = null;

    // 画LOGO Marker
    private BitmapDescriptor getHaDescriptor(NearByBean byBean) {
        // A new label view is inflated for each marker and rendered into a bitmap, so the shared
        // view_ol and tv_map_ha fields only ever hold the most recent label.
        view_ol = layoutInflater.inflate(R.layout.map_ol_nearby_new, null);
        tv_map_ha = (TextView) view_ol.findViewById(R.id.tv_map_ha);
        // Type "user" gets the selected background and the basic text colour; every other type
        // gets the normal background and the color_text_FF888888 colour.
        if (byBean.getType().equals("user")){
            tv_map_ha.setBackgroundResource(R.drawable.map_ha_bg_select);
            tv_map_ha.setTextColor(getResources().getColor(R.color.basic));
        }else{
            tv_map_ha.setTextColor(getResources().getColor(R.color.color_text_FF888888));
            tv_map_ha.setBackgroundResource(R.drawable.map_ha_bg_normal);
        }

        tv_map_ha.setText(byBean.getName());
        return BitmapDescriptorFactory.fromView(view_ol);
    }

    /**
     * The anchor (0, 1) places the label's bottom-left corner on the service's coordinate.
     */
    private static final float ANCHOR_X = 0.0f;
    private static final float ANCHOR_Y = 1.0f;
    private final SparseArray<Overlay> overlayMap = new SparseArray<>();
    private void addAHaMarker(int index) {
        NearByBean byBean=byBeanList.get(index);

        // The entry's coordinates pass through LocationCorrect.WGS_to_Mars and then
        // google_bd_encrypt before the marker is placed; latitude comes first in both calls and in
        // the resulting LatLng.
        LocationCorrect.Point pointTemp= LocationCorrect.WGS_to_Mars(byBean.getLatitude(), byBean.getLongitude());
        LocationCorrect.Point pointTemp2=LocationCorrect.google_bd_encrypt(pointTemp.getLat(), pointTemp.getLng());

        LatLng latLngMaker = new LatLng( pointTemp2.getLat(),pointTemp2.getLng());

        descriptor = getHaDescriptor(byBean);
        MarkerOptions mo = new MarkerOptions().position(latLngMaker).icon(descriptor).anchor(ANCHOR_X, ANCHOR_Y).zIndex(30);
        Overlay overlay = mBaiduMap.addOverlay(mo);
        Bundle b = new Bundle();
        b.putInt("index", index);
        // The click listener finds the entry in byBeanList through the index stored here, and
        // overlayMap keeps the overlay under the same index, replacing any earlier overlay at that
        // key.
        overlay.setExtraInfo(b);
        overlayMap.put(index, overlay);
    }
}
