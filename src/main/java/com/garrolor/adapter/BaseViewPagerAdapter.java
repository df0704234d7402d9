/*
 * Builds ViewPager pages from an array of PagerInfo entries. The array length is the page count
 * and each entry's title is the page title. Each entry's class name and Bundle go to
 * Fragment.instantiate to create that page.
 */
package com.garrolor.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * ViewPager 的 fragment 适配器，页面由 PagerInfo（标题、fragment 类、参数）描述
 */
public class BaseViewPagerAdapter extends FragmentPagerAdapter {

    private PagerInfo[] mInfoList;
    private Context mContext;

    public BaseViewPagerAdapter(FragmentManager fm, PagerInfo[] infoList, Context context) {
        super(fm);
        mInfoList = infoList;
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        PagerInfo info = mInfoList[position];
        // instantiate creates the fragment by reflection and attaches args, so clx must name a
        // Fragment subclass with a public no-argument constructor.
        return Fragment.instantiate(mContext, info.clx.getName(), info.args);
    }

    @Override
    public int getCount() {
        return mInfoList.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mInfoList[position].title;
    }

    public static class PagerInfo {

        private String title;
        private Class<?> clx;
        private Bundle args;

        public PagerInfo(String title, Class<?> clx, Bundle args) {
            this.title = title;
            this.clx = clx;
            this.args = args;
        }
    }
}
