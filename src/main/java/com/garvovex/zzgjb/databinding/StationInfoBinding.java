/*
 * Binds the station_info layout: five TextViews under a LinearLayout root, for a bus name, bus
 * state, directions, distance and time, and station name. inflate builds the views from
 * R.layout.station_info and passes the root to bind. bind resolves the ids in the order bus_name,
 * bus_state, directions, distance_time, station_info_name and either returns the binding or throws
 * a NullPointerException naming the first id not found. The binding stores references only;
 * filling in the text is left to the caller.
 */
package com.garvovex.zzgjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvovex.zzgjb.R;

public final class StationInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView busName;

  @NonNull
  public final TextView busState;

  @NonNull
  public final TextView directions;

  @NonNull
  public final TextView distanceTime;

  /**
   * Holds the view found at R.id.station_info_name; the field name does not match the id.
   */
  @NonNull
  public final TextView stationName;

  public StationInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView busName,
      @NonNull TextView busState, @NonNull TextView directions, @NonNull TextView distanceTime,
      @NonNull TextView stationName) {
    this.rootView = rootView;
    this.busName = busName;
    this.busState = busState;
    this.directions = directions;
    this.distanceTime = distanceTime;
    this.stationName = stationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.station_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    // Any null lookup breaks out with id still naming that view, so the error reports the first
    // missing one in this order.
    missingId: {
      id = R.id.bus_name;
      TextView busName = ViewBindings.findChildViewById(rootView, id);
      if (busName == null) {
        break missingId;
      }

      id = R.id.bus_state;
      TextView busState = ViewBindings.findChildViewById(rootView, id);
      if (busState == null) {
        break missingId;
      }

      id = R.id.directions;
      TextView directions = ViewBindings.findChildViewById(rootView, id);
      if (directions == null) {
        break missingId;
      }

      id = R.id.distance_time;
      TextView distanceTime = ViewBindings.findChildViewById(rootView, id);
      if (distanceTime == null) {
        break missingId;
      }

      id = R.id.station_info_name;
      TextView stationName = ViewBindings.findChildViewById(rootView, id);
      if (stationName == null) {
        break missingId;
      }

      // All five arguments are TextViews, so the compiler cannot catch a swapped pair; keep this
      // order in step with the constructor parameters.
      return new StationInfoBinding((LinearLayout) rootView, busName, busState, directions,
          distanceTime, stationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
