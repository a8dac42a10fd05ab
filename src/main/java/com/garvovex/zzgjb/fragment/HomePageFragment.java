/*
 * Builds the home screen in several steps. It reverse-geocodes MainActivity.location to fill the
 * city label, then searches AMap for bus-stop POIs within 1000 metres and lists them. For the
 * first stop it lists the bus lines that pass it, and a toggle switches between the first two
 * lines and all of them. A search box sends each text change to AMap input tips limited to the
 * current city and sizes a RecyclerView to the tips returned. All searches are asynchronous, so
 * stations, poiItems, busLines and displayedLines are filled from callbacks while the adapters
 * only read them, and tapping a stop opens AMap's walking route page.
 */
package com.garvovex.zzgjb.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.busline.BusStationQuery;
import com.amap.api.services.busline.BusStationResult;
import com.amap.api.services.busline.BusStationSearch;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.garvovex.zzgjb.R;
import com.garvovex.zzgjb.activity.MainActivity;
import com.garvovex.zzgjb.adapter.RvAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import model.StationInfo;
import model.BusLineInfo;

/**
 * It registers itself only as the reverse-geocode listener; its bus station and location callbacks
 * are empty, and the bus station searches below use anonymous listeners instead.
 */
public class HomePageFragment extends Fragment implements GeocodeSearch.OnGeocodeSearchListener, BusStationSearch.OnBusStationSearchListener, AMapLocationListener {
    public TextView openAllText;
    public TextView cityText;
    public ListView nearbySubwayList;
    public ListView nearbyBusList;
    public SmartRefreshLayout refreshLayout;
    public TextView nearbyBus;
    public RecyclerView recyclerView;
    public GeocodeSearch geocodeSearch;
    /**
     * Nearby stops in the order the POI search returned them; index i here matches index i in
     * poiItems because both are appended in the same loop iteration, and item clicks rely on that.
     */
    public List<StationInfo> stations=new ArrayList<>();
    /**
     * Filled by the per-stop station searches with the first line of each stop's first match;
     * entries arrive in the order the replies come back, not the order of stations.
     */
    public List<StationInfo> pendingStations=new ArrayList<>();
    /**
     * displayedLines is what BusLineAdapter shows: the first one or two lines when collapsed, or
     * busLines itself (the same list object) when expanded.
     */
    public List<BusLineInfo> displayedLines=new ArrayList<>();
    /**
     * Every line passing the first nearby stop, appended by the second station search.
     */
    public List<BusLineInfo> busLines=new ArrayList<>();
    /**
     * Whether the bus line list currently shows all lines; only the open-all text changes it.
     */
    public Boolean expanded = false;
    /**
     * Overwritten for each stop searched and finally left on the first stop.
     */
    public BusStationQuery busStationQuery;
    public BusStationSearch busStationSearch;
    public Context context;
    public SearchView searchView;
    public RvAdapter tipsAdapter;
    public Inputtips inputtips;
    public List<Tip> tipList;
    public List<Tip> searchTips = new ArrayList<>();
    public RelativeLayout nearbyLayout;
    /**
     * Takes its context from MainActivity's static appContext, so that must be set before the
     * fragment is built; the Inputtips starts with no query and gets one on each text change.
     */
    public HomePageFragment() {
        this.context = MainActivity.appContext;
        this.inputtips = new Inputtips( context, (InputtipsQuery) null);
    }
    /**
     * Set to the latest instance in onCreateView.
     */
    public static HomePageFragment instance;
    public static Button requestPermissionBtn;
    /**
     * Starts true and becomes false once the user taps the permission button.
     */
    public static Boolean permissionPending = true;
    /**
     * Address text up to the last '市', written by the reverse-geocode callback; null until that
     * succeeds, and used as the city for input tips.
     */
    public static String cityName;
    public static String formatAddress;
    /**
     * Parallel to stations; supplies the coordinates and POI id used for navigation.
     */
    public List<PoiItem> poiItems=new ArrayList<>();
    /**
     * bindViews must run first because every later step touches the bound views, and the tips
     * adapter is created before the view is returned. reverseGeocode is asynchronous, so the
     * nearby search reads cityText before the geocoded city may have arrived. AMap checked
     * exceptions are rethrown unchecked, aborting view creation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        bindViews(view);
        instance = this;
        try {
            reverseGeocode();
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
        setupSearchView();
        try {
            searchNearbyStations();
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
        setupClickListeners();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        tipsAdapter = new RvAdapter(getContext(), recyclerView, new ArrayList<>());
        recyclerView.setAdapter(tipsAdapter);
        return view;
    }
    /**
     * Looks up every view the rest of the fragment uses and keeps the permission button in a
     * static field.
     */
    public final void bindViews(View view) {
        nearbySubwayList = view.findViewById(R.id.nearby_subway_list);
        nearbyBusList = view.findViewById(R.id.nearby_businfo_list);
        openAllText = view.findViewById(R.id.home_openall);
        cityText = view.findViewById(R.id.home_city);
        nearbyLayout = view.findViewById(R.id.nearby_relativeLayout);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        searchView = view.findViewById(R.id.search_view_home);
        recyclerView = view.findViewById(R.id.home_search_recycleview);
        nearbyBus = view.findViewById(R.id.nearby_bus);
        requestPermissionBtn = view.findViewById(R.id.request_permision_btn);

        // Only fine location is checked; the button shows while it is missing and is hidden with
        // INVISIBLE otherwise, which keeps its space in the layout.
        if (ContextCompat.checkSelfPermission(MainActivity.appContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissionBtn.setVisibility(View.VISIBLE);
        } else {
            requestPermissionBtn.setVisibility(View.INVISIBLE);
        }
    }
    public final void setupSearchView() {
        // One Inputtips object is reused: each text change replaces its query and listener, then
        // starts a new asynchronous request.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView's default behaviour;
                // tips come only from text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Clearing the box empties the tips and collapses the RecyclerView to zero height,
                // but the method does not return, so a tips request for the empty string is still
                // sent below.
                if (newText.equals("")) {
                    tipsAdapter.updateTips(new ArrayList<>());
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
                    layoutParams.height = 0;
                    recyclerView.setLayoutParams(layoutParams);
                    tipList=new ArrayList<>();
                }
                // 当用户输入改变时，更新搜索结果
                InputtipsQuery inputtipsQuery = new InputtipsQuery(newText, cityName);
                // Restricts tips to cityName, which is null until reverse geocoding succeeds.
                inputtipsQuery.setCityLimit(true);
                inputtips.setQuery(inputtipsQuery);
                inputtips.setInputtipsListener(new Inputtips.InputtipsListener() {
                    @Override
                    public void onGetInputtips(List<Tip> list, int i) {
                        tipsAdapter.updateTips(list);
                        tipList=list;
                        // 更新显示下拉列表
                        // 设定高度
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
                        // Each tip row gets 53dp, converted to pixels by screen density; 4 tips at
                        // density 2.0 make the list 4*53*2 = 424 px tall.
                        layoutParams.height = (int) (list.size() * 53 * getResources().getDisplayMetrics().density);

                        recyclerView.setLayoutParams(layoutParams);
                    }
                });
                inputtips.requestInputtipsAsyn();
                return true;

            }
        });
    }
    public final void searchNearbyStations() throws AMapException{
        // Keyword and type filter for bus stops, in the city currently shown in cityText; that
        // text may still be the layout's default if the reverse-geocode reply has not come back
        // yet.
        PoiSearch.Query query = new PoiSearch.Query("公交站", "交通设施服务|公共设施", cityText.getText().toString());
        query.setPageSize(15);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页
        PoiSearch poiSearch=new PoiSearch(context,query);
        // The 1000 is a radius in metres around MainActivity.location, which must already be set.
        poiSearch.setBound(new PoiSearch.SearchBound(MainActivity.location, 1000));// 1000为范围
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // A failed search (null result) or one with no stops nearby leaves the lists empty.
                if (poiResult == null || poiResult.getPois().isEmpty()) return;
                // For each stop, one StationInfo goes into stations and its PoiItem into poiItems,
                // and a separate station search is started by name; busName is reused to hold the
                // straight-line distance text.
                for (PoiItem poiItem : poiResult.getPois()) {
                    int distance = poiItem.getDistance();
                    StationInfo stationInfo = new StationInfo();
                    stationInfo.setStationName(poiItem.getTitle());
                    poiItems.add(poiItem);
                    poiItem.getLatLonPoint();

                    stationInfo.setBusName("直线距离："+distance+"米");
                    busStationQuery = new BusStationQuery(stationInfo.getStationName(), (String) cityText.getText());
                        try {
                            // Each iteration creates its own search; the field is overwritten next
                            // time round, but this one is started at once, so every stop's search
                            // runs.
                            busStationSearch=new BusStationSearch(context,busStationQuery);
                        } catch (AMapException e) {
                            throw new RuntimeException(e);
                        }
                        busStationSearch.setOnBusStationSearchListener(new BusStationSearch.OnBusStationSearchListener() {
                            @Override
                            public void onBusStationSearched(BusStationResult busStationResult, int i) {
                                // Only the first matching station and its first line are taken,
                                // and the result lands in pendingStations.
                                if (busStationResult == null || busStationResult.getBusStations().isEmpty()) return;
                                BusStationItem busStationItem = busStationResult.getBusStations().get(0);
                                BusLineItem firstLine=busStationItem.getBusLineItems().get(0);

                                    StationInfo pendingStation = new StationInfo();
                                    pendingStation.setBusName(firstLine.getBusLineName());
                                    pendingStation.setBusState(String.valueOf(firstLine.getDistance()));
                                    pendingStation.setDirections(firstLine.getTerminalStation());
                                    pendingStations.add(pendingStation);

                            }
                        });
                        // Appended in the same iteration as poiItems.add, keeping the two lists
                        // aligned.
                        stations.add(stationInfo);
                        busStationSearch.searchBusStationAsyn();
                }
                // The first returned POI becomes the heading and the subject of the line search
                // below.
                nearbyBus.setText(stations.get(0).getStationName());
                busStationQuery = new BusStationQuery(stations.get(0).getStationName(), (String) cityText.getText());
                // The adapter reads stations directly, so it shows whatever the list holds when
                // each row is drawn.
                StationAdapter stationAdapter=new StationAdapter();
                nearbySubwayList.setAdapter(stationAdapter);
                adjustSubwayListHeight();
                nearbySubwayList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        //点击item事件
                        try {
                            // position indexes both stations and poiItems, relying on their shared
                            // order.
                            StationInfo stationInfo=stations.get(position);
                            String destinationName = stationInfo.getStationName();
                            try {
                                // Both fine and coarse location must be granted; otherwise
                                // MainActivity's dialog is shown and no route opens.
                                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                                        && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                    Poi end = new Poi(destinationName, new LatLng(poiItems.get(position).getLatLonPoint().getLatitude(), poiItems.get(position).getLatLonPoint().getLongitude()),poiItems.get(position).getPoiId());
                                    // Only the end point is given, and the route page opens in
                                    // walking mode.
                                    AmapNaviParams params = new AmapNaviParams(null, null, end, AmapNaviType.WALK, AmapPageType.ROUTE);

                                    params.setUseInnerVoice(true);
                                    params.setMultipleRouteNaviMode(true);
                                    // 退出导航后销毁内存
                                    params.setNeedDestroyDriveManagerInstanceWhenNaviExit(true);
                                    AmapNaviPage.getInstance().showRouteActivity(context.getApplicationContext(), params, null);
                                } else {
                                    // 显示权限请求对话框
                                    MainActivity.showCenteredDialog();
                                }
                            } catch (Exception e) {
                                // This rethrow is caught by the outer catch below, which discards
                                // it, so any failure here ends the click with nothing shown.
                                throw new RuntimeException(e);
                            }
                        }catch (Exception e){}
                    }
                });
                try {
                    // A second search for the first stop alone fills busLines, which drives the
                    // bus line list and the open-all toggle.
                    busStationSearch=new BusStationSearch(context,busStationQuery);
                } catch (AMapException e) {
                    throw new RuntimeException(e);
                }
                busStationSearch.setOnBusStationSearchListener(new BusStationSearch.OnBusStationSearchListener() {
                    @Override
                    public void onBusStationSearched(BusStationResult busStationResult, int i) {
                        // A first stop that is no bus station, or a failed search, shows no lines.
                        if (busStationResult == null || busStationResult.getBusStations().isEmpty()) return;
                        BusStationItem busStationItem = busStationResult.getBusStations().get(0);
                        // Every line through the first matched station is appended to busLines.
                        for (BusLineItem busLineItem : busStationItem.getBusLineItems()) {
                            BusLineInfo busLineInfo = new BusLineInfo();
                            busLineInfo.setLineName(busLineItem.getBusLineName());
                            busLineInfo.setDistance(String.valueOf(busLineItem.getDistance()));
                            busLineInfo.setTerminalStation(busLineItem.getTerminalStation());
                            busLines.add(busLineInfo);
                        }
                        if (expanded) {
                            displayedLines = busLines;
                        } else {
                            displayedLines.add(busLines.get(0));
                            if (busLines.size() > 1) displayedLines.add(busLines.get(1));
                        }
                        // 更新显示
                        BusLineAdapter busLineAdapter = new BusLineAdapter();
                        nearbyBusList.setAdapter(busLineAdapter);

                    }
                });
                busStationSearch.searchBusStationAsyn();
            }
            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        // Nothing is listed until this reply arrives; its callback above then starts all the
        // station searches.
        poiSearch.searchPOIAsyn();
    }

    /**
     * Gives each station row 144dp; 3 stations at density 3.0 give 3*144*3 = 1296 px.
     */
    public final void adjustSubwayListHeight() {
        // 设置高度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) nearbySubwayList.getLayoutParams();

        layoutParams.height = (int)(stations.size()*144*getResources().getDisplayMetrics().density);
        nearbySubwayList.setLayoutParams(layoutParams);
    }

    /**
     * Wires the open-all toggle and the permission button, both bound in bindViews.
     */
    public final void setupClickListeners() {
        openAllText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 切换展开状态
                if (expanded) {
                    // Ignores the tap while the line search has not yet filled displayedLines.
                    if (displayedLines.size() == 0) {
                        return;
                    }
                    expanded = false;
                    openAllText.setText("打开全部");
                    openAllText.setGravity(Gravity.CENTER);
                    if (displayedLines.size() != 0) {
                        // 调整上下列表🦢位置
                        float subwayListY = nearbySubwayList.getY();
                        float openAllTextY = openAllText.getY();
                        // Collapsing moves the station list and the toggle up by the amount
                        // expanding moved them down, (n-2) rows of 70dp with n = busLines.size();
                        // for n = 5 at density 2.0 that is 3*70*2 = 420 px.
                        nearbySubwayList.setY(subwayListY - (busLines.size()-2) * 70 * getResources().getDisplayMetrics().density);
                        openAllText.setY(openAllTextY - (busLines.size()-2) * 70 * getResources().getDisplayMetrics().density);
                        // 只显示前两条数据
                        displayedLines = new ArrayList<>();
                        displayedLines.add(busLines.get(0));
                        if (busLines.size() > 1) displayedLines.add(busLines.get(1));
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) nearbyBusList.getLayoutParams();
                        RelativeLayout.LayoutParams nearbyLayoutParams = (RelativeLayout.LayoutParams) nearbyLayout.getLayoutParams();
                        int busListHeight=(int)(displayedLines.size()* 70 * getResources().getDisplayMetrics().density);
                        // 258dp is the container height for the collapsed state; the expanded
                        // height adds 70dp per line beyond two.
                        int nearbyLayoutHeight=(int)(258*getResources().getDisplayMetrics().density);
                        layoutParams.height = busListHeight;
                        nearbyLayoutParams.height = nearbyLayoutHeight;
                        nearbyBusList.setLayoutParams(layoutParams);
                        nearbyLayout.setLayoutParams(nearbyLayoutParams);
                        // 调整上方列表🦢位置
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) nearbySubwayList.getLayoutParams();
                        // Removes the extra bottom margin added when expanding.
                        marginLayoutParams.bottomMargin = 0;
                        nearbySubwayList.setLayoutParams(marginLayoutParams);

                    }
                } else {
                    // Before the first-stop line search replies there is nothing to expand, so the
                    // tap is ignored.
                    if (displayedLines.size() == 0) {
                        return;
                    }
                    expanded = true;
                    openAllText.setText("收起");
                    openAllText.setGravity(Gravity.CENTER);
                    // From here displayedLines and busLines are the same list.
                    displayedLines = busLines;
                    // 设置高度
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) nearbyBusList.getLayoutParams();
                    RelativeLayout.LayoutParams nearbyLayoutParams = (RelativeLayout.LayoutParams) nearbyLayout.getLayoutParams();
                    int busListHeight=(int)(displayedLines.size()* 70 * getResources().getDisplayMetrics().density);
                    // The container grows by 70dp per line beyond the first two; with 5 lines that
                    // is 3*70+258 = 468dp.
                    int nearbyLayoutHeight=(int)(((displayedLines.size()-2)*70+258) * getResources().getDisplayMetrics().density);
                    layoutParams.height = busListHeight;
                    nearbyLayoutParams.height = nearbyLayoutHeight;
                    nearbyBusList.setLayoutParams(layoutParams);
                    nearbyLayout.setLayoutParams(nearbyLayoutParams);
                    // 调整上下列表🦢位置
                    float subwayListY = nearbySubwayList.getY();
                    float openAllTextY = openAllText.getY();
                    // The shift is added to the view's current Y, so each expand must be undone by
                    // a collapse with the same line count to return the views to their start.
                    nearbySubwayList.setY(subwayListY + (busLines.size()-2) * 70 * getResources().getDisplayMetrics().density);
                    openAllText.setY(openAllTextY + (busLines.size()-2) * 70 * getResources().getDisplayMetrics().density);
                    // 调整上方列表🦢位置
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) nearbySubwayList.getLayoutParams();
                    // The bottom margin mirrors the same (n-2)*70dp offset.
                    marginLayoutParams.bottomMargin = (int) ((busLines.size()-2) * 70 * getResources().getDisplayMetrics().density);
                    nearbySubwayList.setLayoutParams(marginLayoutParams);
                }
            }
        });
        // 设置权限请求按钮，点击时显示权限请求对话框
        requestPermissionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records that the user has tapped once, then shows MainActivity's dialog.
                permissionPending = false;
                // 显示权限请求对话框
                MainActivity.showCenteredDialog();
            }
        });
    }
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // CODE_AMAP_SUCCESS is the AMap search SDK's success code. Code 27 is treated as a network
        // failure, as the toast says. Any other code shows nothing.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // The whole formatted address is kept in the static formatAddress before the city is
            // cut from it.
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                formatAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                String city = "";
                // Characters are appended one at a time and the label is set at each '市', so the
                // last one wins: "A市B区" gives "A市" and "A市B市C" gives "A市B市". An address with no
                // '市' leaves the label and cityName unchanged.
                for (char cha : formatAddress.toCharArray()) {
                    city += cha;
                    if (cha == '市') {
                        cityText.setText(city);
                        cityName = city;
                    }
                }
            } else {
                Toast.makeText(getContext(), "无结果", Toast.LENGTH_SHORT).show();
            }
        } else if (rCode == 27) {
            Toast.makeText(getContext(), "网络错误，请打开网络链接", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Registers this fragment as the listener and asks for the address within 200 metres of
     * MainActivity.location, in AMap's coordinate system; the answer arrives in
     * onRegeocodeSearched.
     */
    public final void reverseGeocode() throws AMapException {
        geocodeSearch = new GeocodeSearch(getContext());
        geocodeSearch.setOnGeocodeSearchListener(this);
        LatLonPoint location = MainActivity.location;
        RegeocodeQuery query = new RegeocodeQuery(location, 200, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }
    /**
     * Left empty; the location used here is read from MainActivity.location instead.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

    }



    /**
     * Empty; the station searches in this class each register their own anonymous listener.
     */
    @Override
    public void onBusStationSearched(BusStationResult busStationResult, int i) {
    }

    /**
     * Renders stations into station_info rows, recycling views through ViewHolder tags; getItem
     * returns the station name, not the StationInfo.
     */
    public class StationAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return stations.size();
        }

        @Override
        public Object getItem(int position) {
            return stations.get(position).getStationName();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.station_info, null);
                // 缓存控件对象
                holder = new ViewHolder();
                holder.stationName = convertView.findViewById(R.id.station_info_name);
                holder.busName = convertView.findViewById(R.id.bus_name);
                holder.busState = convertView.findViewById(R.id.bus_state);
                holder.directions = convertView.findViewById(R.id.directions);
                holder.distanceTime = convertView.findViewById(R.id.distance_time);

                convertView.setTag(holder);
            }
            else {
                holder = (ViewHolder) convertView.getTag();
            }
            // busName shows the distance text from the POI loop; busState and directions are not
            // set for entries built there.
            holder.stationName.setText(stations.get(position).getStationName());
            holder.busName.setText(stations.get(position).getBusName());
            holder.busState.setText(stations.get(position).getBusState());
            holder.directions.setText(stations.get(position).getDirections());
            // Cleared on every bind so a recycled row does not keep older text.
            holder.distanceTime.setText("");
            return convertView;
        }
    }

    /**
     * Renders displayedLines into bus_info rows, so its count follows whichever of the two-line or
     * full list is current.
     */
    public class BusLineAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return displayedLines.size();
        }

        @Override
        public Object getItem(int position) {
            return displayedLines.get(position).getLineName();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.bus_info, null);
                // 缓存控件对象
                holder = new ViewHolder();
                holder.busName = convertView.findViewById(R.id.bus_name_bus);
                holder.busState = convertView.findViewById(R.id.bus_state_bus);
                holder.directions = convertView.findViewById(R.id.directions_bus);
                holder.distanceTime = convertView.findViewById(R.id.distance_time_bus);

                convertView.setTag(holder);
            }
            else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.busName.setText(displayedLines.get(position).getLineName());
            // A fixed label, whatever the line's stored distance.
            holder.busState.setText("即将到站");
            holder.directions.setText(displayedLines.get(position).getTerminalStation());
            return convertView;
        }
    }
    /**
     * Empty; only reverse geocoding is requested through this listener.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * Shared by both adapters; BusLineAdapter leaves stationName unset.
     */
    public class ViewHolder {
        /**站点名字*/
        public TextView stationName;
        /**公交车名字*/
        public TextView busName;
        /**第一辆车到站状态*/
        public TextView busState;
        /**
         * Cleared by StationAdapter; BusLineAdapter looks it up but does not write it.
         */
        public TextView distanceTime;
        public TextView directions;

    }
}
