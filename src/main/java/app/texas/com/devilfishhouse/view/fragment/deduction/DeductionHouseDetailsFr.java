/*
 * Shows the details of one house listing inside a fragment. onAttach reads the listing id and
 * plotId from the arguments, and initView sets up the photo pager and the map. initData then
 * fetches the listing from /gd/getById and a coupon list for plotId in parallel. The listing
 * response fills saleEntity, the text views, the photos, the map marker and the pin state.
 * saleEntity, phone, couponBean and the coordinates are then read later by the click handlers, so
 * map clicks and pin toggles depend on the listing having loaded first.
 */
package app.texas.com.devilfishhouse.view.fragment.deduction;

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
import app.texas.com.devilfishhouse.view.fragment.auction.bean.AuctionSaleBean;
import app.texas.com.devilfishhouse.view.fragment.auction.bean.AuctionSaleItemBean;
import app.texas.com.devilfishhouse.view.login.LoginView;
import app.texas.com.devilfishhouse.widget.CouponDialog;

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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.orhanobut.logger.Logger;
import com.garrolor.AppConfig;
import com.garrolor.fragment.BaseFragment;
import com.garrolor.utils.ImageDownload;
import com.garrolor.utils.StringUtil;
import com.garrolor.weight.AppToast;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class DeductionHouseDetailsFr extends BaseFragment implements View.OnClickListener {
    TextView tvPicNum;
    ViewPager view_pager;
    TextView tvTitleDes;
    TextView tvTitle;
    TextView tvRemark;
    TextView tvPrice;
    TextView tvNav1;
    TextView tvNav2;
    TextView tvNav3;
    TextView tvNav4;
    TextView tvDes1;
    TextView tvDes2;
    TextView tvDes3;
    TextView tvDes4;
    TextView tvDes5;
    TextView tvDes6;
    TextView tvDes7;
    TextView tvDes8;
    TextView tvDes9;
    TextView tvContent1;
    TextView tvContent2;
    TextView tvContent3;
    TextView tvDes10;
    TextView tvDes11;
    TextView tvDes12;
    TextView tvContent4;
    MapView mMapView;
    LinearLayout ll_care;
    ImageView ivCare;
    TextView tvCare;
    /**
     * Listing id sent to /gd/getById and /gd/changeTop; it stays null if the fragment was attached
     * without arguments.
     */
    private String id;
    TextView tvContent4Title;
    private MyViewPagerAdapter myViewPagerAdapter;
    LinearLayout ll_coupon, ll_yongjin;
    /**
     * Set only after a successful load; the map click handler and handleCare read it, and its
     * isTop flag is flipped locally after each successful pin toggle.
     */
    private AuctionSaleItemBean saleEntity;
    private BaiduMap mBaiduMap;
    /**
     * Coordinates stay 0 unless the response carries non-empty latitude/longitude strings, so a
     * listing without them is marked at (0, 0).
     */
    private double lati = 0;
    private double longti = 0;
    /**
     * Fallback caption for the full map page, replaced by the listing's xiaoQu value once data
     * arrives.
     */
    private String title = "定位";
    TextView tv_couponName, tv_couponTime, tv_couponMoney;
    /**
     * Contact number from the listing; the call button does nothing while it is null or empty.
     */
    private String phone;
    LinearLayout ll_getcoupon;
    View view_divider;
    /**
     * The coupon chosen by checkCoupon; the coupon row's click claims this coupon's id and is
     * ignored while it is null.
     */
    CouponBean couponBean;
    /**
     * Passed to checkCoupon as the id to look up coupons for.
     */
    private String plotId;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_deduction_house_details;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getString("id");
            plotId = bundle.getString("plotId");
        }
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        myViewPagerAdapter = new MyViewPagerAdapter();
        view_pager.setAdapter(myViewPagerAdapter);
        // The map stays empty until addmarket is called from the listing response.
        mBaiduMap = mMapView.getMap();
        mBaiduMap.showMapPoi(true);
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            // Tapping the map opens a full map page centred on the listing, but only after
            // saleEntity is loaded, so the page never receives the placeholder coordinates and
            // title.
            @Override
            public void onMapClick(LatLng latLng) {
                if (saleEntity == null) {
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
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);//普通地图
    }

    /**
     * Pager over the listing photo URLs; it starts with an empty array so getCount is 0 and
     * nothing is drawn before the response arrives.
     */
    class MyViewPagerAdapter extends PagerAdapter {
        private String[] pics = new String[0];

        @Override
        public int getCount() {
            return pics.length;
        }

        /**
         * Replaces the whole URL array and calls notifyDataSetChanged so the pager rebuilds its
         * pages from the new count.
         */
        public void setDatas(String[] pics) {
            this.pics = pics;
            notifyDataSetChanged();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView view = new ImageView(getActivity().getApplicationContext());
            BitmapUitls.getInstance().display(view, pics[position]);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(view);
            view.setOnLongClickListener(new View.OnLongClickListener() {
                // A long press downloads the photo when its URL is non-empty and returns true to
                // consume the event; an empty URL returns false so the press is not consumed.
                @Override
                public boolean onLongClick(View view) {

                    if (!TextUtils.isEmpty(pics[position])) {
                        //下载图片
                        ImageDownload.donwloadImg(mContext, pics[position]);
                        return true;
                    }
                    return false;
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                // A tap opens the full-screen viewer with every photo, starting at the tapped
                // position.
                @Override
                public void onClick(View v) {
                    showBigPicFragment(pics, position);
                }
            });
            return view;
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

    @Override
    protected void initData() {
        RequestParams params = new RequestParams();
        params.put("id", id);
        if (!TextUtils.isEmpty(AppContext.getToken())) {
            params.put("token", AppContext.getToken());
        }
        ApiHttpClient.get("/gd/getById", params, new ResponseHandler(getContext(), false) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);

                Logger.e("houseInfo success");
                Logger.json(responseString);
                try {
                    // The whole success path sits in one try: if parsing fails or
                    // Double.parseDouble throws on a malformed coordinate, the remaining steps are
                    // skipped, so the map marker is not added and ll_care is not made clickable.
                    AuctionSaleBean bean = JsonUtils.fromJson(responseString, AuctionSaleBean.class);
                    if (bean != null && bean.getCode() == 0) {
                        if (bean.getData() != null) {
                            saleEntity = bean.getData();
                            List<AuctionSaleItemBean.Media> medias = saleEntity.getMedia();
                            // Photos are only replaced when the list is non-empty; with no media
                            // the pager keeps its empty array and the counter keeps its layout
                            // text.
                            if (medias != null && medias.size() > 0) {
                                int size = medias.size();
                                String[] pics = new String[size];
                                for (int i = 0; i < medias.size(); i++) {
                                    // Builds each photo URL as host + url + "/" + name + "." +
                                    // suffix; for example url "a/b", name "c" and suffix "jpg"
                                    // give HOST_IMAGE + "a/b/c.jpg".
                                    pics[i] = AppConfig.HOST_IMAGE + medias.get(i).getUrl() + "/" + medias.get(i).getName() + "." + medias.get(i).getSuffix();
                                }
                                tvPicNum.setText(String.valueOf(size));
                                myViewPagerAdapter.setDatas(pics);
                            }
                            tvTitleDes.setText(saleEntity.getTitle());
                            tvTitle.setText(saleEntity.getXiaoQu());
                            // Summary line joins household, area and years, for example "3室2厅 |
                            // 89㎡ | 2010年".
                            tvRemark.setText(saleEntity.getHouseHold() + " | " + saleEntity.getArea() + "㎡ | " + saleEntity.getYears() + "年");
                            tvPrice.setText(saleEntity.getPrice() + "万元");
                            tvNav1.setText(saleEntity.getUnitPrice() + "元/㎡");
                            tvNav2.setText(saleEntity.getArea() + "㎡");
                            tvNav3.setText(saleEntity.getHouseHold());
                            tvNav4.setText(saleEntity.getDecoration());
                            tvDes1.setText(saleEntity.getChaoXiang());
                            tvDes2.setText(saleEntity.getFloor());
                            tvDes3.setText(saleEntity.getYears());
                            tvDes4.setText(saleEntity.getBuildingType());
                            tvDes5.setText(saleEntity.getElevator());
                            tvDes6.setText(saleEntity.getDoubleGas());
                            tvDes7.setText(saleEntity.getUtilities() + "元");
                            tvDes8.setText(saleEntity.getPropertyCosts() + "元");
                            tvDes9.setText(saleEntity.getPropertyYears());
                            tvDes10.setText(saleEntity.getPropertyType());
                            tvDes11.setText(saleEntity.getMarketPrice());
                            tvContent1.setText(saleEntity.getHomeBuyingPoint());
                            tvContent2.setText(saleEntity.getHouseDesc());
                            tvContent3.setText(saleEntity.getServiceIntroduction());
                            tvDes12.setText(saleEntity.getProxyFee() + "元");
                            phone = saleEntity.getContactMobile();
                            title = saleEntity.getXiaoQu();
                            // Empty strings are skipped so the 0 defaults remain instead of
                            // parseDouble throwing.
                            if(!TextUtils.isEmpty(saleEntity.getLatitude())){
                                lati = Double.parseDouble(saleEntity.getLatitude());
                            }
                            if(!TextUtils.isEmpty(saleEntity.getLongitude())){
                                longti = Double.parseDouble(saleEntity.getLongitude());
                            }

                            addmarket(lati, longti);
                            // The pin label and star icon mirror the server's isTop flag;
                            // handleCare repeats the same mapping after each toggle.
                            if (saleEntity.isTop()) {
                                //已置顶
                                tvCare.setText("已置顶");
                                ivCare.setImageResource(R.mipmap.icon_xing_checked);
                            } else {
                                tvCare.setText("置顶");
                                ivCare.setImageResource(R.mipmap.icon_xing);
                            }
                            // The pin row becomes clickable only here, after saleEntity exists,
                            // since handleCare dereferences it.
                            ll_care.setClickable(true);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Logger.e("houseInfo");
                Logger.e(responseString);
            }
        });
        checkCoupon(plotId);
    }

    @Override
    public void onClick(View v) {
        // Coupon claiming and pinning both send a guest to the login screen instead of making a
        // request; calling needs a non-empty phone.
        switch (v.getId()) {
            case R.id.ll_callPhone:
                if (!TextUtils.isEmpty(phone)) {
                    AppUtils.callPhone(getActivity(), phone);
                }
                break;
            case R.id.tv_des:
                CouponDialog couponDialog = new CouponDialog();
                couponDialog.show(getChildFragmentManager(), "");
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
            case R.id.ll_care:
                if (TextUtils.isEmpty(AppContext.getToken())) {
                    startActivity(new Intent(mContext, LoginView.class));
                } else {
                    handleCare();
                }
                break;
            default:
                break;
        }
    }

    private void getCoupon(final String couponId) {
        // Claiming is only attempted when AppContext.userType equals "5"; any other value,
        // including null, only shows the toast and returns.
        if (!"5".equals(AppContext.userType)) {
            Toast.makeText(getContext(), "只有普通用户可以领取优惠券", Toast.LENGTH_SHORT).show();
            return;
        }

        Api.getHouseCoupon(new ResponseHandler(mContext, true) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("优惠券领取：" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("优惠券领取：" + responseString);
                // baseBean comes from the ResponseHandler superclass; only code 0 produces the
                // success toast, and other codes just log the response.
                if (baseBean.getCode() == 0) {
                    AppToast.showToast(mContext, "领取成功", "");
                }
            }
        }, couponId);
    }

    private void handleCare() {
        // Disabling the row until the response arrives blocks a second toggle request; both
        // success and failure re-enable it.
        ll_care.setClickable(false);
        RequestParams params = new RequestParams();
        params.put("id", id);
        // Sends the requested new state rather than the current one: a pinned listing sends 0 to
        // unpin, an unpinned one sends 1 to pin.
        params.put("isTop", saleEntity.isTop() ? 0 : 1);
        if (!TextUtils.isEmpty(AppContext.getToken())) {
            params.put("token", AppContext.getToken());
        }
        ApiHttpClient.post("/gd/changeTop", params, new ResponseHandler(getContext(), false) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                ll_care.setClickable(true);
                Logger.e("houseInfo success");
                Logger.json(responseString);
                try {
                    BaseBean bean = JsonUtils.fromJson(responseString, BaseBean.class);
                    if (bean != null && bean.getCode() == 0) {
                        // The local flag is flipped only when the server answers code 0, so the UI
                        // never shows a state the server rejected.
                        saleEntity.setTop(!saleEntity.isTop());
                        if (saleEntity.isTop()) {
                            tvCare.setText("已置顶");
                            ivCare.setImageResource(R.mipmap.icon_xing_checked);
                        } else {
                            tvCare.setText("置顶");
                            ivCare.setImageResource(R.mipmap.icon_xing);
                        }
                    } else {
                        Toast.makeText(getContext(), "操作失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                ll_care.setClickable(true);
                Logger.e("houseInfo");
                Logger.e(responseString);
            }
        });
    }

    public void addmarket(double lati, double longti) {
        // Adds a pin at the given point and moves the camera there at zoom 16; earlier markers are
        // not removed, so each call adds another overlay.
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_address);
        //构建MarkerOption，用于在地图上添加Marker
        LatLng latLng = new LatLng(lati, longti);
        MarkerOptions option = new MarkerOptions()
                .position(latLng)
                .icon(bitmap);
        mBaiduMap.addOverlay(option);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(16).build());
        mBaiduMap.setMapStatus(mapStatusUpdate);
    }

    private void checkCoupon(String houseId) {
        // Asks the server for coupons for houseId with the extra argument "2", then looks for the
        // first coupon whose name contains "出售" and shows it.
        Api.checkCoupon(new ResponseHandler(mContext, false) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("查询优惠券：" + responseString);
                Gson gson = AppOperator.createGson();
                ListDataBean<CouponBean> couponListBean = gson.fromJson(responseString, new TypeToken<ListDataBean<CouponBean>>() {
                }.getType());
                // The row is hidden only when the reply has a non-zero code or an empty list; when
                // coupons exist but none matches the name test, visibility is left as the layout
                // set it.
                if (couponListBean.getCode() == 0 && couponListBean.getData() != null && couponListBean.getData().size() > 0) {
                    CouponBean bean;
                    for (int i = 0; i < couponListBean.getData().size(); i++) {
                        bean = couponListBean.getData().get(i);
                        if (!TextUtils.isEmpty(bean.getName()) && bean.getName().contains("出售")) {
                            ll_coupon.setVisibility(View.VISIBLE);
                            view_divider.setVisibility(View.VISIBLE);
                            updateCouponView(bean);
                            // Stopping at the first match means only one coupon is shown and
                            // stored in couponBean, even if several names match.
                            break;
                        }
                    }
                } else {
                    ll_coupon.setVisibility(View.GONE);
                    view_divider.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("查询优惠券：" + responseString);
            }
        }, houseId, "2");
    }

    private void updateCouponView(CouponBean bean) {
        tv_couponName.setText(bean.getName());
        // Storing the bean here is what lets the coupon row's click claim it later.
        couponBean = bean;
        // The validity text is built by StringUtil.getdatePeriod from the coupon's start and end
        // times, and the amount is prefixed with "¥".
        tv_couponTime.setText(StringUtil.getdatePeriod(bean.getStart_time(), bean.getEnd_time()));
        tv_couponMoney.setText("¥" + bean.getAmt());
    }

    /**
     * Wraps each URL in a MainTypeHouse that has only its pic set, because the viewer takes a
     * serializable list of those plus the start index.
     */
    public void showBigPicFragment(String[] pic, int pos) {
        ArrayList<MainTypeHouse> mainTypeHouses = new ArrayList<>();
        for (int i = 0; i < pic.length; i++) {
            MainTypeHouse mainTypeHouse = new MainTypeHouse();
            mainTypeHouse.setPic(pic[i]);
            mainTypeHouses.add(mainTypeHouse);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("pics", mainTypeHouses);
        bundle.putInt("position", pos);
        UiHelper.shoSimpleBack(mContext, SimpleBackPage.BIGPHOTOFRAGMENT, bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The commission row is hidden for guests and for logged-in users whose info bean is not
        // VIP, and shown otherwise. Rechecking on every resume picks up a login or a VIP change
        // made on another screen. INVISIBLE is used instead of GONE, so the layout keeps the row's
        // space.
        if(TextUtils.isEmpty(AppContext.getToken()) || !AppContext.getInfoBean().getIsVip()){
            ll_yongjin.setVisibility(View.INVISIBLE);
        }else{
            ll_yongjin.setVisibility(View.VISIBLE);
        }

    }
}
