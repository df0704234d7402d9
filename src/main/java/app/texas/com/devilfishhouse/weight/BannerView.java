/*
 * Shows a list of BannerBean images as an endlessly scrolling, auto-advancing banner with a row of
 * indicator dots. setdata() rebuilds the dots, points the adapter at the new list, jumps the
 * ViewPager to a large page index, and installs a listener that moves the enabled dot. The adapter
 * reports Integer.MAX_VALUE pages and maps each page to a list item by modulo, so the list repeats
 * in both directions. A Handler message advances one page every 5 seconds. The timer is restarted
 * on attach and removed on detach. mPiction is the dot index shared by the page listener and
 * initPoint.
 */
package app.texas.com.devilfishhouse.weight;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Beans.BannerBean;
import app.texas.com.devilfishhouse.myUtils.BitmapUitls;
import app.texas.com.devilfishhouse.ui.SimpleBackPage;
import app.texas.com.devilfishhouse.ui.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends LinearLayout{
    private Context mcontext;
    private ViewPager mViewPager;
    private LinearLayout ll_points;
    /**
     * Index of the dot that is currently enabled. It is always a list position after the modulo,
     * and initPoint resets it to 0.
     */
    private int mPiction=0;
    private MyAdapter adapter;
    public BannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mcontext=context;
      initView();//初始化View
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public BannerView(Context context) {
        this(context,null);
    }

    private void initView() {
       LayoutInflater.from(mcontext).inflate(R.layout.banner_view,this,true);
        mViewPager= (ViewPager) findViewById(R.id.view_pager);
        ll_points= (LinearLayout) findViewById(R.id.ll_points);
    }

/*
* 设置数据源的方法
* */
    public void setdata(final List<BannerBean> listBanner){
        initPoint(listBanner);
        if(adapter!=null){
            adapter.listBanner=listBanner;
        }else {
            adapter=new MyAdapter(listBanner);
        }

        adapter.notifyDataSetChanged();
        // The previous call's listener still holds the old list; it must not see the jump below.
        mViewPager.setOnPageChangeListener(null);
        mViewPager.setAdapter(adapter);
        // Starting at size*10000 leaves many pages to the left and lands on a multiple of size, so
        // it maps to item 0. With 3 banners the pager opens at page 30000, and 30000 % 3 = 0
        // matches the first enabled dot. An empty list gives page 0.
        mViewPager.setCurrentItem(listBanner.size() * 10000);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Guards the modulo below against division by zero.
                if(listBanner.size()==0){
                    return;
                }
                // With 3 banners, page 30004 gives 30004 % 3 = 1, so dot 1 is enabled and the dot
                // stored in mPiction (say 0) is disabled.
                position=position%listBanner.size();
                if(ll_points.getChildAt(position)!=null) {
                    ll_points.getChildAt(position).setEnabled(true);
                }
                if(ll_points.getChildAt(mPiction)!=null) {
                    ll_points.getChildAt(mPiction).setEnabled(false);
                }
                mPiction=position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Clearing pending messages first keeps only one timer chain running when setdata() is
        // called again. A list of zero or one banner gets no timer.
        mHandler.removeMessages(0);
        if(listBanner.size()>1) {
            mHandler.sendEmptyMessageDelayed(0, 5000);
        }
        this.invalidate();

    }
    /**
     * Each message moves one page right and queues the next one, so the chain repeats until its
     * messages are removed.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Raw page index plus one; the adapter and the page listener reduce it to a list
            // position by modulo.
            int item = mViewPager.getCurrentItem() + 1;
            mViewPager.setCurrentItem(item);
            mHandler.sendEmptyMessageDelayed(0, 5000);
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the timer that onDetachedFromWindow removed, under the same
        // more-than-one-banner rule as setdata().
        if (adapter != null && adapter.listBanner.size() > 1) {
            mHandler.removeMessages(0);
            mHandler.sendEmptyMessageDelayed(0, 5000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing every message stops the auto-advance chain, so no page changes are posted while
        // the view is detached.
        mHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    /**
     * 初始化小圆点
     */
    private void initPoint(List<BannerBean> banners) {
        // Dots are rebuilt only when the count changes. With an equal count, the existing dots are
        // kept and their enabled states are reset below.
        if (ll_points.getChildCount() != banners.size()) {
            if (ll_points.getChildCount() > 0) {
                ll_points.removeAllViews();
            }
            if (banners.size() > 0) {
                for(int i=0;i<banners.size();i++){
                    ImageView imageView=new ImageView(mcontext);
                    LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(5, 0, 5, 0);
                    imageView.setLayoutParams(layoutParams);
                    // Only the first new dot starts enabled. The loop after this block applies the
                    // same pattern again to both new and kept dots.
                    if(i>0){
                        imageView.setEnabled(false);
                    }
                    imageView.setImageResource(R.drawable.selector_point_home);
                    ll_points.addView(imageView);
                }
            }
        }
        for (int i = 0; i < ll_points.getChildCount(); i++) {
            ll_points.getChildAt(i).setEnabled(i == 0);
        }
        mPiction = 0;
    }
    /**
     * Serves pages from listBanner. When an adapter already exists, setdata() replaces its list
     * instead of creating a new adapter.
     */
    class MyAdapter extends PagerAdapter{
        private List<BannerBean> listBanner=new ArrayList<BannerBean>();
        public MyAdapter(List<BannerBean> listBanner){
            this.listBanner=listBanner;
        }
        @Override
        public int getCount() {
            // A huge page count lets the pager scroll without reaching an end. instantiateItem
            // reduces each page index to a list position.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the ImageView that instantiateItem returns.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView((View)object);

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // With an empty list the index is kept, and the page becomes a blank ImageView with no
            // click listener.
            if (listBanner.size()>0){
                position=position%listBanner.size();
            }
            // Captured for the click listener. The reduced position, not the raw page index, is
            // what indexes the list.
            final int finalPosition = position;
            ImageView imageView=new ImageView(mcontext);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            if (listBanner.size()>0) {
                BitmapUitls.getInstance().display(imageView, listBanner.get(position).getPic());

                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only banners with a positive estate id open the house info page, which
                        // receives that id under the key "houseId".
                        if(listBanner.get(finalPosition).getEstateId()>0) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("houseId", listBanner.get(finalPosition).getEstateId());
                            UiHelper.shoSimpleBack(mcontext, SimpleBackPage.HOUSEINFO, bundle);
                        }
                    }
                });
            }
            container.addView(imageView);
            return imageView;
        }

    }
}
