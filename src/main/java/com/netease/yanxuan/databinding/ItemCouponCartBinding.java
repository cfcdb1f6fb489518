/*
 * Wraps the item_coupon_cart layout, a FrameLayout root with one SimpleDraweeView child, and
 * exposes that child as sdvImg. A binding is always created through bind, whether bind is reached
 * from inflate or called on an already inflated view. bind either returns a complete binding or
 * throws.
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

public final class ItemCouponCartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvImg;

  private ItemCouponCartBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView sdvImg) {
    this.rootView = rootView;
    this.sdvImg = sdvImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens in the next step. A null
    // parent therefore works only while attachToParent is false.
    View root = inflater.inflate(R.layout.item_coupon_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponCartBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.sdv_img;
      SimpleDraweeView sdvImg = ViewBindings.findChildViewById(rootView, id);
      if (sdvImg == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. Any other root type ends in a
      // ClassCastException, not in the missing-view error below.
      return new ItemCouponCartBinding((FrameLayout) rootView, sdvImg);
    }
    // Reached only through the break, so id is the id of sdv_img, the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
