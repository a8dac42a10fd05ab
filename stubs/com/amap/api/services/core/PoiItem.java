// Stand-in for the map vendor's search SDK POI item: one place of a POI search result, with its
// straight-line distance in metres from the search centre (0 when the search had no centre).
package com.amap.api.services.core;

public class PoiItem {
    private final String poiId;
    private final String title;
    private final LatLonPoint latLonPoint;
    private final int distance;

    public PoiItem(String poiId, String title, LatLonPoint latLonPoint, int distance) {
        this.poiId = poiId;
        this.title = title;
        this.latLonPoint = latLonPoint;
        this.distance = distance;
    }

    public String getPoiId() {
        return poiId;
    }

    public String getTitle() {
        return title;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public int getDistance() {
        return distance;
    }
}
