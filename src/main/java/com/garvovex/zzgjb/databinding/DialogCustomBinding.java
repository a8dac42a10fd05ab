/*
 * Binds the dialog_custom layout: a LinearLayout root with agree and disagree buttons, a message
 * text view, and five text views, tv_shuoming1 to tv_shuoming5. The inflate overloads build the
 * layout and hand it to bind. bind checks all eight children in a fixed order and throws
 * NullPointerException naming the first missing one. A built instance holds final references, so
 * its views do not change; getRoot returns the root view.
 */
package com.garvovex.zzgjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvovex.zzgjb.R;

public final class DialogCustomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnDisagree;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvShuoming1;

  @NonNull
  public final TextView tvShuoming2;

  @NonNull
  public final TextView tvShuoming3;

  @NonNull
  public final TextView tvShuoming4;

  @NonNull
  public final TextView tvShuoming5;

  /**
   * Takes the root and all eight children; each is marked non-null, and bind only calls this after
   * every lookup succeeds.
   */
  public DialogCustomBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgree,
      @NonNull Button btnDisagree, @NonNull TextView tvMessage, @NonNull TextView tvShuoming1,
      @NonNull TextView tvShuoming2, @NonNull TextView tvShuoming3, @NonNull TextView tvShuoming4,
      @NonNull TextView tvShuoming5) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.tvMessage = tvMessage;
    this.tvShuoming1 = tvShuoming1;
    this.tvShuoming2 = tvShuoming2;
    this.tvShuoming3 = tvShuoming3;
    this.tvShuoming4 = tvShuoming4;
    this.tvShuoming5 = tvShuoming5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout root;
    // attaching happens by hand, and there a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_agree;
      // Lookups run in declaration order, so when several views are absent only the first,
      // starting at btn_agree, is reported.
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      Button btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The five tv_shuoming views are checked one by one in numeric order, each setting id before
      // its lookup.
      id = R.id.tv_shuoming1;
      TextView tvShuoming1 = ViewBindings.findChildViewById(rootView, id);
      if (tvShuoming1 == null) {
        break missingId;
      }

      id = R.id.tv_shuoming2;
      TextView tvShuoming2 = ViewBindings.findChildViewById(rootView, id);
      if (tvShuoming2 == null) {
        break missingId;
      }

      id = R.id.tv_shuoming3;
      TextView tvShuoming3 = ViewBindings.findChildViewById(rootView, id);
      if (tvShuoming3 == null) {
        break missingId;
      }

      id = R.id.tv_shuoming4;
      TextView tvShuoming4 = ViewBindings.findChildViewById(rootView, id);
      if (tvShuoming4 == null) {
        break missingId;
      }

      id = R.id.tv_shuoming5;
      TextView tvShuoming5 = ViewBindings.findChildViewById(rootView, id);
      if (tvShuoming5 == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded; the cast needs the root element of
      // dialog_custom to be a LinearLayout.
      return new DialogCustomBinding((LinearLayout) rootView, btnAgree, btnDisagree, tvMessage,
          tvShuoming1, tvShuoming2, tvShuoming3, tvShuoming4, tvShuoming5);
    }
    // The id of the first missing view is reported by name, for example
    // "com.garvovex.zzgjb:id/btn_agree".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
