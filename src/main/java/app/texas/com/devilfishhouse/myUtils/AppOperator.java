/*
 * Builds a fresh default Gson on each call, with no custom adapters or naming policy.
 */
package app.texas.com.devilfishhouse.myUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class AppOperator {

    public static Gson createGson() {
        return new GsonBuilder().create();
    }
}
