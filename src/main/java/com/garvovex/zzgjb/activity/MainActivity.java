/*
 * Hosts a ViewPager2 of fragment pages joined to a TabLayout, swapping each tab's icon between
 * selected and unselected drawables as pages change. onCreate wires the views and stores the
 * application context and this activity in static fields. It then reads a last-known network
 * location if fine-location permission is already granted, and reports privacy consent to the
 * navigation SDK. TabLayoutMediator fills the tabs list as it configures tabs, and the page
 * callback indexes that list together with the static selectedTab to know which tab to reset.
 */
package com.garvovex.zzgjb.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.amap.api.navi.NaviSetting;
import com.amap.api.services.core.LatLonPoint;
import com.garvovex.zzgjb.R;
import com.garvovex.zzgjb.adapter.FragmentAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.velvadex.adlogic.ui.BridgeBaseAdActivity;

import java.util.ArrayList;
import java.util.List;

import app.permission.PermissionDialog;

public class MainActivity extends BridgeBaseAdActivity {
    public ViewPager2 viewPager;
    public TabLayout tabLayout;

    public final void findViews() {
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
    }
    /**
     * Static so other classes can reach the context and the current activity without a reference;
     * both are set in onCreate and stay null until then.
     */
    public static Context appContext;
    public static Activity activity;

    public List<TabLayout.Tab> tabs = new ArrayList<>();

    public static int getSelectedTab() {
        return selectedTab;
    }

    public static int setSelectedTab(int checked) {
        selectedTab = checked;
        return checked;
    }

    /**
     * Index of the tab whose icon is shown selected, or -1 before any page has been selected;
     * being static, it outlives a single MainActivity instance.
     */
    public static int selectedTab = -1;

    /**
     * Last known network location; stays null when permission is missing or no fix is cached.
     */
    public static LatLonPoint location;

    /**
     * Depends on activity having been set by onCreate, because the dialog is built with it.
     */
    public static void showCenteredDialog() {
        Dialog dialog = new PermissionDialog(activity);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER); // 设置居中
        dialog.show();
    }



    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        // These arrays are indexed by tab position, so each needs one entry per page the adapter
        // supplies, in the same order.
        int[] selectedIcons = new int[]{R.drawable.home, R.drawable.location_map, R.drawable.tool, R.drawable.myself};
        int[] unselectedIcons = new int[]{R.drawable.home_un, R.drawable.location_map_un, R.drawable.tool_un, R.drawable.myself_un};
        String[] titles = new String[]{"首页", "站点地图", "工具", "我的"};
        findViews();
        appContext = getApplicationContext();
        activity = this;
        requestLocation();
        // Reports to the navigation SDK that its privacy notice was shown and agreed to.
        NaviSetting.updatePrivacyShow(this, true, true);
        NaviSetting.updatePrivacyAgree(this, true);

        FragmentAdapter viewPagerAdapter = new FragmentAdapter(this);
        viewPager.setAdapter(viewPagerAdapter);

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                tabs.get(position).setIcon(selectedIcons[position]);
                // Example: a first selection at page 0 highlights tab 0 and stores 0; a later move
                // to page 2 highlights tab 2, resets tab 0 to unselected through the stored index,
                // and stores 2. On the first call the stored index becomes 0 whatever position
                // arrived.
                if(getSelectedTab()==-1) {
                    position = 0;
                }else {

                    tabs.get(getSelectedTab()).setIcon(unselectedIcons[getSelectedTab()]);
                }
                if(position==1) {
                    tabs.get(position).setIcon(selectedIcons[position]);
                }
                if(position==0) {
                    tabs.get(position).setIcon(selectedIcons[position]);
                }
                setSelectedTab(position);
            }
        });


        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(titles[position]);
                tab.setIcon(unselectedIcons[position]);
                // Tabs are added in configuration order, so a list index matches the page position
                // used in onPageSelected.
                tabs.add(tab);
            }
        }).attach();
        setupPlaceholder();
    }

    public final void setupPlaceholder() {
    }

    public final void requestLocation() {
        // Does not ask for permission; without fine-location access, or with no cached fix,
        // location is left unchanged.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) == PackageManager.PERMISSION_GRANTED) {
            Location lastKnown = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (lastKnown != null) {
                double latitude = lastKnown.getLatitude();
                double longitude = lastKnown.getLongitude();
                location = new LatLonPoint(latitude, longitude);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2020) {
            if (grantResults.length > 0) {
                int grantResult = grantResults[0];
            }
        }
    }



    /**
     * Returns the activity's live list, not a copy.
     */
    public static List getTabs(MainActivity mainActivity) {
        return mainActivity.tabs;
    }
}
