/*
 * Lets the user pick a location on a Baidu map and returns it to the previous screen through
 * EventBus. A one-shot location fix centres the map and fills lng, lat and address. After that,
 * moving the map updates the coordinates and a reverse geocode refreshes the address, while typed
 * text brings up suggestions in a popup, and a chosen entry recentres the map. Map and suggestion
 * callbacks pass work to the Handler with what codes 100 (map movement finished) and 101
 * (suggestion picked), and the submit button posts the last recorded point and closes the screen.
 */
package app.texas.com.devilfishhouse.view.fragment.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.texas.com.devilfishhouse.EventBus.EventBusStringBean;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.ui.SimpleBackActivity;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.garrolor.fragment.BaseFragment;
import com.garrolor.utils.PopWindowUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 位置搜索界面
 */
public class SearchLocationFragment extends BaseFragment implements View.OnClickListener {


    /**
     * These view fields are filled by SearchLocationFragment_ViewBinding when initView calls
     * ButterKnife.bind, so they are null before that call.
     */
    EditText et_searchinput;
    MapView mMapView;
    Button bt_submit;
    TextView et_cur;
    LinearLayout ll_topsearch;
    private BaiduMap mBaiduMap;//地图管理器
    private SuggestionSearch mSuggestionSearch;
    private MyLocationListener myListener;//地图定位监听

    private MyAdapter myAdapter;

    SimpleBackActivity simpleBackActivity;

    /**
     * lng and lat start at 0.0 and are overwritten by the location fix, by each finished map
     * movement and by a picked suggestion; onClick treats a longitude that is not above zero as no
     * point chosen.
     */
    private  double lng;//经度
    private  double lat;//纬度
    /**
     * Address text sent with the result; it is set by the fix, by a picked suggestion or by the
     * reverse geocode.
     */
    private String address = "";

