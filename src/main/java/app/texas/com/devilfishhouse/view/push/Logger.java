/*
 * Static helper that writes error messages to Android's Log.e.
 */
package app.texas.com.devilfishhouse.view.push;

import android.util.Log;

public class Logger {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
