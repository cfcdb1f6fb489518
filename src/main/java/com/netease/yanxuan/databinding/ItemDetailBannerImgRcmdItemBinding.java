/*
 * Binds item_detail_banner_img_rcmd_item, a layout made of a single SimpleDraweeView. getRoot
 * returns that view typed as SimpleDraweeView, and there are no child fields.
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

public final class ItemDetailBannerImgRcmdItemBinding implements ViewBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  private ItemDetailBannerImgRcmdItemBinding(@NonNull SimpleDraweeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailBannerImgRcmdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailBannerImgRcmdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the inflated view is added here, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_detail_banner_img_rcmd_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailBannerImgRcmdItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time. This check makes a null root fail with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than SimpleDraweeView throws ClassCastException here.
    return new ItemDetailBannerImgRcmdItemBinding((SimpleDraweeView) rootView);
  }
}
