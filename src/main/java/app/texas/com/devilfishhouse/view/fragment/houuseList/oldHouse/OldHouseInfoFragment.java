/*
 * Shows one second-hand house listing: initView prepares the picture pager, the Baidu map and the
 * back button, initBundle takes the listing id, and initData requests the details and hands the
 * parsed SecondHandHouseBean to updateView. updateView fills the text fields, feeds the
 * comma-separated picture list into the pager adapter through the shared pics array, and drops a
 * map marker when a latitude is given. Clicks from the call, share and follow views come back
 * through onClick, which uses the phone and bean that updateView stored. The follow and unfollow
 * requests share one loading dialog that is built on first use.
 */
package app.texas.com.devilfishhouse.view.fragment.houuseList.oldHouse;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.home.OldHouseInfoBean;
import app.texas.com.devilfishhouse.http.Beans.home.SecondHandHouseBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.AppUtils;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.ui.SimpleBackActivity;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.reflect.TypeToken;
import com.garrolor.fragment.BaseFragment;
import com.garrolor.utils.ImageDownload;
import com.garrolor.utils.ShareUtils;
import com.garrolor.utils.iosDialog.IosDialogHelper;
import com.garrolor.utils.iosDialog.LoadingDialog;
import com.garrolor.weight.AppToast;

import cz.msebera.android.httpclient.Header;

