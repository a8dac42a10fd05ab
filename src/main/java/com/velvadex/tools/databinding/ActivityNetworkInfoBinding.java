/*
 * Wraps the inflated network-info layout and exposes its root and two children as typed final
 * fields, so callers skip repeated lookups. Both inflate overloads funnel into bind, which
 * resolves each required child by ID. bind then either builds the binding or throws, naming the
 * first ID it could not find.
 */
package com.velvadex.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.tools.R;

/**
 * Binding for activity_network_info: a back button and the list of network rows.
 */
public final class ActivityNetworkInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityNetworkInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView back,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.back = back;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetworkInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetworkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching happens
    // separately below, so the root is added at most once. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_network_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits at the first absent child. id still holds that child's ID, and the
    // lines after the block turn it into a resource name for the error.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityNetworkInfoBinding((ConstraintLayout) rootView, back, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
