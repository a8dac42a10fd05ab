// Stand-in for the map vendor's search SDK bus-stop query: a stop name and a city text.
package com.amap.api.services.busline;

public class BusStationQuery {
    final String queryString;
    final String city;

    public BusStationQuery(String queryString, String city) {
        this.queryString = queryString;
        this.city = city;
    }
}
