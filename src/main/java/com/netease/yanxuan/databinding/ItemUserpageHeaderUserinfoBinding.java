/*
 * Binds the user-info header layout, whose ConstraintLayout root holds seventeen required child
 * views: avatar and badge images, text views, icon images and nested layouts. bind resolves the
 * children one after another and hands them to the private constructor, so every public field of a
 * returned binding is non-null. The two inflate overloads inflate the layout and then always go
 * through bind. A layout missing any of these ids therefore fails as soon as it is inflated, not
 * when a field is first used.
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

public final class ItemUserpageHeaderUserinfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose ConstraintLayout return type narrows the
   * interface's View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final SimpleDraweeView gifCheckIn;

  @NonNull
  public final ImageView ivScanQcode;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView movingImageView;

  @NonNull
  public final FrameLayout pointsBubbleLayout;

  @NonNull
  public final TextView pointsBubbleText;

  @NonNull
  public final SimpleDraweeView referenceAvatar;

  @NonNull
  public final LinearLayout tagContainerLayout;

  @NonNull
  public final SimpleDraweeView userAvatar;

  @NonNull
  public final ImageView userAvatarTag;

  @NonNull
  public final SimpleDraweeView userEducationIdentityImage;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userPoints;

  @NonNull
  public final LinearLayout userPointsLayout;

  @NonNull
  public final ImageView userQrCode;

  @NonNull
  public final SimpleDraweeView userStaffIdentityImage;

  /**
   * Private so instances come only from bind, after every view has been checked; arguments follow
   * the field order and are stored as given.
   */
  private ItemUserpageHeaderUserinfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout avatarLayout, @NonNull SimpleDraweeView gifCheckIn,
      @NonNull ImageView ivScanQcode, @NonNull ImageView ivSetting,
      @NonNull ImageView movingImageView, @NonNull FrameLayout pointsBubbleLayout,
      @NonNull TextView pointsBubbleText, @NonNull SimpleDraweeView referenceAvatar,
      @NonNull LinearLayout tagContainerLayout, @NonNull SimpleDraweeView userAvatar,
      @NonNull ImageView userAvatarTag,
      @NonNull SimpleDraweeView userEducationIdentityImage, @NonNull TextView userName,
      @NonNull TextView userPoints, @NonNull LinearLayout userPointsLayout,
      @NonNull ImageView userQrCode,
      @NonNull SimpleDraweeView userStaffIdentityImage) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.gifCheckIn = gifCheckIn;
    this.ivScanQcode = ivScanQcode;
    this.ivSetting = ivSetting;
    this.movingImageView = movingImageView;
    this.pointsBubbleLayout = pointsBubbleLayout;
    this.pointsBubbleText = pointsBubbleText;
    this.referenceAvatar = referenceAvatar;
    this.tagContainerLayout = tagContainerLayout;
    this.userAvatar = userAvatar;
    this.userAvatarTag = userAvatarTag;
    this.userEducationIdentityImage = userEducationIdentityImage;
    this.userName = userName;
    this.userPoints = userPoints;
    this.userPointsLayout = userPointsLayout;
    this.userQrCode = userQrCode;
    this.userStaffIdentityImage = userStaffIdentityImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserpageHeaderUserinfoBinding bind(@NonNull View rootView) {
    // Left unassigned until a lookup fails; Java's definite-assignment rules accept its use after
    // the block because every way out of the block other than the return sets it first.
    int id;
    // The label names a block, not the local String declared after it; labels and variables live
    // in separate namespaces, so reusing the name compiles.
    missingId: {
      // findChildViewById is generic and returns the view typed to the variable, so a view of the
      // wrong class under this id fails with a ClassCastException here rather than returning null;
      // it searches the root's descendants, not the root itself.
      FrameLayout avatarLayout = ViewBindings.findChildViewById(rootView, R.id.avatar_layout);
      if (avatarLayout == null) {
        id = R.id.avatar_layout;
        break missingId;
      }

      // Checks run top to bottom, so if gif_check_in and user_name are both absent, the exception
      // names gif_check_in and later lookups are never tried.
      SimpleDraweeView gifCheckIn = ViewBindings.findChildViewById(rootView, R.id.gif_check_in);
      if (gifCheckIn == null) {
        id = R.id.gif_check_in;
        break missingId;
      }

      ImageView ivScanQcode = ViewBindings.findChildViewById(rootView, R.id.iv_scan_qcode);
      if (ivScanQcode == null) {
        id = R.id.iv_scan_qcode;
        break missingId;
      }

      ImageView ivSetting = ViewBindings.findChildViewById(rootView, R.id.ivSetting);
      if (ivSetting == null) {
        id = R.id.ivSetting;
        break missingId;
      }

      ImageView movingImageView = ViewBindings.findChildViewById(rootView, R.id.moving_image_view);
      if (movingImageView == null) {
        id = R.id.moving_image_view;
        break missingId;
      }

      FrameLayout pointsBubbleLayout = ViewBindings.findChildViewById(rootView, R.id.points_bubble_layout);
      if (pointsBubbleLayout == null) {
        id = R.id.points_bubble_layout;
        break missingId;
      }

      TextView pointsBubbleText = ViewBindings.findChildViewById(rootView, R.id.points_bubble_text);
      if (pointsBubbleText == null) {
        id = R.id.points_bubble_text;
        break missingId;
      }

      SimpleDraweeView referenceAvatar = ViewBindings.findChildViewById(rootView, R.id.reference_avatar);
      if (referenceAvatar == null) {
        id = R.id.reference_avatar;
        break missingId;
      }

      LinearLayout tagContainerLayout = ViewBindings.findChildViewById(rootView, R.id.tag_container_layout);
      if (tagContainerLayout == null) {
        id = R.id.tag_container_layout;
        break missingId;
      }

      SimpleDraweeView userAvatar = ViewBindings.findChildViewById(rootView, R.id.user_avatar);
      if (userAvatar == null) {
        id = R.id.user_avatar;
        break missingId;
      }

      ImageView userAvatarTag = ViewBindings.findChildViewById(rootView, R.id.user_avatar_tag);
      if (userAvatarTag == null) {
        id = R.id.user_avatar_tag;
        break missingId;
      }

      SimpleDraweeView userEducationIdentityImage = ViewBindings.findChildViewById(rootView, R.id.user_education_identity_image);
      if (userEducationIdentityImage == null) {
        id = R.id.user_education_identity_image;
        break missingId;
      }

      TextView userName = ViewBindings.findChildViewById(rootView, R.id.user_name);
      if (userName == null) {
        id = R.id.user_name;
        break missingId;
      }

      TextView userPoints = ViewBindings.findChildViewById(rootView, R.id.user_points);
      if (userPoints == null) {
        id = R.id.user_points;
        break missingId;
      }

      LinearLayout userPointsLayout = ViewBindings.findChildViewById(rootView, R.id.user_points_layout);
      if (userPointsLayout == null) {
        id = R.id.user_points_layout;
        break missingId;
      }

      ImageView userQrCode = ViewBindings.findChildViewById(rootView, R.id.user_qr_code);
      if (userQrCode == null) {
        id = R.id.user_qr_code;
        break missingId;
      }

      SimpleDraweeView userStaffIdentityImage = ViewBindings.findChildViewById(rootView, R.id.user_staff_identity_image);
      if (userStaffIdentityImage == null) {
        id = R.id.user_staff_identity_image;
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // the root passed to bind is not a ConstraintLayout.
      return new ItemUserpageHeaderUserinfoBinding((ConstraintLayout) rootView, avatarLayout,
          gifCheckIn, ivScanQcode, ivSetting, movingImageView, pointsBubbleLayout, pointsBubbleText,
          referenceAvatar, tagContainerLayout, userAvatar, userAvatarTag,
          userEducationIdentityImage, userName, userPoints, userPointsLayout, userQrCode,
          userStaffIdentityImage);
    }
    // getResourceName turns the int id into its full name, so the message carries a readable name
    // such as one ending in id/user_name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemUserpageHeaderUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params are generated for the root, and it is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserpageHeaderUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root, which bind needs, rather than the
    // parent; the parent still supplies layout params, and the manual addView when requested
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_userpage_header_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
