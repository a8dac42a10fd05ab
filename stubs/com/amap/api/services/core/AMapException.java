// Stand-in for the map vendor's search SDK exception: a checked exception, plus the result codes
// the search stand-ins answer with (1000 success, 1901 when a query lacks what it needs).
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;

    public AMapException(String message) {
        super(message);
    }
}
