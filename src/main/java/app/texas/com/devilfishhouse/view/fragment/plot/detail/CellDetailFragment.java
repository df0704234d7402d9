/*
 * Shows the details of one xiaoqu record, whose id is read from the fragment arguments in
 * onAttach. initView binds the views, installs a photo pager with an empty adapter and sets up the
 * Baidu map. initData then requests /api/getXiaoqu and, on a success code, fills the text views,
 * hands the comma-separated photo list to the pager and places a marker at the parsed coordinates.
 * A tap on the map opens a full map page with the stored coordinates and title. A tap on a photo
 * opens a large-photo page, and a long press downloads that photo. The MapView lifecycle is
 * forwarded from the fragment's resume, pause and destroy callbacks.
 */
package app.texas.com.devilfishhouse.view.fragment.plot.detail;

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
import app.texas.com.devilfishhouse.view.fragment.plot.list.PlotHouseListBean;
import app.texas.com.devilfishhouse.view.fragment.plot.list_detail.PlotListDetailBean;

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

public class CellDetailFragment extends BaseFragment implements View.OnClickListener {
    /**
     * These view fields are assigned by ButterKnife.bind in initView; they are left
     * package-private because ButterKnife cannot write private fields.
     */
    ViewPager view_pager;
    TextView tvPicNum;
    MapView mMapView;

    TextView tvTitle;
    TextView tvHousePrice;
    TextView tvOnSale;
    TextView tvOnRent;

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

    /**
     * Obtained from mMapView in initView; addmarket relies on it, so markers can only be added
     * after initView has run.
     */
    private BaiduMap mBaiduMap;
    /**
     * Taken from the "id" argument; it stays null when no arguments were given, and is sent as the
     * id request parameter.
     */
    private String id;
    private MyViewPagerAdapter myViewPagerAdapter;
    /**
     * Null until a response with code 0 and a non-null xiaoqu record arrives; the map click
     * handler ignores taps while it is null.
     */
    private PlotHouseListBean.DataListBean xiaoquInfo;

