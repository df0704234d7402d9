/*
 * Shows the for-sale details of one listing on a community page. It loads the listing from
 * /api/houseInfo and fills the text fields, a photo pager and a map marker from it, and lets the
 * user call the contact, follow or unfollow, and claim a coupon. The listing id and community id
 * come from the fragment arguments in onAttach and feed every request. initData starts the listing
 * request and the coupon lookup together, and once the listing request ends, with success or
 * failure, checkIfAttention reloads the follow state. The label in tvCare holds the follow state:
 * handleCare reads it to pick the endpoint and flips it on success.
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

/**
 * 小区详情----出售信息
 */
public class CellHouseDetailSaleFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Follow star icon; initData, handleCare and checkIfAttention keep its image in step with the
     * tvCare label.
     */
    ImageView ivCare;
    TextView tvTitle;
    TextView tvTitleDes;
    TextView tvPrice;
    TextView tvRemark;
    TextView tvNav1;
    TextView tvNav2;
    TextView tvNav3;
    TextView tvNav4;
    TextView tvDes2;
    TextView tvDes3;
    TextView tvDes4;
    TextView tvDes5;
    TextView tvDes6;
    TextView tvDes8;
    TextView tvDes9;
    TextView tvDes10;
    TextView tvDes11;
    TextView tvDes12;
    TextView tvDes1;
    TextView tvDes7;
    /**
     * Follow label: handleCare decides between follow and unfollow from this text alone, so it
     * must always match the server state.
     */
    TextView tvCare;
    TextView tvPicNum;
    TextView tvContent1;
    TextView tvContent2;
    TextView tvContent3;
    TextView tvContent4;
    TextView tvContent4Title;


    MapView mMapView;
    private BaiduMap mBaiduMap;
    /**
     * Set only by a successful houseInfo response; map taps do nothing while it is null.
     */
    private SaleListBean.SaleEntity saleEntity;
    private MyViewPagerAdapter myViewPagerAdapter;
    /**
     * Contact number from the listing; it stays null until the listing loads, so tapping the call
     * button does nothing before then.
     */
    private String phone;
    /**
     * Marker coordinates; each axis stays 0.0 when the listing has no text for it, and the marker
     * and the map page then use 0.0 there.
     */
    private double lati = 0.0;
    private double longti = 0.0;
    /**
     * Default map page title, replaced by the community name once the listing loads.
     */
    private String title = "定位";

    /**
     * Listing id, sent as "id" to houseInfo, attention, unAttention and houseIfAttention.
     */
    private String id;
    /**
     * Community id, used only for the coupon lookup.
     */
    private String plotId;

    ViewPager view_pager;
    LinearLayout ll_coupon, ll_getcoupon;
    TextView tv_couponName;
    TextView tv_couponTime;
    TextView tv_couponMoney;
    /**
     * Coupon shown in ll_coupon; null until checkCoupon finds a match, and the coupon tap does
     * nothing while it is null.
     */
    CouponBean couponBean;

    View view_divider;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Missing arguments leave id and plotId null, and they are then sent that way in each
        // request.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            id = bundle.getString("id");
            plotId = bundle.getString("plotId");
        }
    }


    @Override
    public void onClick(View view) {
        // The follow and coupon actions send users without a token to the login screen instead of
        // calling the server.
        switch (view.getId()) {
            case R.id.tv_des:
                new CouponDialog().show(getChildFragmentManager(), "");
                break;
            case R.id.ll_callPhone:
                if (!TextUtils.isEmpty(phone)) {
                    AppUtils.callPhone(getActivity(), phone);
                }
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

    private void getCoupon(String id) {
        // Only user type "5" may claim; any other type, including a null or empty one, gets a
        // toast and no request is sent.
        if (!"5".equals(AppContext.userType)) {
            Toast.makeText(getContext(), "只有普通用户可以领取优惠券", Toast.LENGTH_SHORT).show();
            return;
        }
        Api.getHouseCoupon(new ResponseHandler(mContext, true) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
                super.onFailure(statusCode, headers, content, error);
                WLogger.log("优惠券领取：" + content);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String content) {
                super.onSuccess(statusCode, headers, content);
                WLogger.log("优惠券领取：" + content);
                // Only code 0 shows the success toast; other codes show nothing from this handler.
                if (baseBean.getCode() == 0) {
                    AppToast.showToast(CellHouseDetailSaleFragment.this.mContext, "领取成功", "");
                }
            }
        }, id);
    }

    private void handleCare() {
        String url = "";
        // The endpoint comes from the label text: "关注" means not yet followed, so this follows;
        // any other text, including whatever the layout shows before a response arrives, sends
        // unfollow.
        if ("关注".equals(tvCare.getText().toString().trim())) {
            url = "/api/attention";  //关注
        } else {
            url = "/api/unAttention"; //取消关注
        }
        RequestParams params = new RequestParams();
        params.put("id", id);
        // The key matches the "type" key sent by houseInfo and houseIfAttention.
        params.put("type", "1");
        ApiHttpClient.get(url, params, new ResponseHandler(getContext(), false) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String content) {
                super.onSuccess(statusCode, headers, content);
                Logger.e("houseInfo success");
                Logger.json(content);

                try {
                    BaseBean baseBean = JsonUtils.fromJson(content, BaseBean.class);

                    // A null result or a nonzero code shows "操作失败"; an exception while parsing
                    // skips both toasts and leaves the label as it was.
                    if (baseBean != null && baseBean.getCode() == 0) {
                        Toast.makeText(CellHouseDetailSaleFragment.this.getContext(), "操作成功", Toast.LENGTH_SHORT).show();
                        // The label is read again here rather than kept from the request, so if
                        // checkIfAttention changed it in between, the flip starts from the new
                        // value.
                        if ("关注".equals(tvCare.getText().toString().trim())) {
                            tvCare.setText("已关注");
                            ivCare.setImageResource(R.mipmap.icon_xing_checked);
                        } else {

                            tvCare.setText("关注");
                            ivCare.setImageResource(R.mipmap.icon_xing);
                        }
                    } else {
                        Toast.makeText(CellHouseDetailSaleFragment.this.getContext(), "操作失败", Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
                super.onFailure(statusCode, headers, content, error);
                Logger.e("houseInfo");
                Logger.e(content);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cell_house_detail_sale;
    }

    @Override
    protected void initView(View view) {

        // Every view field used below must be set by this call, or the following lines throw.
        ButterKnife.bind(this, view);

        // The adapter starts with an empty array, so the pager has no pages until initData
        // supplies photos.
        myViewPagerAdapter = new MyViewPagerAdapter();
        view_pager.setAdapter(myViewPagerAdapter);


        // The follow-up text is hidden for user type "5" and for a missing type; every other type
        // sees it.
        if ("5".equals(AppContext.userType) || TextUtils.isEmpty(AppContext.userType)) {
            tvContent4Title.setVisibility(View.GONE);
            tvContent4.setVisibility(View.GONE);
        } else {
            tvContent4Title.setVisibility(View.VISIBLE);
            tvContent4.setVisibility(View.VISIBLE);
        }


        // Map setup: POIs shown, zoom and scale controls hidden, normal map type; the marker is
        // added later by addmarket.
        mBaiduMap = mMapView.getMap();
        mBaiduMap.showMapPoi(true);
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            /**
             * 地图单击事件回调函数
             *
             * @param point 点击的地理坐标
             */
            @Override
            public void onMapClick(LatLng point) {
                // The map page opens only after the listing has loaded, and gets the parsed
                // coordinates and the community name as its title.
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
        // MapView needs the fragment's lifecycle calls passed on; on pause and destroy the map is
        // called before super.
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
     * Adds one marker and centres the map on it at zoom 16; earlier markers are not removed, so
     * each call adds another overlay. l1 is latitude and l2 longitude, in LatLng's order.
     */
    public void addmarket(double l1, double l2) {
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_address);
        LatLng latLng = new LatLng(l1, l2);
        MarkerOptions option = new MarkerOptions().position(latLng).icon(bitmap);
        mBaiduMap.addOverlay(option);
        // 对地图的中心点进行更新
        MapStatus mMapStatus = new MapStatus.Builder().target(latLng).zoom(16).build();
        // 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        // 改变地图状态
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mapStatusUpdate);
    }


    @Override
    protected void initData() {
        // The listing request and the coupon lookup at the end of this method run independently;
        // neither waits for the other.
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("type", "1");
        ApiHttpClient.get("/api/houseInfo", params, new ResponseHandler(getContext(), false) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String content) {
                super.onSuccess(statusCode, headers, content);
                Logger.e("houseInfo success");
                Logger.json(content);

                try {
                    SaleBean saleBean = JsonUtils.fromJson(content, SaleBean.class);

                    // A null bean or a nonzero code leaves the views as laid out, but
                    // checkIfAttention still runs after the try.
                    if (saleBean != null && saleBean.getCode() == 0) {
                        if (saleBean.getHouseInfo() != null) {
                            saleEntity = saleBean.getHouseInfo();
                            String pics = saleEntity.getPic();
                            if (!TextUtils.isEmpty(pics)) {
                                // Photos arrive as one comma-separated string: "a.jpg,b.jpg"
                                // splits into two entries, so tvPicNum shows "2" and the pager
                                // gets two pages; a string of only commas splits to length 0 and
                                // nothing changes.
                                String[] allPics = pics.split(",");
                                if (allPics != null && allPics.length > 0) {
                                    tvPicNum.setText(allPics.length + "");
                                    myViewPagerAdapter.setDatas(allPics);
                                }
                            }
                            tvTitleDes.setText(saleEntity.getTitle());
                            tvTitle.setText(saleEntity.getXiaoqu());
                            // For example household "3室2厅", area "89" and years "2005" give "3室2厅
                            // | 89㎡ | 2005年".
                            tvRemark.setText(saleEntity.getHousehold() + " | " + saleEntity.getArea() + "㎡ | " + saleEntity.getYears() + "年");
                            tvPrice.setText(saleEntity.getPrice());
                            tvNav1.setText(saleEntity.getUnit_price() + "元/㎡");
                            tvNav2.setText(saleEntity.getArea() + "㎡");
                            tvNav3.setText(saleEntity.getHousehold());
                            tvNav4.setText(saleEntity.getDecoration());
                            tvDes1.setText(saleEntity.getChaoxiang());
                            tvDes2.setText(saleEntity.getFloor());
                            tvDes3.setText(saleEntity.getYears());
                            tvDes4.setText(saleEntity.getBuilding_type());
                            tvDes5.setText(saleEntity.getElevator());
                            tvDes6.setText(saleEntity.getDouble_gas());
                            tvDes8.setText(saleEntity.getProperty_costs());
                            tvDes9.setText(saleEntity.getProperty_years());
                            tvDes10.setText(saleEntity.getProperty_type());
                            tvDes11.setText(saleEntity.getTrading_years());

                            // Any value except "0", including null, shows "是".
                            tvDes12.setText("0".equals(saleEntity.getIf_sole()) ? "否" : "是");

                            tvContent1.setText(saleEntity.getHome_buying_point());
                            tvContent2.setText(saleEntity.getOwner_mentality());
                            tvContent3.setText(saleEntity.getService_introduction());
                            tvContent4.setText(saleEntity.getDetails_follow());
                            phone = saleEntity.getContactsmobile();
                            title = saleEntity.getXiaoqu();
                            if (!TextUtils.isEmpty(saleEntity.getLatitude())) {
                                // Double.parseDouble throws on text that is not a number; the
                                // catch below then skips the marker and the follow state, but
                                // checkIfAttention still runs.
                                lati = Double.parseDouble(saleEntity.getLatitude());
                            }
                            if (!TextUtils.isEmpty(saleEntity.getLongitude())) {
                                longti = Double.parseDouble(saleEntity.getLongitude());
                            }
                            addmarket(lati, longti);

                            // Sets the follow state from the listing itself; checkIfAttention then
                            // overwrites it with its own answer.
                            if ("0".equals(saleEntity.getIfAttention())) {
                                tvCare.setText("关注");
                                ivCare.setImageResource(R.mipmap.icon_xing);
                            } else {
                                tvCare.setText("已关注");
                                ivCare.setImageResource(R.mipmap.icon_xing_checked);
                            }
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Placed after the try so the follow state is refreshed whether parsing worked or
                // not.
                checkIfAttention(); //是否关注
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
                super.onFailure(statusCode, headers, content, error);
                Logger.e("houseInfo");
                Logger.e(content);
                // A failed listing request still refreshes the follow state.
                checkIfAttention();
            }
        });

        // Uses plotId, not the listing id, so coupons come from the community.
        checkCoupon(plotId);
    }


    //查询优惠券
    private void checkCoupon(String id) {
        // Looks up the community's coupons with the extra argument "2" and shows at most one of
        // them.
        Api.checkCoupon(new ResponseHandler(mContext, false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
                super.onFailure(statusCode, headers, content, error);
                WLogger.log("查询优惠券：" + content);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String content) {
                super.onSuccess(statusCode, headers, content);
                WLogger.log("查询优惠券：" + content);

                // A null body would make the code check below throw, and this handler has no
                // catch.
                ListDataBean<CouponBean> bean = AppOperator.createGson().fromJson(content,
                        new TypeToken<ListDataBean<CouponBean>>() {
                        }.getType());

                // The first coupon whose name contains "出售" is shown and the loop stops; if the
                // list has entries but none match, ll_coupon and the divider keep their layout
                // visibility, since only an error code or an empty list hides them.
                if (bean.getCode() == 0 && bean.getData() != null && bean.getData().size() > 0) {
                    for (int i = 0; i < bean.getData().size(); i++) {
                        CouponBean couponBean = bean.getData().get(i);
                        if (!TextUtils.isEmpty(couponBean.getName()) && couponBean.getName().contains("出售")) {
                            ll_coupon.setVisibility(View.VISIBLE);
                            view_divider.setVisibility(View.VISIBLE);
                            updateCouponView(couponBean);
                            return;
                        }
                    }
                } else {
                    ll_coupon.setVisibility(View.GONE);
                    view_divider.setVisibility(View.GONE);
                }
            }
        }, id, "2");
    }

    private void updateCouponView(CouponBean couponBean) {
        tv_couponName.setText(couponBean.getName());
        // Storing the coupon here is what enables the ll_coupon tap; the claim then sends this
        // coupon's id.
        this.couponBean = couponBean;
        // start_time and end_time are numeric strings; anything else leaves the time text empty.
        tv_couponTime.setText(StringUtil.getdatePeriod(couponBean.getStart_time(), couponBean.getEnd_time()));
        // The amount is shown as it comes, after "¥": an amount of 50 shows "¥50".
        tv_couponMoney.setText("¥" + couponBean.getAmt());
    }


    /**
     * Asks the server whether the current user follows this listing and sets the label and star
     * from the answer.
     */
    private void checkIfAttention() {
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("type", "1");
        ApiHttpClient.get("/api/houseIfAttention", params, new ResponseHandler(getContext(), false) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String content) {
                super.onSuccess(statusCode, headers, content);
                Logger.e("houseInfo success");
                Logger.json(content);

                try {
                    JSONObject jsonObject = new JSONObject(content);
                    // getString throws when the key is missing, and the catch then leaves the
                    // label unchanged; any value except "0" shows it as followed.
                    String ifAttention = jsonObject.getString("ifAttention");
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
            public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
                super.onFailure(statusCode, headers, content, error);
                Logger.e("houseInfo");
                Logger.e(content);
            }
        });
    }


    /**
     * Pager over the listing photo URLs; each page is a plain ImageView built on demand.
     */
    class MyViewPagerAdapter extends PagerAdapter {
        /**
         * Starts empty so getCount returns 0 before any data arrives.
         */
        private String[] pics = new String[]{};

        public MyViewPagerAdapter() {
            super();
        }

        @Override
        public int getCount() {
            return pics.length;
        }

        /**
         * Replaces the whole array and notifies the pager so it rebuilds its pages.
         */
        public void setDatas(String[] pics) {
            this.pics = pics;
            notifyDataSetChanged();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // 新建一个ImageView对象给ViewPage加入一个view
            ImageView view = new ImageView(getActivity().getApplicationContext());

            // The page view itself is returned as the key object below, which is why
            // isViewFromObject compares by identity.
            BitmapUitls.getInstance().display(view, pics[position]);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(view);
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Long-press downloads this page's URL when it is not empty; returning false
                    // for an empty URL leaves the press unhandled.
                    if (!TextUtils.isEmpty(pics[position])) {
                        ImageDownload.donwloadImg(mContext, pics[position]);
                        return true;
                    }
                    return false;
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the photo viewer with every URL, starting at the tapped page.
                    showBigPicFragment(pics, position);
                }
            });
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the ImageView made by instantiateItem, since that view is the page's key
            // object.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // 如果ViewPage类别一样传回true
            return arg0 == arg1;
        }
    }

    public void showBigPicFragment(String[] pics, int position) {
        // Each URL becomes a MainTypeHouse with only its pic set; the list goes under "pics" and
        // the tapped index under "position", so the viewer can open at that photo.
        ArrayList<MainTypeHouse> pictures = new ArrayList<>();

        for (int i = 0; i < pics.length; i++) {
            MainTypeHouse pic = new MainTypeHouse();
            pic.setPic(pics[i]);
            pictures.add(pic);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("pics", pictures);
        bundle.putInt("position", position);
        UiHelper.shoSimpleBack(mContext, SimpleBackPage.BIGPHOTOFRAGMENT, bundle);
    }
}
