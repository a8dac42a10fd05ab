// Stand-in for the map vendor's search SDK POI search, answering from the local place data: the
// places of the query's type ("a|b" = any of them) within the bound's radius around its centre,
// nearest first, with straight-line distances in metres; without a bound centre, the places of that
// type in the query's city, distance 0. Paged by the query (pageNum 0 and 1 both mean the first
// page). The answer comes on the main thread: 1000 with the page, or 1901 and no result when the
// query has no type.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalPlaces;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        // The keyword is not used: the stand-in selects places by type.
        private final String ctgr;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String query, String ctgr, String city) {
            this.ctgr = ctgr;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final OnPoiSearchListener l = listener;
        final PoiResult result = search();
        LocalPlaces.post(() -> {
            if (l != null) l.onPoiSearched(result, result == null
                    ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER : AMapException.CODE_AMAP_SUCCESS);
        });
    }

    private PoiResult search() {
        if (query == null || query.ctgr == null || query.ctgr.isEmpty() || query.pageSize <= 0) return null;
        List<String> types = Arrays.asList(query.ctgr.split("\\|"));
        LatLonPoint center = bound == null ? null : bound.center;
        List<PoiItem> found = new ArrayList<>();
        for (LocalPlaces.Place p : LocalPlaces.places()) {
            if (!types.contains(p.type)) continue;
            if (center == null) {
                if (LocalPlaces.inCity(query.city, p)) found.add(new PoiItem(p.id, p.name, p.point, 0));
            } else {
                double d = LocalPlaces.distance(center, p.point);
                if (d <= bound.radiusInMeters) found.add(new PoiItem(p.id, p.name, p.point, (int) Math.round(d)));
            }
        }
        found.sort(Comparator.comparingInt(PoiItem::getDistance));
        int from = Math.max(0, query.pageNum - 1) * query.pageSize;
        int to = Math.min(found.size(), from + query.pageSize);
        return new PoiResult(from < to ? new ArrayList<>(found.subList(from, to)) : new ArrayList<>());
    }
}
