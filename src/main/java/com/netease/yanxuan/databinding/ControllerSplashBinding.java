/*
 * Binds the eight views of the splash video controller, including its jump controls, header,
 * bottom description, seconds text and volume text, to typed fields. inflate attaches the layout's
 * views to the caller's parent and binds that parent as the root. bind looks up each required view
 * in declaration order and constructs the binding only when all eight are present; the first one
 * missing ends the search with a NullPointerException that names it. The fields are final and set
 * once in the private constructor.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ControllerSplashBinding implements ViewBinding {
  /**
   * For bindings made by inflate, this is the parent the views were added to.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout jump;

  @NonNull
  public final TextView jumpContent;

  @NonNull
  public final LinearLayout jumpContentContainer;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final LinearLayout splashVideoBottomDesc;

  @NonNull
  public final LinearLayout splashVideoJump;

  @NonNull
  public final TextView splashVideoSeconds;

  @NonNull
  public final TextView splashVideoVolume;

  /**
   * Only bind calls this, and only with views it has already checked are non-null.
   */
  private ControllerSplashBinding(@NonNull View rootView, @NonNull LinearLayout jump,
      @NonNull TextView jumpContent, @NonNull LinearLayout jumpContentContainer,
      @NonNull RelativeLayout rlHeader, @NonNull LinearLayout splashVideoBottomDesc,
      @NonNull LinearLayout splashVideoJump, @NonNull TextView splashVideoSeconds,
      @NonNull TextView splashVideoVolume) {
    this.rootView = rootView;
    this.jump = jump;
    this.jumpContent = jumpContent;
    this.jumpContentContainer = jumpContentContainer;
    this.rlHeader = rlHeader;
    this.splashVideoBottomDesc = splashVideoBottomDesc;
    this.splashVideoJump = splashVideoJump;
    this.splashVideoSeconds = splashVideoSeconds;
    this.splashVideoVolume = splashVideoVolume;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerSplashBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull does not stop nulls at run time, so this check gives a clear failure before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Given a non-null root, inflate adds the views to parent and returns parent, so the result
    // can be dropped.
    inflater.inflate(R.layout.controller_splash, parent);
    return bind(parent);
  }

  @NonNull
  public static ControllerSplashBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in this order; if both jump_content and splash_video_volume are missing,
    // the message names jump_content because the search stops at the first failure.
    missingId: {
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
      LinearLayout jumpContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (jumpContentContainer == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.splash_video_bottom_desc;
      LinearLayout splashVideoBottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (splashVideoBottomDesc == null) {
        break missingId;
      }

      id = R.id.splash_video_jump;
      LinearLayout splashVideoJump = ViewBindings.findChildViewById(rootView, id);
      if (splashVideoJump == null) {
        break missingId;
      }

      id = R.id.splash_video_seconds;
      TextView splashVideoSeconds = ViewBindings.findChildViewById(rootView, id);
      if (splashVideoSeconds == null) {
        break missingId;
      }

      id = R.id.splash_video_volume;
      TextView splashVideoVolume = ViewBindings.findChildViewById(rootView, id);
      if (splashVideoVolume == null) {
        break missingId;
      }

      // Reached only after all eight lookups have found their views.
      return new ControllerSplashBinding(rootView, jump, jumpContent, jumpContentContainer, rlHeader,
          splashVideoBottomDesc, splashVideoJump, splashVideoSeconds, splashVideoVolume);
    }
    // id still holds the ID whose lookup returned null, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
