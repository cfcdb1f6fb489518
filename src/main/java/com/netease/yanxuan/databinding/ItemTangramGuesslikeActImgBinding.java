/*
 * Binds a layout whose root is itself the single image view. No child lookups are needed, so bind
 * cannot fail on a missing id.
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

public final class ItemTangramGuesslikeActImgBinding implements ViewBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  @NonNull
  public final SimpleDraweeView sdvActImg;

  private ItemTangramGuesslikeActImgBinding(@NonNull SimpleDraweeView rootView,
      @NonNull SimpleDraweeView sdvActImg) {
    this.rootView = rootView;
    this.sdvActImg = sdvActImg;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTangramGuesslikeActImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTangramGuesslikeActImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tangram_guesslike_act_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTangramGuesslikeActImgBinding bind(@NonNull View rootView) {
    // Without child lookups, nothing else dereferences rootView before the casts, and a null would
    // pass through them. This guard makes a null root fail here instead of producing a binding
    // that holds nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The image field and the root are the same object. A root of any other type throws
    // ClassCastException here.
    SimpleDraweeView sdvActImg = (SimpleDraweeView) rootView;

    return new ItemTangramGuesslikeActImgBinding((SimpleDraweeView) rootView, sdvActImg);
  }
}
