/*
 * Keeps user and location state for the process in static fields on the application class. It
 * stores the login token and the user-info JSON in the ACache inherited from MyApplication. The
 * accessors that use the cache create it lazily from mContent, so they only work after
 * MyApplication.onCreate has set that context. The user-info entry is a full response wrapper
 * holding data, token and code: getInfoBean unwraps it and setIsVip rebuilds it. The remaining
 * helpers read screen and status-bar sizes in pixels and clear the push alias.
 */
package app.texas.com.devilfishhouse.AppConfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.texas.com.devilfishhouse.http.Beans.base.BaseDataBean;
import app.texas.com.devilfishhouse.http.Beans.mine.UserInfoBean;
import app.texas.com.devilfishhouse.myUtils.AppOperator;

import cn.jpush.android.api.JPushInterface;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.reflect.TypeToken;
import com.garrolor.utils.DeviceUtil;

public class AppContext extends MyApplication {
    /**
     * These statics live only in memory for the current process. The token and user info that the
     * getters return come from the cache, not from the token and infoBean fields.
     */
    public static String userId;
    public static String token;
    public static String userinfoString;
    public static UserInfoBean infoBean;
    public static String userType;
    public static LatLng latLng;


    public static LatLng getLatLng() {
        return latLng;
    }

    public static void setLatLng(LatLng latLng) {
        AppContext.latLng = latLng;
    }

    public static UserInfoBean getInfoBean() {
        if (mAcache == null) {
            getmAcache(mContent);
        }
        // A missing or empty "userInfo" entry gives null. Otherwise the stored JSON is parsed as
        // BaseDataBean<UserInfoBean>, and only its data part is returned.
        if (!TextUtils.isEmpty(mAcache.getAsString("userInfo"))) {
            return ((BaseDataBean<UserInfoBean>) AppOperator.createGson().fromJson(mAcache.getAsString("userInfo"), new TypeToken<BaseDataBean<UserInfoBean>>() {
            }.getType())).getData();
        } else {
            return null;
        }
    }

    public static void setInfoBean(String data) {
        if (mAcache == null) {
            getmAcache(mContent);
        }
        mAcache.put("userInfo", data);
    }


    public static String getUserId_2() {

        return userId;
    }

    public static void setUserId(String userId) {

        AppContext.userId = userId;
    }

    /**
     * Deletes the push alias, which is the value stored under "userId" in the "userIds"
     * preferences at login, and clears those preferences.
     */
    public static void clearPushAlias(Context context) {
        SharedPreferences userIds = context.getSharedPreferences("userIds", Context.MODE_PRIVATE);
        String userId = userIds.getString("userId", "");
        // The stored id must be a decimal integer string, because Integer.valueOf converts it
        // before it is passed to deleteAlias.
        if (!TextUtils.isEmpty(userId)) JPushInterface.deleteAlias(context, Integer.valueOf(userId));
        // The preferences are cleared even when no id was stored.
        userIds.edit().clear().apply();
    }

    public static String getToken() {
        if (mAcache == null) {
            getmAcache(mContent);
        }



        return mAcache.getAsString("token");
    }


    public static void setToken(String token) {
        if (mAcache == null) {
            getmAcache(mContent);
        }

        mAcache.put("token", token);
    }

    public static void setIsVip(boolean isVip) {
        BaseDataBean<UserInfoBean> infoBeanBaseDataBean = new BaseDataBean<>();

        // This is a read-modify-write. The stored bean gets its flag changed, is wrapped again
        // with the cached token and code 0, and is saved back as JSON.
        UserInfoBean userInfoBean = getInfoBean();
        userInfoBean.setIsVip(isVip);
        infoBeanBaseDataBean.setData(userInfoBean);
        infoBeanBaseDataBean.setToken(getToken());
        infoBeanBaseDataBean.setCode(0);
        setInfoBean(AppOperator.createGson().toJson(infoBeanBaseDataBean));
    }

    /**
     * 获取屏幕高度(px)
     */
    public static float getScreenHeight(Context context) {
        return DeviceUtil.getDisplayMetrics(context).heightPixels;
    }

    /**
     * 获取屏幕宽度(px)
     */
    public static float getScreenWidth(Context context) {
        return DeviceUtil.getDisplayMetrics(context).widthPixels;
    }

    /**
     * 获取状态栏高度
     */
    public static float getStatusBarH(Context MyContent) {
        int resourceId = MyContent.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource does not exist, so -1 tells the caller that no
        // status-bar height is known.
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            return MyContent.getResources().getDimensionPixelSize(resourceId);

        } else {
            return -1;
        }
    }


}
