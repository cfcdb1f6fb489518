/*
 * Binds the item_coupon_entrance layout, a FrameLayout root that contains a LinearLayout
 * container. The root is exposed twice, through getRoot and through the public field root, and
 * both refer to the same object. Only the container needs a lookup, and bind throws, naming that
 * container, if it is missing.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemCouponEntranceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout couponEntranceContainer;

  /**
   * bind assigns this field and rootView from the one rootView argument, so it always equals
   * getRoot().
   */
  @NonNull
  public final FrameLayout root;

  private ItemCouponEntranceBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout couponEntranceContainer, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.couponEntranceContainer = couponEntranceContainer;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only, and attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.item_coupon_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponEntranceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.coupon_entrance_container;
      LinearLayout couponEntranceContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponEntranceContainer == null) {
        break missingId;
      }

      // The root is taken by a cast rather than a lookup because findChildViewById searches only
      // below rootView and would never return rootView itself.
      FrameLayout root = (FrameLayout) rootView;

      return new ItemCouponEntranceBinding((FrameLayout) rootView, couponEntranceContainer, root);
    }
    // Reached only when coupon_entrance_container was not found, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
