/*
 * A tabbed fragment that pairs a TabLayout with a ViewPager. The subclass supplies the layout
 * through getLayout, and it must contain tab_nav and base_viewPager. initView builds a
 * BaseViewPagerAdapter from getPagers using the child fragment manager, links the tabs to the
 * pager and selects the first page. setIndicator is a static helper that sets the tab margins by
 * reaching into TabLayout's private tab strip through reflection.
 */
package com.garrolor.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garrolor.R;
import com.garrolor.adapter.BaseViewPagerAdapter;
import com.garrolor.utils.DeviceUtil;

import java.lang.reflect.Field;

public abstract class BaseViewPageFragment extends BaseFragment {

    protected TabLayout mTabNav;
    protected ViewPager mBaseViewpager;

    @Override
    protected int getLayoutId() {
        return getLayout();
    }

    public abstract BaseViewPagerAdapter.PagerInfo[] getPagers() ;

    protected abstract int getLayout();

    public  BaseViewPagerAdapter mViewpageAdapter;

    @Override
    protected void initView(View mRoot2) {
        mTabNav = mRoot2.findViewById(R.id.tab_nav);
        mBaseViewpager = mRoot2.findViewById(R.id.base_viewPager);

        // The child fragment manager nests the page fragments inside this fragment's lifecycle.
        mViewpageAdapter = new BaseViewPagerAdapter(getChildFragmentManager(), getPagers(), getContext());
        mBaseViewpager.setAdapter(mViewpageAdapter);
        // setupWithViewPager builds the tabs from the adapter's pages and keeps the selection in
        // step with the pager.
        mTabNav.setupWithViewPager(mBaseViewpager);
        mBaseViewpager.setCurrentItem(0, true);//默认打开第一页
    }

    @Override
    protected void initData() {
    }

    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int action = msg.what;
        }
    };

    /**
     * 设置TabLayout标签的左右间距
     *
     * @param marginStart 左间距（单位dp）
     * @param marginEnd   右间距（单位dp）
     */
    public static void setIndicator(Context context, TabLayout tabLayout, int marginStart, int marginEnd) {
        // getDeclaredField searches only the exact runtime class, so on a subclass of TabLayout
        // the lookup fails and the method returns.
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            // Reads TabLayout's private mTabStrip field by reflection. If the lookup fails, the
            // tabs are left as they are.
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }

        // The field is private, so it has to be made accessible before it can be read.
        tabStrip.setAccessible(true);
        LinearLayout layout = null;
        try {
            layout = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Converts dp to pixels. At density 2.0, 10 dp gives 20 px. The cast truncates, so at
        // density 1.5, 5 dp gives 7 px.
        int dp1 = (int) (DeviceUtil.getDisplayMetrics(context).density * marginStart);
        int dp2 = (int) (DeviceUtil.getDisplayMetrics(context).density * marginEnd);

        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Zero width with weight 1 makes every tab take an equal share of the strip, and the
            // margins come on top of that.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams
                    .MATCH_PARENT, 1);
            params.leftMargin = dp1;
            params.rightMargin = dp2;
            child.setLayoutParams(params);
            // Requests a redraw so the new layout params show.
            child.invalidate();
        }
    }
}
