/*
 * Shows one community record fetched from /api/getXiaoqu. onAttach takes the "id" argument,
 * initView binds the views and sets up the image pager and Baidu map, and initData sends the
 * request. The request's callback fills the text rows, picture count, pager and map marker, so it
 * depends on initView having run. The callback also sets xiaoquInfo, lati, longti and title, which
 * the map click handler reads to open a larger map page. Tapping a picture opens a full-size
 * gallery, and a long press downloads it.
 */
package app.texas.com.devilfishhouse.view.fragment.deduction;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.ApiHttpClient;
import app.texas.com.devilfishhouse.http.Beans.MainTypeHouse;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.BitmapUitls;
import app.texas.com.devilfishhouse.myUtils.JsonUtils;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;
import app.texas.com.devilfishhouse.view.fragment.auction.bean.AuctionDetailsBean;
import app.texas.com.devilfishhouse.view.fragment.auction.bean.AuctionItemBean;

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
import com.loopj.android.http.RequestParams;
import com.orhanobut.logger.Logger;
import com.garrolor.fragment.BaseFragment;
import com.garrolor.utils.ImageDownload;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

/**
 * @描述 小区详情页面
 */
public class DeductionCommunityDetailsFr extends BaseFragment implements View.OnClickListener {
    /**
     * DeductionCommunityDetailsFr_ViewBinding assigns these during ButterKnife.bind in initView,
     * so they must stay non-private and are null before that call and after unbind.
     */
    ViewPager view_pager;
    TextView tvTitle;
    TextView tvHousePrice;
    TextView tvOnSale;
    TextView tvDes1;
    TextView tvDes2;
    TextView tvDes3;
    TextView tvDes4;
    TextView tvDes5;
    TextView tvDes6;
    TextView tvDes7;
    TextView tvDes8;
    TextView tvDes9;
    TextView tvDes10;
    TextView tvContent1;
    TextView tvContent2;
    TextView tvContent3;
    TextView tvContent4;
    TextView tvContent5;
    TextView tvPicNum;

