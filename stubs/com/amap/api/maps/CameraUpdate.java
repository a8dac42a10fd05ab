// Stand-in for the map vendor's map SDK camera update: the zoom level to move to.
package com.amap.api.maps;

public class CameraUpdate {
    final float zoom;

    CameraUpdate(float zoom) {
        this.zoom = zoom;
    }
}
