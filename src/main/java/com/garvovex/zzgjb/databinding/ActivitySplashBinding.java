/*
 * Binds the activity_splash layout: a RelativeLayout root holding a progress bar and a logo image.
 * inflate builds the layout and passes it to bind. bind finds bar_splash and then flash_logo, and
 * throws NullPointerException naming the first one missing.
 */
package com.garvovex.zzgjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvovex.zzgjb.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar barSplash;

  @NonNull
  public final ImageView flashLogo;

  public ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar barSplash,
      @NonNull ImageView flashLogo) {
    this.rootView = rootView;
    this.barSplash = barSplash;
    this.flashLogo = flashLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // The inflater never attaches; when attachToParent is true the root is added here, and parent
    // must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bar_splash;
      ProgressBar barSplash = ViewBindings.findChildViewById(rootView, id);
      if (barSplash == null) {
        break missingId;
      }

      id = R.id.flash_logo;
      ImageView flashLogo = ViewBindings.findChildViewById(rootView, id);
      if (flashLogo == null) {
        break missingId;
      }

      // This is reached only when both views were found; the cast needs a RelativeLayout root
      // element.
      return new ActivitySplashBinding((RelativeLayout) rootView, barSplash, flashLogo);
    }
    // id still holds the id whose lookup failed, and here it is turned into its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
