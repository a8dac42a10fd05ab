// Stand-in for the map vendor's map SDK my-location style: the location display type and the
// update interval in ms, kept as set.
package com.amap.api.maps.model;

public class MyLocationStyle {
    private int myLocationType;
    private long interval;

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public int getMyLocationType() {
        return myLocationType;
    }

    public long getInterval() {
        return interval;
    }
}
