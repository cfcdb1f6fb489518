/*
 * Binds the adapter_conflict_false_user_info_layout layout: a RelativeLayout root with an avatar
 * image, two text views and a divider. bind finds the four children in the order avatar_img,
 * tvDesc, tvTitle, view_divide, stopping at the first absent ID and throwing with its resource
 * name. inflate only creates the tree, optionally attaches it, and delegates to bind.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class AdapterConflictFalseUserInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView avatarImg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class under the view_divide ID is accepted.
   */
  @NonNull
  public final View viewDivide;

  private AdapterConflictFalseUserInfoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView avatarImg, @NonNull TextView tvDesc, @NonNull TextView tvTitle,
      @NonNull View viewDivide) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewDivide = viewDivide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterConflictFalseUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterConflictFalseUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_conflict_false_user_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterConflictFalseUserInfoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported after the block.
    int id;
    // Locals declared inside the block go out of scope after it, so only id survives to build the
    // error message.
    missingId: {
      id = R.id.avatar_img;
      SimpleDraweeView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divide;
      View viewDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewDivide == null) {
        break missingId;
      }

      // Argument order matches the constructor: avatarImg, tvDesc, tvTitle, viewDivide. tvDesc and
      // tvTitle share a type, so swapping them would still compile.
      return new AdapterConflictFalseUserInfoLayoutBinding((RelativeLayout) rootView, avatarImg,
          tvDesc, tvTitle, viewDivide);
    }
    // getResourceName yields the full package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
