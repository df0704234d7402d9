/*
 * Shows a Baidu map at two levels: district markers labelled with a community count, and community
 * markers labelled with sale and rent counts. On start the location client gets a device fix,
 * centres the map on it at zoom 12 and loads districts through getCacheDate. Tapping a district
 * stores its coordinates, loads its communities with getPlot and switches currentType to 2.
 * Zooming out below 13 on communities switches back to 1 and reloads districts. Each marker
 * carries a Bundle whose index points into areaList or plotList, so each list is cleared and
 * refilled together with the map.
 */
package app.texas.com.devilfishhouse.view.fragment.home.nearbuHouse;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.texas.com.devilfishhouse.Base.AreaMapBean;
import app.texas.com.devilfishhouse.Base.PlotMapBean;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.ApiHttpClient;
import app.texas.com.devilfishhouse.http.Beans.home.SecondHandHouseBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.JsonUtils;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;

import butterknife.BindView;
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
import com.loopj.android.http.RequestParams;
import com.garrolor.fragment.BaseFragment;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class NearByPlotHouseFragment extends BaseFragment {


    @BindView(R.id.bmapView)
    MapView bmapView;
    @BindView(R.id.iv_location)
    ImageView iv_location;
    @BindView(R.id.rl_parent)
    RelativeLayout rl_parent;
    private PopupWindow popwindow;

    private double lng;//经度
    private double lat;//纬度
    /**
     * An anchor of (0, 1) puts the icon's bottom-left corner on the coordinate, so the label
     * extends up and to the right of the point.
     */
    private static final float ANCHOR_X = 0.0f;
    private static final float ANCHOR_Y = 1.0f;
    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;

    private MapStatus ms;

    private SuggestionSearch mSuggestionSearch;
    private BitmapDescriptor descriptor;
    private Overlay overlay;//图层
    /**
     * Scratch field: each addAHaMarker call assigns a new Bundle, which stays attached to the
     * overlay it was built for.
     */
    Bundle bundle;
    private MarkerOptions oo;
    private BaiduMap.OnMarkerClickListener mOnMarkerClickListener;//点击事件

    private String quyu = "";
    private String areaName;
    private String currentAreaName;

    private int busId = 0;
    private TextView tv_distrattion_name = null;
    private TextView tv_distration_price = null;
    private TextView tv_distration_price2;
    private TextView tv_taoshu = null;
    /**
     * Reset to 0.0 at the start of every successful community load, then set from the last
     * community in the list; getPlot uses them to choose where to centre.
     */
    private Double laPlot;//小区纬度
    private Double loPlot;//小区经度
    private LayoutInflater layoutInflater = null;
    private BitmapDescriptor bitmapDescriptor = null;
    /**
     * Keyed by list position. Positions restart at 0 on every load, so put replaces the previous
     * load's entry for the same index.
     */
    private final SparseArray<Overlay> overlayMap = new SparseArray<>();

    private int currentType = 1;//当前显示地图的等级，1显示区域划分，2显示小区红点

    private List<AreaMapBean.DataEntity> areaList = new ArrayList<>();
    private List<PlotMapBean.DataEntity> plotList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View contentView) {
        // Must run first: it fills bmapView, iv_location and rl_parent, which the following lines
        // dereference.
        ButterKnife.bind(this, contentView);
        //初始化地图

        mBaiduMap = bmapView.getMap();
        // Zoom is held to 11–19. The finish listener below compares against 13, which lies inside
        // this range.
        mBaiduMap.setMaxAndMinZoomLevel(11, 19);
        mBaiduMap.showMapPoi(true); //添加底图poi点
        layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);//设置为平面地图
        //初始化
        mLocationClient = new LocationClient(getActivity().getApplicationContext());
        myListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myListener);

        // Options are set before start() so the first request already uses them; each fix is
        // delivered to myListener.
        mLocationClient.setLocOption(InitLocOption());
        mLocationClient.start();

        iv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            /**
             * 地图状态改变开始回调函数。
             * MapStatus地图状态信息类
             */
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            /**
             * 地图状态改变开始回调函数。
             *MapStatus地图状态信息类
             */
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
                WLogger.log("开始滑动");

            }

            /**
             * 地图状态变化过程中回调函数。
             */
            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            /**
             * 地图状态改变结束回调函数。
             *  MapStatus地图状态信息类
             */
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                //获取此时缩放登记
                if (mBaiduMap.getMapStatus().zoom < 13 && currentType == 2) {
                    // Example: while viewing communities at zoom 16, the user pinches out to 12.5;
                    // 12.5 < 13 and currentType is 2, so the level drops to 1 and getCacheDate
                    // reloads districts. Zooming out while already at level 1 triggers nothing.
                    currentType = 1;
                    getCacheDate();
                }
            }

        });
        // Needs mBaiduMap, which is assigned above.
        initMarketListener();
    }

    /**
     * Exactly one of item and entity is expected to be non-null. A district gives type 1 and its
     * name under "name"; a community gives type 2 and its id string under "name", which the click
     * listener parses as an int. Any exception is printed and that marker is skipped, for example
     * the NullPointerException when both are null.
     */
    private void addAHaMarker(int position, AreaMapBean.DataEntity item, PlotMapBean.DataEntity entity) {
        try {
            bundle = new Bundle();
            bundle.putInt("index", position);
            bundle.putInt("type", item != null ? 1 : 2);
            if (item != null) {
                LatLng ll = new LatLng(item.getLatitude(), item.getLongitude());
                descriptor = getMapHaDescriptor(item, null);//获取覆盖物
                oo = new MarkerOptions().position(ll).icon(descriptor).anchor(ANCHOR_X, ANCHOR_Y).zIndex(30);
                overlay = mBaiduMap.addOverlay(oo);//添加覆盖物
                // After a district load this holds the last district's name; after a community
                // load it is empty, as set in the else branch.
                areaName = item.getName();
                bundle.putString("name", item.getName());
            } else {
                LatLng ll = new LatLng(entity.getLatitude(), entity.getLongitude());
                descriptor = getMapHaDescriptor(null, entity);//获取覆盖物
                oo = new MarkerOptions().position(ll).icon(descriptor).anchor(ANCHOR_X, ANCHOR_Y).zIndex(30);
                overlay = mBaiduMap.addOverlay(oo);//添加覆盖物
                areaName = "";
                bundle.putString("name", entity.getId());
            }
            overlay.setExtraInfo(bundle);//将点击事件需要的Info传入中
            overlayMap.put(position, overlay);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取地图上标注内容的View
     */
    private BitmapDescriptor getMapHaDescriptor(AreaMapBean.DataEntity item, PlotMapBean.DataEntity entity) {
        // A fresh label view is inflated for every marker. A district shows its name and "小区数"
        // plus its community count, with the second line hidden. A community shows its name, "出售"
        // plus the sale count and "出租" plus the rent count. fromView turns the view into a bitmap,
        // so the next marker overwriting the shared tv_* fields does not change earlier markers.
        View view = null;
        if (item != null) {
            view = layoutInflater.inflate(R.layout.item_distration_fornearbyhouse_plot, null);//定义Maker坐标点
            tv_distrattion_name = (TextView) view.findViewById(R.id.tv_distration_Name);
            tv_distration_price = (TextView) view.findViewById(R.id.tv_distration_Price);
            tv_distration_price2 = (TextView) view.findViewById(R.id.tv_distration_Price2);

            tv_distrattion_name.setText(item.getName());
            tv_distration_price.setText("小区数" + item.getXiaoquNum());
            tv_distration_price2.setVisibility(View.GONE);
        } else if (entity != null) {
            view = layoutInflater.inflate(R.layout.item_distration_oldhouse, null);//定义Maker坐标点
            tv_distrattion_name = (TextView) view.findViewById(R.id.tv_distration_Name);
            tv_distration_price = (TextView) view.findViewById(R.id.tv_distration_Price);
            tv_distration_price2 = (TextView) view.findViewById(R.id.tv_taoshu);

            tv_distrattion_name.setText(entity.getXiaoqu());
            tv_distration_price.setText("出售" + entity.getSale_num());
            tv_distration_price2.setText("出租" + entity.getRent_num());
            tv_distration_price2.setVisibility(View.VISIBLE);

        }

        bitmapDescriptor = BitmapDescriptorFactory.fromView(view);

        return bitmapDescriptor;
    }


    /**
     * Type 1 copies the tapped district's coordinates from areaList into lat/lng, then loads that
     * district's communities and marks level 2. The copy gives getPlot a place to centre when no
     * community has a positive latitude. Type 2 opens PLOT_DETAIL with the community's id.
     */
    private void initMarketListener() {
        mOnMarkerClickListener = new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Bundle extraInfo = marker.getExtraInfo();
                if (extraInfo != null) {
                    int index = extraInfo.getInt("index");
                    if (extraInfo.getInt("type") == 1) {
                        // The index is valid only while areaList matches the markers on the map.
                        // getData clears the map before it refills the list, which keeps the two
                        // in step.
                        lat = areaList.get(index).getLatitude();
                        lng = areaList.get(index).getLongitude();
                        getPlot(extraInfo.getString("name"));
                        // The level changes as soon as the request is sent, not when it answers,
                        // so the zoom listener treats the map as showing communities from this
                        // point on.
                        currentType = 2;
                    } else {
                        Bundle buundle = new Bundle();
                        // A community marker's "name" extra holds its id string. Integer.parseInt
                        // throws NumberFormatException if that string is not numeric.
                        buundle.putInt("id", Integer.parseInt(extraInfo.getString("name")));
                        UiHelper.shoSimpleBack(mContext, SimpleBackPage.PLOT_DETAIL, buundle);
                    }
                }
                return false;
            }
        };
        mBaiduMap.setOnMarkerClickListener(mOnMarkerClickListener);
    }

    /**
     * 获取缓存
     */
    private void getCacheDate() {
        if (currentType == 1) {
            getData();
        } else {
            getPlot(areaName);
        }
    }

    private void getData() {
        RequestParams params = new RequestParams();
        ApiHttpClient.get("/api/getAreaList", params, new ResponseHandler(getContext(), false) {
            @Override
            public void onSuccess(int StatusCode, Header[] headers, String responseString) {
                super.onSuccess(StatusCode, headers, responseString);
                AreaMapBean areaMapBean = JsonUtils.fromJson(responseString, AreaMapBean.class);
                // The map and areaList are replaced only when the response parses, its code is 0
                // and it has at least one entry; otherwise the previous markers and list stay as
                // they were.
                if (areaMapBean != null && areaMapBean.getCode() == 0 && areaMapBean.getData() != null && areaMapBean.getData().size() > 0) {
                    // clear() removes every overlay, including the device marker added by
                    // MyLocationListener.
                    mBaiduMap.clear();
                    areaList.clear();
                    areaList.addAll(areaMapBean.getData());
                    for (int i = 0; i < areaList.size(); i++) {
                        // Marker i is built from the same element that was copied to areaList[i],
                        // so the index stored in its Bundle matches the list.
                        addAHaMarker(i, areaMapBean.getData().get(i), null);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
            }
        });
    }

    private void getPlot(String areaName) {
        RequestParams params = new RequestParams();
        // The parameter shadows the areaName field, so the district name sent is the caller's.
        // Unlike getData, an empty community list is accepted: the map is cleared, no markers are
        // added, and the view centres on lat/lng.
        params.put("name", areaName);
        ApiHttpClient.get("/api/getAreaXiaoquList", params, new ResponseHandler(getContext(), false) {
            @Override
            public void onSuccess(int StatusCode, Header[] headers, String responseString) {
                super.onSuccess(StatusCode, headers, responseString);
                PlotMapBean plotMapBean = JsonUtils.fromJson(responseString, PlotMapBean.class);
                if (plotMapBean != null && plotMapBean.getCode() == 0 && plotMapBean.getData() != null) {
                    laPlot = 0.0;
                    loPlot = 0.0;
                    mBaiduMap.clear();
                    plotList.clear();
                    plotList.addAll(plotMapBean.getData());
                    for (int i = 0; i < plotList.size(); i++) {
                        addAHaMarker(i, null, plotMapBean.getData().get(i));
                    }
                    if (plotList.size() > 0) {
                        PlotMapBean.DataEntity entity = plotList.get(plotList.size() - 1);
                        laPlot = entity.getLatitude();
                        loPlot = entity.getLongitude();
                    }
                    // Example: if the last community has latitude 30.5, the map centres on it at
                    // zoom 16. If the list is empty, laPlot stays 0.0, the test fails, and the map
                    // centres on lat/lng, which holds the tapped district's position or the device
                    // fix.
                    if (laPlot > 0) {
                        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(laPlot, loPlot)).zoom(16).build());
                        mBaiduMap.setMapStatus(msu);
                    } else {
                        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(lat, lng)).zoom(16).build());
                        mBaiduMap.setMapStatus(msu);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
            }
        });
    }

    /**
     * Binds SecondHandHouseBean items to item_house rows that show the name and the price followed
     * by 万元. getItem and getItemId both return the position. The list passed to the constructor is
     * kept as given, not copied.
     */
    private class MyAdapter extends BaseAdapter {

        private List<SecondHandHouseBean> mItems = new ArrayList<>();
        private Context mContext;

        public MyAdapter(Context context, List<SecondHandHouseBean> datalist) {
            mContext = context;
            mItems = datalist;
        }

        //ListView需要显示的数据数量
        @Override
        public int getCount() {
            return mItems.size();
        }

        //指定索引指向的数据项
        @Override
        public Object getItem(int position) {
            return position;
        }

        //取item的索引方法
        @Override
        public long getItemId(int position) {

            return position;
        }

        class ViewHolder {
            private TextView tv_name;
            private TextView tv_price;
            private TextView tv_Area;
            private ImageView iv_houseIcon;
            private LinearLayout ll_itemHouse;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // A new ViewHolder becomes the tag when a row is first inflated and is fetched back on
            // reuse. Its fields are looked up again below in both cases.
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
            holder.tv_price.setText(mItems.get(position).getPrice() + "万元");
            // position is final, so each listener reads the row it was bound for. A click closes
            // the popup if it is showing, then opens OLDHOUSEINFO with the item's id converted to
            // a string.
            holder.ll_itemHouse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popwindow != null && popwindow.isShowing()) {
                        popwindow.dismiss();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("id",mItems.get(position).getId()+"");
                    UiHelper.shoSimpleBack(mContext, SimpleBackPage.OLDHOUSEINFO, bundle);
                }
            });
            return convertView;
        }
    }


    //实现定位回调

    private MyLocationListener myListener;

    /**
     * A null fix shows a toast and stops. Otherwise the position is stored in lat/lng, marked with
     * icon_address and centred at zoom 12. Then the current level is loaded; with currentType at
     * its starting value 1, that is the district list.
     */
    private class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(final BDLocation location) {
            if (location == null) {
                Toast.makeText(mContext, "定位失败", Toast.LENGTH_SHORT).show();
                return;
            }

            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.mipmap.icon_address);
            //定位点
            LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
            lng = location.getLongitude();
            lat = location.getLatitude();
            WLogger.log("定位点：lng:" + lng + "---lat:" + lat);
            MarkerOptions option = new MarkerOptions().position(position).icon(bitmap);
            mBaiduMap.addOverlay(option);
            //定位中心地图状态
            ms = new MapStatus.Builder().target(position).zoom(12).build();

            //根据地图状态更新
            MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(ms);

            //更新地图状态
            mBaiduMap.setMapStatus(msu);
            getCacheDate();
        }
    }


    /**
     * Asks for high-accuracy fixes with GPS enabled, returned in bd09ll coordinates, which the
     * listener passes straight into LatLng for the map. Address, location description and
     * nearby-POI data are also requested.
     */
    private LocationClientOption InitLocOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
        option.setCoorType("bd09ll");//返回的定位结果是百度经纬度
        option.setScanSpan(0);//设置发起定位请求的间隔时间
        option.setIsNeedAddress(true);//返回的定位结果包含地址信息
        option.setOpenGps(true); //打开gps
        option.setLocationNotify(false);//可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//可选，设置是否需要地址描述
        option.setIsNeedLocationPoiList(true);//可选，设置是否需要设置地点名
        option.setIgnoreKillProcess(false);//可选，设置是否在stop的时候杀死定位进程
        option.SetIgnoreCacheException(false);//可选，设置是否收集Crash信息
        option.setEnableSimulateGps(false);//可选，设置是否需要过滤gps仿真结果

        return option;
    }


    @Override
    protected void initData() {

    }

    /**
     * Stops the location client that initView started, then releases the map view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null)
            mLocationClient.stop();
        bmapView.onDestroy();
    }

    /**
     * A Baidu MapView must be told of the host's lifecycle, so the fragment forwards resume here
     * and pause below.
     */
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

    @Override
    protected int getLayoutId() {
        // This layout must contain bmapView, iv_location and rl_parent, because the generated
        // binding requires all three.
        return R.layout.fragment_nearby_plothouse;
    }
}
