/*
 * Holds typed references to the scrolling-text screen: back, the MarqueeTextView and the root,
 * exposed twice as rootView and rootLayout. inflate creates activity_danmu_show, and bind finds
 * the two child views, throwing NullPointerException with the name of the first id it cannot find.
 */
package com.velvadex.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.tools.R;
import com.velvadex.tools.danmu.MarqueeTextView;

/**
 * Binding for activity_danmu_show: the full-screen root (rootLayout), the scrolling text and a back
 * button.
 */
public final class ActivityDanmuShowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final MarqueeTextView marqueeText;

  /**
   * The same object as rootView; both fields hold the one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private ActivityDanmuShowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView back,
      @NonNull MarqueeTextView marqueeText, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.back = back;
    this.marqueeText = marqueeText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDanmuShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDanmuShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_danmu_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is the single place where the views are resolved, for both inflate overloads.
    return bind(root);
  }

  @NonNull
  public static ActivityDanmuShowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.marqueeText;
      // Must be a MarqueeTextView in the layout; any other class with this id throws
      // ClassCastException instead of the missing-id exception.
      MarqueeTextView marqueeText = ViewBindings.findChildViewById(rootView, id);
      if (marqueeText == null) {
        break missingId;
      }

      // Taken from the root by cast, not looked up, since findChildViewById only searches below
      // the root and would never find the root's own id.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ActivityDanmuShowBinding((ConstraintLayout) rootView, back, marqueeText,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
