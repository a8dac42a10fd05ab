// Part of the stand-in for the map vendor's search SDK (not a vendor class): the places and bus
// lines the search stand-ins answer from, read once from the class path resource amap-places.tsv,
// with the city rule, straight-line distance and main-thread delivery they share.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class LocalPlaces {
    public static final class Place {
        public final String id, name, type, city, address;
        public final LatLonPoint point;

        Place(String[] f) {
            id = f[1];
            name = f[2];
            type = f[3];
            city = f[4];
            address = f[5];
            point = new LatLonPoint(Double.parseDouble(f[6]), Double.parseDouble(f[7]));
        }
    }

    public static final class Line {
        public final String name;
        public final float lengthKm;
        /** Stop ids in riding order; the last one is the terminal. */
        public final List<String> stopIds;

        Line(String[] f) {
            name = f[1];
            lengthKm = Float.parseFloat(f[2]);
            stopIds = Arrays.asList(f[3].split(","));
        }
    }

    private static List<Place> places;
    private static List<Line> lines;

    private LocalPlaces() {
    }

    public static synchronized List<Place> places() {
        load();
        return places;
    }

    public static synchronized List<Line> lines() {
        load();
        return lines;
    }

    public static Place byId(String id) {
        for (Place p : places()) {
            if (p.id.equals(id)) return p;
        }
        return null;
    }

    /**
     * A query's city matches a place when the query's city text contains the place's city name.
     * A city text that names no city of the data (or none at all) narrows nothing.
     */
    public static boolean inCity(String queryCity, Place place) {
        if (queryCity == null) return true;
        boolean namesACity = false;
        for (Place p : places()) {
            if (queryCity.contains(p.city)) {
                namesACity = true;
                break;
            }
        }
        return !namesACity || queryCity.contains(place.city);
    }

    /** Straight-line (great-circle) distance in metres, by the haversine formula. */
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude()), lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000.0 * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }

    /** Answers come later on the main thread, as the vendor's do. */
    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    private static void load() {
        if (places != null) return;
        List<Place> ps = new ArrayList<>();
        List<Line> ls = new ArrayList<>();
        try (InputStream in = LocalPlaces.class.getClassLoader().getResourceAsStream("amap-places.tsv")) {
            if (in == null) throw new IllegalStateException("amap-places.tsv is not on the class path");
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (String row; (row = reader.readLine()) != null; ) {
                String[] f = row.split("\t");
                if (f[0].equals("place")) ps.add(new Place(f));
                else if (f[0].equals("line")) ls.add(new Line(f));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        places = Collections.unmodifiableList(ps);
        lines = Collections.unmodifiableList(ls);
    }
}
