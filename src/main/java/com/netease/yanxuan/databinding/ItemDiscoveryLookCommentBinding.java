/*
 * Binds the item_discovery_look_comment layout, whose ConstraintLayout root holds an avatar
 * SimpleDraweeView and two YxTextView texts. Both inflate overloads funnel into bind. bind checks
 * the three children in the order avatar, description, name, then either returns an instance with
 * all fields set or throws a NullPointerException naming the first id it could not find.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

public final class ItemDiscoveryLookCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView imgLookAvatar;

  @NonNull
  public final YxTextView lookDesc;

  @NonNull
  public final YxTextView tvLookName;

  private ItemDiscoveryLookCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imgLookAvatar, @NonNull YxTextView lookDesc,
      @NonNull YxTextView tvLookName) {
    this.rootView = rootView;
    this.imgLookAvatar = imgLookAvatar;
    this.lookDesc = lookDesc;
    this.tvLookName = tvLookName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoveryLookCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view that takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoveryLookCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater uses parent only for layout params. Attaching is
    // done explicitly below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_discovery_look_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoveryLookCommentBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so whichever check breaks out leaves its own id
    // behind for the error message after the block.
    missingId: {
      id = R.id.img_look_avatar;
      SimpleDraweeView imgLookAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgLookAvatar == null) {
        break missingId;
      }

      id = R.id.look_desc;
      YxTextView lookDesc = ViewBindings.findChildViewById(rootView, id);
      if (lookDesc == null) {
        break missingId;
      }

      id = R.id.tv_look_name;
      YxTextView tvLookName = ViewBindings.findChildViewById(rootView, id);
      if (tvLookName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException instead of the missing-view exception.
      return new ItemDiscoveryLookCommentBinding((ConstraintLayout) rootView, imgLookAvatar,
          lookDesc, tvLookName);
    }
    // Converts the id left by the failed lookup into its full resource name, so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
