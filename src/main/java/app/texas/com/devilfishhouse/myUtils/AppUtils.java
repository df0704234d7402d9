/*
 * Starts phone calls from an Activity by building a tel: URI around the given number.
 */
package app.texas.com.devilfishhouse.myUtils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class AppUtils {

    /**
     * 打开拨号界面
     */
    public static void callPhone(Activity activity, String phone) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * 直接拨打，没有电话权限时打开拨号界面
     */
    public static void callPhoneDirect(Activity activity, String phone) {
        // ACTION_CALL dials at once and needs CALL_PHONE granted; ACTION_DIAL only fills in the
        // dialer, so it is the fallback when the check returns false.
        String action = PermissionUtils.checkPermission(activity, Manifest.permission.CALL_PHONE) ? Intent.ACTION_CALL : Intent.ACTION_DIAL;
        activity.startActivity(new Intent(action, Uri.parse("tel:" + phone)));
    }
}
