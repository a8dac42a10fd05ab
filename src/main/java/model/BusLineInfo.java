/*
 * Plain mutable holder for a bus line's name, distance and terminal station. All are strings
 * stored exactly as set, with no parsing or checks, and each field is null until its setter runs.
 */
package model;

/**
 * One bus line through the nearest stop on the home tab.
 */
public class BusLineInfo {
    private String lineName;
    private String distance;
    private String terminalStation;

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTerminalStation() {
        return terminalStation;
    }

    public void setTerminalStation(String terminalStation) {
        this.terminalStation = terminalStation;
    }
}
