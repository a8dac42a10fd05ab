// Stand-in for the map vendor's search SDK bus line: its name, its length in km and its terminal stop.
package com.amap.api.services.busline;

public class BusLineItem {
    private final String busLineName;
    private final float distance;
    private final String terminalStation;

    public BusLineItem(String busLineName, float distance, String terminalStation) {
        this.busLineName = busLineName;
        this.distance = distance;
        this.terminalStation = terminalStation;
    }

    public String getBusLineName() {
        return busLineName;
    }

    /** The line's whole length in km. */
    public float getDistance() {
        return distance;
    }

    public String getTerminalStation() {
        return terminalStation;
    }
}
