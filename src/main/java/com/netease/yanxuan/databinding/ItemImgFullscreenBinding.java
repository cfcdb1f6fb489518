/*
 * Binds the item_img_fullscreen layout under a FrameLayout root, holding a PreviewPhotoView, a
 * SimpleDraweeView and an ArcProgressbar. The inflate overloads create the view and pass it to
 * bind. bind resolves img_fullscreen, img_gif_fullscreen and progress_fullscreen in that order and
 * returns the holder only if all three are found. The holder keeps no other state, so each
 * instance is tied to the one view tree it was bound to.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;
import com.netease.yanxuan.module.image.preview.view.PreviewPhotoView;

public final class ItemImgFullscreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PreviewPhotoView imgFullscreen;

  @NonNull
  public final SimpleDraweeView imgGifFullscreen;

  @NonNull
  public final ArcProgressbar progressFullscreen;

  private ItemImgFullscreenBinding(@NonNull FrameLayout rootView,
      @NonNull PreviewPhotoView imgFullscreen, @NonNull SimpleDraweeView imgGifFullscreen,
      @NonNull ArcProgressbar progressFullscreen) {
    this.rootView = rootView;
    this.imgFullscreen = imgFullscreen;
    this.imgGifFullscreen = imgGifFullscreen;
    this.progressFullscreen = progressFullscreen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. With attachToParent true, the root is added
    // afterward, so bind always receives the inflated root and not the container.
    View root = inflater.inflate(R.layout.item_img_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgFullscreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If img_fullscreen is missing, the later lookups are skipped and the exception names
      // img_fullscreen, even when other views are also absent.
      id = R.id.img_fullscreen;
      PreviewPhotoView imgFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (imgFullscreen == null) {
        break missingId;
      }

      id = R.id.img_gif_fullscreen;
      SimpleDraweeView imgGifFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (imgGifFullscreen == null) {
        break missingId;
      }

      id = R.id.progress_fullscreen;
      ArcProgressbar progressFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (progressFullscreen == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout.
      return new ItemImgFullscreenBinding((FrameLayout) rootView, imgFullscreen, imgGifFullscreen,
          progressFullscreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
