/*
 * Hosts an AMap map that follows the device location, plus a search box whose text drives place
 * suggestions listed under it. onCreateView ties the MapView to the fragment lifecycle, takes the
 * map from it, and then installs the camera listener, the location layer and the search listener.
 * Each text change sends an asynchronous suggestion request through one shared Inputtips object,
 * and the reply replaces the adapter's data and resizes the list to fit. When a camera move
 * finishes, the map's centre is stored in the static centerPoint.
 */
package com.garvovex.zzgjb.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.garvovex.zzgjb.R;
import com.garvovex.zzgjb.activity.MainActivity;
import com.garvovex.zzgjb.adapter.RvAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Map tab with a search box that shows place suggestions limited to HomePageFragment.cityName.
 */
public class StationMapFragment extends Fragment implements AMapLocationListener {
    public Context context;

    public MapView mapView;
    public AMap aMap = null;

    public MyLocationStyle locationStyle;

    /**
     * Mirrors the list last given to the adapter: reset to empty when the text is cleared and
     * replaced by each suggestion reply.
     */
    public List<Tip> tips = new ArrayList<>();
    public RvAdapter adapter;
    public SearchView searchView;
    public RecyclerView resultList;

    /**
     * Static, so one value is shared by all instances and stays readable through the class after
     * this fragment or its view is gone.
     */
    public static LatLonPoint centerPoint;
    public Inputtips inputTips;

    /**
     * Reads MainActivity.appContext during construction, so that field has to be set before the
     * fragment is created; the Inputtips starts with no query and is given one on each text change
     * in setupSearch.
     */
    public StationMapFragment() {
        this.context = MainActivity.appContext;
        this.inputTips = new Inputtips(context, (InputtipsQuery) null);
    }

    private void initViews(View view) {
        mapView = view.findViewById(R.id.map_view);
        searchView = view.findViewById(R.id.search_view_map);
        resultList = view.findViewById(R.id.search_options);
    }

    private void setupSearch() throws AMapException {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                RelativeLayout.LayoutParams layoutParams;
                // Cleared text empties the adapter and collapses the list to height 0; the request
                // below is still built and sent with the empty text.
                if (newText.equals("")) {
                    adapter.updateTips(new ArrayList<Tip>());
                    layoutParams = (RelativeLayout.LayoutParams) resultList.getLayoutParams();
                    layoutParams.height = 0;
                    resultList.setLayoutParams(layoutParams);
                    tips = new ArrayList<Tip>();
                }
                InputtipsQuery inputTipsQuery = new InputtipsQuery(newText, HomePageFragment.cityName);
                // Suggestions outside HomePageFragment.cityName are excluded.
                inputTipsQuery.setCityLimit(true);
                inputTips.setQuery(inputTipsQuery);
                // The listener is set again on every change of the one shared Inputtips, so a
                // reply is handled by whichever listener was set last.
                inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
                    @Override
                    public void onGetInputtips(List<Tip> list, int i) {
                        adapter.updateTips(list);
                        tips = list;
                        RelativeLayout.LayoutParams layoutParams;
                        layoutParams = (RelativeLayout.LayoutParams) resultList.getLayoutParams();
                        // each tip row is 53dp high
                        layoutParams.height = (int) (list.size() * 53 * getResources().getDisplayMetrics().density);
                        // Worked example: 3 tips on a screen with density 2.0 give 3 × 53 × 2.0 =
                        // 318 px, and an empty reply gives 0, which hides the list.
                        resultList.setLayoutParams(layoutParams);

                    }
                });
                // Asynchronous: this returns at once and the suggestions arrive later in
                // onGetInputtips.
                inputTips.requestInputtipsAsyn();

                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting does nothing extra; returning true marks the event as handled, so the
                // SearchView takes no default action.
                return true;
            }
        });
    }

    public final void setupLocation() {
        locationStyle = new MyLocationStyle();
        locationStyle.myLocationType(4);
        locationStyle.interval(1000);
        aMap.setMyLocationStyle(locationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        // Zoom level 15 is applied once, each time onCreateView runs this setup.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
    }

    public final void setupCameraListener() {
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // onCameraChange above is empty, so positions during a move are not recorded; only
                // the final target of each move reaches centerPoint.
                LatLng target = cameraPosition.target;
                double latitude = target.latitude;
                double longitude = target.longitude;
                centerPoint = new LatLonPoint(latitude, longitude);
            }
        });
    }

    @NonNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map, container, false);

        initViews(view);

        // Passes the state saved by onSaveInstanceState on to the MapView.
        mapView.onCreate(savedInstanceState);

        // A recreated view brings a new map, so aMap is taken from each new mapView.
        aMap = mapView.getMap();

        // Both setup calls below dereference aMap, so they must come after getMap.
        setupCameraListener();

        setupLocation();

        // setupSearch only registers a listener; an AMapException from it is rethrown unchecked
        // and aborts view creation.
        try {
            setupSearch();
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
        // The adapter is created after setupSearch; the query listener first reads adapter when
        // the user types, which happens after this method has returned.
        resultList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RvAdapter(context, resultList, new ArrayList<Tip>());
        resultList.setAdapter(adapter);
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the mapView.onCreate(savedInstanceState) call in onCreateView.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each view's map is released with that view.
        mapView.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The MapView is driven by forwarding each fragment lifecycle call to it: resume here,
        // pause in onPause, destroy in onDestroyView.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * Empty body, so any location update delivered here has no effect.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
    }
}
