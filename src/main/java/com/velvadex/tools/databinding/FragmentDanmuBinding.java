/*
 * Holds typed references to the views of the fragment_danmu layout, so callers can reach them
 * without looking each one up again. Both inflate overloads build the layout from
 * R.layout.fragment_danmu and pass the root to bind. bind resolves every child by ID, stops at the
 * first one it cannot find and throws, and otherwise passes the root and all thirty child views to
 * the constructor. The resulting object only stores those references, and getRoot hands back the
 * top-level ConstraintLayout for the host to display. Each bind call creates a new binding object,
 * and nothing is shared between instances.
 */
package com.velvadex.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.hjq.shape.view.ShapeRadioButton;
import com.velvadex.tools.R;

public final class FragmentDanmuBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts the root to ConstraintLayout, so the layout's
   * outermost element must be of that type or a ClassCastException is thrown.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up from R.id.danmuBtn; its type is the ShapeTextView from com.allen.library.shape that
   * is imported above.
   */
  @NonNull
  public final ShapeTextView danmuButton;

  /**
   * Looked up from R.id.danmuEt.
   */
  @NonNull
  public final EditText danmuEditText;

  /**
   * bgRadio1 to bgRadio6 map in order to R.id.radioBg1 to R.id.radioBg6.
   */
  @NonNull
  public final ShapeRadioButton bgRadio1;

  @NonNull
  public final ShapeRadioButton bgRadio2;

  @NonNull
  public final ShapeRadioButton bgRadio3;

  @NonNull
  public final ShapeRadioButton bgRadio4;

  @NonNull
  public final ShapeRadioButton bgRadio5;

  @NonNull
  public final ShapeRadioButton bgRadio6;

  /**
   * Looked up from R.id.radioBgColor.
   */
  @NonNull
  public final RadioGroup bgColorGroup;

  /**
   * textRadio1 to textRadio6 map in order to R.id.radioText1 to R.id.radioText6.
   */
  @NonNull
  public final ShapeRadioButton textRadio1;

  @NonNull
  public final ShapeRadioButton textRadio2;

  @NonNull
  public final ShapeRadioButton textRadio3;

  @NonNull
  public final ShapeRadioButton textRadio4;

  @NonNull
  public final ShapeRadioButton textRadio5;

  @NonNull
  public final ShapeRadioButton textRadio6;

  /**
   * Looked up from R.id.radioTextColor.
   */
  @NonNull
  public final RadioGroup textColorGroup;

  /**
   * Looked up from R.id.shapeConstraintLayout2; the field name drops part of the ID, so searching
   * the layout needs the ID rather than the field name.
   */
  @NonNull
  public final ShapeConstraintLayout shapeLayout2;

  @NonNull
  public final ShapeLinearLayout shapeLinearLayout4;

  /**
   * Written with its full package name because the simple name ShapeTextView already refers to the
   * com.allen.library.shape class imported above; textSizeLabel1 to textSizeLabel3 map to
   * R.id.textSizeTv1 to R.id.textSizeTv3.
   */
  @NonNull
  public final com.hjq.shape.view.ShapeTextView textSizeLabel1;

  @NonNull
  public final com.hjq.shape.view.ShapeTextView textSizeLabel2;

  @NonNull
  public final com.hjq.shape.view.ShapeTextView textSizeLabel3;

  /**
   * textSpeedLabel1 to textSpeedLabel3 map to R.id.textSpeedTv1 to R.id.textSpeedTv3, and they use
   * the same fully qualified ShapeTextView type.
   */
  @NonNull
  public final com.hjq.shape.view.ShapeTextView textSpeedLabel1;

  @NonNull
  public final com.hjq.shape.view.ShapeTextView textSpeedLabel2;

  @NonNull
  public final com.hjq.shape.view.ShapeTextView textSpeedLabel3;

  /**
   * textLabel17 to textLabel22 map to R.id.textView17 to R.id.textView22.
   */
  @NonNull
  public final TextView textLabel17;

  @NonNull
  public final TextView textLabel18;

  @NonNull
  public final TextView textLabel19;

  @NonNull
  public final TextView textLabel20;

  @NonNull
  public final TextView textLabel21;

  @NonNull
  public final TextView textLabel22;

  /**
   * Stores each reference without checking it, so the non-null contract rests on bind. The
   * parameters follow the field order, and bind passes its arguments in that same order, so
   * reordering either side means changing both.
   */
  public FragmentDanmuBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeTextView danmuButton,
      @NonNull EditText danmuEditText, @NonNull ShapeRadioButton bgRadio1,
      @NonNull ShapeRadioButton bgRadio2, @NonNull ShapeRadioButton bgRadio3,
      @NonNull ShapeRadioButton bgRadio4, @NonNull ShapeRadioButton bgRadio5,
      @NonNull ShapeRadioButton bgRadio6, @NonNull RadioGroup bgColorGroup,
      @NonNull ShapeRadioButton textRadio1, @NonNull ShapeRadioButton textRadio2,
      @NonNull ShapeRadioButton textRadio3, @NonNull ShapeRadioButton textRadio4,
      @NonNull ShapeRadioButton textRadio5, @NonNull ShapeRadioButton textRadio6,
      @NonNull RadioGroup textColorGroup, @NonNull ShapeConstraintLayout shapeLayout2,
      @NonNull ShapeLinearLayout shapeLinearLayout4,
      @NonNull com.hjq.shape.view.ShapeTextView textSizeLabel1,
      @NonNull com.hjq.shape.view.ShapeTextView textSizeLabel2,
      @NonNull com.hjq.shape.view.ShapeTextView textSizeLabel3,
      @NonNull com.hjq.shape.view.ShapeTextView textSpeedLabel1,
      @NonNull com.hjq.shape.view.ShapeTextView textSpeedLabel2,
      @NonNull com.hjq.shape.view.ShapeTextView textSpeedLabel3, @NonNull TextView textLabel17,
      @NonNull TextView textLabel18, @NonNull TextView textLabel19, @NonNull TextView textLabel20,
      @NonNull TextView textLabel21, @NonNull TextView textLabel22) {
    this.rootView = rootView;
    this.danmuButton = danmuButton;
    this.danmuEditText = danmuEditText;
    this.bgRadio1 = bgRadio1;
    this.bgRadio2 = bgRadio2;
    this.bgRadio3 = bgRadio3;
    this.bgRadio4 = bgRadio4;
    this.bgRadio5 = bgRadio5;
    this.bgRadio6 = bgRadio6;
    this.bgColorGroup = bgColorGroup;
    this.textRadio1 = textRadio1;
    this.textRadio2 = textRadio2;
    this.textRadio3 = textRadio3;
    this.textRadio4 = textRadio4;
    this.textRadio5 = textRadio5;
    this.textRadio6 = textRadio6;
    this.textColorGroup = textColorGroup;
    this.shapeLayout2 = shapeLayout2;
    this.shapeLinearLayout4 = shapeLinearLayout4;
    this.textSizeLabel1 = textSizeLabel1;
    this.textSizeLabel2 = textSizeLabel2;
    this.textSizeLabel3 = textSizeLabel3;
    this.textSpeedLabel1 = textSpeedLabel1;
    this.textSpeedLabel2 = textSpeedLabel2;
    this.textSpeedLabel3 = textSpeedLabel3;
    this.textLabel17 = textLabel17;
    this.textLabel18 = textLabel18;
    this.textLabel19 = textLabel19;
    this.textLabel20 = textLabel20;
    this.textLabel21 = textLabel21;
    this.textLabel22 = textLabel22;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance that was passed to the constructor, not a copy or a fresh
    // lookup.
    return rootView;
  }

  @NonNull
  public static FragmentDanmuBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout parameters from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDanmuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent to create the root's
    // layout parameters without attaching it; attaching is done separately on the next line.
    View root = inflater.inflate(R.layout.fragment_danmu, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it has been attached.
    return bind(root);
  }

  @NonNull
  public static FragmentDanmuBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. When a lookup fails, the break leaves id set to that
    // ID, and the code after the block turns it into a name.
    int id;
    // Each break jumps past the return to the error path, so reaching the return means every view
    // was found. Lookups run in field order: if radioBg3 and textView20 were both absent, the
    // message names only radioBg3.
    missingId: {
      id = R.id.danmuBtn;
      // findChildViewById returns null when no view with this ID exists under rootView. The found
      // view is typed by its assignment target, so a view of another class fails with a
      // ClassCastException rather than null.
      ShapeTextView danmuButton = ViewBindings.findChildViewById(rootView, id);
      if (danmuButton == null) {
        break missingId;
      }

      id = R.id.danmuEt;
      EditText danmuEditText = ViewBindings.findChildViewById(rootView, id);
      if (danmuEditText == null) {
        break missingId;
      }

      id = R.id.radioBg1;
      ShapeRadioButton bgRadio1 = ViewBindings.findChildViewById(rootView, id);
      if (bgRadio1 == null) {
        break missingId;
      }

      id = R.id.radioBg2;
      ShapeRadioButton bgRadio2 = ViewBindings.findChildViewById(rootView, id);
      if (bgRadio2 == null) {
        break missingId;
      }

      id = R.id.radioBg3;
      ShapeRadioButton bgRadio3 = ViewBindings.findChildViewById(rootView, id);
      if (bgRadio3 == null) {
        break missingId;
      }

      id = R.id.radioBg4;
      ShapeRadioButton bgRadio4 = ViewBindings.findChildViewById(rootView, id);
      if (bgRadio4 == null) {
        break missingId;
      }

      id = R.id.radioBg5;
      ShapeRadioButton bgRadio5 = ViewBindings.findChildViewById(rootView, id);
      if (bgRadio5 == null) {
        break missingId;
      }

      id = R.id.radioBg6;
      ShapeRadioButton bgRadio6 = ViewBindings.findChildViewById(rootView, id);
      if (bgRadio6 == null) {
        break missingId;
      }

      id = R.id.radioBgColor;
      RadioGroup bgColorGroup = ViewBindings.findChildViewById(rootView, id);
      if (bgColorGroup == null) {
        break missingId;
      }

      id = R.id.radioText1;
      ShapeRadioButton textRadio1 = ViewBindings.findChildViewById(rootView, id);
      if (textRadio1 == null) {
        break missingId;
      }

      id = R.id.radioText2;
      ShapeRadioButton textRadio2 = ViewBindings.findChildViewById(rootView, id);
      if (textRadio2 == null) {
        break missingId;
      }

      id = R.id.radioText3;
      ShapeRadioButton textRadio3 = ViewBindings.findChildViewById(rootView, id);
      if (textRadio3 == null) {
        break missingId;
      }

      id = R.id.radioText4;
      ShapeRadioButton textRadio4 = ViewBindings.findChildViewById(rootView, id);
      if (textRadio4 == null) {
        break missingId;
      }

      id = R.id.radioText5;
      ShapeRadioButton textRadio5 = ViewBindings.findChildViewById(rootView, id);
      if (textRadio5 == null) {
        break missingId;
      }

      id = R.id.radioText6;
      ShapeRadioButton textRadio6 = ViewBindings.findChildViewById(rootView, id);
      if (textRadio6 == null) {
        break missingId;
      }

      id = R.id.radioTextColor;
      RadioGroup textColorGroup = ViewBindings.findChildViewById(rootView, id);
      if (textColorGroup == null) {
        break missingId;
      }

      id = R.id.shapeConstraintLayout2;
      ShapeConstraintLayout shapeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (shapeLayout2 == null) {
        break missingId;
      }

      id = R.id.shapeLinearLayout4;
      ShapeLinearLayout shapeLinearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (shapeLinearLayout4 == null) {
        break missingId;
      }

      id = R.id.textSizeTv1;
      com.hjq.shape.view.ShapeTextView textSizeLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (textSizeLabel1 == null) {
        break missingId;
      }

      id = R.id.textSizeTv2;
      com.hjq.shape.view.ShapeTextView textSizeLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (textSizeLabel2 == null) {
        break missingId;
      }

      id = R.id.textSizeTv3;
      com.hjq.shape.view.ShapeTextView textSizeLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (textSizeLabel3 == null) {
        break missingId;
      }

      id = R.id.textSpeedTv1;
      com.hjq.shape.view.ShapeTextView textSpeedLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (textSpeedLabel1 == null) {
        break missingId;
      }

      id = R.id.textSpeedTv2;
      com.hjq.shape.view.ShapeTextView textSpeedLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (textSpeedLabel2 == null) {
        break missingId;
      }

      id = R.id.textSpeedTv3;
      com.hjq.shape.view.ShapeTextView textSpeedLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (textSpeedLabel3 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textLabel17 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textLabel18 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textLabel19 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel19 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textLabel20 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textLabel21 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel21 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textLabel22 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel22 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, and the arguments must match the
      // constructor's parameter order.
      return new FragmentDanmuBinding((ConstraintLayout) rootView, danmuButton, danmuEditText,
          bgRadio1, bgRadio2, bgRadio3, bgRadio4, bgRadio5, bgRadio6, bgColorGroup, textRadio1,
          textRadio2, textRadio3, textRadio4, textRadio5, textRadio6, textColorGroup, shapeLayout2,
          shapeLinearLayout4, textSizeLabel1, textSizeLabel2, textSizeLabel3, textSpeedLabel1,
          textSpeedLabel2, textSpeedLabel3, textLabel17, textLabel18, textLabel19, textLabel20,
          textLabel21, textLabel22);
    }
    // Turns the numeric ID into its resource name, e.g. com.velvadex.tools:id/danmuEt, so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message is the fixed prefix followed by the resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
