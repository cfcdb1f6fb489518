/*
 * Gives typed access to the member_coupon_tag_view layout: its FrameLayout root and the TextView
 * with id coupon_item_tag_img. Both inflate overloads build the view tree and pass it to bind, and
 * bind can also be called on a view that is already inflated. Either way, only a root where the
 * child was found reaches the private constructor.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class MemberCouponTagViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView couponItemTagImg;

  private MemberCouponTagViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView couponItemTagImg) {
    this.rootView = rootView;
    this.couponItemTagImg = couponItemTagImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberCouponTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberCouponTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below; passing
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.member_coupon_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberCouponTagViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.coupon_item_tag_img;
      TextView couponItemTagImg = ViewBindings.findChildViewById(rootView, id);
      // A missing child leaves the labeled block with its id still in id, so the exception below
      // can name that view.
      if (couponItemTagImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout.
      return new MemberCouponTagViewBinding((FrameLayout) rootView, couponItemTagImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
