// Stand-in for Umeng share's PlatformConfig: keeps the share platforms' keys the app hands it.
package com.umeng.socialize;

public class PlatformConfig {

    public static String weixinAppId, weixinAppSecret, qqZoneAppId, qqZoneAppKey, wxFileProvider;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }

    public static void setQQZone(String appId, String appKey) {
        qqZoneAppId = appId;
        qqZoneAppKey = appKey;
    }

    public static void setWXFileProvider(String authority) {
        wxFileProvider = authority;
    }
}
