// Stand-in for the Baidu map SDK's route search (not served): one driving route, its length (m) and time (s).
package com.baidu.mapapi.search.route;

public class DrivingRouteLine {
    private final int distance;
    private final int duration;

    DrivingRouteLine(int distance, int duration) {
        this.distance = distance;
        this.duration = duration;
    }

    public int getDistance() { return distance; }
    public int getDuration() { return duration; }
}
