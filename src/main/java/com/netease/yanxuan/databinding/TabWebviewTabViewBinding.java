/*
 * Wraps the tab_webview_tab_view layout: a LinearLayout root holding an image view and a text
 * view. inflate passes the new root to bind, which finds tab_iv and then tab_tv. If either is
 * absent, bind throws a NullPointerException naming the first missing one. Otherwise it returns a
 * holder exposing both views and the root.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class TabWebviewTabViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView tabIv;

  @NonNull
  public final TextView tabTv;

  private TabWebviewTabViewBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView tabIv, @NonNull TextView tabTv) {
    this.rootView = rootView;
    this.tabIv = tabIv;
    this.tabTv = tabTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabWebviewTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabWebviewTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive the root's layout params here. Adding the root to the
    // parent is done separately, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.tab_webview_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabWebviewTabViewBinding bind(@NonNull View rootView) {
    int id;
    // The order matters for the error. If both ids are missing, the message names tab_iv because
    // it is tried first.
    missingId: {
      id = R.id.tab_iv;
      SimpleDraweeView tabIv = ViewBindings.findChildViewById(rootView, id);
      if (tabIv == null) {
        break missingId;
      }

      id = R.id.tab_tv;
      TextView tabTv = ViewBindings.findChildViewById(rootView, id);
      if (tabTv == null) {
        break missingId;
      }

      return new TabWebviewTabViewBinding((LinearLayout) rootView, tabIv, tabTv);
    }
    // id still holds the lookup that failed, so its resource name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
