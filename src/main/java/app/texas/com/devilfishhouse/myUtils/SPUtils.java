/*
 * Reads and writes strings in the private preferences file app_config, so both public key
 * constants and any other key share one store.
 */
package app.texas.com.devilfishhouse.myUtils;

import android.content.Context;

public class SPUtils {
    private static final String FILE_NAME = "app_config";
    /** 已同意隐私协议（首次启动后写入） */
    public static final String KEY_IS_FIRST = "key_is_first";
    /** 推广页背景图地址 */
    public static final String KEY_EXTENSION = "key_extension";

    public static String getString(Context context, String key, String defValue) {
        // defValue comes back when the key was never written.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply() saves to disk in the background, so a read right after sees the new value even
        // before the file is written.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
