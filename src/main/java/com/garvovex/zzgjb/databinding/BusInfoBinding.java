/*
 * Binds the bus_info layout: a RelativeLayout root with four text views, bus_name_bus,
 * bus_state_bus, directions_bus and distance_time_bus. bind checks them in that order and throws
 * NullPointerException naming the first id that is absent. The inflate overloads build the layout
 * and route it through bind.
 */
package com.garvovex.zzgjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvovex.zzgjb.R;

public final class BusInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView busNameBus;

  @NonNull
  public final TextView busStateBus;

  @NonNull
  public final TextView directionsBus;

  @NonNull
  public final TextView distanceTimeBus;

  /**
   * All four text views and the root are required and kept in final fields, so a bound instance
   * never changes its views.
   */
  public BusInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView busNameBus,
      @NonNull TextView busStateBus, @NonNull TextView directionsBus,
      @NonNull TextView distanceTimeBus) {
    this.rootView = rootView;
    this.busNameBus = busNameBus;
    this.busStateBus = busStateBus;
    this.directionsBus = directionsBus;
    this.distanceTimeBus = distanceTimeBus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false to the inflater and attaching by hand means the return value is the layout
    // root; a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.bus_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves id naming exactly the view that failed.
      id = R.id.bus_name_bus;
      TextView busNameBus = ViewBindings.findChildViewById(rootView, id);
      if (busNameBus == null) {
        break missingId;
      }

      id = R.id.bus_state_bus;
      TextView busStateBus = ViewBindings.findChildViewById(rootView, id);
      if (busStateBus == null) {
        break missingId;
      }

      id = R.id.directions_bus;
      TextView directionsBus = ViewBindings.findChildViewById(rootView, id);
      if (directionsBus == null) {
        break missingId;
      }

      id = R.id.distance_time_bus;
      TextView distanceTimeBus = ViewBindings.findChildViewById(rootView, id);
      if (distanceTimeBus == null) {
        break missingId;
      }

      // The root element of bus_info must be a RelativeLayout for this cast to succeed.
      return new BusInfoBinding((RelativeLayout) rootView, busNameBus, busStateBus, directionsBus,
          distanceTimeBus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
