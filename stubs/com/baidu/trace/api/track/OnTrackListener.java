// Stands in for the Baidu trace SDK (not served): the answers of the track queries.
package com.baidu.trace.api.track;

public abstract class OnTrackListener {
    public void onDistanceCallback(DistanceResponse response) {
    }
}
