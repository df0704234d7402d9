/*
 * Starts SimpleBackActivity for a chosen SimpleBackPage. It puts the caller's Bundle under
 * "bundle_key_args" and the page's integer key under "bundle_key_page", not the enum constant
 * itself. The two launch methods build the same Intent, and the second also sets task flags.
 */
package app.texas.com.devilfishhouse.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.texas.com.devilfishhouse.myUtils.WLogger;

public class UiHelper {
    /**
     * 显示简单页面activity
     */
    public static void shoSimpleBack(Context context, SimpleBackPage page, Bundle bundle) {
        Intent intent = new Intent(context, SimpleBackActivity.class);
        intent.putExtra("bundle_key_args", bundle);
        WLogger.log("page="+page.getValue());
        intent.putExtra("bundle_key_page", page.getValue());
        context.startActivity(intent);
    }
    public static void shoSimpleBackNew(Context context, SimpleBackPage page, Bundle bundle) {
        Intent intent = new Intent(context, SimpleBackActivity.class);
        intent.putExtra("bundle_key_args", bundle);
        WLogger.log("page="+page.getValue());
        // setFlags replaces any earlier flags. NEW_TASK lets a non-Activity Context such as the
        // application context start this activity, and CLEAR_TOP finishes activities above an
        // existing SimpleBackActivity in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("bundle_key_page", page.getValue());
        context.startActivity(intent);
    }

    public static void showSetting(final Context context) {
        Bundle args = new Bundle();
    }


}
