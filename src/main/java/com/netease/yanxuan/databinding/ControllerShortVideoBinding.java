/*
 * Binds the loading container, its buffering progress bar and the play icon of the short video
 * controller. inflate attaches the layout's views to the caller's parent and binds that parent, so
 * getRoot returns it. bind looks up all three in order; the binding is built only when all are
 * present, and otherwise a NullPointerException names the first view not found.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;

public final class ControllerShortVideoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout controllerLoading;

  @NonNull
  public final ArcProgressbar controllerLoadingBuffering;

  @NonNull
  public final ImageView controllerPlayIv;

  private ControllerShortVideoBinding(@NonNull View rootView,
      @NonNull LinearLayout controllerLoading,
      @NonNull ArcProgressbar controllerLoadingBuffering, @NonNull ImageView controllerPlayIv) {
    this.rootView = rootView;
    this.controllerLoading = controllerLoading;
    this.controllerLoadingBuffering = controllerLoadingBuffering;
    this.controllerPlayIv = controllerPlayIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because @NonNull is not enforced at run time; a null parent fails before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views become children of parent, and the call returns parent itself, so no new
    // root view exists to keep.
    inflater.inflate(R.layout.controller_short_video, parent);
    return bind(parent);
  }

  @NonNull
  public static ControllerShortVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the message after the block always names the lookup
    // that failed.
    missingId: {
      id = R.id.controller_loading;
      LinearLayout controllerLoading = ViewBindings.findChildViewById(rootView, id);
      if (controllerLoading == null) {
        break missingId;
      }

      id = R.id.controller_loading_buffering;
      ArcProgressbar controllerLoadingBuffering = ViewBindings.findChildViewById(rootView, id);
      if (controllerLoadingBuffering == null) {
        break missingId;
      }

      id = R.id.controller_play_iv;
      ImageView controllerPlayIv = ViewBindings.findChildViewById(rootView, id);
      if (controllerPlayIv == null) {
        break missingId;
      }

      return new ControllerShortVideoBinding(rootView, controllerLoading,
          controllerLoadingBuffering, controllerPlayIv);
    }
    // getResourceName turns the ID into package:type/entry text, which is easier to trace than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
