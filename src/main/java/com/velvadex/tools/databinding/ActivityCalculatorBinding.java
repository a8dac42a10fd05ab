/*
 * Holds typed references to the calculator screen's views. bind looks up each required id under
 * the root, stops at the first id it cannot find and throws with that id's resource name. It
 * builds the binding only when all are found. Both inflate overloads inflate activity_calculator
 * and hand the result to bind, so every path ends there. Fields are final and set once in the
 * private constructor.
 */
package com.velvadex.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.tools.R;

/**
 * Binding for activity_calculator: the expression and result texts in scrollView and every key of
 * the keypad.
 */
public final class ActivityCalculatorBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; bind casts the root to ConstraintLayout, so a
   * layout with another root type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnBackspace;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final TextView btnDigit0;

  @NonNull
  public final TextView btnDigit1;

  @NonNull
  public final TextView btnDigit2;

  @NonNull
  public final TextView btnDigit3;

  @NonNull
  public final TextView btnDigit4;

  @NonNull
  public final TextView btnDigit5;

  @NonNull
  public final TextView btnDigit6;

  @NonNull
  public final TextView btnDigit7;

  @NonNull
  public final TextView btnDigit8;

  @NonNull
  public final TextView btnDigit9;

  @NonNull
  public final TextView btnDot;

  @NonNull
  public final TextView btnEquals;

  /**
   * The four operator keys are numbered as in their layout ids; this class does not say which
   * operator each one is.
   */
  @NonNull
  public final TextView btnOperator1;

  @NonNull
  public final TextView btnOperator2;

  @NonNull
  public final TextView btnOperator3;

  @NonNull
  public final TextView btnOperator4;

  @NonNull
  public final TextView btnPercent;

  @NonNull
  public final TextView btnSignToggle;

  /**
   * Found by the same subtree search as the keys, so its depth in the layout does not matter to
   * bind.
   */
  @NonNull
  public final TextView expressionText;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private: instances come only from bind, after every view has been found, so no field is ever
   * null.
   */
  private ActivityCalculatorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBack,
      @NonNull TextView btnBackspace, @NonNull TextView btnClear, @NonNull TextView btnDigit0,
      @NonNull TextView btnDigit1, @NonNull TextView btnDigit2, @NonNull TextView btnDigit3,
      @NonNull TextView btnDigit4, @NonNull TextView btnDigit5, @NonNull TextView btnDigit6,
      @NonNull TextView btnDigit7, @NonNull TextView btnDigit8, @NonNull TextView btnDigit9,
      @NonNull TextView btnDot, @NonNull TextView btnEquals, @NonNull TextView btnOperator1,
      @NonNull TextView btnOperator2, @NonNull TextView btnOperator3,
      @NonNull TextView btnOperator4, @NonNull TextView btnPercent, @NonNull TextView btnSignToggle,
      @NonNull TextView expressionText, @NonNull TextView resultText,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBackspace = btnBackspace;
    this.btnClear = btnClear;
    this.btnDigit0 = btnDigit0;
    this.btnDigit1 = btnDigit1;
    this.btnDigit2 = btnDigit2;
    this.btnDigit3 = btnDigit3;
    this.btnDigit4 = btnDigit4;
    this.btnDigit5 = btnDigit5;
    this.btnDigit6 = btnDigit6;
    this.btnDigit7 = btnDigit7;
    this.btnDigit8 = btnDigit8;
    this.btnDigit9 = btnDigit9;
    this.btnDot = btnDot;
    this.btnEquals = btnEquals;
    this.btnOperator1 = btnOperator1;
    this.btnOperator2 = btnOperator2;
    this.btnOperator3 = btnOperator3;
    this.btnOperator4 = btnOperator4;
    this.btnPercent = btnPercent;
    this.btnSignToggle = btnSignToggle;
    this.expressionText = expressionText;
    this.resultText = resultText;
    this.scrollView = scrollView;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params from the XML are not applied.
   */
  @NonNull
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here; the root is added by hand below, so the
    // parent is used only to build layout params.
    View root = inflater.inflate(R.layout.activity_calculator, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalculatorBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; reaching the return
    // inside means all views were found.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches the root's children and their descendants, not the root view
      // itself, and returns null when nothing has the id.
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBackspace;
      TextView btnBackspace = ViewBindings.findChildViewById(rootView, id);
      if (btnBackspace == null) {
        break missingId;
      }

      id = R.id.btnClear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnDigit0;
      TextView btnDigit0 = ViewBindings.findChildViewById(rootView, id);
      if (btnDigit0 == null) {
        break missingId;
      }

      id = R.id.btnDigit1;
      TextView btnDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (btnDigit1 == null) {
        break missingId;
      }

      id = R.id.btnDigit2;
      TextView btnDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (btnDigit2 == null) {
        break missingId;
      }

      id = R.id.btnDigit3;
      TextView btnDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (btnDigit3 == null) {
        break missingId;
      }

      id = R.id.btnDigit4;
      TextView btnDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (btnDigit4 == null) {
        break missingId;
      }

      id = R.id.btnDigit5;
      TextView btnDigit5 = ViewBindings.findChildViewById(rootView, id);
      if (btnDigit5 == null) {
        break missingId;
      }

      id = R.id.btnDigit6;
      TextView btnDigit6 = ViewBindings.findChildViewById(rootView, id);
      if (btnDigit6 == null) {
        break missingId;
      }

      id = R.id.btnDigit7;
      TextView btnDigit7 = ViewBindings.findChildViewById(rootView, id);
      if (btnDigit7 == null) {
        break missingId;
      }

      id = R.id.btnDigit8;
      TextView btnDigit8 = ViewBindings.findChildViewById(rootView, id);
      if (btnDigit8 == null) {
        break missingId;
      }

      id = R.id.btnDigit9;
      TextView btnDigit9 = ViewBindings.findChildViewById(rootView, id);
      if (btnDigit9 == null) {
        break missingId;
      }

      id = R.id.btnDot;
      TextView btnDot = ViewBindings.findChildViewById(rootView, id);
      if (btnDot == null) {
        break missingId;
      }

      id = R.id.btnEquals;
      TextView btnEquals = ViewBindings.findChildViewById(rootView, id);
      if (btnEquals == null) {
        break missingId;
      }

      id = R.id.btnOperator1;
      TextView btnOperator1 = ViewBindings.findChildViewById(rootView, id);
      if (btnOperator1 == null) {
        break missingId;
      }

      id = R.id.btnOperator2;
      TextView btnOperator2 = ViewBindings.findChildViewById(rootView, id);
      if (btnOperator2 == null) {
        break missingId;
      }

      id = R.id.btnOperator3;
      TextView btnOperator3 = ViewBindings.findChildViewById(rootView, id);
      if (btnOperator3 == null) {
        break missingId;
      }

      id = R.id.btnOperator4;
      TextView btnOperator4 = ViewBindings.findChildViewById(rootView, id);
      if (btnOperator4 == null) {
        break missingId;
      }

      id = R.id.btnPercent;
      TextView btnPercent = ViewBindings.findChildViewById(rootView, id);
      if (btnPercent == null) {
        break missingId;
      }

      id = R.id.btnSignToggle;
      TextView btnSignToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnSignToggle == null) {
        break missingId;
      }

      // expressionText and resultText are looked up after the keys and before scrollView; their
      // place in the view tree does not affect the search.
      id = R.id.expressionText;
      TextView expressionText = ViewBindings.findChildViewById(rootView, id);
      if (expressionText == null) {
        break missingId;
      }

      id = R.id.resultText;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The result is assigned to the declared type, so a view with this id of another class
      // throws ClassCastException rather than breaking out.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The argument order must match the constructor's
      // parameter order, because all but the root and scrollView are TextViews and the types
      // cannot catch a swap.
      return new ActivityCalculatorBinding((ConstraintLayout) rootView, btnBack, btnBackspace,
          btnClear, btnDigit0, btnDigit1, btnDigit2, btnDigit3, btnDigit4, btnDigit5, btnDigit6,
          btnDigit7, btnDigit8, btnDigit9, btnDot, btnEquals, btnOperator1, btnOperator2,
          btnOperator3, btnOperator4, btnPercent, btnSignToggle, expressionText, resultText,
          scrollView);
    }
    // Lookups run in the order written, so if several views are missing only the first is
    // reported, btnBack before btnBackspace and so on.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the package, type and entry name of the id, giving a readable name
    // rather than a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
