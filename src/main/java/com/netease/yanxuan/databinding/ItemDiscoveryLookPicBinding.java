/*
 * Binds the item_discovery_look_pic layout: a FrameLayout root that is also exposed as
 * flContainer, plus a TagView and a SimpleDraweeView found beneath it. Instances come from inflate
 * or bind. bind verifies look_tag_view and then sdv_look, and throws a NullPointerException naming
 * whichever is missing first.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.synolor.view.TagView;

public final class ItemDiscoveryLookPicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind fills both from the cast root.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TagView lookTagView;

  @NonNull
  public final SimpleDraweeView sdvLook;

  private ItemDiscoveryLookPicBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull TagView lookTagView,
      @NonNull SimpleDraweeView sdvLook) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.lookTagView = lookTagView;
    this.sdvLook = sdvLook;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoveryLookPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoveryLookPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, the view is added
    // below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_discovery_look_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoveryLookPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as flContainer, so it needs no id lookup and cannot cause the
      // missing-view error. A root that is not a FrameLayout throws ClassCastException here,
      // before any child is checked.
      FrameLayout flContainer = (FrameLayout) rootView;

      id = R.id.look_tag_view;
      TagView lookTagView = ViewBindings.findChildViewById(rootView, id);
      if (lookTagView == null) {
        break missingId;
      }

      id = R.id.sdv_look;
      SimpleDraweeView sdvLook = ViewBindings.findChildViewById(rootView, id);
      if (sdvLook == null) {
        break missingId;
      }

      return new ItemDiscoveryLookPicBinding((FrameLayout) rootView, flContainer, lookTagView,
          sdvLook);
    }
    // id still holds look_tag_view or sdv_look, whichever lookup broke out, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
