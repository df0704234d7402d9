/*
 * Manages one trace overlay attached to either a MapSurfaceView or a MapTextureView. It builds
 * polyline data from a TraceOverlay's LatLng points and relays native animation messages to a
 * TraceAnimationListener. The constructor registers the internal overlay a with the view. a() must
 * run before a(TraceOptions) so that new overlays receive the non-null listener f; a() also
 * registers the main-looper handler e for messages 65302 and 65303. d converts points, c builds
 * the line, and removal goes through a(TraceOverlay) or c(), which also unregisters the handler
 * and drops the listener.
 */
package com.baidu.mapsdkplatform.comapi.map.a;

import android.os.Looper;
import android.os.Message;

import com.baidu.mapapi.map.track.TraceAnimationListener;
import com.baidu.mapapi.map.track.TraceOptions;
import com.baidu.mapapi.map.track.TraceOverlay;
import com.baidu.mapapi.model.CoordUtil;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.baidu.platform.comapi.map.MapSurfaceView;
import com.baidu.platform.comapi.map.MapTextureView;
import com.baidu.platform.comapi.map.af;
import com.baidu.platform.comapi.map.ao;
import com.baidu.platform.comapi.map.aq;
import com.baidu.platform.comapi.util.h;
import com.baidu.platform.comapi.util.i;
import com.baidu.platform.comjni.engine.MessageProxy;

import java.util.ArrayList;
import java.util.List;

public class c {
    com.baidu.mapsdkplatform.comapi.map.a.a a;
    com.baidu.mapsdkplatform.comapi.map.c b;
    private MapSurfaceView g;
    private MapTextureView h;
    // 1: MapSurfaceView, 2: MapTextureView
    private int c_3 = 1;
    /**
     * Set only by a() and assigned to each overlay created later by a(TraceOptions); it is null
     * before a() runs.
     */
    private b f;
    private TraceAnimationListener d;
    private a e = new a();

    public c(MapSurfaceView surfaceView) {
        // A null view leaves a, b, g and h null; a(TraceOverlay), b(TraceOverlay), c(TraceOverlay)
        // and b() then return without acting.
        if (surfaceView == null) {
            return;
        }
        this.a = new com.baidu.mapsdkplatform.comapi.map.a.a();
        this.g = surfaceView;
        this.b = surfaceView.getBaseMap();
        surfaceView.addOverlay(this.a);
        this.a.SetOverlayShow(true);
        // c_3 records which kind of view was given, so the removal paths call the matching view's
        // removeOverlay.
        this.c_3 = 1;
    }

    public c(MapTextureView textureView) {
        if (textureView == null) {
            return;
        }
        this.a = new com.baidu.mapsdkplatform.comapi.map.a.a();
        this.h = textureView;
        this.b = textureView.getBaseMap();
        textureView.addOverlay(this.a);
        this.a.SetOverlayShow(true);
        this.c_3 = 2;
    }

    /**
     * Detaches the internal overlay from whichever view the constructor stored; returns false for
     * a null argument, a null a, or a missing stored view.
     */
    private boolean a(TraceOverlay overlay) {
        if (overlay != null && this.a != null) {
            if (this.c_3 == 1 && this.g != null) {
                return this.g.removeOverlay(this.a);
            }

            if (this.c_3 == 2 && this.h != null) {
                return this.h.removeOverlay(this.a);
            }

            return false;
        } else {
            return false;
        }
    }

    /**
     * Static bridge that lets code outside this class run the private a(TraceOverlay).
     */
    static boolean access$3100(c manager, TraceOverlay overlay) {
        return manager.a(overlay);
    }

    final void b(TraceOverlay overlay) {
        if (overlay != null && this.a != null) {
            // Existing contents are cleared first, then further work goes to a task submitted to
            // the executor returned by i.a().
            this.a.clear();
            i.a().execute(new f(this, overlay));
        }
    }

