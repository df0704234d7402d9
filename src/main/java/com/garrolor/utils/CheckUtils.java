/*
 * Reports whether any installed activity can handle a view intent for the fixed custom-scheme URI.
 * resolveActivity returns null when none can.
 */
package com.garrolor.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 检查 第三方应用 是否安装
 */
public class CheckUtils {

    public static boolean checkAliPayInstalled(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
