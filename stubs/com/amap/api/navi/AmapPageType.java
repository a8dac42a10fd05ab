// Stand-in for the map vendor's navigation SDK page kind.
package com.amap.api.navi;

public enum AmapPageType {
    ROUTE
}
