/*
 * Wraps the fragment_map layout so callers get typed, non-null references to its map view, search
 * card, options list and search field instead of calling findViewById themselves. Either inflate
 * overload builds the views from R.layout.fragment_map and passes the new root to bind. bind looks
 * up all four child ids in a fixed order and either returns a filled binding or throws, naming the
 * first id it could not find. The instance only holds these references and keeps no other state.
 */
package com.garvovex.zzgjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.garvovex.zzgjb.R;

public final class FragmentMapBinding implements ViewBinding {
 
  /**
   * This is the object getRoot returns; bind only accepts a root that is a RelativeLayout,
   * otherwise its cast fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MapView mapView;

  /**
   * Bound to R.id.search_map; the constructor parameter is called searchMap but is stored under
   * this different field name.
   */
  @NonNull
  public final CardView searchMapCard;

  @NonNull
  public final RecyclerView searchOptions;

  @NonNull
  public final SearchView searchView;

  public FragmentMapBinding(@NonNull RelativeLayout rootView, @NonNull MapView mapView,
      @NonNull CardView searchMap, @NonNull RecyclerView searchOptions,
      @NonNull SearchView searchViewMap) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.searchMapCard = searchMap;
    this.searchOptions = searchOptions;
    this.searchView = searchViewMap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with attachToRoot false still lets the parent supply the root's
    // layout params; attaching is done by the addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    // Every failed lookup breaks straight to the throw below with id still set to that view, so
    // the first missing view in this order is the one reported.
    missingId: {
      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.search_map;
      CardView searchMap = ViewBindings.findChildViewById(rootView, id);
      if (searchMap == null) {
        break missingId;
      }

      id = R.id.search_options;
      RecyclerView searchOptions = ViewBindings.findChildViewById(rootView, id);
      if (searchOptions == null) {
        break missingId;
      }

      id = R.id.search_view_map;
      SearchView searchViewMap = ViewBindings.findChildViewById(rootView, id);
      if (searchViewMap == null) {
        break missingId;
      }

      return new FragmentMapBinding((RelativeLayout) rootView, mapView, searchMap, searchOptions,
          searchViewMap);
    }
    // getResourceName gives the full "package:type/entry" form, e.g. "com.garvovex.zzgjb:id/map_view",
    // not just the bare id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
