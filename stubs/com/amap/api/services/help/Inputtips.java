// Stand-in for the map vendor's search SDK input tips, answering from the local place data: the
// places whose names contain the typed text, in the query's city when the query is city-limited.
// The answer comes on the main thread: 1000 with the tips, or 1901 and an empty list when there is
// no query or no text.
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LocalPlaces;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setQuery(InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final InputtipsListener l = listener;
        final InputtipsQuery q = query;
        final List<Tip> tips = new ArrayList<>();
        final boolean valid = q != null && q.keyword != null && !q.keyword.isEmpty();
        if (valid) {
            for (LocalPlaces.Place p : LocalPlaces.places()) {
                if (p.name.contains(q.keyword) && (!q.cityLimit || LocalPlaces.inCity(q.city, p))) {
                    tips.add(new Tip(p.id, p.name, p.point));
                }
            }
        }
        LocalPlaces.post(() -> {
            if (l != null) l.onGetInputtips(tips, valid
                    ? AMapException.CODE_AMAP_SUCCESS : AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        });
    }
}
