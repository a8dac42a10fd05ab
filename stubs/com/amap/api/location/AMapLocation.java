// Stand-in for the map vendor's location fix. The app only names it in a listener method it leaves
// empty (it reads the device position through Android's LocationManager instead).
package com.amap.api.location;

/**
 * Unlike the vendor's class, which extends android.location.Location, this one holds nothing.
 */
public class AMapLocation {
}
