/*
 * Binds the picture-zip layout: a ConstraintLayout root plus six children, including a preview
 * image, a result text and a Group that controls their visibility together. inflate always hands
 * the new root to bind. bind resolves the children one by one and fails fast with a
 * NullPointerException naming the first resource ID absent from the tree. Once built, the binding
 * never re-queries the views; callers read the final fields directly.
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
 * Binding for activity_pic_zip: a back button, the empty view that opens the picker, and the result
 * views shown through texiaoGroup.
 */
public final class ActivityPicZipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView downloadBtn;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView resultText;

  /**
   * Changing this Group's visibility is applied to every view it references, so the result views
   * can be shown or hidden as one.
   */
  @NonNull
  public final Group texiaoGroup;

  private ActivityPicZipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView back,
      @NonNull TextView downloadBtn, @NonNull TextView emptyView, @NonNull ImageView previewImage,
      @NonNull TextView resultText, @NonNull Group texiaoGroup) {
    this.rootView = rootView;
    this.back = back;
    this.downloadBtn = downloadBtn;
    this.emptyView = emptyView;
    this.previewImage = previewImage;
    this.resultText = resultText;
    this.texiaoGroup = texiaoGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicZipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicZipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent shape the root's layout params without
    // adding it. The addView below is the only attach, and it runs only when asked.
    View root = inflater.inflate(R.layout.activity_pic_zip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicZipBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error: the first child not found wins. If only resultText is absent,
    // four lookups succeed and the exception names resultText.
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

      id = R.id.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.resultText;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.texiaoGroup;
      Group texiaoGroup = ViewBindings.findChildViewById(rootView, id);
      if (texiaoGroup == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws before any binding exists.
      return new ActivityPicZipBinding((ConstraintLayout) rootView, back, downloadBtn, emptyView,
          previewImage, resultText, texiaoGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
