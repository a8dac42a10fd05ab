/*
 * Holds typed references to the QR-creation screen's views, and every path builds them the same
 * way. inflate creates activity_create_qr and hands the root to bind. bind looks up back, clear,
 * genQrImg, inputText, save and shapeTextView in turn and throws, naming the first id that is
 * absent.
 */
package com.velvadex.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.velvadex.tools.R;

/**
 * Binding for activity_create_qr: the text input, the generate button (shapeTextView), the QR image
 * and its save and clear buttons.
 */
public final class ActivityCreateQrBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView clear;

  @NonNull
  public final ImageView genQrImg;

  /**
   * Typed as EditText, so the layout's view with this id must be an EditText or a subclass.
   */
  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextView save;

  /**
   * A ShapeTextView from the com.hjq.shape library; a view with this id of another class makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final ShapeTextView shapeTextView;

  private ActivityCreateQrBinding(@NonNull ConstraintLayout rootView, @NonNull TextView back,
      @NonNull TextView clear, @NonNull ImageView genQrImg, @NonNull EditText inputText,
      @NonNull TextView save, @NonNull ShapeTextView shapeTextView) {
    this.rootView = rootView;
    this.back = back;
    this.clear = clear;
    this.genQrImg = genQrImg;
    this.inputText = inputText;
    this.save = save;
    this.shapeTextView = shapeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the view is added below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateQrBinding bind(@NonNull View rootView) {
    // Last id tried; the throw reads it to name the missing view.
    int id;
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clear;
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.genQrImg;
      ImageView genQrImg = ViewBindings.findChildViewById(rootView, id);
      if (genQrImg == null) {
        break missingId;
      }

      id = R.id.inputText;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.shapeTextView;
      ShapeTextView shapeTextView = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextView == null) {
        break missingId;
      }

      // Built only after all six lookups succeed, so none of the fields can be null.
      return new ActivityCreateQrBinding((ConstraintLayout) rootView, back, clear, genQrImg,
          inputText, save, shapeTextView);
    }
    // getResourceName turns the id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
