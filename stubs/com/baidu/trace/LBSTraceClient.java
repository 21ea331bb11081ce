// Stands in for the Baidu trace SDK (鹰眼, not served): the trace client. While gathering, it records the fixes of
// Android's LocationManager (every gather interval) under the trace's entity; a distance query adds up the straight
// segments between the recorded points of that entity in the asked time span, and the part driven slower than
// LOW_SPEED m/s. The callbacks come on the main thread, as the SDK's do.
package com.baidu.trace;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.trace.api.track.DistanceRequest;
import com.baidu.trace.api.track.DistanceResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.model.OnTraceListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LBSTraceClient implements LocationListener {
    /** Segments slower than this (m/s, 10 km/h) count as driven at low speed. */
    private static final double LOW_SPEED = 10 / 3.6;
    private final LocationManager manager;
    private final Handler main = new Handler(Looper.getMainLooper());
    /** entity name -> its recorded fixes */
    private final Map<String, List<Location>> points = new HashMap<>();
    private Trace trace;
    private int gatherInterval = 5;

    public LBSTraceClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setInterval(int gatherInterval, int packInterval) {
        this.gatherInterval = gatherInterval;
    }

    public void startTrace(Trace trace, OnTraceListener listener) {
        this.trace = trace;
        main.post(() -> listener.onStartTraceCallback(0, "success"));
    }

    @SuppressLint("MissingPermission")
    public void startGather(OnTraceListener listener) {
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (manager.isProviderEnabled(provider)) {
                manager.requestLocationUpdates(provider, gatherInterval * 1000L, 0f, this, Looper.getMainLooper());
            }
        }
        main.post(() -> listener.onStartGatherCallback(0, "success"));
    }

    public void stopGather(OnTraceListener listener) {
        manager.removeUpdates(this);
        main.post(() -> listener.onStopGatherCallback(0, "success"));
    }

    public void stopTrace(Trace trace, OnTraceListener listener) {
        manager.removeUpdates(this);
        main.post(() -> listener.onStopTraceCallback(0, "success"));
    }

    @Override
    public void onLocationChanged(Location location) {
        if (trace == null) return;
        List<Location> list = points.get(trace.getEntityName());
        if (list == null) points.put(trace.getEntityName(), list = new ArrayList<>());
        list.add(new Location(location));
    }

    public void queryDistance(DistanceRequest request, OnTrackListener listener) {
        double distance = 0;
        double lowSpeed = 0;
        Location last = null;
        List<Location> list = points.get(request.getEntityName());
        for (Location p : list == null ? new ArrayList<Location>() : list) {
            long s = p.getTime() / 1000;
            if (s < request.getStartTime() || s > request.getEndTime()) continue;
            if (last != null) {
                double d = last.distanceTo(p);
                double seconds = (p.getTime() - last.getTime()) / 1000.0;
                distance += d;
                if (seconds > 0 && d / seconds < LOW_SPEED) lowSpeed += d;
            }
            last = p;
        }
        DistanceResponse response = new DistanceResponse(distance, lowSpeed);
        main.post(() -> listener.onDistanceCallback(response));
    }
}
