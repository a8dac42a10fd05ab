/*
 * Robolectric tests of the home tab: each gets a MainActivity from MainActivityTest's helpers,
 * opened with or without permission or started at a coordinate pair, finds the home fragment by
 * tag and checks its city, stops, lines and search tips. The static helpers flatten a ListView
 * into one string. The search tests read AmapNaviPage's last route params to see where a tap
 * leads.
 */
package com.garvovex.zzgjb.fragment;

import static com.garvovex.zzgjb.activity.MainActivityTest.idle;
import static com.garvovex.zzgjb.activity.MainActivityTest.open;
import static com.garvovex.zzgjb.activity.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.garvovex.zzgjb.R;
import com.garvovex.zzgjb.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.permission.PermissionDialog;

@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest {

    /**
     * The home page is the fragment under tag f0; the other tabs are found as f1, f2 and f3 in tab
     * order.
     */
    private static HomePageFragment home(MainActivity activity) {
        return (HomePageFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
    }

    /** Each row's texts, "a|b;" per row. */
    private static String rows(ListView list, int... ids) {
        // Each row is asked of the adapter with no view to reuse, so rows count whether or not the
        // ListView has laid them out; ids [A, B] give "a|b;" per row, and a single id gives "a;".
        String out = "";
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            for (int id : ids) {
                out += ((TextView) row.findViewById(id)).getText() + (id == ids[ids.length - 1] ? ";" : "|");
            }
        }
        return out;
    }

    private static String lines(HomePageFragment home) {
        return rows(home.nearbyBusList, R.id.bus_name_bus, R.id.directions_bus);
    }

    @Test
    public void locatedHomeShowsCityNearbyStopsAndLines() {
        // With open(true) the permission button stays hidden and four stops show in rising
        // distance, 59 m to 742 m; open(false) below lists nine.
        HomePageFragment home = home(open(true));

        assertEquals("溪宁省桐川市", home.cityText.getText().toString());
        assertEquals(View.INVISIBLE, home.requestPermissionBtn.getVisibility());
        assertEquals("桐川火车站|直线距离：59米;青柳公园|直线距离：328米;白石桥|直线距离：665米;文昌路口|直线距离：742米;",
                rows(home.nearbySubwayList, R.id.station_info_name, R.id.bus_name));
        assertEquals("桐川火车站", home.nearbyBus.getText().toString());
        assertEquals("1路|东湖码头;12路|白石桥;", lines(home));

        // Each click swaps between all three lines and the first two, and flips the label back and
        // forth.
        home.openAllText.performClick();
        assertEquals("收起", home.openAllText.getText().toString());
        assertEquals("1路|东湖码头;12路|白石桥;201路|梧原广场;", lines(home));

        home.openAllText.performClick();
        assertEquals("打开全部", home.openAllText.getText().toString());
        assertEquals("1路|东湖码头;12路|白石桥;", lines(home));
    }

    @Test
    public void withoutPermissionHomeStillListsStops() {
        HomePageFragment home = home(open(false));

        assertEquals(View.VISIBLE, home.requestPermissionBtn.getVisibility());
        assertEquals("青柳公园;桐川火车站;白石桥;文昌路口;东湖码头;梧原客运站;梧原广场;北山村口;北山停车场;",
                rows(home.nearbySubwayList, R.id.station_info_name));
        // Without permission the first listed stop, 青柳公园, names the lines section.
        assertEquals("青柳公园", home.nearbyBus.getText().toString());
    }

    @Test
    public void fewStopsOrLinesNearbyShowWhatThereIs() {
        // No stop within 1000 m
        HomePageFragment home = home(start(new double[]{29.4000, 113.4000}).get());
        // Far from every stop, the stop list gets no adapter at all rather than an empty one.
        assertTrue(home.stations.isEmpty());
        assertNull(home.nearbySubwayList.getAdapter());

        // The nearest is a car park, not a bus station: the stops show, no lines
        home = home(start(new double[]{29.5610, 113.5600}).get());
        assertEquals("北山停车场|直线距离：0米;北山村口|直线距离：111米;",
                rows(home.nearbySubwayList, R.id.station_info_name, R.id.bus_name));
        assertEquals("北山停车场", home.nearbyBus.getText().toString());
        // Checked directly, since lines(home) would throw on a list without an adapter.
        assertNull(home.nearbyBusList.getAdapter());

        // The nearest stop has one line, opened and closed alike
        home = home(start(new double[]{29.5600, 113.5600}).get());
        assertEquals("9路|东湖码头;", lines(home));
        home.openAllText.performClick();
        home.openAllText.performClick();
        assertEquals("打开全部", home.openAllText.getText().toString());
        assertEquals("9路|东湖码头;", lines(home));
    }

    /**
     * Sets the query without submitting, then lets pending work finish before handing back the tip
     * list.
     */
    private static RecyclerView type(HomePageFragment home, String text) {
        home.searchView.setQuery(text, false);
        idle();
        return home.recyclerView;
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position with no bound holder, so the
     * list must already be laid out.
     */
    private static void tapTip(RecyclerView tips, int position) {
        tips.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.search_relout).performClick();
    }

    @Test
    public void searchTipsAndTappingOneOrAStopNavigatesOnFoot() {
        HomePageFragment home = home(open(true));

        RecyclerView tips = type(home, "青柳");
        assertEquals(2, tips.getAdapter().getItemCount());
        // The list is sized at 53 dp per tip and cast down to int: at density 1.5, 2 × 53 × 1.5 =
        // 159 px.
        assertEquals((int) (2 * 53 * home.getResources().getDisplayMetrics().density), tips.getLayoutParams().height);
        tapTip(tips, 1);
        AmapNaviParams route = AmapNaviPage.getInstance().getLastRouteParams();
        assertEquals("青柳小学", route.getEnd().getName());
        assertSame(AmapNaviType.WALK, route.getNaviType());

        home.nearbySubwayList.performItemClick(null, 1, 1);
        route = AmapNaviPage.getInstance().getLastRouteParams();
        assertEquals("青柳公园", route.getEnd().getName());
        assertEquals(29.5, route.getEnd().getCoordinate().latitude, 1e-9);

        assertEquals(0, type(home, "").getAdapter().getItemCount());
        assertEquals(0, tips.getLayoutParams().height);
    }

    @Test
    public void withoutPermissionTappingATipOpensTheDialog() {
        HomePageFragment home = home(open(false));
        // Kept to show that the tap sends no route: the same params object must remain afterwards.
        AmapNaviParams before = AmapNaviPage.getInstance().getLastRouteParams();

        tapTip(type(home, "青柳"), 0);

        assertTrue(ShadowDialog.getLatestDialog() instanceof PermissionDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertSame(before, AmapNaviPage.getInstance().getLastRouteParams());
    }
}
