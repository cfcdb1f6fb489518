/*
 * Holds the views of the item_new_home_platform_policy layout: a FrameLayout root with three icon
 * image views, three matching description TextViews and a background view. Both inflate overloads
 * create the view tree and pass it to bind, as does a caller that already has an inflated root.
 * bind looks up every child by id and builds the holder only when all seven are present. The
 * fields are final, so each one keeps pointing at the same view for the life of the binding.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemNewHomePlatformPolicyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvIcon1st;

  @NonNull
  public final SimpleDraweeView sdvIcon2nd;

  @NonNull
  public final SimpleDraweeView sdvIcon3rd;

  @NonNull
  public final TextView tvDesc1st;

  @NonNull
  public final TextView tvDesc2nd;

  @NonNull
  public final TextView tvDesc3rd;

  @NonNull
  public final View viewBackground;

  private ItemNewHomePlatformPolicyBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView sdvIcon1st, @NonNull SimpleDraweeView sdvIcon2nd,
      @NonNull SimpleDraweeView sdvIcon3rd, @NonNull TextView tvDesc1st, @NonNull TextView tvDesc2nd,
      @NonNull TextView tvDesc3rd, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.sdvIcon1st = sdvIcon1st;
    this.sdvIcon2nd = sdvIcon2nd;
    this.sdvIcon3rd = sdvIcon3rd;
    this.tvDesc1st = tvDesc1st;
    this.tvDesc2nd = tvDesc2nd;
    this.tvDesc3rd = tvDesc3rd;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewHomePlatformPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewHomePlatformPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, but attach is always
    // false so that the call returns the layout root rather than the parent. Attaching, when
    // asked, happens on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_new_home_platform_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewHomePlatformPolicyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A null result breaks out of this block with id
    // still naming that view, so the first missing view in this order is the one reported.
    missingId: {
      id = R.id.sdv_icon_1st;
      SimpleDraweeView sdvIcon1st = ViewBindings.findChildViewById(rootView, id);
      if (sdvIcon1st == null) {
        break missingId;
      }

      id = R.id.sdv_icon_2nd;
      SimpleDraweeView sdvIcon2nd = ViewBindings.findChildViewById(rootView, id);
      if (sdvIcon2nd == null) {
        break missingId;
      }

      id = R.id.sdv_icon_3rd;
      SimpleDraweeView sdvIcon3rd = ViewBindings.findChildViewById(rootView, id);
      if (sdvIcon3rd == null) {
        break missingId;
      }

      id = R.id.tv_desc_1st;
      TextView tvDesc1st = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1st == null) {
        break missingId;
      }

      id = R.id.tv_desc_2nd;
      TextView tvDesc2nd = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2nd == null) {
        break missingId;
      }

      id = R.id.tv_desc_3rd;
      TextView tvDesc3rd = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc3rd == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root is any other type throws
      // ClassCastException here.
      return new ItemNewHomePlatformPolicyBinding((FrameLayout) rootView, sdvIcon1st, sdvIcon2nd,
          sdvIcon3rd, tvDesc1st, tvDesc2nd, tvDesc3rd, viewBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
