/*
 * Shows a Baidu map centred on the device's position and places labelled markers for nearby
 * service points fetched from the server. initView wires the map, the location client, a keyword
 * suggestion search and the listeners. A location fix stores lng and lat and posts message 100,
 * and the handler then calls getData, which fills byBeanList and adds one marker per entry tagged
 * with its list index. A marker tap opens an activity chosen by the entry's type. Picking a search
 * suggestion posts message 101, which hides the keyboard and recentres the map, and onDestroy
 * stops location and search and recycles the marker bitmaps.
 */
package app.texas.com.devilfishhouse.view.fragment.home.nearbyService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.home.NearByBean;
import app.texas.com.devilfishhouse.http.Beans.home.NearByDataResult;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.view.fragment.home.SearchLocationFragment;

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
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.google.gson.reflect.TypeToken;
import com.garrolor.fragment.BaseFragment;
import com.garrolor.utils.PopWindowUtils;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

//附近服务
public class NearbySeviceFragment extends BaseFragment {
    /**
     * This field and the three views below are null until ButterKnife.bind runs in initView, which
     * assigns them through NearbySeviceFragment_ViewBinding.
     */
    MapView mMapView;
    private BaiduMap mBaiduMap;
    /**
     * 记录当前位置
     */
    private double lng, lat;
    /**
     * 定位
     */
    private LocationClient mLocationClient;
    /**
     * Kept so that onDestroy can unregister the same listener instance that was registered.
     */
    private MyLocationListener myListener;
    private SuggestionSearch mSuggestionSearch;
    private MyAdapter myAdapter;

    /**
     * initMarketListener replaces this field each time it runs, and the map keeps only the
     * listener set last.
     */
    private BaiduMap.OnMarkerClickListener mOnMarkerClickListener;//marker点击事件

    /**
     * The click listener indexes this list with the "index" extra stored on each marker, so an
     * index is meaningful only against the list that was current when its marker was added.
     */
    private List<NearByBean> byBeanList = new ArrayList<>();//附近地理位置
    /**
     * Set by onMapStatusChangeFinish and by message 101. The location button recentres only while
     * this is true, and then clears it.
     */
    private boolean isMove = false;//用来判断地图是否移动

