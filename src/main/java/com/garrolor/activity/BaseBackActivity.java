package com.garrolor.activity;

import android.view.View;

import com.garrolor.R;
import com.garrolor.weight.MyTitleBar;

/**
 * appCompat 版标题的初始化
 */


public abstract class BaseBackActivity extends BaseActivity {


    /**
     * Assigned in initTitle and null until then, so setwTitleBarTitle only works after initTitle.
     */
    public MyTitleBar mTitleBar;

    /**
     * 获取title 显示文字
     *
     * @return 资源文件 id
     */
    protected abstract int getTitleRes();

    /**
     * ////////////////////////////////////////////////
     * 自定义标题烂管理
     * ///////////////////////////////////////////////
     */
    protected void setwTitleBarTitle(int resid) {
        mTitleBar.setTitle(resid);
    }

    /**
     * 初始化 标题栏
     */
    protected void initTitle() {
        // The layout set by setContentView must contain R.id.mTitleBar, so call this only after
        // the layout is in place.
        mTitleBar = (MyTitleBar) findViewById(R.id.mTitleBar);

        // Default values are 0 for the title color, icon, close icon and title text icon, and null
        // for the close and icon listeners. The back button finishes the activity. Subclasses
        // override the getters to change any of these.
        mTitleBar.setTitle(getTitleRes());
        mTitleBar.setTitleColor(getTitlecolor());
        mTitleBar.setIcon(getMIconRes());
        mTitleBar.setCloseIcon(getCloseRes());
        mTitleBar.setBackIcon(getBackRes());
        mTitleBar.setIconOnClickListener(getIconClickListener());
        mTitleBar.setBackClickListener(getBackClickListener());
        mTitleBar.setCloseListener(getCloseClickListener());
        mTitleBar.setBackGroundColor(getBackgroundColor());
        mTitleBar.setMTitleBackGroudIcon(getMtitleTextViewIcon());
    }

    /**
     * 设置 title_textview icon
     */
    public int getMtitleTextViewIcon(){
        return 0;
    }

    /**
     * 设置 title 颜色
     *
     * @return int
     */

    protected int getTitlecolor() {
        return 0;
    }

    /**
     * 设置 icon 图标 存在 则 显示此图标
     * 默认 是 无图标
     *
     * @return 图标 id
     */

    protected int getMIconRes() {
        return 0;
    }

    /**
     * 关闭 图标 监听
     *
     * @return listener
     */
    protected View.OnClickListener getCloseClickListener() {
        return null;
    }

    /**
     * 返回 按钮 监听, 默认关闭当前页面
     *
     * @return onclick listener
     */

    protected View.OnClickListener getBackClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
    }

    /**
     * 返回 图标 资源id
     */

    protected int getBackRes() {
        return R.mipmap.ic_turn_back_img;
    }

    /**
     * 获取 icon 监听
     */

    protected View.OnClickListener getIconClickListener() {
        return null;
    }

    /**
     * 获取 关闭图标 资源
     */
    protected int getCloseRes() {
        return 0;
    }


    /**
     * 设置 背景颜色
     * @return 颜色id
     */
    protected int getBackgroundColor(){
        // This returns a color resource id, not a resolved color value.
        return R.color.index_red;
    }
}
