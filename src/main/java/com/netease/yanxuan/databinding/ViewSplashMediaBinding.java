/*
 * Holds typed references to the splash media layout: a LinearLayout root with a main image, a
 * video view, a bottom logo and several jump and seconds containers. inflate creates the tree from
 * the layout resource and delegates to bind; bind resolves all ten views by id in field order and
 * stops at the first absent one, throwing a NullPointerException that names it. Fields are final
 * and set only by the private constructor, so a binding never changes which views it points to.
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
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.video.core.YXVideoView;

public final class ViewSplashMediaBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type is fixed to LinearLayout, and bind enforces that with a cast on
   * the passed root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout jump;

  @NonNull
  public final TextView jumpContent;

  @NonNull
  public final LinearLayout jumpContentContainer;

  @NonNull
  public final ImageView splashBottomLogo;

  @NonNull
  public final FrameLayout splashMainContainer;

  /**
   * SimpleDraweeView comes from the Fresco library; this class only stores the reference and does
   * no image setup.
   */
  @NonNull
  public final SimpleDraweeView splashMainImage;

  @NonNull
  public final LinearLayout splashPicJump;

  @NonNull
  public final LinearLayout splashPicJumpContainer;

  @NonNull
  public final TextView splashPicSeconds;

  /**
   * findChildViewById is generic and the assignment in bind casts to YXVideoView, so a view with
   * the video_view id of an incompatible class fails there with ClassCastException.
   */
  @NonNull
  public final YXVideoView videoView;

  private ViewSplashMediaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout jump,
      @NonNull TextView jumpContent, @NonNull LinearLayout jumpContentContainer,
      @NonNull ImageView splashBottomLogo, @NonNull FrameLayout splashMainContainer,
      @NonNull SimpleDraweeView splashMainImage, @NonNull LinearLayout splashPicJump,
      @NonNull LinearLayout splashPicJumpContainer, @NonNull TextView splashPicSeconds,
      @NonNull YXVideoView videoView) {
    this.rootView = rootView;
    this.jump = jump;
    this.jumpContent = jumpContent;
    this.jumpContentContainer = jumpContentContainer;
    this.splashBottomLogo = splashBottomLogo;
    this.splashMainContainer = splashMainContainer;
    this.splashMainImage = splashMainImage;
    this.splashPicJump = splashPicJump;
    this.splashPicJumpContainer = splashPicJumpContainer;
    this.splashPicSeconds = splashPicSeconds;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSplashMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Form for callers with no parent; the result is detached and its root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSplashMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params are generated; attaching, when asked, is the
    // separate addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_splash_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSplashMediaBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first required view that was not found.
    int id;
    missingId: {
      // Ten lookups follow in field order; the first null exits the block with id already set to
      // that view's id.
      id = R.id.jump;
      LinearLayout jump = ViewBindings.findChildViewById(rootView, id);
      if (jump == null) {
        break missingId;
      }

      id = R.id.jump_content;
      TextView jumpContent = ViewBindings.findChildViewById(rootView, id);
      if (jumpContent == null) {
        break missingId;
      }

      id = R.id.jump_content_container;
      LinearLayout jumpContentContainer =
          ViewBindings.findChildViewById(rootView, id);
      if (jumpContentContainer == null) {
        break missingId;
      }

      id = R.id.splash_bottom_logo;
      ImageView splashBottomLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashBottomLogo == null) {
        break missingId;
      }

      id = R.id.splash_main_container;
      FrameLayout splashMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashMainContainer == null) {
        break missingId;
      }

      id = R.id.splash_main_image;
      SimpleDraweeView splashMainImage =
          ViewBindings.findChildViewById(rootView, id);
      if (splashMainImage == null) {
        break missingId;
      }

      id = R.id.splash_pic_jump;
      LinearLayout splashPicJump = ViewBindings.findChildViewById(rootView, id);
      if (splashPicJump == null) {
        break missingId;
      }

      id = R.id.splash_pic_jump_container;
      LinearLayout splashPicJumpContainer =
          ViewBindings.findChildViewById(rootView, id);
      if (splashPicJumpContainer == null) {
        break missingId;
      }

      id = R.id.splash_pic_seconds;
      TextView splashPicSeconds = ViewBindings.findChildViewById(rootView, id);
      if (splashPicSeconds == null) {
        break missingId;
      }

      id = R.id.video_view;
      // Last lookup: reaching the constructor below means none of the ten returned null.
      YXVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ViewSplashMediaBinding((LinearLayout) rootView, jump, jumpContent,
          jumpContentContainer, splashBottomLogo, splashMainContainer, splashMainImage,
          splashPicJump, splashPicJumpContainer, splashPicSeconds, videoView);
    }
    // Reached only through a break, so id is one of the ten ids assigned above; if only the video
    // view is absent, the message carries the video_view resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
