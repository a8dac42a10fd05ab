/*
 * Binds the fragment_tools layout, giving six ImageView fields tool1 to tool6 for the ids tools_1
 * to tools_6 under a RelativeLayout root. inflate builds the views from R.layout.fragment_tools
 * and passes the root to bind. bind checks the six ids in numeric order and either constructs the
 * binding with them in that same order or throws naming the first missing id. All six share the
 * ImageView type, so a swapped constructor argument would still compile.
 */
package com.garvovex.zzgjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvovex.zzgjb.R;

public final class FragmentToolsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Field names use tool while the ids use tools_, for example tool3 holds the view found at
   * R.id.tools_3.
   */
  @NonNull
  public final ImageView tool1;

  @NonNull
  public final ImageView tool2;

  @NonNull
  public final ImageView tool3;

  @NonNull
  public final ImageView tool4;

  @NonNull
  public final ImageView tool5;

  @NonNull
  public final ImageView tool6;

  public FragmentToolsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tool1,
      @NonNull ImageView tool2, @NonNull ImageView tool3, @NonNull ImageView tool4,
      @NonNull ImageView tool5, @NonNull ImageView tool6) {
    this.rootView = rootView;
    this.tool1 = tool1;
    this.tool2 = tool2;
    this.tool3 = tool3;
    this.tool4 = tool4;
    this.tool5 = tool5;
    this.tool6 = tool6;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only shapes layout params; when attachToParent is
    // true the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    missingId: {
      id = R.id.tools_1;
      ImageView tools1 = ViewBindings.findChildViewById(rootView, id);
      if (tools1 == null) {
        break missingId;
      }

      id = R.id.tools_2;
      ImageView tools2 = ViewBindings.findChildViewById(rootView, id);
      if (tools2 == null) {
        break missingId;
      }

      id = R.id.tools_3;
      ImageView tools3 = ViewBindings.findChildViewById(rootView, id);
      if (tools3 == null) {
        break missingId;
      }

      id = R.id.tools_4;
      ImageView tools4 = ViewBindings.findChildViewById(rootView, id);
      if (tools4 == null) {
        break missingId;
      }

      id = R.id.tools_5;
      ImageView tools5 = ViewBindings.findChildViewById(rootView, id);
      if (tools5 == null) {
        break missingId;
      }

      id = R.id.tools_6;
      ImageView tools6 = ViewBindings.findChildViewById(rootView, id);
      if (tools6 == null) {
        break missingId;
      }

      // Arguments are positional, so this order is what pairs tools_1 with tool1 through tools_6
      // with tool6; the cast requires the root to be a RelativeLayout.
      return new FragmentToolsBinding((RelativeLayout) rootView, tools1, tools2, tools3, tools4,
          tools5, tools6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
