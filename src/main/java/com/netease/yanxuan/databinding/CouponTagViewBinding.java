/*
 * Binds a coupon tag layout: a RadiusFrameLayout root with one text view. inflate loads the
 * layout, and bind looks up coupon_item_tag. It throws with that id's resource name if the view is
 * absent and otherwise casts the root to RadiusFrameLayout.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.userpage.view.RadiusFrameLayout;

public final class CouponTagViewBinding implements ViewBinding {
  @NonNull
  private final RadiusFrameLayout rootView;

  /**
   * The only child view, found by coupon_item_tag under the root.
   */
  @NonNull
  public final TextView couponItemTag;

  private CouponTagViewBinding(@NonNull RadiusFrameLayout rootView,
      @NonNull TextView couponItemTag) {
    this.rootView = rootView;
    this.couponItemTag = couponItemTag;
  }

  @Override
  @NonNull
  public RadiusFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.coupon_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponTagViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.coupon_item_tag;
      TextView couponItemTag = ViewBindings.findChildViewById(rootView, id);
      if (couponItemTag == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after the tag lookup succeeds.
      return new CouponTagViewBinding((RadiusFrameLayout) rootView, couponItemTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
