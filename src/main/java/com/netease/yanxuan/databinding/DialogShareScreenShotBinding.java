/*
 * Binds the share screenshot dialog layout under a FrameLayout root, exposing a share button and a
 * RelativeLayout container. The root itself is also exposed as flShareScreenShot. inflate passes
 * the new tree to bind, which resolves the two children in order and throws naming the first
 * missing id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

/**
 * A view binding for {@link R.layout#dialog_share_screen_shot}.
 */
public final class DialogShareScreenShotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnShareScreenShot;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final FrameLayout flShareScreenShot;

  @NonNull
  public final RelativeLayout rlShareScreenShot;

  private DialogShareScreenShotBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnShareScreenShot, @NonNull FrameLayout flShareScreenShot,
      @NonNull RelativeLayout rlShareScreenShot) {
    this.rootView = rootView;
    this.btnShareScreenShot = btnShareScreenShot;
    this.flShareScreenShot = flShareScreenShot;
    this.rlShareScreenShot = rlShareScreenShot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareScreenShotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent for addView; the inflater is always told not to
   * attach, so the view is added at most once.
   */
  @NonNull
  public static DialogShareScreenShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_screen_shot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareScreenShotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_share_screen_shot;
      Button btnShareScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (btnShareScreenShot == null) {
        break missingId;
      }

      // This cast runs before the second lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when rl_share_screen_shot is missing.
      FrameLayout flShareScreenShot = (FrameLayout) rootView;

      id = R.id.rl_share_screen_shot;
      RelativeLayout rlShareScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (rlShareScreenShot == null) {
        break missingId;
      }

      return new DialogShareScreenShotBinding((FrameLayout) rootView, btnShareScreenShot,
          flShareScreenShot, rlShareScreenShot);
    }
    // If rl_share_screen_shot is absent, id still holds R.id.rl_share_screen_shot here, and that
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
