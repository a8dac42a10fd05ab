/*
 * Binds the xieyi_yinsi layout, whose root is a ScrollView holding a WebView and a title TextView.
 * Both inflate overloads end in bind, and callers can also pass an already inflated root to bind
 * directly. bind looks up both children by ID and throws if either is absent, so a binding it
 * returns holds all three views.
 */
package com.garvovex.zzgjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvovex.zzgjb.R;

public final class XieyiYinsiBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final WebView webview;

  @NonNull
  public final TextView xieyiYinsiTitle;

  public XieyiYinsiBinding(@NonNull ScrollView rootView, @NonNull WebView webview,
      @NonNull TextView xieyiYinsiTitle) {
    this.rootView = rootView;
    this.webview = webview;
    this.xieyiYinsiTitle = xieyiYinsiTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static XieyiYinsiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XieyiYinsiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so parent only supplies layout params
    // here and the root is added to it in a separate step below.
    View root = inflater.inflate(R.layout.xieyi_yinsi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XieyiYinsiBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just searched for,
    // so the exception below names the first missing view; webview is checked before the title.
    missingId: {
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.xieyi_yinsi_title;
      TextView xieyiYinsiTitle = ViewBindings.findChildViewById(rootView, id);
      if (xieyiYinsiTitle == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so a root of any other view type throws ClassCastException
      // here.
      return new XieyiYinsiBinding((ScrollView) rootView, webview, xieyiYinsiTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
