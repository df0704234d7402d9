/*
 * Shows one house listing, fetched by the "id" argument with type "2". The screen has a photo
 * pager, text details, a Baidu map marker, a follow toggle and an optional coupon. initData
 * requests /api/houseInfo and fills the views from it, then always calls checkIfAttention, and
 * separately asks for coupons by "plotId". The info response sets the shared fields saleEntity,
 * phone, title, lati and longti, which the click handlers and the map listener read later. The
 * follow state lives only in tvCare's text, which handleCare reads to pick an endpoint and then
 * flips.
 */
package app.texas.com.devilfishhouse.view.fragment.plot;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.texas.com.devilfishhouse.AppConfig.AppContext;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.ApiHttpClient;
import app.texas.com.devilfishhouse.http.Beans.MainTypeHouse;
import app.texas.com.devilfishhouse.http.Beans.base.BaseBean;
import app.texas.com.devilfishhouse.http.Beans.base.ListDataBean;
import app.texas.com.devilfishhouse.http.Beans.mine.CouponBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.AppUtils;
import app.texas.com.devilfishhouse.myUtils.BitmapUitls;
import app.texas.com.devilfishhouse.myUtils.JsonUtils;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;
import app.texas.com.devilfishhouse.view.fragment.plot.list_detail.SaleListBean;
import app.texas.com.devilfishhouse.view.login.LoginView;
import app.texas.com.devilfishhouse.widget.CouponDialog;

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
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.orhanobut.logger.Logger;
import com.garrolor.fragment.BaseFragment;
import com.garrolor.utils.ImageDownload;
import com.garrolor.utils.StringUtil;
import com.garrolor.weight.AppToast;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONObject;

public class CellHouseDetailPreSaleFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.tv_picNum)
    TextView tvPicNum;
    @BindView(R.id.tv_titleDes)
    TextView tvTitleDes;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_nav1)
    TextView tvNav1;
    @BindView(R.id.tv_nav2)
    TextView tvNav2;
    @BindView(R.id.tv_nav3)
    TextView tvNav3;
    @BindView(R.id.tv_nav4)
    TextView tvNav4;


    @BindView(R.id.tv_des1)
    TextView tvDes1;
    @BindView(R.id.tv_des2)
    TextView tvDes2;
    @BindView(R.id.tv_des5)
    TextView tvDes5;
    @BindView(R.id.tv_des6)
    TextView tvDes6;
    @BindView(R.id.tv_des8)
    TextView tvDes8;
    @BindView(R.id.tv_des9)
    TextView tvDes9;
    @BindView(R.id.tv_des10)
    TextView tvDes10;
    TextView tvDes3, tvDes4, tvDes7;


    @BindView(R.id.tv_content3_title)
    TextView tvContent3Title;
    @BindView(R.id.tv_content1)
    TextView tvContent1;
    @BindView(R.id.tv_content2)
    TextView tvContent2;
    @BindView(R.id.tv_content3)
    TextView tvContent3;

    @BindView(R.id.iv_care)
    ImageView ivCare;
    @BindView(R.id.tv_care)
    TextView tvCare;


    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.mapView)
    MapView mMapView;

    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;
    @BindView(R.id.tv_couponTime)
    TextView tv_couponTime;
    @BindView(R.id.tv_couponName)
    TextView tv_couponName;
    @BindView(R.id.tv_couponMoney)
    TextView tv_couponMoney;
    @BindView(R.id.ll_getcoupon)
    LinearLayout ll_getcoupon;
    /**
     * Holds the coupon chosen by checkCoupon through updateCouponView; while it is null, a click
     * on ll_coupon sends no request.
     */
    CouponBean couponBean;
    @BindView(R.id.view_divider)
    View view_divider;

    private MyViewPagerAdapter myViewPagerAdapter;
    private BaiduMap mBaiduMap;


    /**
     * Stays null until a houseInfo response with code 0 arrives; the map click listener checks it,
     * so the full map page opens only after the listing has loaded.
     */
    private SaleListBean.SaleEntity saleEntity;
    /**
     * Default 0.0 here, and set to 0 again when the response's latitude string is empty; the same
     * applies to longti below.
     */
    private double lati = 0.0;
    private double longti = 0.0;
    private String phone;
    /**
     * Used as the map page title until initData replaces it with the listing's xiaoqu value.
     */
    private String title = "定位";

    /**
     * Sent as the "id" parameter of the houseInfo, houseIfAttention, attention and unAttention
     * requests.
     */
    private String id;
    /**
     * Used only by checkCoupon.
     */
    private String plotId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cell_house_detail_presale;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // With no arguments bundle, id and plotId stay null and are still put into the request
        // parameters.
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getString("id");
            plotId = bundle.getString("plotId");
        }
    }

    @Override
    public void onClick(View view) {
        // The care and coupon actions need a non-empty token; without one they open LoginView and
        // send nothing. The call action does nothing until initData has stored a non-empty phone.
        switch (view.getId()) {
            case R.id.ll_callPhone:
                if (!TextUtils.isEmpty(phone)) {
                    AppUtils.callPhone(getActivity(), phone);
                }
                break;

            case R.id.tv_des:
                CouponDialog fragment = new CouponDialog();
                fragment.show(getChildFragmentManager(), "");
                break;

            case R.id.ll_care:
                if (TextUtils.isEmpty(AppContext.getToken())) {
                    startActivity(new Intent(mContext, LoginView.class));
                } else {
                    handleCare();
                }
                break;

            case R.id.ll_coupon:
                if (TextUtils.isEmpty(AppContext.getToken())) {
                    startActivity(new Intent(mContext, LoginView.class));
                } else {
                    if (couponBean != null) {
                        getCoupon(couponBean.getId() + "");
                    }
                }

                break;

        }
    }

    /**
     * Only userType "5" may claim; any other value, including null, shows a toast and sends no
     * request. The success toast is shown only when the handler's baseBean has code 0; other codes
     * and failures are only logged.
     */
    private void getCoupon(String id) {
        if (!"5".equals(AppContext.userType)) {
            Toast.makeText(getContext(), "只有普通用户可以领取优惠券", Toast.LENGTH_SHORT).show();
            return;
        }
        Api.getHouseCoupon(new ResponseHandler(mContext, true) {
            @Override
            public void onFailure(int code, Header[] headers, String response, Throwable throwable) {
                super.onFailure(code, headers, response, throwable);
                WLogger.log("优惠券领取：" + response);
            }

            @Override
            public void onSuccess(int code, Header[] headers, String response) {
                super.onSuccess(code, headers, response);
                WLogger.log("优惠券领取：" + response);
                if (baseBean.getCode() == 0) {
                    AppToast.showToast(CellHouseDetailPreSaleFragment.this.mContext, "领取成功", "");
                }
            }
        }, id);
    }

    /**
     * The current label decides the request: "关注" means not followed, so /api/attention is called;
     * any other text calls /api/unAttention. For example, label "已关注" sends unAttention, and on
     * code 0 the label becomes "关注" with the empty star.
     */
    private void handleCare() {
        String url = "";
        if ("关注".equals(tvCare.getText().toString().trim())) {
            url = "/api/attention";
        } else {
            url = "/api/unAttention";
        }
        RequestParams params = new RequestParams();
        params.put("id", id);
        // Uses the same type "2" as houseInfo and houseIfAttention, so all follow requests point
        // at the same kind of record.
        params.put("type", "2");
        ApiHttpClient.get(url, params, new ResponseHandler(getContext(), false) {
            @Override
            public void onSuccess(int code, Header[] headers, String response) {
                super.onSuccess(code, headers, response);
                Logger.e("houseInfo success");
                Logger.json(response);
                try {
                    BaseBean bean = JsonUtils.fromJson(response, BaseBean.class);
                    // On code 0 the label and icon are flipped here without asking the server
                    // again. A null bean or any other code shows "操作失败", and a network failure is
                    // only logged.
                    if (bean != null && bean.getCode() == 0) {
                        Toast.makeText(CellHouseDetailPreSaleFragment.this.getContext(), "操作成功", Toast.LENGTH_SHORT).show();
                        if ("关注".equals(tvCare.getText().toString().trim())) {
                            tvCare.setText("已关注");
                            ivCare.setImageResource(R.mipmap.icon_xing_checked);
                        } else {
                            tvCare.setText("关注");
                            ivCare.setImageResource(R.mipmap.icon_xing);
                        }
                    } else {
                        Toast.makeText(CellHouseDetailPreSaleFragment.this.getContext(), "操作失败", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int code, Header[] headers, String response, Throwable throwable) {
                super.onFailure(code, headers, response, throwable);
                Logger.e("houseInfo");
                Logger.e(response);
            }
        });
    }

    /**
     * Reads the top-level "ifAttention" string: "0" shows the not-followed label and star, and any
     * other value shows followed. A missing key or invalid JSON throws inside the try, so the
     * label keeps whatever it had before.
     */
    private void checkIfAttention() {
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("type", "2");
        ApiHttpClient.get("/api/houseIfAttention", params, new ResponseHandler(getContext(), false) {
            @Override
            public void onSuccess(int code, Header[] headers, String response) {
                super.onSuccess(code, headers, response);
                Logger.e("houseInfo success");
                Logger.json(response);
                try {
                    JSONObject json = new JSONObject(response);
                    String ifAttention = json.getString("ifAttention");
                    if ("0".equals(ifAttention)) {
                        tvCare.setText("关注");
                        ivCare.setImageResource(R.mipmap.icon_xing);
                    } else {
                        tvCare.setText("已关注");
                        ivCare.setImageResource(R.mipmap.icon_xing_checked);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int code, Header[] headers, String response, Throwable throwable) {
                super.onFailure(code, headers, response, throwable);
                Logger.e("houseInfo");
                Logger.e(response);
            }
        });
    }

    /**
     * The adapter starts with an empty array, so the pager has zero pages until initData calls
     * setDatas.
     */
    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);

        myViewPagerAdapter = new MyViewPagerAdapter();
        view_pager.setAdapter(myViewPagerAdapter);
        // The content3 block is hidden for userType "5" and for a null or empty userType. For
        // example, "5" or "" hides it, and any other value shows it.
        if ("5".equals(AppContext.userType) || TextUtils.isEmpty(AppContext.userType)) {
            tvContent3Title.setVisibility(View.GONE);
            tvContent3.setVisibility(View.GONE);
        } else {
            tvContent3Title.setVisibility(View.VISIBLE);
            tvContent3.setVisibility(View.VISIBLE);
        }

        mBaiduMap = mMapView.getMap();
        // Shows map POIs but hides the zoom and scale controls; the map is only a preview, and
        // tapping it opens the full map page.
        mBaiduMap.showMapPoi(true);
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);
        //地图点击事件回调
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            /**
             * 地图单击事件回调函数
             *
             * @param point 点击的地理坐标
             */
            @Override
            public void onMapClick(LatLng point) {
                // Passes the parsed coordinates and the xiaoqu title to the BAIDUMAP page. Before
                // the listing has loaded, taps are ignored.
                if (saleEntity != null) {
                    Bundle bundle = new Bundle();
                    bundle.putDouble("lat", lati);
                    bundle.putDouble("lng", longti);
                    bundle.putString("title", title);
                    UiHelper.shoSimpleBack(mContext, SimpleBackPage.BAIDUMAP, bundle);
                }
            }

            /**
             * 地图内 Poi 单击事件回调函数
             *
             * @param mapPoi 点击的 poi 信息
             */
            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
            }
        });
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView needs the fragment lifecycle forwarded. Resume runs after super, while pause and
        // destroy run before super so the map is released first.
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


    /**
     * Each call adds one more marker overlay at the given point and centers the camera on it at
     * zoom 16. With the 0, 0 defaults the marker lands at latitude and longitude zero.
     */
    public void addmarket(double lati, double longti) {
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_address);
        //构建MarkerOption，用于在地图上添加Marker
        LatLng latLng = new LatLng(lati, longti);
        OverlayOptions option = new MarkerOptions()
                .position(latLng)
                .icon(bitmap);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);

        MapStatus mMapStatus = new MapStatus.Builder()
                .target(latLng)
                .zoom(16f)
                .build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mapStatusUpdate);
    }

    @Override
    protected void initData() {
        // The houseInfo request and checkCoupon run independently. checkCoupon is sent right away
        // without waiting for the info response, so the two can finish in either order.
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("type", "2");
        ApiHttpClient.get("/api/houseInfo", params, new ResponseHandler(getContext(), false) {
            @Override
            public void onSuccess(int code, Header[] headers, String response) {
                super.onSuccess(code, headers, response);
                Logger.e("houseInfo success");
                Logger.json(response);
                try {
                    SaleBean bean = JsonUtils.fromJson(response, SaleBean.class);
                    // Nothing is filled unless the bean is non-null, the code is 0 and houseInfo
                    // is present. checkIfAttention still runs afterwards.
                    if (bean != null
                            && bean.getCode() == 0 && bean.getHouseInfo() != null) {
                        saleEntity = bean.getHouseInfo();

                        String pic = saleEntity.getPic();
                        if (!TextUtils.isEmpty(pic)) {
                            // pic is a comma-separated URL list. For "a.jpg,b.jpg" the count shows
                            // "2" and the pager gets two pages. For "," the split returns length
                            // 0, because Java drops trailing empty strings, so the count and pager
                            // stay untouched.
                            String[] pics = pic.split(",");
                            if (pics != null && pics.length > 0) {
                                tvPicNum.setText(String.valueOf(pics.length));
                                myViewPagerAdapter.setDatas(pics);
                            }
                        }
                        tvTitleDes.setText(saleEntity.getTitle());
                        // An empty ways value becomes "未知"; xiaoqu and household are joined as
                        // they are. For example, ways "", xiaoqu "A", household "3室" gives "未知 | A
                        // | 3室". A null xiaoqu prints "null".
                        tvRemark.setText((TextUtils.isEmpty(saleEntity.getWays()) ? "未知" : saleEntity.getWays())
                                + " | " + saleEntity.getXiaoqu()
                                + " | " + saleEntity.getHousehold());
                        tvPrice.setText(saleEntity.getPrice());
                        tvNav1.setText(saleEntity.getArea() + "㎡");
                        tvNav2.setText(saleEntity.getHousehold());
                        tvNav3.setText(saleEntity.getChaoxiang());
                        tvNav4.setText(saleEntity.getFloor());
                        tvDes1.setText(saleEntity.getCheck_type());
                        tvDes2.setText(saleEntity.getDec());
                        tvDes5.setText(saleEntity.getBuilding_type());
                        tvDes6.setText(saleEntity.getProperty_costs());
                        tvDes8.setText(saleEntity.getDouble_gas());
                        tvDes9.setText(saleEntity.getLook_time());
                        tvDes10.setText(saleEntity.getPay_type());
                        tvContent1.setText(saleEntity.getDecoration());
                        tvContent2.setText(saleEntity.getService_introduction());
                        tvContent3.setText(saleEntity.getDetails_follow());
                        phone = saleEntity.getContactsmobile();

                        title = saleEntity.getXiaoqu();
                        // Double.parseDouble throws on a non-numeric string. The catch below then
                        // skips the marker and the follow label, but the views already filled keep
                        // their text.
                        lati = !TextUtils.isEmpty(saleEntity.getLatitude()) ? Double.parseDouble(saleEntity.getLatitude()) : 0;
                        longti = !TextUtils.isEmpty(saleEntity.getLongitude()) ? Double.parseDouble(saleEntity.getLongitude()) : 0;
                        addmarket(lati, longti);

                        // Sets a first follow state from houseInfo; checkIfAttention runs next and
                        // overwrites it with its own answer.
                        if ("0".equals(saleEntity.getIfAttention())) {
                            tvCare.setText("关注");
                            ivCare.setImageResource(R.mipmap.icon_xing);
                        } else {
                            tvCare.setText("已关注");
                            ivCare.setImageResource(R.mipmap.icon_xing_checked);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Placed after the try/catch so the follow state is refreshed even when parsing
                // fails. onFailure calls it too.
                checkIfAttention();
            }

            @Override
            public void onFailure(int code, Header[] headers, String response, Throwable throwable) {
                super.onFailure(code, headers, response, throwable);
                Logger.e("houseInfo");
                Logger.e(response);
                checkIfAttention();

            }
        });
        checkCoupon(plotId);
    }

    /**
     * Queries coupons for plotId with type "2". The coupon row is shown only for the first coupon
     * whose name contains "出租", and the loop stops there. A code-0 list with no match leaves the
     * row's visibility as it was; only an error code or an empty list hides it.
     */
    private void checkCoupon(String plotId) {
        Api.checkCoupon(new ResponseHandler(mContext, false) {
            @Override
            public void onFailure(int code, Header[] headers, String response, Throwable throwable) {
                super.onFailure(code, headers, response, throwable);
                WLogger.log("查询优惠券：" + response);
            }

            @Override
            public void onSuccess(int code, Header[] headers, String response) {
                super.onSuccess(code, headers, response);
                WLogger.log("查询优惠券：" + response);
                // The raw ListDataBean result is cast back to CouponBean per element, which
                // matches the TypeToken used for parsing.
                ListDataBean bean = (ListDataBean) AppOperator.createGson().fromJson(response, new TypeToken<ListDataBean<CouponBean>>() {
                }.getType());
                if (bean.getCode() == 0 && bean.getData() != null && bean.getData().size() > 0) {
                    for (int i = 0; i < bean.getData().size(); i++) {
                        CouponBean couponBean = (CouponBean) bean.getData().get(i);
                        if (!TextUtils.isEmpty(couponBean.getName()) && couponBean.getName().contains("出租")) {
                            ll_coupon.setVisibility(View.VISIBLE);
                            view_divider.setVisibility(View.VISIBLE);
                            updateCouponView(couponBean);
                            break;
                        }
                    }
                } else {
                    ll_coupon.setVisibility(View.GONE);
                    view_divider.setVisibility(View.GONE);
                }
            }
        }, plotId, "2");
    }

    /**
     * Stores the coupon so that a later ll_coupon click claims this coupon's id. The amount is
     * shown with a "¥" prefix, e.g. amt 50 gives "¥50".
     */
    private void updateCouponView(CouponBean couponBean) {
        tv_couponName.setText(couponBean.getName());
        this.couponBean = couponBean;
        tv_couponTime.setText(StringUtil.getdatePeriod(couponBean.getStart_time(), couponBean.getEnd_time()));
        tv_couponMoney.setText("¥" + couponBean.getAmt());
    }

    /**
     * Pages one image URL per position from pics. The view created for a page is also its key
     * object.
     */
    class MyViewPagerAdapter extends PagerAdapter {
        /**
         * Starts as an empty array, not null, so getCount returns 0 before any data arrives.
         */
        private String[] pics = new String[0];

        @Override
        public int getCount() {
            return pics.length;
        }

        /**
         * Replaces the whole array and tells the ViewPager to rebuild its pages from the new
         * count.
         */
        public void setDatas(String[] beans) {
            this.pics = beans;
            notifyDataSetChanged();
        }


        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Builds the ImageView with the application context, loads the URL, stretches it with
            // FIT_XY, then adds it to the container and returns it. position is final so both
            // listeners below capture this page's index.
            ImageView imageView = new ImageView(getActivity().getApplicationContext());
            BitmapUitls.getInstance().display(imageView, pics[position]);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(imageView);
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A long press downloads the image only when its URL is non-empty, and returns
                    // true so the click listener does not also fire.
                    if (!TextUtils.isEmpty(pics[position])) {
                        ImageDownload.donwloadImg(mContext, pics[position]);
                        return true;
                    }
                    return false;
                }
            });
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
            // Removes the same view that instantiateItem returned, since the view serves as the
            // page key.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the view itself as the
            // key.
            return view == object;
        }
    }

    /**
     * Wraps each URL in a MainTypeHouse with only pic set. They go as a serializable list under
     * "pics", with the tapped index under "position", to the BIGPHOTOFRAGMENT page. For example, a
     * tap on the second of three photos passes three beans and position 1.
     */
    public void showBigPicFragment(String[] pics, int position) {
        ArrayList<MainTypeHouse> beans = new ArrayList<MainTypeHouse>();
        for (int i = 0; i < pics.length; i++) {
            MainTypeHouse bean = new MainTypeHouse();
            bean.setPic(pics[i]);
            beans.add(bean);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("pics", beans);
        bundle.putInt("position", position);
        UiHelper.shoSimpleBack(mContext, SimpleBackPage.BIGPHOTOFRAGMENT, bundle);
    }
}
