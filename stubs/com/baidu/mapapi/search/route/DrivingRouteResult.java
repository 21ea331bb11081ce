// Stand-in for the Baidu map SDK's route search (not served): the routes found for a DrivingRoutePlanOption.
package com.baidu.mapapi.search.route;

import java.util.List;

public class DrivingRouteResult {
    private final List<DrivingRouteLine> lines;

    DrivingRouteResult(List<DrivingRouteLine> lines) {
        this.lines = lines;
    }

    public List<DrivingRouteLine> getRouteLines() { return lines; }
}
