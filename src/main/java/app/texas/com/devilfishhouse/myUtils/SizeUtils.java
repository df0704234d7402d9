/*
 * Converts dp to whole pixels by screen density, rounding half up: 3dp at density 1.5 gives 4.5 +
 * 0.5, so 5.
 */
package app.texas.com.devilfishhouse.myUtils;

import android.content.Context;

public class SizeUtils {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
