/*
 * Binds a full-screen image page rooted in a FrameLayout that holds a PreviewPhotoView, a
 * SimpleDraweeView and an ArcProgressbar. Both inflate overloads end in bind, which finds the
 * three children by ID in a fixed order. If any is absent, bind throws an exception naming the
 * first missing ID. Otherwise it returns a binding with every field non-null.
 */
package com.netease.yxabstract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;
import com.netease.yanxuan.module.image.preview.view.PreviewPhotoView;
import com.netease.yxabstract.R;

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
    // Inflated without attaching and added manually, so bind always receives the page root. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_img_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgFullscreenBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before searching, so breaking out leaves id pointing at the missing
    // view. For example, if img_fullscreen is found but img_gif_fullscreen is not, the message
    // names img_gif_fullscreen and progress_fullscreen is never looked up.
    missingId: {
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

      // The cast assumes the layout root is a FrameLayout; another root type causes
      // ClassCastException.
      return new ItemImgFullscreenBinding((FrameLayout) rootView, imgFullscreen, imgGifFullscreen,
          progressFullscreen);
    }
    // Reached only through a break; getResourceName turns id into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
