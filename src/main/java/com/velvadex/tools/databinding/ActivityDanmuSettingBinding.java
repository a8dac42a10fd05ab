/*
 * Holds typed references to the text-setting screen's back button, EditText and copy button.
 * inflate creates activity_danmu_setting and passes the root to bind. bind finds the three views
 * in order and throws NullPointerException naming the first missing id.
 */
package com.velvadex.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.tools.R;

/**
 * Binding for activity_danmu_setting: a back button, the text input and the copy button.
 */
public final class ActivityDanmuSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView back;

  /**
   * An EditText, so the layout's view with this id must be an EditText or a subclass; another
   * class fails with ClassCastException in bind.
   */
  @NonNull
  public final EditText contentText;

  @NonNull
  public final TextView copy;

  private ActivityDanmuSettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView back,
      @NonNull EditText contentText, @NonNull TextView copy) {
    this.rootView = rootView;
    this.back = back;
    this.contentText = contentText;
    this.copy = copy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDanmuSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's own layout params from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDanmuSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_danmu_setting, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDanmuSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      // The search covers the root's descendants but not the root view itself.
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.contentText;
      EditText contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; another root type throws ClassCastException here.
      return new ActivityDanmuSettingBinding((ConstraintLayout) rootView, back, contentText, copy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
