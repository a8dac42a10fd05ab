// Stand-in for the map vendor's search SDK bus stop: the lines that stop there.
package com.amap.api.services.busline;

import java.util.List;

public class BusStationItem {
    private final List<BusLineItem> busLineItems;

    public BusStationItem(List<BusLineItem> busLineItems) {
        this.busLineItems = busLineItems;
    }

    public List<BusLineItem> getBusLineItems() {
        return busLineItems;
    }
}
