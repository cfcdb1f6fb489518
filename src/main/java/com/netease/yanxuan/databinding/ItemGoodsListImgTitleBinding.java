/*
 * Binds item_goods_list_img_title, a FrameLayout root holding one SimpleDraweeView. Inflating and
 * binding an existing view both end in bind, which requires that single child and otherwise throws
 * with its resource name.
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

public final class ItemGoodsListImgTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvRgaImageTitle;

  private ItemGoodsListImgTitleBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView sdvRgaImageTitle) {
    this.rootView = rootView;
    this.sdvRgaImageTitle = sdvRgaImageTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsListImgTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsListImgTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here. Passing false keeps the return value as the
    // FrameLayout, and attachment is done by hand afterwards, which fails with
    // NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_goods_list_img_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsListImgTitleBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the block has one exit: if sdv_rga_image_title is absent, id still
    // holds it and the error message names it.
    missingId: {
      id = R.id.sdv_rga_image_title;
      SimpleDraweeView sdvRgaImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (sdvRgaImageTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ItemGoodsListImgTitleBinding((FrameLayout) rootView, sdvRgaImageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
