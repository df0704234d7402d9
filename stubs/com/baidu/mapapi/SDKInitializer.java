// Stand-in for the Baidu map SDK class SDKInitializer (written from the app's calls): keeps the application context for the SDK.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
        BMapManager.context = context.getApplicationContext();
    }
}
