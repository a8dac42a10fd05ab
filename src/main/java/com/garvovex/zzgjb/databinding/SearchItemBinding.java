/*
 * Binds the search_item layout, a LinearLayout root holding a RelativeLayout and a station
 * TextView. inflate builds the item view from R.layout.search_item and passes the root to bind.
 * bind checks search_relout, then search_station, and either returns the binding or throws with
 * the first missing id's resource name.
 */
package com.garvovex.zzgjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvovex.zzgjb.R;

public final class SearchItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout searchRelativeLayout;

  @NonNull
  public final TextView station;

  public SearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout searchRelativeLayout, @NonNull TextView station) {
    this.rootView = rootView;
    this.searchRelativeLayout = searchRelativeLayout;
    this.station = station;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is the list container, inflating with attachToRoot false gives the root that
    // container's layout params without adding it; the addView path requires a non-null parent.
    View root = inflater.inflate(R.layout.search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    missingId: {
      id = R.id.search_relout;
      RelativeLayout searchRelout = ViewBindings.findChildViewById(rootView, id);
      if (searchRelout == null) {
        break missingId;
      }

      id = R.id.search_station;
      TextView station = ViewBindings.findChildViewById(rootView, id);
      if (station == null) {
        break missingId;
      }

      // Unlike the bindings with RelativeLayout roots, this one needs a LinearLayout root, or the
      // cast fails.
      return new SearchItemBinding((LinearLayout) rootView, searchRelout, station);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
