// Stand-in for the Baidu location SDK class LocationClient (written from the app's calls): there is no positioning here, so after start()
// it reports the position in the system property baidu.location ("lat,lng[,city]", default Qingdao 36.0671,120.3826,青岛) to its
// listeners on the main thread, once, or every scan span (>= 1000 ms) until stop().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable reporter = this::report;
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        handler.removeCallbacks(reporter);
        handler.post(reporter);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(reporter);
    }

    /** The stand-in's current position, with address and description. */
    public static BDLocation locate() {
        String[] parts = position();
        BDLocation location = new BDLocation();
        location.latitude = Double.parseDouble(parts[0].trim());
        location.longitude = Double.parseDouble(parts[1].trim());
        location.addrStr = addressOf(location.latitude, location.longitude);
        location.locationDescribe = "在" + location.addrStr + "附近";
        return location;
    }

    /** An address built from the coordinates, after the city of the stand-in's position. */
    public static String addressOf(double latitude, double longitude) {
        String[] parts = position();
        String city = parts.length > 2 ? parts[2].trim() + "市" : "";
        return String.format(Locale.US, "%s北纬%.4f°东经%.4f°", city, latitude, longitude);
    }

    private static String[] position() {
        return System.getProperty("baidu.location", "36.0671,120.3826,青岛").split(",");
    }

    private void report() {
        if (!started) {
            return;
        }
        BDLocation location = locate();
        if (!option.isNeedAddress) {
            location.addrStr = null;
        }
        if (!option.isNeedLocationDescribe) {
            location.locationDescribe = null;
        }
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
        if (started && option.scanSpan >= 1000) {
            handler.postDelayed(reporter, option.scanSpan);
        }
    }
}
