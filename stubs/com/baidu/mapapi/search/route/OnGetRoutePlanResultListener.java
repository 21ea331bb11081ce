// Stand-in for the Baidu map SDK's route search (not served): the answer of a driving search.
package com.baidu.mapapi.search.route;

public interface OnGetRoutePlanResultListener {
    void onGetDrivingRouteResult(DrivingRouteResult result);
}
