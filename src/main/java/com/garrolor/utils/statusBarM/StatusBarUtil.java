/*
 * Switches an activity's status bar between dark icons (light mode) and light icons by toggling
 * one system UI flag on the window's decor view.
 */
package com.garrolor.utils.statusBarM;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏 工具
 */
public class StatusBarUtil {

    /**
     * 状态栏 亮色模式（深色图标文字），dark 为 false 时恢复浅色图标
     */
    public static void StatusBarLightMode(Activity activity, boolean dark) {
        // The light-status-bar flag exists only from API 23, so on older versions the call does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Reading the current flags first keeps every other system UI flag unchanged.
            decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