    @Override
    public void onAttach(Context context) {
        // The arguments are read here, before initData builds its request, so id is already set
        // when the request is made.
        super.onAttach(context);
        Bundle args = getArguments();
        if (args != null) {
            id = args.getString("id");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cell_detail;
    }

    @Override
    protected void initView(View view) {
        // Binding must come first, because every view field used below is null until ButterKnife
        // assigns it.
        ButterKnife.bind(this, view);
        myViewPagerAdapter = new MyViewPagerAdapter();
        view_pager.setAdapter(myViewPagerAdapter);

        mBaiduMap = mMapView.getMap();
        mBaiduMap.showMapPoi(true);
        mMapView.showZoomControls(false);//去掉地图的放大缩小按钮
        mMapView.showScaleControl(false);//去掉地图上的的尺子标尺
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Taps that arrive before the data has loaded do nothing. After that, the page
                // receives lati, longti and title as they were set in onSuccess.
                if (xiaoquInfo == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putDouble("lat", lati);
                bundle.putDouble("lng", longti);
                bundle.putString("title", title);
                UiHelper.shoSimpleBack(mContext, SimpleBackPage.BAIDUMAP, bundle);
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
    }

    /**
     * The coordinates default to 0 and the title to the literal shown; onSuccess overwrites them,
     * but an empty latitude or longitude keeps 0 for that axis.
     */
    private double lati = 0;
    private double longti = 0;
    private String title = "定位";

    /**
     * Adds one marker overlay using the icon_address image and centres the map on the point at
     * zoom 16; earlier overlays are not cleared, so each call adds another marker.
     */
    public void addmarket(double latitude, double longitude) {
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_address);
        LatLng point = new LatLng(latitude, longitude);
        MarkerOptions option = new MarkerOptions().position(point).icon(bitmap);
        mBaiduMap.addOverlay(option);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).zoom(16).build());
        mBaiduMap.setMapStatus(mapStatusUpdate);
    }

    @Override
    protected void initData() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", id);
        // pageNum 1 with pageSize 1 asks for a single page holding one item.
        requestParams.put("pageNum", 1);
        requestParams.put("pageSize", 1);
        ApiHttpClient.get("/api/getXiaoqu", requestParams, new ResponseHandler(getContext(), false) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                Logger.e("getXiaoqu");
                Logger.json(responseString);
                // A null parse result or any code other than 0 leaves every view at its layout
                // default.
                PlotListDetailBean plotListBean = JsonUtils.fromJson(responseString, PlotListDetailBean.class);
                if (plotListBean != null && plotListBean.getCode() == 0) {
                    if (plotListBean.getXiaoquInfo() != null) {
                        xiaoquInfo = plotListBean.getXiaoquInfo();

                        String pic = xiaoquInfo.getPic();
                        if (!TextUtils.isEmpty(pic)) {
                            // The pic string holds the URLs separated by commas. For example,
                            // "a.jpg,b.jpg" gives 2 pages and tvPicNum shows "2". A value of ","
                            // splits to an empty array, because trailing empty strings are
                            // removed, so neither the count nor the pager changes.
                            String pics[] = pic.split(",");
                            if (pics != null) {
                                if (pics.length > 0) {
                                    tvPicNum.setText(String.valueOf(pics.length));
                                    myViewPagerAdapter.setDatas(pics);
                                }
                            }
                        }

                        tvTitle.setText(xiaoquInfo.getXiaoqu());

                        tvHousePrice.setText(xiaoquInfo.getAverage_price_esf());
                        // The sale and rent counts are concatenated between a fixed prefix and a
                        // suffix; a null count would appear as the text "null".
                        String onSale = "出售房源：" + xiaoquInfo.getSale_num() + "套";
                        tvOnSale.setText(onSale);
                        String onRent = "在租房源：" + xiaoquInfo.getRent_num() + "套";
                        tvOnRent.setText(onRent);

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

                        // The title is stored for the map click handler, which passes it on to the
                        // full map page.
                        title = xiaoquInfo.getXiaoqu();
                        if (!TextUtils.isEmpty(xiaoquInfo.getLatitude())) {
                            // Double.parseDouble throws NumberFormatException for a non-numeric
                            // string; only empty strings are screened out here.
                            lati = Double.parseDouble(xiaoquInfo.getLatitude());
                        }
                        if (!TextUtils.isEmpty(xiaoquInfo.getLongitude())) {
                            longti = Double.parseDouble(xiaoquInfo.getLongitude());
                        }
                        addmarket(lati, longti);

                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Failure only delegates to the handler, so the views keep their defaults and
                // xiaoquInfo stays null.
                super.onFailure(statusCode, headers, responseString, throwable);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView follows the fragment lifecycle as the Baidu map SDK requires: it resumes
        // after super.onResume, and pauses and is destroyed before the matching super calls.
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

    //ViewPager适配器
    class MyViewPagerAdapter extends PagerAdapter {
        /**
         * Starts as an empty array rather than null, so getCount returns 0 before any data
         * arrives.
         */
        private String[] pics = new String[0];

        @Override
        public int getCount() {
            return pics.length;
        }

        /**
         * The array is replaced rather than copied, and notifyDataSetChanged makes the ViewPager
         * query getCount again and rebuild its pages.
         */
        public void setDatas(String[] datas) {
            pics = datas;
            notifyDataSetChanged();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // A new ImageView is created for each page, added to the container and returned as the
            // page key. isViewFromObject matches it by identity, and destroyItem removes it.
            ImageView image = new ImageView(getActivity().getApplicationContext());
            BitmapUitls.getInstance().display(image, pics[position]);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(image);
            // Returning true consumes the long press, so no click, and therefore no large-photo
            // page, follows a successful download request.
            image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if(!TextUtils.isEmpty(pics[position])){
                        ImageDownload.donwloadImg(mContext, pics[position]);
                        return true;
                    }
                    return false;
                }
            });
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole array and the tapped index are passed, so the viewer opens on the
                    // same photo.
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
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Wraps each URL in a MainTypeHouse through setPic and sends the list as a Serializable
     * ArrayList. For example, with 3 photos a tap on the second one sends position 1.
     */
    public void showBigPicFragment(String[] pics, int position) {
        ArrayList<MainTypeHouse> list = new ArrayList<>();
        for (int i = 0; i < pics.length; i++) {
            MainTypeHouse bean = new MainTypeHouse();
            bean.setPic(pics[i]);
            list.add(bean);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("pics", list);
        bundle.putInt("position", position);
        UiHelper.shoSimpleBack(mContext, SimpleBackPage.BIGPHOTOFRAGMENT, bundle);
    }
}
