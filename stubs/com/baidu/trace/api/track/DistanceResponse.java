// Stands in for the Baidu trace SDK (not served): the answer to a DistanceRequest, in metres.
package com.baidu.trace.api.track;

public class DistanceResponse {
    private final double distance;
    private final double lowSpeedDistance;

    public DistanceResponse(double distance, double lowSpeedDistance) {
        this.distance = distance;
        this.lowSpeedDistance = lowSpeedDistance;
    }

    public double getDistance() { return distance; }
    public double getLowSpeedDistance() { return lowSpeedDistance; }
}
