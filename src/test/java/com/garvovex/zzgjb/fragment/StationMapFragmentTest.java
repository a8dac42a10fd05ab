/*
 * Robolectric test of the map tab. With permission granted, it selects tab 1 and checks the AMap
 * set-up, and checks that the camera sits on the static centerPoint. It also checks that search
 * tips keep to the home tab's city, and that a rebuilt view gets the same set-up on a new map.
 */
package com.garvovex.zzgjb.fragment;

import static com.garvovex.zzgjb.activity.MainActivityTest.idle;
import static com.garvovex.zzgjb.activity.MainActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.garvovex.zzgjb.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StationMapFragmentTest {

    @Test
    public void mapTabShowsMyLocationAndSearchesInTheHomeCity() {
        // Static, so it is cleared first and the checks below see only the value this run sets.
        StationMapFragment.centerPoint = null;
        MainActivity activity = open(true);
        activity.tabLayout.getTabAt(1).select();
        idle();
        StationMapFragment map = (StationMapFragment) activity.getSupportFragmentManager().findFragmentByTag("f1");

        AMap aMap = map.mapView.getMap();
        assertEquals(4, aMap.getMyLocationStyle().getMyLocationType());
        assertEquals(1000, aMap.getMyLocationStyle().getInterval());
        assertTrue(aMap.getUiSettings().isMyLocationButtonEnabled());
        assertTrue(aMap.isMyLocationEnabled());
        assertEquals(15f, aMap.getCameraPosition().zoom, 0f);
        LatLng target = aMap.getCameraPosition().target;
        // Delta 0: the camera target and centerPoint must be the same doubles, not just near each
        // other.
        assertEquals(target.latitude, StationMapFragment.centerPoint.getLatitude(), 0);
        assertEquals(target.longitude, StationMapFragment.centerPoint.getLongitude(), 0);

        // "站" names a stop in 桐川市 and one in 梧原市; the home tab located the device in 桐川市.
        map.searchView.setQuery("站", false);
        idle();
        assertEquals(1, map.adapter.getItemCount());
        assertEquals("桐川火车站", map.adapter.tips.get(0).getName());

        // The tab's view is made again: its new map gets the same set-up
        FragmentManager fragments = activity.getSupportFragmentManager();
        // Detach then attach destroys and recreates the fragment's view, while the fragment
        // itself, map, stays the same object.
        fragments.beginTransaction().detach(map).commitNow();
        fragments.beginTransaction().attach(map).commitNow();
        idle();
        // A new AMap, so matching values below can only come from the set-up running again.
        assertNotSame(aMap, map.mapView.getMap());
        assertEquals(4, map.mapView.getMap().getMyLocationStyle().getMyLocationType());
        assertEquals(15f, map.mapView.getMap().getCameraPosition().zoom, 0f);
    }
}
