/*
 * Converts dp to whole pixels by the screen density, adding 0.5 so the cast rounds: 16 dp at
 * density 2.75 gives 44.
 */
package com.garrolor.utils;

import android.content.Context;

/**
 * 尺寸 转换
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
