// Stand-in for the map vendor's navigation SDK travel mode.
package com.amap.api.navi;

public enum AmapNaviType {
    /**
     * The vendor's enum also has driving and riding modes.
     */
    WALK
}
