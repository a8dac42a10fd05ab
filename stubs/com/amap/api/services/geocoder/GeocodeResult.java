// Stand-in for the map vendor's search SDK forward-geocoding result (only named by a listener method).
package com.amap.api.services.geocoder;

/**
 * The vendor's result also carries its query and addresses; this one holds nothing.
 */
public class GeocodeResult {
}
