/*
 * Binds the dialog_content_normal layout: a RelativeLayout root with the dialog_agreepermission
 * and dialog_disagreepermission buttons and the server_wz text view. bind looks these up in that
 * order and throws NullPointerException with the full name of the first missing id. inflate builds
 * the layout and passes it to bind, and getRoot hands back the root.
 */
package com.garvovex.zzgjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvovex.zzgjb.R;

public final class DialogContentNormalBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button dialogAgreepermission;

  @NonNull
  public final Button dialogDisagreepermission;

  @NonNull
  public final TextView serverWz;

  public DialogContentNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogAgreepermission, @NonNull Button dialogDisagreepermission,
      @NonNull TextView serverWz) {
    this.rootView = rootView;
    this.dialogAgreepermission = dialogAgreepermission;
    this.dialogDisagreepermission = dialogDisagreepermission;
    this.serverWz = serverWz;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and is added by hand only when asked; in that case a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_content_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentNormalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.dialog_agreepermission;
      // A null from findChildViewById means the layout holds no view with this id.
      Button dialogAgreepermission = ViewBindings.findChildViewById(rootView, id);
      if (dialogAgreepermission == null) {
        break missingId;
      }

      id = R.id.dialog_disagreepermission;
      Button dialogDisagreepermission = ViewBindings.findChildViewById(rootView, id);
      if (dialogDisagreepermission == null) {
        break missingId;
      }

      id = R.id.server_wz;
      TextView serverWz = ViewBindings.findChildViewById(rootView, id);
      if (serverWz == null) {
        break missingId;
      }

      // The binding is built only after all three views are found; the cast requires a
      // RelativeLayout root element.
      return new DialogContentNormalBinding((RelativeLayout) rootView, dialogAgreepermission,
          dialogDisagreepermission, serverWz);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix to the resource name of the failed id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
