/*
 * Binds the loading layout and play image of the controller_video_shopping_full_screen resource,
 * whose views are inflated straight into a caller-supplied parent. Because inflate then binds the
 * parent itself, getRoot returns that parent rather than a new root, which is why the root type is
 * a plain View.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ControllerVideoShoppingFullScreenBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ImageView playImage;

  private ControllerVideoShoppingFullScreenBinding(@NonNull View rootView,
      @NonNull LinearLayout loadingLayout, @NonNull ImageView playImage) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.playImage = playImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerVideoShoppingFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs despite the annotation: a null parent fails at once with the message
    // "parent", before any inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so the lookups in bind search the
    // parent and everything already inside it.
    inflater.inflate(R.layout.controller_video_shopping_full_screen, parent);
    return bind(parent);
  }

  @NonNull
  public static ControllerVideoShoppingFullScreenBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.controller_loading;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.controller_play_iv;
      ImageView playImage = rootView.findViewById(id);
      if (playImage == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new ControllerVideoShoppingFullScreenBinding(rootView, loadingLayout, playImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
