/*
 * Holds typed references to the four child views and the root. inflate inflates the layout and
 * hands the root to bind. bind looks up each id in order and either builds the binding or throws,
 * naming the first id it could not find.
 */
package com.velvadex.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.lib_base.R;
import com.velvadex.lib_base.views.FixWebView;

/**
 * View binding for R.layout.activity_web. The root must be a LinearLayout holding the title, the
 * web view and the progress overlay.
 */
public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FixWebView commonWebView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final TextView titleView;

  public ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull FixWebView commonWebView,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout progressLayout,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.commonWebView = commonWebView;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so its layout params are built for that parent, then added by hand
    // only when asked.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of the labelled block with id still naming it; for example, a
    // layout without R.id.progressLayout throws after the web view and progress bar are found.
    missingId: {
      id = R.id.commonWebView;
      // Searches the root's children, not the root itself.
      FixWebView commonWebView = ViewBindings.findChildViewById(rootView, id);
      if (commonWebView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root fails with
      // ClassCastException.
      return new ActivityWebBinding((LinearLayout) rootView, commonWebView, progressBar,
          progressLayout, titleView);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
