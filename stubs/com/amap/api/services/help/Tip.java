// Stand-in for the map vendor's search SDK input tip: a place's name, position and id.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {
    private final String poiID;
    private final String name;
    private final LatLonPoint point;

    public Tip(String poiID, String name, LatLonPoint point) {
        this.poiID = poiID;
        this.name = name;
        this.point = point;
    }

    public String getPoiID() {
        return poiID;
    }

    public String getName() {
        return name;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
