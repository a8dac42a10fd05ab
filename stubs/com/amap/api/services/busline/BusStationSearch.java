// Stand-in for the map vendor's search SDK bus-stop search, answering from the local place data:
// the stops in the query's city whose name matches (the same name first, then names containing
// it), each with the lines through it and their terminal stops. The answer comes on the main
// thread: 1000 with the stops (maybe none), or 1901 and no result when the query has no name.
package com.amap.api.services.busline;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LocalPlaces;

import java.util.ArrayList;
import java.util.List;

public class BusStationSearch {
    public interface OnBusStationSearchListener {
        void onBusStationSearched(BusStationResult result, int rCode);
    }

    private final BusStationQuery query;
    private OnBusStationSearchListener listener;

    public BusStationSearch(Context context, BusStationQuery query) throws AMapException {
        this.query = query;
    }

    public void setOnBusStationSearchListener(OnBusStationSearchListener listener) {
        this.listener = listener;
    }

    public void searchBusStationAsyn() {
        final OnBusStationSearchListener l = listener;
        // The search runs at once on the calling thread and only the answer is posted, whereas the
        // vendor's search runs in the background.
        final BusStationResult result = search();
        LocalPlaces.post(() -> {
            if (l != null) l.onBusStationSearched(result, result == null
                    ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER : AMapException.CODE_AMAP_SUCCESS);
        });
    }

    private BusStationResult search() {
        if (query == null || query.queryString == null || query.queryString.isEmpty()) return null;
        List<BusStationItem> same = new ArrayList<>();
        List<BusStationItem> containing = new ArrayList<>();
        for (LocalPlaces.Place p : LocalPlaces.places()) {
            if (!p.name.contains(query.queryString) || !LocalPlaces.inCity(query.city, p)) continue;
            List<BusLineItem> lines = new ArrayList<>();
            for (LocalPlaces.Line line : LocalPlaces.lines()) {
                if (line.stopIds.contains(p.id)) {
                    String terminalId = line.stopIds.get(line.stopIds.size() - 1);
                    lines.add(new BusLineItem(line.name, line.lengthKm, LocalPlaces.byId(terminalId).name));
                }
            }
            if (lines.isEmpty()) continue; // not a bus stop
            (p.name.equals(query.queryString) ? same : containing).add(new BusStationItem(lines));
        }
        same.addAll(containing);
        return new BusStationResult(same);
    }
}
