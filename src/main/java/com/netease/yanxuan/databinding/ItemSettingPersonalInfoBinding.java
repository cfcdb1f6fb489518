/*
 * Holds typed references to ten views under a ConstraintLayout root: a FrameLayout, two
 * LinearLayouts, two TextViews, two ImageViews and three SimpleDraweeViews. inflate creates the
 * tree and forwards it to bind, which resolves the ten ids in a fixed order and builds the object
 * only after all of them succeed. Because the constructor is private and bind checks every lookup
 * first, no instance carries a null view. The object holds only these final references and has no
 * other state.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemSettingPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once by the private constructor. All ten view fields are non-null, because bind rejects
   * the layout before construction if any of them is missing.
   */
  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final ImageView ivPersonalInfoArrow;

  @NonNull
  public final LinearLayout llNameDesc;

  @NonNull
  public final LinearLayout tagContainerLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPersonalInfo;

  @NonNull
  public final SimpleDraweeView userEducationIdentityImage;

  @NonNull
  public final ImageView userMiniAvatarTag;

  @NonNull
  public final SimpleDraweeView userStaffIdentityImage;

  private ItemSettingPersonalInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout avatarLayout, @NonNull SimpleDraweeView ivAvatar,
      @NonNull ImageView ivPersonalInfoArrow, @NonNull LinearLayout llNameDesc,
      @NonNull LinearLayout tagContainerLayout, @NonNull TextView tvName,
      @NonNull TextView tvPersonalInfo, @NonNull SimpleDraweeView userEducationIdentityImage,
      @NonNull ImageView userMiniAvatarTag, @NonNull SimpleDraweeView userStaffIdentityImage) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.ivAvatar = ivAvatar;
    this.ivPersonalInfoArrow = ivPersonalInfoArrow;
    this.llNameDesc = llNameDesc;
    this.tagContainerLayout = tagContainerLayout;
    this.tvName = tvName;
    this.tvPersonalInfo = tvPersonalInfo;
    this.userEducationIdentityImage = userEducationIdentityImage;
    this.userMiniAvatarTag = userMiniAvatarTag;
    this.userStaffIdentityImage = userStaffIdentityImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, since attachToRoot is false. The
   * explicit addView below attaches the root and needs a non-null parent when attachToParent is
   * true.
   */
  @NonNull
  public static ItemSettingPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingPersonalInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The lookups run in the order the fields are declared, from avatar_layout to
    // user_staff_identity_image, and the first null ends the block with id still holding that
    // child's id. For example, if only tvName and user_mini_avatar_tag are absent, the exception
    // names tvName, since it is checked sixth and user_mini_avatar_tag ninth.
    missingId: {
      id = R.id.avatar_layout;
      FrameLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // Each assignment also casts the generic lookup result. A view of another type under an
      // expected id, such as a plain ImageView under ivAvatar, throws ClassCastException rather
      // than breaking out.
      SimpleDraweeView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivPersonalInfoArrow;
      ImageView ivPersonalInfoArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalInfoArrow == null) {
        break missingId;
      }

      id = R.id.ll_name_desc;
      LinearLayout llNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (llNameDesc == null) {
        break missingId;
      }

      id = R.id.tag_container_layout;
      LinearLayout tagContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagContainerLayout == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPersonalInfo;
      TextView tvPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInfo == null) {
        break missingId;
      }

      id = R.id.user_education_identity_image;
      SimpleDraweeView userEducationIdentityImage = ViewBindings.findChildViewById(rootView, id);
      if (userEducationIdentityImage == null) {
        break missingId;
      }

      id = R.id.user_mini_avatar_tag;
      ImageView userMiniAvatarTag = ViewBindings.findChildViewById(rootView, id);
      if (userMiniAvatarTag == null) {
        break missingId;
      }

      id = R.id.user_staff_identity_image;
      SimpleDraweeView userStaffIdentityImage = ViewBindings.findChildViewById(rootView, id);
      if (userStaffIdentityImage == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root type fails here with
      // ClassCastException.
      return new ItemSettingPersonalInfoBinding((ConstraintLayout) rootView, avatarLayout, ivAvatar,
          ivPersonalInfoArrow, llNameDesc, tagContainerLayout, tvName, tvPersonalInfo,
          userEducationIdentityImage, userMiniAvatarTag, userStaffIdentityImage);
    }
    // getResourceName returns the full package:type/entry form, so a missing tvName yields a
    // message ending in id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
