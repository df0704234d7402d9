// Stand-in for the Baidu map SDK class BaiduMap (written from the app's calls): keeps the overlays, the map status and the app's
// listeners, and reports each status change to the status listener on the main thread. Test hooks: getOverlays(), tapMarker(),
// tapMap() and gestureMove() (a user's drag/pinch).
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    private static final int REASON_GESTURE = 1;
    private static final int REASON_DEVELOPER_ANIMATION = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus status = new MapStatus(new LatLng(36.0671, 120.3826), 12);
    private float maxZoom = 21;
    private float minZoom = 4;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean mapPoiShown = true;
    private OnMapStatusChangeListener statusListener;
    private OnMarkerClickListener markerListener;
    private OnMapClickListener mapClickListener;

    BaiduMap() {
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void showMapPoi(boolean show) {
        mapPoiShown = show;
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        if (max < min) {
            return;
        }
        maxZoom = max;
        minZoom = min;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        change(update.status, REASON_DEVELOPER_ANIMATION);
    }

    /**
     * Unlike the SDK, which animates the move, this stub jumps to the new status at once, as
     * setMapStatus does, and reports the same reason code.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        change(update.status, REASON_DEVELOPER_ANIMATION);
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        overlays.add(overlay);
        return overlay;
    }

    public void clear() {
        overlays.clear();
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public List<Overlay> getOverlays() {
        return new ArrayList<>(overlays);
    }

    public boolean tapMarker(Marker marker) {
        return markerListener != null && markerListener.onMarkerClick(marker);
    }

    public void tapMap(LatLng point) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(point);
        }
    }

    public void gestureMove(LatLng target, float zoom) {
        change(new MapStatus(target, zoom), REASON_GESTURE);
    }

    void destroy() {
        overlays.clear();
        statusListener = null;
        markerListener = null;
        mapClickListener = null;
    }

    private void change(MapStatus to, final int reason) {
        float zoom = Float.isNaN(to.zoom) ? status.zoom : Math.max(minZoom, Math.min(maxZoom, to.zoom));
        final MapStatus now = status = new MapStatus(to.target != null ? to.target : status.target, zoom);
        // All four callbacks fire once, in one posted main-thread task, with the final status,
        // where the SDK reports progress over a gesture or animation; the status itself is already
        // set before they run.
        handler.post(() -> {
            OnMapStatusChangeListener listener = statusListener;
            if (listener != null) {
                listener.onMapStatusChangeStart(now);
                listener.onMapStatusChangeStart(now, reason);
                listener.onMapStatusChange(now);
                listener.onMapStatusChangeFinish(now);
            }
        });
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }
}
