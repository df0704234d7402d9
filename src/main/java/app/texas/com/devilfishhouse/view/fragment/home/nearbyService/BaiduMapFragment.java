/*
 * Shows a Baidu map centred on one point passed in the fragment arguments, with one icon marker at
 * that point, and sets the host's title from the same arguments. initBundle stores lng, lat and
 * title. initView then takes the BaiduMap from mMapView, adds the marker and moves the camera
 * there at zoom 17. The MapView follows the fragment's onResume, onPause and onDestroy.
 * getHaDescriptor and addAHaMarker build labelled markers for entries of byBeanList and store each
 * overlay in overlayMap under its list index.
 */
package app.texas.com.devilfishhouse.view.fragment.home.nearbyService;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Beans.home.NearByBean;
import app.texas.com.devilfishhouse.myUtils.LocationCorrect;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.ui.SimpleBackActivity;

import butterknife.ButterKnife;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.garrolor.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度地图
 */
public class BaiduMapFragment extends BaseFragment {
    MapView mMapView;

    private SimpleBackActivity simpleBackActivity;

    private LocationClient mLocationClient;
    private BaiduMap.OnMarkerClickListener mOnMarkerClickListener;// Marker点击事件。

    /**
     * addAHaMarker reads entries by position, so any position passed there must be a valid index
     * into this list.
     */
    private List<NearByBean> byBeanList = new ArrayList<>();
    private BitmapDescriptor descriptor;

    private View view_ol = null;
    private TextView tv_map_ha = null;
    private LayoutInflater layoutInflater=null;
    private double lng;
    private double lat;
    private String title;
    private BaiduMap mBaiduMap;
    /**
     * An anchor of (0, 1) puts the bottom-left corner of the marker image on the coordinate.
     */
    private static final float ANCHOR_X = 0.0f;

    private static final float ANCHOR_Y = 1.0f;

    /**
     * Maps a list position to the overlay created for it. Adding the same position again replaces
     * the stored entry.
     */
    private final SparseArray<Overlay> overlayMap = new SparseArray<>();

    /**
     * 初始化Fragment参数bundle。
     *
     * @param bundle bundle extra.
     */
    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // Missing keys give 0.0 for the coordinates and null for the title.
        lng = bundle.getDouble("lng");
        lat = bundle.getDouble("lat");
        title = bundle.getString("title");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nearbyservice;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        simpleBackActivity = (SimpleBackActivity) getActivity();
        // The title comes from initBundle, so this relies on initBundle having run before
        // initView.
        simpleBackActivity.mTitleBar.setTitle(title);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.showMapPoi(true);
        // Kept for getHaDescriptor, which inflates a new label view for every marker icon.
        layoutInflater = (LayoutInflater) mContext. getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL); //设置为标准地图
        BitmapDescriptor iconWork = BitmapDescriptorFactory.fromResource(R.mipmap.icon_address);
        //根据坐标点移动地图
        LatLng latLng = new LatLng(lat, lng);
        WLogger.log("\u5b9a\u4f4d\u70b9\uff1alng:"+lng+"---lat:"+lat);
        MarkerOptions options = new MarkerOptions()
                .position(latLng)
                .icon(iconWork);
        mBaiduMap.addOverlay(options);
        //移动地图状态到地图
        MapStatusUpdate update = MapStatusUpdateFactory
                .newMapStatus(new MapStatus.Builder()
                        .target(latLng)  //当前地图显示中心点
                        .zoom(17)            //设置放大比例
                        .build());
        //更改地图状态
        mBaiduMap.setMapStatus(update);
    }

    /**
     * Builds a marker icon by inflating a label layout and rendering it with fromView. Type "user"
     * gets map_ha_bg_normal with the basic colour; any other type gets map_ha_bg_select with
     * color_text_FF888888. getType() must be non-null, because equals is called on it. view_ol and
     * tv_map_ha are overwritten on every call.
     */
    private BitmapDescriptor getHaDescriptor( NearByBean nearByBean) {
        view_ol = layoutInflater.inflate(R.layout.map_ol_nearby_new, null);
        tv_map_ha = (TextView) view_ol.findViewById(R.id.tv_map_ha);
        if (nearByBean.getType().equals("user")) {
            tv_map_ha.setBackgroundResource(R.drawable.map_ha_bg_normal);
            tv_map_ha.setTextColor(getResources().getColor(R.color.basic));
        } else {
            tv_map_ha.setTextColor(getResources().getColor(R.color.color_text_FF888888));
            tv_map_ha.setBackgroundResource(R.drawable.map_ha_bg_select);
        }
        tv_map_ha.setText(nearByBean.getName());
        return BitmapDescriptorFactory.fromView(view_ol);
    }

    /**
     * Places a labelled marker at the entry's latitude and longitude, anchored bottom-left at
     * zIndex 30. It tags the overlay with a Bundle holding the position, so a clicked marker can
     * be traced back to its entry in byBeanList.
     */
    private void addAHaMarker( int position) {
        NearByBean healthAgent = byBeanList.get(position);
        LocationCorrect.Point point = LocationCorrect.WGS_to_Mars(healthAgent.getLatitude(), healthAgent.getLongitude());
        LocationCorrect.google_bd_encrypt(point.getLat(), point.getLng());
        LatLng latlng = new LatLng(healthAgent.getLatitude(), healthAgent.getLongitude());

        // The descriptor field keeps only the most recently built icon.
        descriptor = getHaDescriptor(healthAgent);

        MarkerOptions options = new MarkerOptions()
                .position(latlng)
                .icon(descriptor)
                .anchor(ANCHOR_X, ANCHOR_Y)     // 锚点。
                .zIndex(30);                    // Ha专用一层。

        Overlay overlay = mBaiduMap.addOverlay(options);

        // Bundle中存放对应集合中的位置。
        Bundle bundle = new Bundle();
        bundle.putInt("index", position);
        overlay.setExtraInfo(bundle);

        // overlays保存起来。
        overlayMap.put(position, overlay);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view is resumed after the fragment, and paused and destroyed before it, so it
        // follows the fragment's lifecycle.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }
}
