// Stand-in for the map vendor's navigation page launcher (there is no navigator app here):
// showRouteActivity keeps the last route request, readable through getLastRouteParams().
package com.amap.api.navi;

import android.content.Context;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();
    private AmapNaviParams lastRouteParams;

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    /**
     * Only records the request, while the vendor's opens its route screen; the context and
     * callback go unused.
     */
    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        lastRouteParams = params;
    }

    public AmapNaviParams getLastRouteParams() {
        return lastRouteParams;
    }
}