    private BitmapDescriptor descriptor;//覆盖物
    private MarkerOptions markerOptions;//覆盖物属性
    private Overlay overlay;//覆盖物实例
    /**
     * An anchor of (0, 1) places the bottom-left corner of the marker image on the coordinate, so
     * the label extends up and to the right of the point.
     */
    private static final float ANCHOR_X = 0.0F;
    private static final float ANCHOR_Y = 1.0F;
    EditText et_searchinput;//搜索框
    LinearLayout ll_topsearch;//导航布局
    ImageView iv_location;//当前位置按钮

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nearbyservice;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        // Binding must come first, because the lines below dereference mMapView, et_searchinput
        // and iv_location.
        ButterKnife.bind(this, view);
        //获取百度地图实例
        mBaiduMap = mMapView.getMap();
        mBaiduMap.showMapPoi(true);
        //由布局生成view
        layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 设置地图类型
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //设置定位
        //开启定位，声明mLocationClient
        mLocationClient = new LocationClient(getActivity().getApplicationContext());
        myListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myListener);
        // The options must be in place before start(). See InitLocOption for the coordinate type
        // and scan span used.
        mLocationClient.setLocOption(InitLocOption());
        //开启定位
        mLocationClient.start();
        //搜索
        mSuggestionSearch = SuggestionSearch.newInstance();
        // listener is a field initialised further down. Field initialisers run before initView, so
        // it is already non-null here.
        mSuggestionSearch.setOnGetSuggestionResultListener(listener);

        et_searchinput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                WLogger.log("输入框：" + s.toString());
                // A non-empty query asks for suggestions restricted to a fixed city, and the
                // results arrive asynchronously in listener. Clearing the box closes the
                // suggestion popup instead.
                if (s.toString().length() > 0) {
                    mSuggestionSearch.requestSuggestion(new SuggestionSearchOption()
                        .keyword(s.toString())
                        .city("青岛"));
                } else {
                    PopWindowUtils.dissmissPopWindow();
                }
            }
        });
        //回到当前定位点击事件
        iv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recentres only if the map has moved since the last recentre. It targets the lat
                // and lng of the last fix, which stay 0.0 if no fix has arrived yet.
                if (isMove) {
                    isMove = false;
                    //设置地图中心点
                    LatLng latLng = new LatLng(lat, lng);
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(latLng);
                    //改变地图状态
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder
                            .build()));
                }

            }
        });
        //设置地图状态监听
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            /**
             * 手势操作地图，设置地图状态等操作导致地图状态开始改变。
             *
             * @param status 地图状态改变开始时的地图状态
             */
            @Override
            public void onMapStatusChangeStart(MapStatus status) {

            }

            /**
             * 地图状态变化中
             *
             * @param status 当前地图状态
             */
            @Override
            public void onMapStatusChange(MapStatus status) {

            }

            /**
             * 地图状态改变结束
             *
             * @param status 地图状态改变结束后的地图状态
             */
            @Override
            public void onMapStatusChangeFinish(MapStatus status) {
                // Marks the map as moved, so a later tap on the location button will recentre it.
                isMove = true;
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }
        });

    }

    /**
     * 得到附近服务数据
     */
    public void getData() {
        // The request sends lng and lat as they are when it is called. Message 100 triggers it
        // right after MyLocationListener stores them.
        Api.getNearbyService(new ResponseHandler(mContext, true) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("查询附近服务：" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("查询附近服务：" + responseString);
                // baseBean comes from the superclass call above. Only code 0 counts as success,
                // and the same body is then parsed a second time as NearByDataResult.
                if (baseBean.getCode() == 0) {
                    NearByDataResult nearByDataResult = AppOperator.createGson().fromJson
                        (responseString,
                            new TypeToken<NearByDataResult>() {
                            }.getType());
                    // When the data is missing or empty, the previous list and markers stay as
                    // they are.
                    if (nearByDataResult.getData() != null && nearByDataResult.getData().size() > 0) {
                        //遍历所请求到的坐标点并标记
                        byBeanList = nearByDataResult.getData();
                        // Each i becomes that marker's "index" extra. For example, the third entry
                        // gets index 2, and a tap on it reads byBeanList.get(2).
                        for (int i = 0; i < nearByDataResult.getData().size(); i++) {
                            //添加服务marker点
                            addAHaMarker(i);
                            //点击事件
                            initMarketListener();
                        }
                    }
                }
            }
        }, lng, lat);
    }

    /**
     * 地图上覆盖物点击事件
     */
    private void initMarketListener() {
        // Resolves a tapped marker back to its list entry through the "index" stored by
        // addAHaMarker.
        mOnMarkerClickListener = new BaiduMap.OnMarkerClickListener() {
            /**
             * 地图 Marker 覆盖物点击事件监听函数
             * @param marker 被点击的 marker
             */
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Markers without extra info, such as the position marker added in
                // MyLocationListener, return false and are not handled here.
                Bundle extraInfo = marker.getExtraInfo();
                if (extraInfo != null) {
                    //传入的index
                    int id = extraInfo.getInt("index");
                    WLogger.log("id：" + id);
                    // Entries of type "user" open BrokeHouseActivity with id and mobile. Any other
                    // type opens StoreActivity with id, name and "from" set to "nearby".
                    if (byBeanList.get(id).getType().equals("user")) {
                        Intent it = new Intent(getActivity(), BrokeHouseActivity.class);
                        it.putExtra("id", byBeanList.get(id).getId());
                        it.putExtra("tel", byBeanList.get(id).getMobile());
                        startActivity(it);
                    } else {
                        Intent it = new Intent(getActivity(), StoreActivity.class);
                        it.putExtra("from", "nearby");
                        it.putExtra("id", byBeanList.get(id).getId());
                        it.putExtra("name", byBeanList.get(id).getName());
                        startActivity(it);
                    }
                    // Returning true reports the tap as consumed.
                    return true;
                } else {
                    return false;
                }

            }
        };
        mBaiduMap.setOnMarkerClickListener(mOnMarkerClickListener);
    }

    //得到地址详情
    OnGetSuggestionResultListener listener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(final SuggestionResult res) {
            // A null result or a null list only logs. An empty list falls through and shows
            // nothing, so a popup from an earlier query stays open.
            if (res == null || res.getAllSuggestions() == null) {
                WLogger.log("没有找到相关位置");
                return;
            } else {
                if (res.getAllSuggestions().size() > 0) {
                    // A new adapter is built for each result set. The selector closes over res, so
                    // a picked position maps back to a suggestion from this same response.
                    myAdapter = new MyAdapter();
                    myAdapter.setOnItmesector(new SearchLocationFragment.ItemSelector() {
                        @Override
                        public void onitemClick(int position) {
                            PopWindowUtils.dissmissPopWindow();
                            LatLng pt = res.getAllSuggestions().get(position).pt;
                            // A suggestion without a coordinate only closes the popup.
                            if (pt == null) {
                                return;
                            }
                            // Recentring goes through the handler as message 101, with the LatLng
                            // carried in obj.
                            Message msg = Message.obtain();
                            msg.what = 101;
                            msg.obj = pt;//地理位置坐标：经纬度或者城市坐标
                            WLogger.log("经纬度：" + pt.longitude + "---" + pt.latitude);
                            //移动至选中地址
                            handler.sendMessage(msg);
                        }
                    });
                    myAdapter.setDatas(res.getAllSuggestions());
                    if (res.getAllSuggestions().size() > 0) {
                        // This block only logs. Reading pt of the first suggestion throws when it
                        // has no coordinate, and the catch keeps that from stopping the popup
                        // below.
                        try {
                            WLogger.log("经纬度00：" + res.getAllSuggestions().get(0).pt.longitude +
                                "---" + res.getAllSuggestions().get(0).pt.latitude);

                            WLogger.log("检查结果：" + res.getAllSuggestions().get(0).address
                                + "---" + res.getAllSuggestions().get(0).key + "---" +
                                res.getAllSuggestions().get(0).district + "---"
                                + res.getAllSuggestions().get(0).tag + "---" + res
                                .getAllSuggestions().get(0).uid);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The popup is anchored under the top search bar. Other paths close it through
                    // the static dissmissPopWindow.
                    PopWindowUtils.showPopWindow(mContext, ll_topsearch, myAdapter);
                }
            }
        }
    };

    /**
     * 获取定位的详细信息
     */
    private class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {

            // A null fix shows a toast and leaves lng and lat unchanged.
            if (location == null) {
                Toast.makeText(mContext, "定位失败", Toast.LENGTH_SHORT).show();
                return;
            }
            //构建覆盖物
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_address);//图片资源
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            // lng and lat are stored before message 100 is posted, so getData, run from the
            // handler, sends this fix's coordinates.
            lng = location.getLongitude();
            lat = location.getLatitude();
            WLogger.log("定位点：lng:" + lng + "---lat:" + lat);
            Message msg = Message.obtain();
            msg.what = 100;
            handler.sendMessage(msg);
            // Each fix adds another icon marker at the device position. It carries no extra info,
            // so taps on it are ignored.
            MarkerOptions options = new MarkerOptions().position(latLng).icon(bitmap);//构造覆盖物信息
            mBaiduMap.addOverlay(options);//将覆盖物添加到地图上
            //设置地图中心点位置
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.
                newMapStatus(new MapStatus.Builder().
                    target(latLng).zoom(17f).build());
            // Zoom 17 is set only here. Later recentres keep whatever zoom the map has at that
            // time.
            mBaiduMap.setMapStatus(mapStatusUpdate);
        }
    }

    /**
     * 地址列表ViewHolder
     */
    static class ViewHolder {
        private TextView textView;
        private LinearLayout ll_parent;
    }

    /**
     * Messages from the location and suggestion callbacks are handled here: 100 starts the nearby
     * request and 101 recentres on a picked suggestion.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    getData();//得到附近服务点
                    break;
                case 101:
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService
                        (Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mRoot.getApplicationWindowToken(), 0);
                    // obj is the LatLng of the picked suggestion, which the selector has already
                    // checked is non-null.
                    LatLng latLng = (LatLng) msg.obj;
                    WLogger.log("经纬度22：" + latLng.longitude + "---" + latLng.latitude);
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(latLng);
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder
                        .build()));
                    // Marks the map as moved, so the location button can bring it back to the
                    // device position.
                    isMove = true;
                    break;
            }
        }
    };

    //配置定位SDK参数
    private LocationClientOption InitLocOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        // With "bd09ll", fixes arrive as latitude and longitude that MyLocationListener passes
        // straight into LatLng without any conversion.
        option.setCoorType("bd09ll");//设置返回经纬度坐标类型
        option.setScanSpan(0);//设置发起定位请求的间隔，单位ms
        option.setIsNeedAddress(true);//需要地址信息
        option.setOpenGps(true);//使用gps
        option.setLocationNotify(false);//gps有效时不按固定频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationPoiList(true);//需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);//设置是否在stop的时候杀死定位进程
        option.SetIgnoreCacheException(false);//设置是否收集CRASH信息
        option.setEnableSimulateGps(false);//设置是否需要过滤gps仿真结果
        return option;
    }

    //根据传进入的地址得到覆盖物
    private BitmapDescriptor getHaDescriptor(NearByBean nearByBean) {
        // A fresh label view is inflated for each marker and rendered to a bitmap by fromView.
        // view_ol and tv_map_ha hold only the latest one.
        view_ol = layoutInflater.inflate(R.layout.map_ol_nearby_new, null);
        tv_map_ha = (TextView) view_ol.findViewById(R.id.tv_map_ha);
        try {
            // "user" entries get the normal background with the basic colour, and other types get
            // the select background with grey text. Any exception here is caught, so the label
            // still receives its name.
            if (nearByBean.getType().equals("user")) {
                tv_map_ha.setBackgroundResource(R.drawable.map_ha_bg_normal);
                tv_map_ha.setTextColor(getActivity().getResources().getColor(R.color.basic));
            } else {
                tv_map_ha.setTextColor(getActivity().getResources().getColor(R.color.color_text_FF888888));
                tv_map_ha.setBackgroundResource(R.drawable.map_ha_bg_select);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_map_ha.setText(nearByBean.getName());

        // The last descriptor built is kept in this field and earlier ones in descriptorList;
        // onDestroy recycles them all.
        if (bitmapDescriptor != null) {
            descriptorList.add(bitmapDescriptor);
        }
        bitmapDescriptor = BitmapDescriptorFactory.fromView(view_ol);
        return bitmapDescriptor;
    }

    //在指定位置添加一个点
    private void addAHaMarker(int i) {
        // Any exception, for example a bad index, is caught and logged, so the loop in getData
        // goes on to the next entry.
        try {
            NearByBean nearByBean = byBeanList.get(i);
            LatLng latLng = new LatLng(nearByBean.getLatitude(), nearByBean.getLongitude());
            descriptor = getHaDescriptor(nearByBean);//覆盖物
            markerOptions = new MarkerOptions()
                .position(latLng)//设置覆盖物的经纬度
                .icon(descriptor)//设置图片资源
                .anchor(ANCHOR_X, ANCHOR_Y)
                .zIndex(30);
            overlay = mBaiduMap.addOverlay(markerOptions);//添加覆盖物到地图上
            //添加覆盖物时，同时传入绑定的处理点击事件的ID
            bundle = new Bundle();
            bundle.putInt("index", i);
            overlay.setExtraInfo(bundle);
            // overlayMap keys each overlay by its list index, and onDestroy clears it.
            overlayMap.put(i, overlay);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback that receives the position of a tapped row.
     */
    public interface ItemSelector {
        /**
         * @param position 点击的item的位置
         */
        void onitemClick(int position);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view is driven by the fragment lifecycle: onResume, onPause and onDestroy are
        // forwarded to it.
        mMapView.onResume();
        WLogger.log("出阿发了e");
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();

    }

    //地址列表内容显示适配器
    class MyAdapter extends BaseAdapter {
        /**
         * Holds the suggestions behind the popup rows, with row positions matching the indexes in
         * the response list.
         */
        private List<SuggestionResult.SuggestionInfo> mItem = new ArrayList<>();
        private SearchLocationFragment.ItemSelector onItmesector;

        public SearchLocationFragment.ItemSelector getOnItmesector() {
            return onItmesector;
        }

        public void setOnItmesector(final SearchLocationFragment.ItemSelector onItmesector) {
            this.onItmesector = onItmesector;
        }

        /**
         * @param items 集合
         */
        private void setDatas(final List<SuggestionResult.SuggestionInfo> items) {
            // Replaces the contents rather than appending, then tells the list to redraw.
            if (!mItem.isEmpty()) {
                mItem.clear();
            }
            this.mItem.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mItem.size();
        }

        @Override
        public Object getItem(final int i) {
            return i;
        }

        @Override
        public long getItemId(final int i) {
            return i;
        }

        @Override
        public View getView(final int position, final View view, final ViewGroup viewGroup) {
            // A new row is inflated on every call. Its text is the district followed by the key,
            // so district "A" with key "B" shows "AB".
            ViewHolder viewHolder = new ViewHolder();
           View childView = LayoutInflater.from(mContext).inflate(R.layout.item_lsit_pop, null, false);
            viewHolder.textView = (TextView) childView.findViewById(R.id.tv_sugaddres);
            viewHolder.ll_parent = (LinearLayout) childView.findViewById(R.id.ll_parent);
            childView.setTag(viewHolder);
            viewHolder.textView.setText(mItem.get(position).district + mItem.get(position).key);
            // A tap on the row's root layout passes the row position to the selector, if one is
            // set.
            viewHolder.ll_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if (onItmesector != null) {
                        onItmesector.onitemClick(position);
                    }

                }
            });

            return childView;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is unregistered before stop(), so no later fix reaches myListener once the
        // fragment is gone.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
        if (mSuggestionSearch != null) {
            mSuggestionSearch.destroy();
        }
        //释放图标资源
        for (BitmapDescriptor d : descriptorList) {
            d.recycle();
        }
        descriptorList.clear();
        if (null != bitmapDescriptor) {
            bitmapDescriptor.recycle();
            bitmapDescriptor = null;
        }
        bitmapDescriptor = null;
        descriptor = null;
        markerOptions = null;
        bitmapDescriptor = null;
        overlay = null;
        overlayMap.clear();
        // The map view is destroyed only after the marker bitmaps have been recycled and the
        // overlay references cleared.
        mMapView.onDestroy();
        WLogger.log("出阿发了e2");
        try {
            System.gc();
            // Closing the popup sits inside the try, so an exception from it does not escape
            // onDestroy.
            PopWindowUtils.dissmissPopWindow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These fields are shared by getHaDescriptor and addAHaMarker, and layoutInflater is set in
     * initView.
     */
    private View view_ol = null;
    private TextView tv_map_ha = null;
    private LayoutInflater layoutInflater = null;
    private BitmapDescriptor bitmapDescriptor = null;
    private final List<BitmapDescriptor> descriptorList = new ArrayList<>();


    private final SparseArray<Overlay> overlayMap = new SparseArray<>();
    /**
     * Reassigned for every marker added, while each overlay keeps the bundle it was given.
     */
    Bundle bundle;
}
