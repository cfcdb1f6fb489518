/*
 * Binds R.layout.fragment_userpage_logged, a FrameLayout root with twelve required child views
 * plus nestedLayout, which is the root itself. The inflate overloads inflate unattached,
 * optionally add the root to a parent, then call bind. bind checks ids in a fixed order, reusing
 * one id variable so that a failed lookup can report which view was absent. Only after all
 * children are found does it call the private constructor, so every field of a returned instance
 * is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.floatbutton.FloatVerticalDragView;

public final class FragmentUserpageLoggedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final ImageView ivMiniSetting;

  @NonNull
  public final LinearLayout miniUserTitleLayout;

  /**
   * Typed as plain View, so bind accepts any view with the nav_decoration id and performs no cast
   * beyond View.
   */
  @NonNull
  public final View navDecoration;

  /**
   * Holds the same object as the root, since bind assigns it from rootView rather than searching
   * for it.
   */
  @NonNull
  public final FrameLayout nestedLayout;

  @NonNull
  public final HTRefreshRecyclerView rvUserpageRoot;

  @NonNull
  public final SimpleDraweeView userMiniAvatar;

  @NonNull
  public final ImageView userMiniAvatarTag;

  @NonNull
  public final TextView userMiniMember;

  @NonNull
  public final TextView userMiniName;

  @NonNull
  public final TextView userMiniPoints;

  @NonNull
  public final FloatVerticalDragView userpageFloatDragView;

  @NonNull
  public final FrameLayout userpageHeaderStickyLayout;

  /**
   * Private, so instances come only from bind, which passes nestedLayout and rootView as the same
   * FrameLayout.
   */
  private FragmentUserpageLoggedBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout avatarLayout, @NonNull ImageView ivMiniSetting,
      @NonNull LinearLayout miniUserTitleLayout, @NonNull View navDecoration,
      @NonNull FrameLayout nestedLayout, @NonNull HTRefreshRecyclerView rvUserpageRoot,
      @NonNull SimpleDraweeView userMiniAvatar, @NonNull ImageView userMiniAvatarTag,
      @NonNull TextView userMiniMember, @NonNull TextView userMiniName,
      @NonNull TextView userMiniPoints, @NonNull FloatVerticalDragView userpageFloatDragView,
      @NonNull FrameLayout userpageHeaderStickyLayout) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.ivMiniSetting = ivMiniSetting;
    this.miniUserTitleLayout = miniUserTitleLayout;
    this.navDecoration = navDecoration;
    this.nestedLayout = nestedLayout;
    this.rvUserpageRoot = rvUserpageRoot;
    this.userMiniAvatar = userMiniAvatar;
    this.userMiniAvatarTag = userMiniAvatarTag;
    this.userMiniMember = userMiniMember;
    this.userMiniName = userMiniName;
    this.userMiniPoints = userMiniPoints;
    this.userpageFloatDragView = userpageFloatDragView;
    this.userpageHeaderStickyLayout = userpageHeaderStickyLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserpageLoggedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserpageLoggedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; if it were true the parent
    // would be returned and bind would examine the wrong view.
    View root = inflater.inflate(R.layout.fragment_userpage_logged, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserpageLoggedBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one is reported by name.
    int id;
    // Each block below sets id, searches the root's descendants, and breaks on null; the order
    // decides which name appears when several views are absent.
    missingId: {
      id = R.id.avatar_layout;
      FrameLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      // This id is written in camel case while the others use underscores, so the reported
      // resource name ends in id/ivMiniSetting.
      id = R.id.ivMiniSetting;
      ImageView ivMiniSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniSetting == null) {
        break missingId;
      }

      id = R.id.mini_user_title_layout;
      LinearLayout miniUserTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (miniUserTitleLayout == null) {
        break missingId;
      }

      id = R.id.nav_decoration;
      View navDecoration = ViewBindings.findChildViewById(rootView, id);
      if (navDecoration == null) {
        break missingId;
      }

      // Not searched for, because findChildViewById never matches the root itself; the cast throws
      // ClassCastException if the root is not a FrameLayout, and id is left unchanged here.
      FrameLayout nestedLayout = (FrameLayout) rootView;

      id = R.id.rv_userpage_root;
      HTRefreshRecyclerView rvUserpageRoot = ViewBindings.findChildViewById(rootView, id);
      if (rvUserpageRoot == null) {
        break missingId;
      }

      id = R.id.user_mini_avatar;
      SimpleDraweeView userMiniAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userMiniAvatar == null) {
        break missingId;
      }

      id = R.id.user_mini_avatar_tag;
      ImageView userMiniAvatarTag = ViewBindings.findChildViewById(rootView, id);
      if (userMiniAvatarTag == null) {
        break missingId;
      }

      id = R.id.user_mini_member;
      TextView userMiniMember = ViewBindings.findChildViewById(rootView, id);
      if (userMiniMember == null) {
        break missingId;
      }

      id = R.id.user_mini_name;
      TextView userMiniName = ViewBindings.findChildViewById(rootView, id);
      if (userMiniName == null) {
        break missingId;
      }

      id = R.id.user_mini_points;
      TextView userMiniPoints = ViewBindings.findChildViewById(rootView, id);
      if (userMiniPoints == null) {
        break missingId;
      }

      // The found view is assigned to FloatVerticalDragView without an explicit cast in this
      // method, so a view of another type under this id fails when it is assigned.
      id = R.id.userpage_float_drag_view;
      FloatVerticalDragView userpageFloatDragView = ViewBindings.findChildViewById(rootView, id);
      if (userpageFloatDragView == null) {
        break missingId;
      }

      id = R.id.userpage_header_sticky_layout;
      FrameLayout userpageHeaderStickyLayout = ViewBindings.findChildViewById(rootView, id);
      if (userpageHeaderStickyLayout == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; rootView is passed both as the root and,
      // through nestedLayout, as a child field.
      return new FragmentUserpageLoggedBinding((FrameLayout) rootView, avatarLayout, ivMiniSetting,
          miniUserTitleLayout, navDecoration, nestedLayout, rvUserpageRoot, userMiniAvatar,
          userMiniAvatarTag, userMiniMember, userMiniName, userMiniPoints, userpageFloatDragView,
          userpageHeaderStickyLayout);
    }
    // id still holds the last id tried, which is the one whose lookup returned null, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
