/*
 * Holds typed references to the picture-merge layout's root and five children, resolved once when
 * the binding is built. Both inflate overloads inflate the layout and defer to bind. bind looks
 * the children up in a fixed order and stops at the first missing one, throwing a
 * NullPointerException that names its resource. A successful bind therefore guarantees every field
 * is non-null for the binding's lifetime.
 */
package com.velvadex.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.tools.R;

/**
 * Binding for activity_pic_merge: a back button, the empty view that opens the picker, and the
 * merged image with its download button shown through texiaoGroup.
 */
public final class ActivityPicMergeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView downloadBtn;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView resultImage;

  /**
   * A ConstraintLayout Group draws nothing itself. Its visibility is applied to the views it
   * references, so toggling it shows or hides them together.
   */
  @NonNull
  public final Group texiaoGroup;

  private ActivityPicMergeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView back,
      @NonNull TextView downloadBtn, @NonNull TextView emptyView, @NonNull ImageView resultImage,
      @NonNull Group texiaoGroup) {
    this.rootView = rootView;
    this.back = back;
    this.downloadBtn = downloadBtn;
    this.emptyView = emptyView;
    this.resultImage = resultImage;
    this.texiaoGroup = texiaoGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from parent.
    // The root is added by hand only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pic_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicMergeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so breaking out leaves id naming exactly the child
    // that was missing. For example, a layout lacking resultImage exits after three successful
    // lookups and reports resultImage.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.downloadBtn;
      TextView downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.resultImage;
      ImageView resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.texiaoGroup;
      Group texiaoGroup = ViewBindings.findChildViewById(rootView, id);
      if (texiaoGroup == null) {
        break missingId;
      }

      // Only a ConstraintLayout root passes this cast; any other root type throws
      // ClassCastException.
      return new ActivityPicMergeBinding((ConstraintLayout) rootView, back, downloadBtn, emptyView,
          resultImage, texiaoGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
