/*
 * Records itself as the shared context, then sets up the map, analytics, HTTP, sharing and logging
 * SDKs. That setup runs only when the first-run flag in SPUtils holds a non-empty value. It also
 * owns the lazily created ACache that AppContext's static accessors share.
 */
package app.texas.com.devilfishhouse.AppConfig;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import app.texas.com.devilfishhouse.http.ApiHttpClient;
import app.texas.com.devilfishhouse.myUtils.SPUtils;

import com.baidu.mapapi.SDKInitializer;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.garrolor.AppConfig;

public class MyApplication extends Application {
    public static Context mContent;
    public static UMShareAPI mShareAPI;
    public static ACache mAcache;
    public static MyApplication instance;

    /**
     * The cache is created on the first call only. Later calls ignore the argument and return the
     * same instance.
     */
    public static ACache getmAcache(Context mContent) {
        if (mAcache == null) {
            mAcache = ACache.get(mContent);
        }
        return mAcache;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Set before initThird runs, so static helpers that depend on mContent already have a
        // context.
        mContent = this;
        instance = this;

        initThird();

    }

    public void initThird() {
        // When the KEY_IS_FIRST value is empty, nothing below runs. After onCreate, mShareAPI is
        // then still null and the HTTP client has not been initialised.
        if (!TextUtils.isEmpty(SPUtils.getString(this, SPUtils.KEY_IS_FIRST, ""))) {
            //百度地图
            SDKInitializer.initialize(this);
            try {
                // 初始化appKey
                UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");

            } catch (Exception e) {
                // A failure in analytics setup is only printed, so startup goes on with the
                // remaining SDKs.
                e.printStackTrace();
            }

            ApiHttpClient.init(this);

            // AppID 和Secret 在友盟后台自己去看
            PlatformConfig.setWeixin(AppConfig.WX_APPID, "YOUR_WEIXIN_APP_SECRET");
            PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

            // 里面填项目包名
            PlatformConfig.setWXFileProvider("app.texas.com.devilfishhouse.fileProvider");
            mShareAPI = UMShareAPI.get(this);
            PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                    .showThreadInfo(false)  // (Optional) Whether to show thread info or not.
                    .methodCount(0)         // (Optional) How many method line to show.
                    .methodOffset(7)        // (Optional) Hides internal method calls up to offset.
                    .tag("winter")   // (Optional) Global tag for every log.
                    .build();
            // Each call adds another adapter to Logger, so running initThird twice would print
            // every log line twice.
            Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));
        }


    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can already be loaded when the
        // SDK setup executes.
        MultiDex.install(this);
    }


}
