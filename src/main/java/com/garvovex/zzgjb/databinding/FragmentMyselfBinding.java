/*
 * Binds the fragment_myself layout to typed fields for an ad switch view, an image and three
 * container layouts under a RelativeLayout root. inflate turns R.layout.fragment_myself into views
 * and hands the root to bind. bind resolves the five child ids in order and either builds the
 * binding or throws a NullPointerException carrying the resource name of the first missing id. A
 * layout passed to bind must have a RelativeLayout root and all five ids, or binding fails.
 */
package com.garvovex.zzgjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvovex.zzgjb.R;
import com.velvadex.adlogic.view.RecommendAdSwitch;

/**
 * fragment_myself 布局的 ViewBinding 类。
 * 它为布局中的每个控件提供一个对应的成员变量，
 * 并处理好查找控件的“样板代码”。
 */
public final class FragmentMyselfBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * RecommendAdSwitch comes from another package; R.id.ad_switch is the first id checked, so a
   * layout lacking it fails here before any other lookup.
   */
  @NonNull
  public final RecommendAdSwitch adSwitch;

  @NonNull
  public final ImageView userImage;

  /**
   * Field names differ from the ids they hold: feedbackLayout is user_fankui, agreementLayout is
   * user_xieyi and privacyLayout is user_yingsi, so search by id when editing the XML.
   */
  @NonNull
  public final RelativeLayout feedbackLayout;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final LinearLayout privacyLayout;

  public FragmentMyselfBinding(@NonNull RelativeLayout rootView,
      @NonNull RecommendAdSwitch adSwitch, @NonNull ImageView userImage,
      @NonNull RelativeLayout feedbackLayout, @NonNull LinearLayout agreementLayout,
      @NonNull LinearLayout privacyLayout) {
    this.rootView = rootView;
    this.adSwitch = adSwitch;
    this.userImage = userImage;
    this.feedbackLayout = feedbackLayout;
    this.agreementLayout = agreementLayout;
    this.privacyLayout = privacyLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyselfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout params here; the explicit addView below does the attaching,
    // so a null parent with attachToParent true would throw.
    View root = inflater.inflate(R.layout.fragment_myself, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyselfBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    // A null result at any step breaks out with id naming that view, so only the first missing id
    // appears in the exception.
    missingId: {
      id = R.id.ad_switch;
      RecommendAdSwitch adSwitch = ViewBindings.findChildViewById(rootView, id);
      if (adSwitch == null) {
        break missingId;
      }

      id = R.id.myself_userimg;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_fankui;
      RelativeLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.user_xieyi;
      LinearLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.user_yingsi;
      LinearLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      return new FragmentMyselfBinding((RelativeLayout) rootView, adSwitch, userImage,
          feedbackLayout, agreementLayout, privacyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
