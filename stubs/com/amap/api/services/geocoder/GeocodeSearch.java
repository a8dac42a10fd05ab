// Stand-in for the map vendor's search SDK geocoder, answering from the local place data: reverse
// geocoding gives the address of the place nearest the query's point (the radius is not applied).
// The answer comes on the main thread: 1000 with the address, or 1901 and no result when the
// query has no point.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LocalPlaces;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        final OnGeocodeSearchListener l = listener;
        LocalPlaces.Place nearest = null;
        // All places are scanned at once on the calling thread and only the answer is posted,
        // whereas the vendor's search runs in the background.
        if (query != null && query.point != null) {
            for (LocalPlaces.Place p : LocalPlaces.places()) {
                if (nearest == null || LocalPlaces.distance(query.point, p.point)
                        < LocalPlaces.distance(query.point, nearest.point)) nearest = p;
            }
        }
        final RegeocodeResult result = nearest == null ? null
                : new RegeocodeResult(new RegeocodeAddress(nearest.address));
        LocalPlaces.post(() -> {
            if (l != null) l.onRegeocodeSearched(result, result == null
                    ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER : AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
