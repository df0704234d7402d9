/*
 * Shows the details of one auction listing and lets the user act on it. onAttach reads the listing
 * "id" and "plotId" from the arguments. initView binds the views and sets up the photo pager and
 * the Baidu map. initData then starts two independent requests: one loads the listing from
 * /fp/getById and fills every text view, the photo pager and the map marker; the other looks up
 * coupons for the plot. The responses store saleEntity, phone, couponBean and the coordinates in
 * fields that the click handlers read later, so each button does nothing, or asks for login, until
 * the data it needs has arrived.
 */
package app.texas.com.devilfishhouse.view.fragment.auction;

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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class AuctionHouseDetailsFr extends BaseFragment implements View.OnClickListener {
    /**
     * Starts empty and is replaced in onAttach by the "id" argument, which is null if the bundle
     * lacks that key. It is sent as the "id" parameter both when loading the listing and when
     * toggling its top state.
     */
    private String id = "";
    /**
     * Stays null when no arguments were given; only used as the query key for checkCoupon.
     */
    private String plotId;
    private MyViewPagerAdapter myViewPagerAdapter;
    /**
     * Null until the detail request returns code 0 with data; the map click and handleCare both
     * check it so they stay inert before then.
     */
    private AuctionSaleItemBean saleEntity;


    @Bind(R.id.view_pager)
    ViewPager view_pager;
    @Bind(R.id.tv_picNum)
    TextView tvPicNum;
    @Bind(R.id.mMapView)
    MapView mMapView;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_remark)
    TextView tvRemark;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_title_des)
    TextView tvTitleDes;
    @Bind(R.id.tv_1)
    TextView tvNav1;
    @Bind(R.id.tv_2)
    TextView tvNav2;
    @Bind(R.id.tv_3)
    TextView tvNav3;
    @Bind(R.id.tv_4)
    TextView tvNav4;
    @Bind(R.id.tv_des1)
    TextView tvDes1;
    @Bind(R.id.tv_des2)
    TextView tvDes2;
    @Bind(R.id.tv_des3)
    TextView tvDes3;
    @Bind(R.id.tv_des4)
    TextView tvDes4;
    @Bind(R.id.tv_des5)
    TextView tvDes5;
    @Bind(R.id.tv_des6)
    TextView tvDes6;
    @Bind(R.id.tv_des7)
    TextView tvDes7;
    @Bind(R.id.tv_des8)
    TextView tvDes8;
    @Bind(R.id.tv_des9)
    TextView tvDes9;
    @Bind(R.id.tv_des10)
    TextView tvDes10;
    @Bind(R.id.tv_des11)
    TextView tvDes11;
    @Bind(R.id.tv_content1)
    TextView tvContent1;
    @Bind(R.id.tv_content2)
    TextView tvContent2;
    @Bind(R.id.tv_content3)
    TextView tvContent3;
    @Bind(R.id.tv_content4)
    TextView tvContent4;
    @Bind(R.id.tv_des12)
    TextView tvDes12;
    @Bind(R.id.tv_des13)
    TextView tvDes13;
    @Bind(R.id.tv_content4_title)
    TextView tvContent4Title;
    @Bind(R.id.tv_care)
    TextView tvCare;
    @Bind(R.id.iv_care)
    ImageView ivCare;
    @Bind(R.id.ll_care)
    LinearLayout ll_care;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_time2)
    TextView tv_time2;
    @Bind(R.id.tv_couponName)
    TextView tv_couponName;
    @Bind(R.id.tv_couponTime)
    TextView tv_couponTime;
    @Bind(R.id.tv_couponMoney)
    TextView tv_couponMoney;
    @Bind(R.id.ll_getcoupon)
    LinearLayout ll_getcoupon;
    @Bind(R.id.ll_coupon)
    LinearLayout ll_coupon;
    @Bind(R.id.view_divider)
    View view_divider;
    @Bind(R.id.ll_yongjin)
    LinearLayout ll_yongjin;
    /**
     * Filled from the contact mobile in the detail response; the call button ignores taps while it
     * is empty.
     */
    private String phone;
    private BaiduMap mBaiduMap;
    /**
     * Both start at 0 and keep that value when the response has no latitude or longitude text;
     * addmarket and the map-page bundle use whatever is stored.
     */
    private double lati = 0;
    private double longti = 0;
    /**
     * Title passed to the full map page; keeps this default until the detail response supplies the
     * complex name.
     */
    private String title = "定位";

    @Override
    protected int getLayoutId() {
        return R.layout.fr_auction_house_details;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getString("id");
            plotId=bundle.getString("plotId");
        }
    }

    @Override
    protected void initView(View view) {
        // Binding must come first, since every @Bind field used below and in initData is null
        // until this call.
        ButterKnife.bind(this, view);
        // The adapter starts with an empty array, so the pager shows no pages until the detail
        // response calls setDatas.
        myViewPagerAdapter = new MyViewPagerAdapter();
        view_pager.setAdapter(myViewPagerAdapter);
        // The map handle is kept in a field because addmarket, called from the detail response,
        // places the marker through it.
        mBaiduMap = mMapView.getMap();
        mBaiduMap.showMapPoi(true);
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);
        //点击地图
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                //跳转百度地图
                if (saleEntity != null) {

                    Bundle bundle = new Bundle();
                    bundle.putDouble("lat", lati);
                    bundle.putDouble("lng", longti);
                    bundle.putString("title", title);
                    UiHelper.shoSimpleBack(mContext, SimpleBackPage.BAIDUMAP, bundle);
                }


            }

            // POI taps are deliberately ignored.
            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
    }

    @Override
    protected void initData() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", id);
        // The token is attached only when the user is logged in; anonymous requests send just the
        // id.
        if (!TextUtils.isEmpty(AppContext.getToken())) {
            requestParams.put("token", AppContext.getToken());
        }
        ApiHttpClient.get("/fp/getById", requestParams, new ResponseHandler(getContext(), false) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                Logger.e("houseInfo success");
                Logger.json(responseString);
                try {
                    // A null parse result or a non-zero code leaves all views as laid out; any
                    // exception below is caught, so views already filled before it keep their new
                    // values.
                    AuctionSaleBean auctionSaleBean = JsonUtils.fromJson(responseString, AuctionSaleBean.class);
                    if (auctionSaleBean == null) return;
                    if (auctionSaleBean.getCode() == 0) {
                        //请求成功
                        if (auctionSaleBean.getData() == null) {
                            return;
                        }
                        saleEntity = auctionSaleBean.getData();
                        List<AuctionSaleItemBean.Media> media = saleEntity.getMedia();
                        //处理图片
                        if (media != null && media.size() > 0) {
                            // Each URL is HOST_IMAGE + url + "/" + name + "." + suffix; for url
                            // "a/b", name "p1" and suffix "jpg" that gives HOST_IMAGE +
                            // "a/b/p1.jpg".
                            String[] pics = new String[media.size()];
                            for (int i = 0; i < media.size(); i++) {
                                pics[i] = AppConfig.HOST_IMAGE + media.get(i).getUrl() + "/"
                                        + media.get(i).getName() + "." + media.get(i).getSuffix();
                            }
                            // Shows the total photo count, not the current page.
                            tvPicNum.setText(String.valueOf(pics.length));
                            myViewPagerAdapter.setDatas(pics);
                        }
                        tvTitleDes.setText(saleEntity.getTitle());
                        tvTitle.setText(saleEntity.getXiaoQu());
                        // Joins household, area and build year with separators, e.g. "3室 | 89㎡ |
                        // 2010年".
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
                        tvDes13.setText(saleEntity.getAuctionProgress());
                        tv_time.setText("有  效  期：" + saleEntity.getIndate());
                        tv_time2.setText("开拍时间：" + saleEntity.getFpSaleTime());
                        phone = saleEntity.getContactMobile();
                        title = saleEntity.getXiaoQu();
                        //处理经纬
                        if (!TextUtils.isEmpty(saleEntity.getLatitude())) {
                            // Double.parseDouble throws on non-numeric text; the catch below then
                            // skips the marker, the top state and re-enabling ll_care.
                            lati = Double.parseDouble(saleEntity.getLatitude());
                        }
                        if (!TextUtils.isEmpty(saleEntity.getLongitude())) {
                            longti = Double.parseDouble(saleEntity.getLongitude());
                        }
                        // Called even when no coordinates came back, in which case the marker uses
                        // the 0 defaults.
                        addmarket(lati, longti);
                        //是否置顶
                        if(saleEntity.isTop()){
                            tvCare.setText("已置顶");
                            ivCare.setImageResource(R.mipmap.icon_xing_checked);
                        }else{
                            tvCare.setText("置顶");
                            ivCare.setImageResource(R.mipmap.icon_xing);
                        }
                        // Marks the top button clickable only once the listing state it toggles is
                        // known.
                        ll_care.setClickable(true);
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
        // Runs right after the detail request is issued, without waiting for it; the two responses
        // can arrive in either order.
        checkCoupon(plotId);
    }

    @OnClick({R.id.ll_callPhone, R.id.ll_care, R.id.ll_coupon, R.id.tv_des})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_des:
                // The dialog is shown with no arguments, so it does not depend on the loaded
                // coupon.
                CouponDialog dialog = new CouponDialog();
                dialog.show(getChildFragmentManager(), "");
                break;
            case R.id.ll_callPhone:
                if (!TextUtils.isEmpty(phone)) {
                    AppUtils.callPhone(getActivity(), phone);
                }
                break;
            case R.id.ll_care:
                // Toggling top needs a logged-in user; without a token the login screen opens and
                // nothing is sent.
                if (TextUtils.isEmpty(AppContext.getToken())) {
                    startActivity(new Intent(mContext, LoginView.class));
                    return;
                }
                handleCare();
                break;
            case R.id.ll_coupon:
                // Claiming a coupon also needs a login; otherwise the login screen opens.
                if (TextUtils.isEmpty(AppContext.getToken())) {
                    startActivity(new Intent(mContext, LoginView.class));
                    return;
                }
                // couponBean is only set once checkCoupon finds a matching coupon, so before that
                // the tap does nothing; the id is turned into text by concatenation.
                if (couponBean != null)
                    getCoupon(couponBean.getId() + "");
                break;
        }
    }

    /**
     * 获取优惠券
     */
    private void getCoupon(String id) {
        // Only user type "5" may claim; every other type gets a toast and no request is made.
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
                // The success toast appears only for code 0; other codes produce nothing beyond
                // the log line.
                if (baseBean.getCode() == 0) {
                    AppToast.showToast(mContext, "领取成功", "");
                }
            }
        }, id);
    }

    private void handleCare() {
        // 详情尚未加载时无法切换置顶
        if (saleEntity == null) {
            return;
        }
        // Disabled during the request so a second tap cannot send another toggle before the first
        // answer; both callbacks turn it back on.
        ll_care.setClickable(false);
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", id);
        // Sends the opposite of the current state: a listing on top sends 0, one not on top sends
        // 1.
        requestParams.put("isTop", !saleEntity.isTop() ? 1 : 0);
        if (!TextUtils.isEmpty(AppContext.getToken())) {
            requestParams.put("token", AppContext.getToken());
        }
        ApiHttpClient.post("/fp/changeTop", requestParams, new ResponseHandler(getContext(), false) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                // Re-enabled before parsing, so even a parse exception leaves the button usable.
                ll_care.setClickable(true);
                Logger.e("houseInfo success");
                Logger.json(responseString);
                try {
                    BaseBean baseBean = JsonUtils.fromJson(responseString, BaseBean.class);
                    if (baseBean != null && baseBean.getCode() == 0) {
                        // The local flag flips only after the server answers code 0, keeping the
                        // label in step with the server.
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
        // Each call adds a new marker overlay without removing earlier ones, then centres the map
        // on the point at zoom level 16.
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_address);
        LatLng latLng = new LatLng(lati, longti);
        MarkerOptions options = new MarkerOptions().position(latLng).icon(bitmap);
        mBaiduMap.addOverlay(options);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(16).build());
        mBaiduMap.setMapStatus(mapStatusUpdate);

    }

    /**
     * Package-private; written by updateCouponView and read by the coupon click to get the id to
     * claim.
     */
    CouponBean couponBean;
    private void checkCoupon(String id) {
        // Queries coupons for the given plot id together with the fixed value "2".
        Api.checkCoupon(new ResponseHandler(mContext, false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("查询优惠券：" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("查询优惠券：" + responseString);
                // The parsed result is used without a null check or try block, unlike the detail
                // response.
                ListDataBean<CouponBean> listDataBean = AppOperator.createGson().fromJson(responseString, new TypeToken<ListDataBean<CouponBean>>() {
                }.getType());
                // Picks the first coupon whose name contains "出售" and stops at it, so at most one
                // coupon is shown; if none match, the coupon row keeps its layout visibility.
                if (listDataBean.getCode() == 0 && listDataBean.getData() != null && listDataBean.getData().size() > 0) {
                    for (int i = 0; i < listDataBean.getData().size(); i++) {
                        CouponBean bean = listDataBean.getData().get(i);
                        if (!TextUtils.isEmpty(bean.getName()) && bean.getName().contains("出售")) {
                            ll_coupon.setVisibility(View.VISIBLE);
                            view_divider.setVisibility(View.VISIBLE);
                            updateCouponView(bean);
                            break;
                        }
                    }
                } else {
                    // Hidden together with its divider when the request fails its code check or
                    // returns an empty list.
                    ll_coupon.setVisibility(View.GONE);
                    view_divider.setVisibility(View.GONE);
                }
            }
        }, id, "2");
    }

    private void updateCouponView(CouponBean bean) {
        // Fills name, validity period and amount; the amount is prefixed with "¥".
        tv_couponName.setText(bean.getName());
        // couponBean is stored before the dates are parsed. A non-numeric start or end time leaves
        // the time text empty, and the coupon stays claimable.
        couponBean = bean;
        tv_couponTime.setText(StringUtil.getdatePeriod(bean.getStart_time(), bean.getEnd_time()));
        tv_couponMoney.setText("¥" + bean.getAmt());
    }

    class MyViewPagerAdapter extends PagerAdapter {
        /**
         * Starts as an empty array rather than null so getCount returns 0 before data arrives.
         */
        private String[] pics = new String[]{};

        @Override
        public int getCount() {
            return pics.length;
        }

        public void setDatas(String[] datas) {
            // Replaces the array reference and tells the pager to rebuild its pages.
            pics = datas;
            notifyDataSetChanged();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each page is a plain ImageView built on the application context and loaded from the
            // URL at this position.
            ImageView img = new ImageView(getActivity().getApplicationContext());
            BitmapUitls.getInstance().display(img, pics[position]);
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(img);
            img.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // A long press downloads the image at this position and consumes the event; an
                    // empty URL lets the event pass on.
                    if (!TextUtils.isEmpty(pics[position])) {
                        ImageDownload.donwloadImg(mContext, pics[position]);
                        return true;
                    } else {
                        return false;
                    }
                }
            });
            //点击查看大图
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap opens the full-screen viewer with every photo, starting at this page's
                    // index.
                    showBigPicFragment(pics, position);
                }
            });
            return img;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes exactly the view returned by instantiateItem, since that view is also the
            // page key.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // Pages are keyed by the view itself, so identity comparison is enough.
            return view == obj;
        }
    }


    /**
     * 打开大图页面
     */
    public void showBigPicFragment(String[] pics, int index) {
        // Wraps each URL in a MainTypeHouse so the viewer receives a serializable list; the start
        // index is passed separately as "position".
        ArrayList<MainTypeHouse> photos = new ArrayList<>();
        for (int i = 0; i < pics.length; i++) {
            MainTypeHouse mainTypeHouse = new MainTypeHouse();
            mainTypeHouse.setPic(pics[i]);
            photos.add(mainTypeHouse);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("pics", photos);
        bundle.putInt("position", index);
        UiHelper.shoSimpleBack(mContext, SimpleBackPage.BIGPHOTOFRAGMENT, bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so returning from the login screen updates the panel: it shows
        // only for a logged-in VIP user and is hidden otherwise.
        if (!TextUtils.isEmpty(AppContext.getToken())&& AppContext.getInfoBean().getIsVip()) {
            ll_yongjin.setVisibility(View.VISIBLE);
        }else {
            ll_yongjin.setVisibility(View.GONE);
        }
    }
}
