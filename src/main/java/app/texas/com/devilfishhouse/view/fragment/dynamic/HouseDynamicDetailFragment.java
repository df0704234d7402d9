/*
 * Shows one property update fetched by the "id" argument. initBundle stores the id, initView binds
 * the views and sets up the image pager and scroll listener, and initData calls getDetail, which
 * passes a successful response to updateView. updateView keeps the bean in houseDynamicInfoBean,
 * which the share and jump taps read later, and fills the pager, the text fields and two HTML
 * sections. The title bar fades in as the page scrolls, and two taps on it within three seconds
 * scroll back to the top. Tapping a pager image opens a full-size viewer, and a long press
 * downloads it.
 */
package app.texas.com.devilfishhouse.view.fragment.dynamic;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Api;
import app.texas.com.devilfishhouse.http.Beans.MainTypeHouse;
import app.texas.com.devilfishhouse.http.Beans.base.BaseDataBean;
import app.texas.com.devilfishhouse.http.ResponseHandler;
import app.texas.com.devilfishhouse.myUtils.AppOperator;
import app.texas.com.devilfishhouse.myUtils.WLogger;
import app.texas.com.devilfishhouse.ui.SimpleBackActivity;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;
import app.texas.com.devilfishhouse.view.fragment.dynamic.bean.HouseDynamicInfoBean;
import app.texas.com.devilfishhouse.view.fragment.dynamic.bean.MediaBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.garrolor.AppConfig;
import com.garrolor.fragment.BaseFragment;
import com.garrolor.utils.ImageDownload;
import com.garrolor.utils.ShareUtils;
import com.garrolor.weight.AppToast;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Describe:  动态详情
 *
 */

public class HouseDynamicDetailFragment extends BaseFragment implements View.OnClickListener{

