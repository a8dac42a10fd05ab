/*
 * Plain mutable holder for four display strings: station name, bus name, bus state and directions.
 * Values are kept as given with no parsing or validation, and each getter returns null until its
 * setter has been called.
 */
package model;

/**
 * One row of the nearby-stop list on the home tab.
 */
public class StationInfo {
    private String stationName;
    private String busName;
    private String busState;
    private String directions;

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getBusName() {
        return busName;
    }

    public void setBusName(String busName) {
        this.busName = busName;
    }

    public String getBusState() {
        return busState;
    }

    public void setBusState(String busState) {
        this.busState = busState;
    }

    public String getDirections() {
        return directions;
    }

    public void setDirections(String directions) {
        this.directions = directions;
    }
}
