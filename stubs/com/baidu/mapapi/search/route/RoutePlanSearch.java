// Stand-in for the Baidu map SDK's route search (not served). The road network can't be had: a driving route is
// the straight line between its two points (great-circle length), driven at CITY_SPEED; the answer comes on the
// main thread, as the SDK's does.
package com.baidu.mapapi.search.route;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public class RoutePlanSearch {
    /** Average speed in town (m/s, 30 km/h). */
    private static final double CITY_SPEED = 30 / 3.6;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        float[] meters = new float[1];
        Location.distanceBetween(option.from.location.latitude, option.from.location.longitude,
                option.to.location.latitude, option.to.location.longitude, meters);
        DrivingRouteLine line = new DrivingRouteLine(Math.round(meters[0]), (int) Math.round(meters[0] / CITY_SPEED));
        OnGetRoutePlanResultListener l = listener;
        if (l != null) main.post(() -> l.onGetDrivingRouteResult(new DrivingRouteResult(Collections.singletonList(line))));
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