    /**
     * These are filled when ButterKnife.bind runs in initView, and unbind clears them, so they are
     * null before the first and after the second.
     */
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.tv_pic_num)
    TextView tv_pic_num;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.rl_parent)
    RelativeLayout rl_parent;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.expandable_layout_1)
    ExpandableLayout expandableLayout1;
    @BindView(R.id.webView1)
    WebView webView1;
    @BindView(R.id.expandable_layout_2)
    ExpandableLayout expandableLayout2;
    @BindView(R.id.webView2)
    WebView webView2;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_jump)
    TextView tv_jump;
    @BindView(R.id.ll_cost)
    LinearLayout ll_cost;
    @BindView(R.id.ll_dongtai)
    LinearLayout ll_dongtai;

    /**
     * Taken from getActivity in initView; the cast throws ClassCastException if the host is any
     * other activity type.
     */
    SimpleBackActivity simpleBackActivity;
    /**
     * Null until a detail response with code 0 arrives, so the share and jump taps do nothing
     * before then.
     */
    private HouseDynamicInfoBean houseDynamicInfoBean;
    MyViewPagerAdapter picPageAdapter1;
    /**
     * Holds 0 or 1; 1 means the title bar was tapped once and the second tap that scrolls to the
     * top is still awaited.
     */
    private int clickNumber;//是否双击头部
    private final Handler clickHandler = new Handler();
    /**
     * Posted 3000 ms after a first tap, so a tap with no follow-up stops counting toward a double
     * tap.
     */
    private final Runnable resetClickNumber = new Runnable() {
        @Override
        public void run() {
            clickNumber=0;
        }
    };



    /**
     * The loaded media, used only for the "current/total" counter; the adapter keeps its own list
     * reference.
     */
    private List<MediaBean> pics1;

    /**
     * A missing "id" leaves it as an empty string, which makes getDetail skip the request.
     */
    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null ) {
            id = bundle.getString("id","");
        }
    }

    private String id="";
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_dynamic_detail;
    }

    /**
     * The page listener reads pics1, which is created a few lines below. This still works because
     * the adapter stays empty until data arrives, so no page can be selected earlier.
     */
    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        simpleBackActivity= (SimpleBackActivity) getActivity();
        picPageAdapter1=new MyViewPagerAdapter();
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages are zero-based, so selecting position 2 of 5 images shows "3/5".
                tv_pic_num.setText((position+1)+"/"+pics1.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        view_pager.setAdapter(picPageAdapter1);

        pics1= new ArrayList<>();
        initScroll();
    }

    /**
     * Needs initView to have run first, since pics1 is created there. The counter reads "0/0"
     * until data loads, and stays that way if id is empty.
     */
    @Override
    protected void initData() {
        tv_pic_num.setText("0/"+pics1 .size());
        getDetail();
    }

    @OnClick({R.id.iv_back,R.id.iv_share,R.id.rl_cost,R.id.rl_dongtai,R.id.rl_title,R.id.tv_jump})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back://返回
                simpleBackActivity.onBackPressed();
                break;

            // Shares only once a bean with a non-empty main title has loaded; before that the tap
            // does nothing.
            case R.id.iv_share//分享
                    :

                if(houseDynamicInfoBean!=null&&!TextUtils.isEmpty(houseDynamicInfoBean.getMainTitle())){
                    ShareUtils.showShareWindow(houseDynamicInfoBean.getMainTitle(),houseDynamicInfoBean.getSubTitle(),mContext,rl_parent,null);
                }

                break;
            case R.id.rl_cost://费用
                // Each tap flips the fee section between expanded and collapsed.
                if(expandableLayout1.isExpanded()){

                    expandableLayout1.collapse();
                }else{

                    expandableLayout1.expand();
                }
                break;
            case R.id.rl_dongtai://项目动态
                // The same toggle for the news section, independent of the fee section.
                if(expandableLayout2.isExpanded()){

                    expandableLayout2.collapse();
                }else{

                    expandableLayout2.expand();
                }
                break;

            case R.id.rl_title:
                // A second tap while clickNumber is still 1, that is within 3000 ms of the first,
                // resets the count and animates back to the top.
                if(clickNumber==1){
                    clickNumber=0;
                    scrollView.fling(0);
                    scrollView.smoothScrollTo(0,0);
                }else{
                    clickNumber=1;
                    // Removing any pending reset first means the 3 s window is measured from this
                    // tap.
                    clickHandler.removeCallbacks(resetClickNumber);
                    clickHandler.postDelayed(resetClickNumber,3000);
                }
                break;
            case R.id.tv_jump:
                // Ignored until the detail has loaded.
                if(houseDynamicInfoBean==null) break;
                // A positive estate id opens the house info page with that id, its name (an empty
                // string if missing) and isVideo set to true. Otherwise a toast is shown instead.
                if(houseDynamicInfoBean.getEstateId()>0){
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isVideo",true);
                    bundle.putString("name",!TextUtils.isEmpty(houseDynamicInfoBean.getEstateName())?houseDynamicInfoBean.getEstateName():"");
                    bundle.putInt("houseId",houseDynamicInfoBean.getEstateId());
                    UiHelper.shoSimpleBack(mContext, SimpleBackPage.HOUSEINFO2, bundle);
                }else{
                    AppToast.showToast(mContext,"楼盘已下架","");
                }

                break;
        }
    }



    /**
     * 监听scrollview滑动
     */
    private void initScroll(){
        // Maps the vertical offset to the white title bar's alpha: 0 at the top, rising linearly
        // to 200 at 260 px and capped there. For example, scrollY 130 gives 130/260 = 0.5, so
        // alpha is 100.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY == 0) {
                    rlTitle.setBackgroundColor(Color.parseColor("#00000000"));
                } else if (scrollY > 0&&scrollY<260) {
                    float aa=scrollY/260.00f;
                    rlTitle.setBackgroundColor(Color.argb((int) (200*aa), 255, 255, 255));
                } else {
                    rlTitle.setBackgroundColor(Color.argb(200, 255, 255, 255));
                }
            }
        });

    }

    /**
     * Collapses whichever of the two sections is not e and leaves e as it is; if e is neither,
     * both collapse.
     */
    private void collapseAll(ExpandableLayout e) {
        if (!e.equals(expandableLayout1)) {
            expandableLayout1.collapse();
        }

        if (!e.equals(expandableLayout2)) {
            expandableLayout2.collapse();

        }
    }


    /**
     * 获取动态详情
     */
    private void getDetail(){

        if(TextUtils.isEmpty(id)){
            return;
        }
        // Failures are only logged after the base handler runs, so the page keeps its empty state.
        Api.getData(id, new ResponseHandler(mContext,false) {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                WLogger.log("动态详情1："+responseString);

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                WLogger.log("动态详情2："+responseString);
                // The TypeToken carries the full generic type BaseDataBean<HouseDynamicInfoBean>,
                // which Gson needs because the type parameter is erased at runtime.
                final BaseDataBean<HouseDynamicInfoBean>  baseDataBean=  AppOperator.createGson().fromJson(responseString, new TypeToken<BaseDataBean<HouseDynamicInfoBean>>() {
                }.getType());
                // Only code 0 updates the views; any other code leaves the page unchanged.
                if(baseDataBean.getCode()==0){
                    updateView(baseDataBean.getData());
                }

            }
        });
    }

    private void updateView(HouseDynamicInfoBean bean){
        houseDynamicInfoBean=bean;
        // With no media, the pager and counter keep their previous state. Otherwise the counter
        // resets to "1/N" for the first image.
        if(houseDynamicInfoBean.getMedias()!=null&&houseDynamicInfoBean.getMedias().size()>0){
            pics1.clear();
            pics1.addAll(houseDynamicInfoBean.getMedias());
            // The adapter gets the bean's own list, not pics1, so the counter and the pager each
            // hold a separate list with the same items.
            picPageAdapter1.setDatas(houseDynamicInfoBean.getMedias());
            tv_pic_num.setText("1/"+pics1 .size());
        }

        tv_title.setText(houseDynamicInfoBean.getMainTitle());
        tv_content.setText(houseDynamicInfoBean.getSubTitle());
        tv_time.setText("更新时间："+houseDynamicInfoBean.getUpdateTime());
        // Each section is only ever made visible here; when its HTML is empty, the container keeps
        // its layout visibility. The content is rendered as UTF-8 "text/html" with a null base
        // URL.
        if(!TextUtils.isEmpty(houseDynamicInfoBean.getFeeDes())){
            ll_cost.setVisibility(View.VISIBLE);
            webView1.loadDataWithBaseURL(null, houseDynamicInfoBean.getFeeDes(),"text/html","utf-8",null);
        }
        if(!TextUtils.isEmpty(houseDynamicInfoBean.getNews())){
            ll_dongtai.setVisibility(View.VISIBLE);
            webView2.loadDataWithBaseURL(null,houseDynamicInfoBean.getNews(),"text/html","utf-8",null);
        }

        // Consuming ACTION_MOVE keeps drag events from reaching the WebView's own handling, while
        // taps and other actions still pass through.
        webView1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_MOVE){
                    return true;
                }
                return false;
            }
        });

        // The same move blocking for the news WebView.
        webView2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_MOVE){
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * 显示大图
     */
    public void showBigPicFragment(List<MediaBean> list, int position) {

        // Wraps each media path in a MainTypeHouse with only the picture set. The list (an
        // ArrayList, hence Serializable) and the tapped position are then passed to the full-size
        // viewer.
        List<MainTypeHouse> pics=new ArrayList<>();
        for(int i=0;i<list.size();i++){
            MainTypeHouse bean=new MainTypeHouse();
            bean.setPic(list.get(i).getMediaPath());
            pics.add(bean);
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("pics", (Serializable) pics);
        bundle.putInt("position", position);

        UiHelper.shoSimpleBack(mContext,
                SimpleBackPage.BIGPHOTOFRAGMENT,bundle);
    }


    /**
     * 轮播图适配器
     */
    class MyViewPagerAdapter extends PagerAdapter {
        /**
         * Starts empty, so getCount is 0 before data arrives; setDatas replaces the reference
         * rather than copying the list.
         */
        private List<MediaBean> pics=new ArrayList<>();

        @Override
        public int getCount() {
            return pics.size();
        }
        public void setDatas(List<MediaBean> pics1) {
            this.pics=pics1;
            notifyDataSetChanged();
        }
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the ImageView itself as the page key, so an identity check
            // is enough, and destroyItem can cast it back to a View.
            return arg0 == arg1;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            // The image URL is AppConfig.HOST followed by the media path.
            final ImageView imageView = new ImageView(getActivity().getApplicationContext());
            setImageFromNet(imageView, AppConfig.HOST+pics.get(position).getMediaPath());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(imageView);
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    // Downloads the full URL and consumes the long press only when the path is
                    // non-empty; returning false otherwise leaves the press unconsumed.
                    if(!TextUtils.isEmpty(pics.get(position).getMediaPath())){
                        ImageDownload.donwloadImg(mContext, AppConfig.HOST+pics.get(position).getMediaPath());
                        return true;
                    }else{
                        return false;
                    }

                }
            });
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Passes the adapter's whole list and this page's position, so the viewer
                    // opens on the tapped image.
                    showBigPicFragment(pics, position);
                }
            });
            return imageView;
        }
    }
}