    final void c(TraceOverlay overlay) {
        if (this.a != null && overlay != null) {
            // An animation time of 0 means no animation; any other value, e.g. 3000, sets animate
            // to true and passes 3000 on to a.
            boolean animate = overlay.getAnimationTime() != 0;
            this.a.a(animate, overlay.getAnimationTime());
            af line = new af((new ao()).a(-15794282).b(14));
            line.a(this.d(overlay));
            // Only the color and width come from the TraceOverlay; the other numeric settings in
            // this builder chain are fixed.
            line.a((new aq()).d(1032).a(overlay.getColor()).b(overlay.getWidth()));
            line.c = animate;
            this.a.a(line);
        }
    }

    /**
     * Converts each LatLng with CoordUtil.ll2mc and keeps input order; returns null for a null
     * overlay or point list, and an empty list for an empty point list.
     */
    private List<GeoPoint> d(TraceOverlay overlay) {
        if (overlay != null && overlay.getPoints() != null) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            List<GeoPoint> points = new ArrayList<>();

            for (LatLng latLng : overlay.getPoints()) {
                points.add(CoordUtil.ll2mc(latLng));
                builder.include(latLng);
            }

            return points;
        } else {
            return null;
        }
    }

    final GeoPoint e(TraceOverlay overlay) {
        if (overlay != null && overlay.getPoints() != null) {
            // Needs a non-empty point list, because get(0) on an empty list throws
            // IndexOutOfBoundsException instead of returning null.
            GeoPoint start = CoordUtil.ll2mc((LatLng) overlay.getPoints().get(0));
            return start;
        } else {
            return null;
        }
    }

    public TraceOverlay a(TraceOptions options) {
        if (options == null) {
            return null;
        } else {
            TraceOverlay overlay = options.getOverlay();
            // this.f is null until a() has run, so a() must be called first or the overlay gets no
            // listener.
            overlay.mListener = this.f;
            i.a().execute(new e(this, overlay));
            return overlay;
        }
    }

    public void a() {
        this.f = new d(this);
        // The handler is bound to the main looper, so listener callbacks arrive on the UI thread.
        MessageProxy.registerMessageHandler(65302, this.e);
        MessageProxy.registerMessageHandler(65303, this.e);
    }

    public void a(TraceAnimationListener listener) {
        this.d = listener;
    }

    public void b() {
        if (this.a == null) {
            return;
        }
        this.a.clear();
    }

    public void c() {
        // Undoes a(): both message ids are unregistered, the overlay is detached, and the listener
        // is dropped so later messages produce no callbacks.
        MessageProxy.unRegisterMessageHandler(65302, this.e);
        MessageProxy.unRegisterMessageHandler(65303, this.e);
        if (this.c_3 == 1 && this.g != null) {
            this.g.removeOverlay(this.a);
        } else if (this.c_3 == 2 && this.h != null) {
            this.h.removeOverlay(this.a);
        }

        if (this.d != null) {
            this.d = null;
        }

    }

    private class a extends h {
        a() {
            super(Looper.getMainLooper());
        }

        // 65302: animation progress / finish, 65303: current position update
        @Override
        public void a(Message message) {
            if (message.what == 65302) {
                // arg2 == 1 signals finish and takes priority over any progress value in arg1.
                if (message.arg2 == 1) {
                    if (c.this.d != null) {
                        c.this.d.onTraceAnimationFinish();
                    }
                } else if (message.arg1 > 0 && message.arg1 <= 1000 && c.this.d != null) {
                    int progress = message.arg1;
                    c.this.d.onTraceAnimationUpdate(progress / 10);
                }
            } else if (message.what == 65303 && c.this.d != null) {
                // arg2 is passed as the first constructor argument and arg1 as the second; the
                // point is then converted back to LatLng with CoordUtil.mc2ll.
                GeoPoint point = new GeoPoint(message.arg2, message.arg1);
                LatLng latLng = CoordUtil.mc2ll(point);
                c.this.d.onTraceUpdatePosition(latLng);
            }

        }
    }
}
