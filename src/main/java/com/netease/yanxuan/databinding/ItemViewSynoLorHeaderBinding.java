/*
 * Binds the item_view_special_topic_header layout to an avatar image view and a name text view.
 * inflate builds the tree and passes its root to bind. bind checks both IDs in order, avatar
 * first, and the private constructor stores the results. A binding therefore exists only when both
 * views are present.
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

public final class ItemViewSynoLorHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView imgStAvatar;

  @NonNull
  public final TextView tvStName;

  private ItemViewSynoLorHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView imgStAvatar, @NonNull TextView tvStName) {
    this.rootView = rootView;
    this.imgStAvatar = imgStAvatar;
    this.tvStName = tvStName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSynoLorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSynoLorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource inflated is item_view_special_topic_header, so edits to that layout change what
    // this binding finds. It is inflated against parent without attaching so parent can supply
    // LayoutParams, and the call returns the new view.
    View root = inflater.inflate(R.layout.item_view_special_topic_header, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSynoLorHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views are missing, the error names img_st_avatar, because its lookup runs first
      // and breaks out of the block.
      id = R.id.img_st_avatar;
      SimpleDraweeView imgStAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgStAvatar == null) {
        break missingId;
      }

      id = R.id.tv_st_name;
      TextView tvStName = ViewBindings.findChildViewById(rootView, id);
      if (tvStName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ItemViewSynoLorHeaderBinding((LinearLayout) rootView, imgStAvatar,
          tvStName);
    }
    // id still holds the ID of the lookup that broke out, and getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
