/*
 * View binding for a layout whose root is a LinearLayout holding one TextView. The inflate
 * overloads and direct callers all end in bind. bind looks up the child, reuses the root as the
 * purchaseSpmcAndBuyTip field, and throws if the child is missing.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ActivityGoodsDetailsPurchaseSpmcAndBuyTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout purchaseSpmcAndBuyTip;

  private ActivityGoodsDetailsPurchaseSpmcAndBuyTipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull LinearLayout purchaseSpmcAndBuyTip) {
    this.rootView = rootView;
    this.content = content;
    this.purchaseSpmcAndBuyTip = purchaseSpmcAndBuyTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsDetailsPurchaseSpmcAndBuyTipBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailsPurchaseSpmcAndBuyTipBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here because the third argument is false; parent only supplies
    // layout params, and attaching happens explicitly below.
    View root = inflater.inflate(R.layout.activity_goods_details_purchase_spmc_and_buy_tip, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailsPurchaseSpmcAndBuyTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The child is looked up by the platform id android.R.id.content, not an app-defined id.
      id = android.R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root itself backs this field, so rootView must be a LinearLayout or this cast fails.
      LinearLayout purchaseSpmcAndBuyTip = (LinearLayout) rootView;

      return new ActivityGoodsDetailsPurchaseSpmcAndBuyTipBinding((LinearLayout) rootView, content,
          purchaseSpmcAndBuyTip);
    }
    // Reached only through the break after a null lookup; id still holds the failed id, which is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
