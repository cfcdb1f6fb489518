/*
 * Binds the free-shipping merge-goods bottom layout: a FrameLayout root with a back-to-cart button
 * and three text views. The inflate overloads funnel into bind, which finds the button first and
 * then the three text views in order. The first view that is missing decides the id named in the
 * thrown exception. Only when all four are present is the root cast and the binding built.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewFreeshipMergeGoodsBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnMergeGoodsBackCart;

  @NonNull
  public final TextView tvMergeGoodsCartSum;

  @NonNull
  public final TextView tvMergeGoodsDesp;

  @NonNull
  public final TextView tvSum;

  private ViewFreeshipMergeGoodsBottomLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnMergeGoodsBackCart, @NonNull TextView tvMergeGoodsCartSum,
      @NonNull TextView tvMergeGoodsDesp, @NonNull TextView tvSum) {
    this.rootView = rootView;
    this.btnMergeGoodsBackCart = btnMergeGoodsBackCart;
    this.tvMergeGoodsCartSum = tvMergeGoodsCartSum;
    this.tvMergeGoodsDesp = tvMergeGoodsDesp;
    this.tvSum = tvSum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFreeshipMergeGoodsBottomLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFreeshipMergeGoodsBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false, so when attachToParent is true the root is added with
    // addView below, and parent must not be null.
    View root = inflater.inflate(R.layout.view_freeship_merge_goods_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFreeshipMergeGoodsBottomLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Example: if btn_merge_goods_back_cart and tv_merge_goods_cart_sum exist but
    // tv_merge_goods_desp does not, the search stops there with id set to
    // R.id.tv_merge_goods_desp, and tv_sum is never looked up.
    missingId: {
      id = R.id.btn_merge_goods_back_cart;
      Button btnMergeGoodsBackCart = ViewBindings.findChildViewById(rootView, id);
      if (btnMergeGoodsBackCart == null) {
        break missingId;
      }

      id = R.id.tv_merge_goods_cart_sum;
      TextView tvMergeGoodsCartSum = ViewBindings.findChildViewById(rootView, id);
      if (tvMergeGoodsCartSum == null) {
        break missingId;
      }

      id = R.id.tv_merge_goods_desp;
      TextView tvMergeGoodsDesp = ViewBindings.findChildViewById(rootView, id);
      if (tvMergeGoodsDesp == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      return new ViewFreeshipMergeGoodsBottomLayoutBinding((FrameLayout) rootView,
          btnMergeGoodsBackCart, tvMergeGoodsCartSum, tvMergeGoodsDesp, tvSum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
