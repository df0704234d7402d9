/*
 * Writes debug-level logcat lines under the single tag WLogger, optionally preceded by a dashed
 * separator line.
 */
package app.texas.com.devilfishhouse.myUtils;

import android.util.Log;

/**
 * 日志输出
 */
public class WLogger {
    private static final String TAG = "WLogger";

    public static void log(String msg) {
        // String.valueOf makes a null msg log as the text null.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void line() {
        Log.d(TAG, "--------------------------------");
    }

    public static void line(String msg) {
        line();
        log(msg);
    }
}
