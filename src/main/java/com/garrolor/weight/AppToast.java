/*
 * Shows a short toast that joins a title and a message, and cancels the toast it showed before.
 */
package com.garrolor.weight;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 提示 toast：标题与内容，空的一项不显示
 */
public class AppToast {

    /**
     * The last toast shown. Keeping it lets a new call cancel it instead of queueing behind it.
     */
    private static Toast mToast;

    public static void showToast(Context context, String title, String msg) {
        // Example: title "A" with msg "" gives "A"; "A" and "B" give "A\nB"; two empty values give
        // empty text, and nothing is shown.
        String text = TextUtils.isEmpty(title) ? msg : (TextUtils.isEmpty(msg) ? title : title + "\n" + msg);
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (mToast != null) {
            mToast.cancel();
        }
        // Uses the application context, so the toast does not hold on to the calling activity.
        mToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        mToast.show();
    }
}