public class OldHouseInfoFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Bundle key under which callers pass the listing id; initBundle reads it back with this key.
     */
    public static final String OLDHOUSEID = "id";
    ViewPager view_pager;
    TextView tv_housePrice;
    TextView tv_housetype;
    TextView tv_mianji;
    TextView tv_househeight;
    TextView tv_zhuangxiu;
    TextView tv_niandai;
    TextView tv_canquan;
    TextView tv_maioshu;
    Button bt_callPhone;
    ImageView iv_back;
    MapView mMapView;
    TextView tv_jiegou;
    TextView tv_gongnuan;
    TextView tv_housename;
    TextView tv_pic_num;
    LinearLayout ll_likeHouse;
    /**
     * Picture URLs shown by the pager; it starts empty so the pager has no pages until setDatas
     * replaces the array after the details load.
     */
    private String[] pics = {};
    private MyViewPagerAdapter picPageAdapter1;
    private BaiduMap mBaiduMap;

    TextView tv_fangxiang;
    TextView tv_jishuifangshi;
    ImageView iv_share;
    LinearLayout ll_parent;
    private String id;
    /**
     * Set only by updateView once a response arrives; the share branch of onClick checks it for
     * null because a click can come before that.
     */
    SecondHandHouseBean oldhouseBean;
    private SimpleBackActivity simpleBackActivity;
    /**
     * Contact number copied from the loaded listing; it stays null until then, so the call button
     * does nothing before data arrives.
     */
    private String phone;
    /**
     * Built on the first follow or unfollow request and reused by every later one.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void initView(View v) {
        // Fills the view fields and click listeners from v; every line below reads those fields,
        // so this must come first.
        ButterKnife.bind(this, v);
        picPageAdapter1 = new MyViewPagerAdapter();
        // The adapter is attached while pics is still empty; updateView later swaps in the real
        // URLs.
        view_pager.setAdapter(picPageAdapter1);
        mBaiduMap = mMapView.getMap();
        // The host must be a SimpleBackActivity or this cast throws ClassCastException; updateView
        // also uses it to set the title bar.
        simpleBackActivity = (SimpleBackActivity) getActivity();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                simpleBackActivity.onBackPressed();
            }
        });
    }

    /**
     * Adds a marker at the given point and recentres the map on it at zoom level 12. Each call
     * adds another overlay without removing earlier ones.
     */
    public void addmarket(double latitude, double longitude) {
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_address);
        LatLng llA = new LatLng(latitude, longitude);
        MarkerOptions ooA = new MarkerOptions().position(llA).icon(bitmap);
        mBaiduMap.addOverlay(ooA);
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(llA).zoom(12.0f).build());
        mBaiduMap.setMapStatus(msu);
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // A missing key leaves id null, which makes initData skip the request.
        id = bundle.getString(OLDHOUSEID);
    }

    @Override
    protected void initData() {
        // Nothing is requested for a null or empty id, so the screen keeps its layout defaults.
        if(!TextUtils.isEmpty(id)){
            Api.getOldHouseInfo(new ResponseHandler(mContext,false){
                @Override
                public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
                    super.onFailure(statusCode, headers, content, error);
                    WLogger.log("二手房详情："+content);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String content) {
                    super.onSuccess(statusCode, headers, content);
                    WLogger.log("二手房详情："+content);
                    // Parses the whole response body into OldHouseInfoBean; the listing itself
                    // sits in its nested SecondHandHouse part.
                    OldHouseInfoBean bean= AppOperator.createGson().fromJson(content, new TypeToken<OldHouseInfoBean>(){}.getType());
                    updateView(bean.getSecondHandHouse());
                }
            },id);
        }
    }

    /**
     * Copies the listing into the views and keeps it and its phone number for the click handlers.
     * A null listing leaves every view and field untouched.
     */
    private void updateView(SecondHandHouseBean oldhouseBean) {
        if(oldhouseBean!=null){
            this.oldhouseBean=oldhouseBean;
            simpleBackActivity.mTitleBar.setTitle(oldhouseBean.getTitle());
            // The price is shown in units of 万 (ten thousand), so a price of 85 appears as 85万.
            tv_housePrice.setText(oldhouseBean.getPrice() + "万");
            phone=oldhouseBean.getContactsmobile();
            tv_housetype.setText(oldhouseBean.getHouseType());
            tv_mianji.setText(oldhouseBean.getArea() + "m²");

            tv_househeight.setText(oldhouseBean.getFloor() + "层");
            tv_zhuangxiu.setText(oldhouseBean.getDecoration());
            tv_niandai.setText(oldhouseBean.getYears());
            tv_canquan.setText(oldhouseBean.getHousehold());
            tv_housename.setText(oldhouseBean.getTitle());
            tv_jiegou.setText(oldhouseBean.getHuxing());
            tv_gongnuan.setText(oldhouseBean.getGongnuan());
            tv_jishuifangshi.setText(oldhouseBean.getJishuifangshi());
            tv_fangxiang.setText(oldhouseBean.getChaoxiang());
            // The pic field holds one URL or several separated by commas; an empty value leaves
            // the pager and picture count as they were.
            if (!TextUtils.isEmpty(oldhouseBean.getPic())) {
                if (oldhouseBean.getPic().contains(",")) {
                    // For "a,b,c" this yields three pages and the label 共3张图; split drops trailing
                    // empty pieces, so "a,b," gives two.
                    String[] ss = oldhouseBean.getPic().split(",");
                    WLogger.log("pics:" + ss.length + "----");
                    picPageAdapter1.setDatas(ss);
                    tv_pic_num.setText("共" + ss.length + "张图");
                } else {
                    String[] ss = new String[1];
                    ss[0] = oldhouseBean.getPic();
                    picPageAdapter1.setDatas(ss);
                    tv_pic_num.setText("共" + 1 + "张图");
                }

            }
            tv_maioshu.setText(oldhouseBean.getDes());
            // Only a positive latitude places a marker, so a latitude of 0 leaves the map where it
            // was.
            if (oldhouseBean.getLatitude() > 0) {
                addmarket(oldhouseBean.getLatitude(), oldhouseBean.getLongitude());
            }

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_oldhouseinfo;
    }

    /**
     * Receives clicks from the call, share and follow views through the debounced listeners set up
     * in the binding class; the back button has its own listener from initView.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_callPhone:
                if(!TextUtils.isEmpty(phone)){
                    AppUtils.callPhone(getActivity(),phone);
                }
                break;
            case R.id.iv_share:
                // Sharing needs a loaded listing with a title; before data arrives the click is
                // ignored.
                if(oldhouseBean!=null && !TextUtils.isEmpty(oldhouseBean.getTitle())){
                    ShareUtils.showShareWindow(oldhouseBean.getTitle(),oldhouseBean.getDes(),mContext,ll_parent,null);
                }
                break;
            case R.id.ll_likeHouse:
                likeHouse();
                break;
        }
    }

    /**
     * Sends a follow request for this listing's id while the loading dialog shows. The dialog is
     * dismissed on both success and failure, and a toast confirms only when the response code is
     * 0.
     */
    private void likeHouse() {
        if(loadingDialog==null){
            // showLoadingDialog builds the dialog once; the show call below covers this request
            // and every later one.
            loadingDialog = IosDialogHelper.showLoadingDialog(mContext,"请求中...");
        }
        loadingDialog.show();
        Api.likeHouse(new ResponseHandler(mContext,true){
            @Override
            public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
                super.onFailure(statusCode, headers, content, error);
                WLogger.log("关注："+content);
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String content) {
                super.onSuccess(statusCode, headers, content);
                WLogger.log("关注："+content);
                loadingDialog.dismiss();
                if(baseBean.getCode()==0){
                    AppToast.showToast(mContext,"关注成功","");
                }
            }
        },id);
    }

    /**
     * Counterpart of likeHouse that removes the follow, using the same dialog, id and code-0
     * success check.
     */
    private void cancleLikeHouse(){
        if(loadingDialog==null){
            loadingDialog = IosDialogHelper.showLoadingDialog(mContext,"请求中...");
        }
        loadingDialog.show();
        Api.cancleLikeHouse(new ResponseHandler(mContext,true){
            @Override
            public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
                super.onFailure(statusCode, headers, content, error);
                WLogger.log("取消关注："+content);
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String content) {
                super.onSuccess(statusCode, headers, content);
                WLogger.log("取消关注："+content);
                loadingDialog.dismiss();
                if(baseBean.getCode()==0){
                    AppToast.showToast(mContext,"取消关注成功","");
                }
            }
        },id);
    }
    /**
     * Pager adapter over the fragment's pics array; each page is a freshly built ImageView, so the
     * page count and contents follow the latest setDatas call.
     */
    class MyViewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pics.length;
        }

        public void setDatas(String[] pics) {
            OldHouseInfoFragment.this.pics = pics;
            // Without this the ViewPager keeps its old page count and throws once it sees the
            // adapter's count has changed.
            notifyDataSetChanged();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView iv = new ImageView(getActivity().getApplicationContext());
            setImageFromNet(iv, pics[position]);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(iv);
            // A long press saves this page's picture through ImageDownload. position is captured
            // final so each page keeps its own URL, and an empty URL returns false so the press is
            // not consumed.
            iv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if(!TextUtils.isEmpty(pics[position])){
                        ImageDownload.donwloadImg(mContext, pics[position]);
                        return true;
                    }
                    return false;
                }
            });
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the ImageView that instantiateItem returned for this page.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself, so an identity check is enough.
            return arg0 == arg1;
        }
    }
}
