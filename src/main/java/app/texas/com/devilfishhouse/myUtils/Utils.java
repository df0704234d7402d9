/*
 * Parses decimal text and subtracts doubles through BigDecimal so decimal results keep their exact
 * digits.
 */
package app.texas.com.devilfishhouse.myUtils;

import android.text.TextUtils;

import java.math.BigDecimal;

public class Utils {

    public static double getDouble(String value) {
        // Null or empty gives 0, but text of only spaces trims to empty and throws
        // NumberFormatException.
        return TextUtils.isEmpty(value) ? 0 : new BigDecimal(value.trim()).doubleValue();
    }

    /**
     * 精确减法 a - b
     */
    public static double doubleReduce(double a, double b) {
        // valueOf uses each double's shortest decimal form, so 0.3 - 0.1 gives 0.2 instead of
        // 0.19999999999999998.
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }
}
