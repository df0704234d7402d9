/*
 * Parses JSON into a given class with a fresh Gson, logging any exception and returning null
 * instead.
 */
package app.texas.com.devilfishhouse.myUtils;

public class JsonUtils {

    /**
     * 解析失败返回 null
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            // Gson also returns null for null or empty input, so callers get null in that case
            // too.
            return AppOperator.createGson().fromJson(json, clazz);
        } catch (Exception e) {
            WLogger.log("json解析失败：" + e.getMessage());
            return null;
        }
    }
}
