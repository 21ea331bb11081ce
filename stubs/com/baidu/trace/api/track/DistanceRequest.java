// Stands in for the Baidu trace SDK (not served): a query of the distance an entity covered between two times (s).
package com.baidu.trace.api.track;

public class DistanceRequest {
    private final String entityName;
    private final long startTime;
    private final long endTime;

    public DistanceRequest(String entityName, long startTime, long endTime) {
        this.entityName = entityName;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getEntityName() { return entityName; }
    public long getStartTime() { return startTime; }
    public long getEndTime() { return endTime; }
}
