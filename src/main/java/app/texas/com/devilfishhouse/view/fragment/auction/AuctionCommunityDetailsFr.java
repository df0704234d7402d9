/*
 * Shows the detail screen for one residential community chosen by an "id" argument: onAttach
 * stores the id, initView binds the views and sets up the picture pager and the map, and initData
 * requests the record. On a response with code 0 the callback fills the text views, splits the
 * comma-separated picture list into the pager, parses the coordinates and drops a centred marker.
 * The callback uses the adapter and map that initView creates, so initView must run first. Tapping
 * the map opens a full map page once data has arrived, and tapping a picture opens a full-size
 * viewer.
 */
package app.texas.com.devilfishhouse.view.fragment.auction;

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

import butterknife.BindView;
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
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.loopj.android.http.RequestParams;
import com.orhanobut.logger.Logger;
import com.garrolor.fragment.BaseFragment;
import com.garrolor.utils.ImageDownload;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

public class AuctionCommunityDetailsFr extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    /**
     * Read from the "id" argument in onAttach and sent with the request; stays null when the
     * fragment has no arguments.
     */
    private String id;
    @BindView(R.id.tv_title_text)
    TextView tvTitle;
    @BindView(R.id.tv_housePrice)
    TextView tvHousePrice;
    @BindView(R.id.tv_on_sale)
    TextView tvOnSale;
    @BindView(R.id.tv_des1)
    TextView tvDes1;
    @BindView(R.id.tv_des2)
    TextView tvDes2;
    @BindView(R.id.tv_des3)
    TextView tvDes3;
    @BindView(R.id.tv_des4)
    TextView tvDes4;
    @BindView(R.id.tv_des5)
    TextView tvDes5;
    @BindView(R.id.tv_des6)
    TextView tvDes6;
    @BindView(R.id.tv_des7)
    TextView tvDes7;
    @BindView(R.id.tv_des8)
    TextView tvDes8;
    @BindView(R.id.tv_des9)
    TextView tvDes9;
    @BindView(R.id.tv_des10)
    TextView tvDes10;
    @BindView(R.id.tv_content1)
    TextView tvContent1;
    @BindView(R.id.tv_content2)
    TextView tvContent2;
    @BindView(R.id.tv_content3)
    TextView tvContent3;
    @BindView(R.id.tv_content4)
    TextView tvContent4;
    @BindView(R.id.tv_content5)
    TextView tvContent5;
    @BindView(R.id.tv_pic_num)
    TextView tvPicNum;
    @BindView(R.id.mpaview)
    MapView mMapView;
    /**
     * Created in initView; the request callback hands it the picture URLs.
     */
    private MyViewPagerAdapter myViewPagerAdapter;
    /**
     * Null until a successful response, so the map click handler can tell whether there is
     * anything to show yet.
     */
    private AuctionItemBean xiaoquInfo;
    private BaiduMap mBaiduMap;

    /**
     * Both start at 0 and stay 0 when the response leaves latitude or longitude empty, so the
     * marker is then placed at 0,0.
     */
    private double lati = 0, longti = 0;
    /**
     * Default title for the full map page, replaced by the community name on success.
     */
    private String title = "定位";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle arguments = getArguments();
        if (arguments != null) {
            id = arguments.getString("id");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_auction_community_details;
    }

    @Override
    protected void initData() {
        RequestParams requestParams = new RequestParams();
        // Page 1 with page size 1 asks for just the single record matching this id.
        requestParams.put("id", id);
        requestParams.put("pageNum", 1);
        requestParams.put("pageSize", 1);
        ApiHttpClient.get("/api/getXiaoqu", requestParams, new ResponseHandler(getContext(), false) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                Logger.e("getXiaoqu");
                Logger.json(responseString);
                // A null parse result or a non-zero code leaves the screen as it is; nothing
                // beyond the base handler reacts.
                AuctionDetailsBean auctionItemBean = JsonUtils.fromJson(responseString, AuctionDetailsBean.class);
                if (auctionItemBean != null && auctionItemBean.getCode() == 0) {
                    // Without community info the views keep their layout defaults and no marker is
                    // added.
                    if (auctionItemBean.getXiaoquInfo() == null) {
                        return;
                    }
                    xiaoquInfo = auctionItemBean.getXiaoquInfo();
                    String pic = xiaoquInfo.getPic();
                    if (!TextUtils.isEmpty(pic)) {
                        // For example "a.jpg,b.jpg" gives two entries, so the count label reads
                        // "2" and the pager gets two pages.
                        String[] split = pic.split(",");
                        if (split != null && split.length > 0) {
                            tvPicNum.setText(String.valueOf(split.length));
                            myViewPagerAdapter.setDatas(split);
                        }
                    }

                    tvTitle.setText(xiaoquInfo.getXiaoqu());
                    tvHousePrice.setText(xiaoquInfo.getFp_sale_ave());
                    tvOnSale.setText("出售房源：" + xiaoquInfo.getFp_sale_num() + " 套");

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
                    // Coordinates are parsed only when the text is non-empty; otherwise the
                    // previous value, 0 on first load, is kept.
                    if (!TextUtils.isEmpty(xiaoquInfo.getLatitude()))
                        lati = Double.parseDouble(xiaoquInfo.getLatitude());

                    if (!TextUtils.isEmpty(xiaoquInfo.getLongitude()))
                        longti = Double.parseDouble(xiaoquInfo.getLongitude());

                    // Each successful response adds another marker, since addmarket adds an
                    // overlay without removing earlier ones.
                    addmarket(lati, longti);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
            }
        });
    }

    @Override
    protected void initView(View mRootView) {
        ButterKnife.bind(this, mRootView);
        myViewPagerAdapter = new MyViewPagerAdapter();
        view_pager.setAdapter(myViewPagerAdapter);

        mBaiduMap = mMapView.getMap();
        // Points of interest stay visible while the zoom buttons and scale bar are hidden.
        mBaiduMap.showMapPoi(true);
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);
        // A tap anywhere on the map opens the full map page with the stored coordinates and title;
        // taps before data loads are ignored.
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

    /**
     * Places the icon_address marker at the given point, then moves the camera to centre on that
     * point at zoom level 16; mBaiduMap must already be set by initView.
     */
    public void addmarket(double lati, double longiti) {
        //定义Maker坐标点
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_address);
        LatLng point = new LatLng(lati, longiti);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);


        MapStatusUpdate u = MapStatusUpdateFactory
                .newMapStatus(new MapStatus.Builder().target(point).zoom(16)
                        .build());
        mBaiduMap.setMapStatus(u);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView has to receive the fragment's resume, pause and destroy calls to follow its
        // lifecycle.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        // The map is paused before the fragment's own pause runs.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The map is destroyed before the fragment's own teardown runs.
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Supplies one ImageView per picture URL; pages are created and removed by the ViewPager as
     * the user swipes.
     */
    class MyViewPagerAdapter extends PagerAdapter {
        /**
         * Starts empty so the pager shows no pages until setDatas is called.
         */
        private String[] pics = new String[]{};

        @Override
        public int getCount() {
            return pics.length;
        }

        /**
         * Replaces the whole URL array and notifies the pager so it rebuilds its pages from the
         * new count.
         */
        public void setDatas(String[] pics) {
            this.pics = pics;
            notifyDataSetChanged();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The created ImageView is both added to the container and returned as the page key,
            // which isViewFromObject then matches by identity.
            ImageView imageView = new ImageView(getActivity().getApplicationContext());
            BitmapUitls.getInstance().display(imageView, pics[position]);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(imageView);
            // A long press saves the picture when its URL is non-empty and returns true to consume
            // the event; an empty URL returns false so the press is not consumed.
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (!TextUtils.isEmpty(pics[position])) {
                        ImageDownload.donwloadImg(mContext, pics[position]);
                        return true;
                    }
                    return false;
                }
            });
            // A tap opens the full-size viewer on the whole list, starting at this page.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBigPicFragment(pics, position);
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same ImageView that instantiateItem returned for this page.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Wraps each URL in a MainTypeHouse with only its picture set and opens the big photo page
     * with that list and the start index; with three URLs and index 1, the viewer gets three
     * entries and opens on the second.
     */
    public void showBigPicFragment(String[] imageUrlList, int index) {
        ArrayList housePics = new ArrayList();
        for (int i = 0; i < imageUrlList.length; i++) {
            MainTypeHouse houseDetails = new MainTypeHouse();
            houseDetails.setPic(imageUrlList[i]);
            housePics.add(houseDetails);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("pics", housePics);
        bundle.putInt("position", index);
        UiHelper.shoSimpleBack(mContext, SimpleBackPage.BIGPHOTOFRAGMENT, bundle);
    }
}