    private   LocationClient mLocationClient;//定位监听


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_searchlocation;
    }

    @Override
    protected void initData() {

    }

    /**
     * ButterKnife.bind must run first because every later step uses the bound view fields.
     */
    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // The cast assumes the host is a SimpleBackActivity, and submit relies on it to close the
        // screen.
        simpleBackActivity = (SimpleBackActivity) getActivity();

        mBaiduMap = mMapView.getMap();
        mBaiduMap.showMapPoi(true);//设置是否显示地图上的标注图层。

        et_searchinput.setOnKeyListener(onKeyListener);

        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);// 普通图

        // 定位初始化，接受位置回调监听
        mLocationClient = new LocationClient(getActivity().getApplicationContext());
        // The client uses the application context and is unhooked and stopped in onDestroy; with
        // the options from InitLocOption it reports a single fix.
        myListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myListener);
        mLocationClient.setLocOption(InitLocOption());//设置定位选项
        mLocationClient.start();//启动地图监听

        // Suggestion results go to the listener field, which builds the popup.
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(listener);

        et_searchinput.setHint("示例区示例路1号");
        et_searchinput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                WLogger.log("输入框："+editable.toString());
                // Text that is non-blank after trimming requests suggestions for the untrimmed
                // text within one fixed city, and clearing the field closes the popup instead.
                // Example: typing two spaces dismisses the popup, while typing " a" sends the
                // keyword " a".
                if(!TextUtils.isEmpty(editable.toString().trim())){
                    mSuggestionSearch.requestSuggestion((new SuggestionSearchOption())
                            .keyword(editable.toString()).city("青岛"));
                }else{
                PopWindowUtils.dissmissPopWindow();
                }

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the submit button is handled here.
        switch (view.getId()){
            case R.id.bt_submit:
                // While lng is still 0.0 (no fix, map movement or pick yet) nothing is posted and
                // the screen just closes; otherwise the point and the current address go out on
                // the default EventBus before it closes.
                if (lng>0) {
                    EventBusStringBean eventBusStringBean = new EventBusStringBean("11");
                    eventBusStringBean.setLat(lat);
                    eventBusStringBean.setLng(lng);
                    eventBusStringBean.setMessage(address);
                    EventBus.getDefault().post(eventBusStringBean);

                }
                simpleBackActivity.onBackPressed();
                break;

        }

    }

    /**
     * Releases the location client, the suggestion search and the map view, and closes any open
     * suggestion popup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
        if (mSuggestionSearch != null) {
            mSuggestionSearch.destroy();
        }
        mMapView.onDestroy();
        //取消弹出列表
        PopWindowUtils.dissmissPopWindow();
    }

    /**
     * Builds options for one high-accuracy fix in bd09ll coordinates, which the Baidu map uses.
     * Address, description and nearby POI are requested so that getAddrStr is filled.
     */
    private LocationClientOption InitLocOption(){
        LocationClientOption locationClientOption = new LocationClientOption();
        locationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        locationClientOption.setCoorType("bd09ll");
        locationClientOption.setScanSpan(0);//0 表示只定位一次
        locationClientOption.setIsNeedAddress(true);
        locationClientOption.setOpenGps(true);//设置是否使用gps
        locationClientOption.setLocationNotify(false);//设置是否当GPS有效时按照1S/1次频率输出GPS结果
        locationClientOption.setIsNeedLocationDescribe(true);//是否需要位置描述信息
        locationClientOption.setIsNeedLocationPoiList(true);//是否需要周边POI信息
        locationClientOption.setIgnoreKillProcess(false);//设置是否在stop的时候杀死定位进程
        locationClientOption.SetIgnoreCacheException(false);//设置是否收集Crash信息
        locationClientOption.setEnableSimulateGps(false);//设置是否需要过滤GPS仿真结果
        return locationClientOption;
    }
    /**
     * Receives location results; with a scan span of 0 this normally runs once.
     */
    private class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // On a null result only a toast is shown, so lng stays 0.0 and submit posts nothing
            // until the user moves the map or picks a suggestion.
            if(location==null){
                Toast.makeText(mContext,"定位失败",Toast.LENGTH_SHORT).show();
                return;
            }

            WLogger.log("经度："+location.getLongitude()+"纬度："+location.getLatitude()+"位置："+location.getAddrStr()+"位置描述："+location.getLocationDescribe());
            et_cur.setText(location.getAddrStr());
            lng = location.getLongitude();
            lat = location.getLatitude();
            address = location.getAddrStr();
            // Centres the map on the fix at zoom level 17.
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                    .newLatLngZoom(new LatLng(location.getLatitude(),
                            location.getLongitude()), 17);
            mBaiduMap.animateMapStatus(mapStatusUpdate);
            // The map status listener is installed only here, so map moves before the first fix do
            // not update lng, lat or the address.
            mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
                @Override
                public void onMapStatusChangeStart(MapStatus mapStatus) {
                    // Shows a placeholder until the reverse geocode for the new centre replaces
                    // it.
                    et_cur.setText("地址获取中...");
                }

                @Override
                public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

                }

                @Override
                public void onMapStatusChange(MapStatus mapStatus) {

                }

                @Override
                public void onMapStatusChangeFinish(MapStatus mapStatus) {
                    WLogger.log("移动了3--"+mapStatus.target);

                    // Coordinates update at once; the address follows later through the handler's
                    // code 100 branch.
                    lng= mapStatus.target.longitude;
                    lat = mapStatus.target.latitude;

                    Message message = Message.obtain();
                    message.what = 100;
                    message.obj = mapStatus.target;
                    handler.sendMessage(message);
                }
            });
        }
    }


    /**
     * Builds a new MyAdapter for each non-empty result and shows it in the popup anchored under
     * the top search bar. An empty or missing result leaves any earlier popup as it is.
     */
    OnGetSuggestionResultListener listener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(final SuggestionResult res) {
            //处理sug检索结果
            if(res==null||res.getAllSuggestions()==null){
                WLogger.log("没有找到相关位置");
            }else{
                //建议弹出pop
                if(res.getAllSuggestions().size()>0){
                    myAdapter = new MyAdapter();
                    myAdapter.setOnItmesector(new ItemSelector() {
                        @Override
                        public void onitemClick(int position) {
                            et_cur.setText(res.getAllSuggestions().get(position).district+res.getAllSuggestions().get(position).key);
                            address = et_cur.getText().toString().trim();
                            PopWindowUtils.dissmissPopWindow();
                            // A suggestion without a point keeps the new label and address but
                            // leaves the map, lng and lat unchanged.
                            LatLng pt = res.getAllSuggestions().get(position).pt;
                            if (pt == null) {
                                return;
                            }
                            Message message = Message.obtain();
                            message.what = 101;
                            message.obj = pt;
                            WLogger.log("经纬度："+pt.longitude+"---"+pt.latitude);
                            handler.sendMessage(message);
                        }
                    });

                    myAdapter.setDatas(res.getAllSuggestions());
                    WLogger.log("检测结果："+res.getAllSuggestions().size());
                    if (res.getAllSuggestions().size()>0 && res.getAllSuggestions().get(0).pt != null){
                        WLogger.log("经纬度00："+res.getAllSuggestions().get(0).pt.longitude+"---"+res.getAllSuggestions().get(0).pt.latitude);
                        WLogger.log("检查结果："+res.getAllSuggestions().get(0).address+"---"+res.getAllSuggestions().get(0).key
                                +"---"+res.getAllSuggestions().get(0).district+"---"+res.getAllSuggestions().get(0).tag
                                +"---"+res.getAllSuggestions().get(0).uid);
                    }

                    PopWindowUtils.showPopWindow(mContext,ll_topsearch,myAdapter);
                }
            }
        }
    };

    /**
     * Created without an explicit Looper, so messages are handled on the thread that built the
     * fragment, where the views can be touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    WLogger.log("移动了3--"+(LatLng)msg.obj);
                    // 反向地理编码，由经纬度获取地址
                    GeoCoder mSearch = GeoCoder.newInstance();
                    // A new GeoCoder is made for each finished map movement. Its reverse result
                    // replaces address even when that is empty, but the label only when there is
                    // text.
                    mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                        @Override
                        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                        }

                        @Override
                        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                            // 获取反向地理编码结果
                            WLogger.log("地理位置2:"+reverseGeoCodeResult.getAddress()+"----"+reverseGeoCodeResult.getAddressDetail());
                            address = reverseGeoCodeResult.getAddress();
                            if (!TextUtils.isEmpty(address)) {
                                et_cur.setText(address);
                            }

                        }
                    });
                    mSearch.reverseGeoCode(new ReverseGeoCodeOption().location((LatLng)msg.obj));
                    break;
                case 101:
                    // Hides the keyboard, then moves the map to the picked point without animation
                    // and records its coordinates.
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mRoot.getApplicationWindowToken(), 0); //强制隐藏键盘

                    LatLng llB = (LatLng)msg.obj;
                    WLogger.log("经纬度22："+llB.longitude+"---"+llB.latitude);

                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(llB);
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                    lng = llB.longitude;
                    lat = llB.latitude;


                    break;
                default:
                    break;
            }
        }
    };

    private View.OnKeyListener onKeyListener = new View.OnKeyListener(){

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the Enter key-down is consumed; the key-up and all other keys pass through
            // because false is returned.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The search is requested only when the input method reports itself active, and
                // only after the keyboard is hidden.
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0); //强制隐藏键盘
                    //搜索内容请求
                    WLogger.log("dizhi:"+et_searchinput.getText().toString().trim());
                    if(!TextUtils.isEmpty(et_searchinput.getText().toString().trim())){
                        mSuggestionSearch.requestSuggestion((new SuggestionSearchOption())
                                .keyword(et_searchinput.getText().toString()).city("青岛"));
                    }

                }

                return true;
            }
            return false;
        }
    };

    /**
     * Row-click callback that MyAdapter uses to report the position of the tapped suggestion.
     */
    public interface ItemSelector {
        public void onitemClick(int position);
    }

    /**
     * List adapter for the suggestion popup; each row shows the district followed by the key.
     */
    class MyAdapter extends BaseAdapter {

        private List<SuggestionResult.SuggestionInfo> mItem = new ArrayList<SuggestionResult.SuggestionInfo>();
        private ItemSelector onItmesector;

        public ItemSelector getOnItmesector() {
            return onItmesector;
        }

        public void setOnItmesector(ItemSelector onItmesector) {
            this.onItmesector = onItmesector;
        }

        /**
         * Replaces the contents with the given list and refreshes; the only caller passes a list
         * already checked non-null.
         */
        private void setDatas(List<SuggestionResult.SuggestionInfo> date){
            if(!mItem.isEmpty()){
                mItem.clear();
            }
            mItem.addAll(date);
            notifyDataSetChanged();

        }

        @Override
        public int getCount() {
            return mItem.size();
        }

        /**
         * Returns the position itself rather than the suggestion, and the click path reads the
         * data from the ItemSelector's result instead.
         */
        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Each call inflates a new row and holder; the holder is set as the tag but is not read
         * back here.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder mViewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lsit_pop, null, false);
            mViewHolder.textView = (TextView) convertView.findViewById(R.id.tv_sugaddres);
            mViewHolder.ll_parent = (LinearLayout)convertView.findViewById(R.id.ll_parent);
            convertView.setTag(mViewHolder);
            mViewHolder.textView.setText(mItem.get(position).district+mItem.get(position).key);

            mViewHolder.ll_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are ignored until an ItemSelector is set.
                    if (onItmesector != null) {
                        onItmesector.onitemClick(position);
                    }

                }
            });
            return convertView;
        }



    }

    static class ViewHolder{
        private TextView textView;
        private LinearLayout ll_parent;
    }

}
