/*
 * Shows ListViews in popups in two ways. One is a single shared dropdown under an anchor, tracked
 * in a static field so a new one closes the last. The other is a bottom panel half the screen
 * tall, which the caller owns and closes through the returned window.
 */
package com.garrolor.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * 列表弹窗 工具
 */
public class PopWindowUtils {

    private static PopupWindow mPopWindow;

    /**
     * 在 anchor 下方显示列表弹窗（如搜索联想），同一时间只保留一个，不抢输入框焦点
     */
    public static void showPopWindow(Context context, View anchor, ListAdapter adapter) {
        // Closing the previous popup first keeps at most one shared dropdown on screen.
        dissmissPopWindow();
        mPopWindow = new PopupWindow(newListView(context, adapter), anchor.getWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPopWindow.setOutsideTouchable(true);
        // INPUT_METHOD_NEEDED lets the keyboard stay up. Because this window is not made
        // focusable, the text field under it keeps focus.
        mPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopWindow.showAsDropDown(anchor);
    }

    public static void dissmissPopWindow() {
        if (mPopWindow != null && mPopWindow.isShowing()) {
            mPopWindow.dismiss();
        }
        // The reference is dropped even when the popup was already hidden.
        mPopWindow = null;
    }

    /**
     * 在 parent 底部显示房源列表弹窗，点外部关闭
     */
    public static PopupWindow showOldHouseListWindow(Context context, View parent, ListAdapter adapter) {
        PopupWindow popupWindow = new PopupWindow(newListView(context, adapter), ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (DeviceUtil.getDisplayMetrics(context).heightPixels * 0.5f), true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        return popupWindow;
    }

    private static ListView newListView(Context context, ListAdapter adapter) {
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        return listView;
    }
}
