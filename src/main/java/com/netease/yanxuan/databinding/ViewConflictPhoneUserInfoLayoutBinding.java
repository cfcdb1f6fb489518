/*
 * Holds references to five children of a LinearLayout layout: a SimpleDraweeView avatar, a
 * RecyclerView, and three TextViews for a name and two account tags. bind resolves them one at a
 * time in declaration order and stops at the first absent id. It records that id so the code after
 * the labeled block can turn it into a resource name for the exception message. The inflate
 * overloads only produce a root view and hand it to bind, so both paths share the same checks.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ViewConflictPhoneUserInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView avatarImg;

  @NonNull
  public final RecyclerView rvUserInfo;

  @NonNull
  public final TextView tvAccountTag;

  @NonNull
  public final TextView tvAccountTagUsed;

  @NonNull
  public final TextView tvName;

  private ViewConflictPhoneUserInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView avatarImg, @NonNull RecyclerView rvUserInfo,
      @NonNull TextView tvAccountTag, @NonNull TextView tvAccountTagUsed, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.rvUserInfo = rvUserInfo;
    this.tvAccountTag = tvAccountTag;
    this.tvAccountTagUsed = tvAccountTagUsed;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConflictPhoneUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConflictPhoneUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_conflict_phone_user_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConflictPhoneUserInfoLayoutBinding bind(@NonNull View rootView) {
    // id is assigned only on a failure path. The success path returns from inside the block, so
    // reaching the code after the block means exactly one lookup failed.
    int id;
    missingId: {
      SimpleDraweeView avatarImg = ViewBindings.findChildViewById(rootView, R.id.avatar_img);
      if (avatarImg == null) {
        id = R.id.avatar_img;
        break missingId;
      }

      RecyclerView rvUserInfo = ViewBindings.findChildViewById(rootView, R.id.rvUserInfo);
      if (rvUserInfo == null) {
        id = R.id.rvUserInfo;
        break missingId;
      }

      TextView tvAccountTag = ViewBindings.findChildViewById(rootView, R.id.tv_account_tag);
      if (tvAccountTag == null) {
        id = R.id.tv_account_tag;
        break missingId;
      }

      TextView tvAccountTagUsed = ViewBindings.findChildViewById(rootView, R.id.tv_account_tag_used);
      if (tvAccountTagUsed == null) {
        id = R.id.tv_account_tag_used;
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      // Every argument is non-null here, since each failed lookup leaves the block before this
      // line. The cast requires the root to be a LinearLayout.
      return new ViewConflictPhoneUserInfoLayoutBinding((LinearLayout) rootView, avatarImg,
          rvUserInfo, tvAccountTag, tvAccountTagUsed, tvName);
    }
    // getResourceName yields a package:type/entry string, so a missing tv_name gives a message
    // ending in ':id/tv_name'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
