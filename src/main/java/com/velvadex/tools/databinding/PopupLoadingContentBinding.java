/*
 * Binds the popup_loading_content layout, whose root is a ShapeConstraintLayout holding one
 * ContentLoadingProgressBar. inflate builds the layout and hands it to bind, which finds the bar
 * by R.id.loading and stores it. If the bar is missing, bind throws with the resource name.
 */
package com.velvadex.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.velvadex.tools.R;

public final class PopupLoadingContentBinding implements ViewBinding {
  /**
   * Its type comes from com.hjq.shape.layout, so bind's cast fails if the layout root is any other
   * class.
   */
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar loadingBar;

  public PopupLoadingContentBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ContentLoadingProgressBar loadingBar) {
    this.rootView = rootView;
    this.loadingBar = loadingBar;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLoadingContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLoadingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_loading_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLoadingContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one lookup is made, so on failure id is always R.id.loading.
      id = R.id.loading;
      ContentLoadingProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      // The cast to ShapeConstraintLayout throws a ClassCastException if the root is of another
      // type.
      return new PopupLoadingContentBinding((ShapeConstraintLayout) rootView, loadingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
