/*
 * Wraps a layout whose root is itself the image view and gives typed access to it; inflate builds
 * the view and hands it to bind, which casts it and packages it.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemTangramGuesslikeImgBinding implements ViewBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  @NonNull
  public final SimpleDraweeView sdvImg;

  private ItemTangramGuesslikeImgBinding(@NonNull SimpleDraweeView rootView,
      @NonNull SimpleDraweeView sdvImg) {
    this.rootView = rootView;
    this.sdvImg = sdvImg;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTangramGuesslikeImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTangramGuesslikeImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while false keeps the view
    // unattached; the view is attached by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_tangram_guesslike_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTangramGuesslikeImgBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root and sdvImg are the same object, and a root of any other type fails here with
    // ClassCastException.
    SimpleDraweeView sdvImg = (SimpleDraweeView) rootView;

    return new ItemTangramGuesslikeImgBinding((SimpleDraweeView) rootView, sdvImg);
  }
}
