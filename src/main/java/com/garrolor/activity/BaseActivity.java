/*
 * Base for screens that fixes the onCreate order for subclasses, tracks live activities in a
 * static list, and wraps Glide image loading. Subclasses supply the layout id and init hooks;
 * onCreate adds each activity to activities and onDestroy removes it, and closeAllActiivty relies
 * on that list.
 */
package com.garrolor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.garrolor.utils.statusBarM.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 基类 实现一些基础方法 跟通用代码
 */

public abstract class BaseActivity extends AppCompatActivity {

    private RequestManager mImageLoader ;

    /**
     * 获取 子类的布局视图填充
     *
     * @return layout
     */
    protected abstract int getLayoutId();


    /**
     * 初始化 显示窗口
     */

    protected void initWindow() {
        StatusBarUtil.StatusBarLightMode(this, true);
    }


    /**
     * 返回获取网络图片的框架
     *
     * @return imageloader class
     */

    protected synchronized RequestManager getmImageLoader() {

        // Created lazily under this method's lock; if Glide.with throws, the field stays null,
        // null is returned, and the next call tries again.
        try {
            if (mImageLoader == null) {
                mImageLoader = Glide.with(this);

            }
        } catch (Exception e) {

        }

        return mImageLoader;
    }


    /**
     * 请求显示图片
     *
     * @param imageView 显示图片的imagview
     * @param url       请求地址
     * @param errImage  失败显示的图片
     */

    protected void setImageFromNet(ImageView imageView, String url, int errImage) {

        // A null or empty url loads the errImage resource instead of making a request.
        if (TextUtils.isEmpty(url)) {
            Glide.with(this).load(errImage).into(imageView);
        } else {
            Glide.with(this).load(url).into(imageView);
        }

    }


    protected void setImageFromNet(ImageView imageView, String url) {

        try {
            // Any exception from Glide is swallowed here, and the method returns normally.
            Glide.with(this).load(url).into(imageView);
        } catch (Exception e) {
        }

    }


    /**
     * 初始化 bundle
     *
     * @param savedInstanceState bundle
     */

    protected void initBundle(Bundle savedInstanceState) {

    }

    /**
     * 初始化视图显示
     */
    protected abstract void initView();


    /**
     * 初始化视图参数
     */
    protected abstract void initData();


    /*
    activity list
     */
    public static List<Activity> activities = new ArrayList();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call comes before the
        // layout is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE); //隐藏标题栏
        initBundle(savedInstanceState);


        setContentView(getLayoutId());

        initWindow();
        // initView runs after setContentView so it can look up the inflated views, and initData
        // follows so those views exist when data is bound.
        initView();
        initData();
        activities.add(this);
    }

    @Override
    protected void onDestroy() {
        activities.remove(this);
        super.onDestroy();
    }

    /**
     * close all activitty
     */

    public static void closeAllActiivty() {
        for (Activity activity : activities) {
            // finish() only schedules destruction; each activity leaves the list later in
            // onDestroy, not during this loop.
            activity.finish();
        }
    }
}
