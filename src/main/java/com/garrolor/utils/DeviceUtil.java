/*
 * Returns the display metrics of the context's resources, which callers use for screen pixel
 * sizes.
 */
package com.garrolor.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 设备 信息
 */
public class DeviceUtil {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
