// Stand-in for the map vendor's search SDK bus-stop result: the matching stops.
package com.amap.api.services.busline;

import java.util.List;

public class BusStationResult {
    private final List<BusStationItem> busStations;

    public BusStationResult(List<BusStationItem> busStations) {
        this.busStations = busStations;
    }

    public List<BusStationItem> getBusStations() {
        return busStations;
    }
}