    private BaiduMap mBaiduMap;
    /**
     * Taken from the "id" argument; stays null when the fragment has no arguments.
     */
    private String id;
    /**
     * Null until a code-0 response arrives; map taps are ignored while it is null.
     */
    private AuctionItemBean xiaoquInfo;
    /**
     * Both start at 0 and change only for non-empty coordinates in the response, so a record
     * without them puts the marker at 0,0.
     */
    private double lati = 0;//纬度
    private double longti = 0;//经度
    /**
     * Title for the map page until the response replaces it with the record's xiaoqu value.
     */
    private String title = "定位";

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getString("id");
        }
    }

    MapView mMapView;

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // The adapter starts with an empty array, so the pager stays blank until initData's
        // callback calls setDatas.
        myViewPagerAdapter = new MyViewPagerAdapter();
        view_pager.setAdapter(myViewPagerAdapter);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.showMapPoi(true);//地图上是否显示包括地理位置在内的POI信息
        mMapView.showZoomControls(false);//是否显示缩放控件(加减号)
        mMapView.showScaleControl(false);//是否显示比例尺控件
        // Any tap on the map opens the map page with the stored coordinates and title.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (xiaoquInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putDouble("lat", lati);
                    bundle.putDouble("lng", longti);
                    bundle.putString("title", title);
                    UiHelper.shoSimpleBack(mContext, SimpleBackPage.BAIDUMAP, bundle);
                }
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
    }

    //添加标记，设置缩放级
    public void addmarket(double lati, double longti) {
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_address);
        LatLng latLng = new LatLng(lati, longti);
        MarkerOptions option = new MarkerOptions()
                .position(latLng)
                .icon(bitmap);
        mBaiduMap.addOverlay(option);
        MapStatus mMapStatus2 = new MapStatus.Builder()
                .target(latLng)//更新地图中心点
                .zoom(16)//更新地图缩放级
                .build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus2);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }

    /**
     * 获取小区详情
     */
    @Override
    protected void initData() {
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("pageNum", 1);//当前页
        params.put("pageSize", 1);//当前页行数
        ApiHttpClient.get("/api/getXiaoqu", params, new ResponseHandler(getContext(), false) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                Logger.e("getXiaoqu");
                Logger.json(responseString);
                AuctionDetailsBean bean = JsonUtils.fromJson(responseString, AuctionDetailsBean.class);
                // Any other code or a missing xiaoquInfo leaves the views, coordinates and title
                // as they were; onFailure also changes nothing on the page.
                if (bean != null && bean.getCode() == 0 && bean.getXiaoquInfo() != null) {
                    xiaoquInfo = bean.getXiaoquInfo();
                    String pics = xiaoquInfo.getPic();
                    if (!TextUtils.isEmpty(pics)) {
                        // split drops trailing empty parts: "a.jpg,b.jpg" gives 2 pages and a
                        // count of "2", "a.jpg," gives 1, and "," gives 0, which the length check
                        // skips.
                        String[] strings = pics.split(",");
                        if (strings != null && strings.length > 0) {
                            tvPicNum.setText(String.valueOf(strings.length));
                            myViewPagerAdapter.setDatas(strings);
                        }
                    }
                    tvTitle.setText(xiaoquInfo.getXiaoqu());
                    tvHousePrice.setText(xiaoquInfo.getGd_sale_ave());
                    tvOnSale.setText("出售房源：" + xiaoquInfo.getGd_sale_num() + " 套");
                    tvDes1.setText(xiaoquInfo.getYears());
                    tvDes2.setText(xiaoquInfo.getBuild_type());
                    tvDes3.setText(xiaoquInfo.getProperty_type());
                    tvDes4.setText(xiaoquInfo.getDouble_gas());
                    tvDes5.setText(xiaoquInfo.getProperty_years());
                    tvDes6.setText(xiaoquInfo.getProperty_costs());
                    tvDes7.setText(xiaoquInfo.getVolume_rate());
                    tvDes8.setText(xiaoquInfo.getGreening_rate());
                    tvDes9.setText(xiaoquInfo.getDeveloper());
                    tvDes10.setText(xiaoquInfo.getProperty_company());

                    tvContent1.setText(xiaoquInfo.getTraffic());
                    tvContent2.setText(xiaoquInfo.getEducation());
                    tvContent3.setText(xiaoquInfo.getMedical_package());
                    tvContent4.setText(xiaoquInfo.getLife_shopping());
                    tvContent5.setText(xiaoquInfo.getEntertainment());
                    title = xiaoquInfo.getXiaoqu();

                    // An empty or null coordinate keeps the current value; text that is not a
                    // number makes Double.parseDouble throw NumberFormatException inside this
                    // callback.
                    if (!TextUtils.isEmpty(xiaoquInfo.getLatitude())) {
                        lati = Double.parseDouble(xiaoquInfo.getLatitude());
                    }
                    if (!TextUtils.isEmpty(xiaoquInfo.getLongitude())) {
                        longti = Double.parseDouble(xiaoquInfo.getLongitude());
                    }
                    // Runs even when neither coordinate was present in the response.
                    addmarket(lati, longti);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
            }
        });
    }
    private MyViewPagerAdapter myViewPagerAdapter;

    /**
     * Builds one ImageView per picture string on demand; each view is its own page key, as
     * isViewFromObject expects.
     */
    class MyViewPagerAdapter extends PagerAdapter {
        private String[] pics = new String[0];

        @Override
        public int getCount() {
            return pics.length;
        }

        /**
         * Keeps the given array and notifies the pager, so it calls getCount again and rebuilds
         * its pages.
         */
        public void setDatas(String[] pics) {
            this.pics = pics;
            notifyDataSetChanged();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The view is filled by BitmapUitls from this page's string and stretched with FIT_XY,
            // then added to the container and returned as the key.
            ImageView iv = new ImageView(getActivity().getApplicationContext());
            BitmapUitls.getInstance().display(iv, pics[position]);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(iv);
            iv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // An empty entry, such as the first part of ",a.jpg", is not downloaded, and
                    // returning false leaves the long press unconsumed.
                    if (!TextUtils.isEmpty(pics[position])) {
                        ImageDownload.donwloadImg(mContext, pics[position]);
                        return true;
                    }
                    return false;
                }
            });
            iv.setOnClickListener(new View.OnClickListener() {//大图显示
                @Override
                public void onClick(View v) {
                    showBigPicFragment(pics, position);
                }
            });
            return iv;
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

    //大图显示
    public void showBigPicFragment(String[] strings, int position) {
        ArrayList<MainTypeHouse> mPhotos = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            MainTypeHouse housePicBean = new MainTypeHouse();
            housePicBean.setPic(strings[i]);
            mPhotos.add(housePicBean);

        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("pics", mPhotos);
        bundle.putInt("position", position);
        UiHelper.shoSimpleBack(mContext, SimpleBackPage.BIGPHOTOFRAGMENT, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_deduction_community_details;
    }

    /**
     * The MapView follows the fragment's lifecycle: it resumes after super here, and pauses and is
     * destroyed before super below.
     */
    @Override
    public void onResume() {
        super.onResume();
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

    @Override
    public void onClick(View v) {

    }
}
