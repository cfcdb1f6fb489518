/*
 * Binds the item_userpage_pro_activated_coupon layout, a ConstraintLayout root holding button,
 * description and price text plus a guideline. The pro-activated item binding calls bind directly
 * on its included coupon container, while inflate calls it after building the layout on its own.
 * Each of the four ids is required, and the first one not found aborts with an exception naming
 * it.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemUserpageProActivatedCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discountDescButton;

  @NonNull
  public final TextView discountDescDesc;

  @NonNull
  public final TextView discountDescPrice;

  /**
   * A ConstraintLayout positioning helper; it is still a required child, and if it is absent the
   * bind fails.
   */
  @NonNull
  public final Guideline guideline;

  private ItemUserpageProActivatedCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discountDescButton, @NonNull TextView discountDescDesc,
      @NonNull TextView discountDescPrice, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.discountDescButton = discountDescButton;
    this.discountDescDesc = discountDescDesc;
    this.discountDescPrice = discountDescPrice;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserpageProActivatedCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserpageProActivatedCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root the parent's layout
    // params without attaching it, so the attach below happens at most once.
    View root = inflater.inflate(R.layout.item_userpage_pro_activated_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserpageProActivatedCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is button, description, price, guideline; with two missing, the exception
      // names whichever comes first in that order.
      id = R.id.discount_desc_button;
      TextView discountDescButton = ViewBindings.findChildViewById(rootView, id);
      if (discountDescButton == null) {
        break missingId;
      }

      id = R.id.discount_desc_desc;
      TextView discountDescDesc = ViewBindings.findChildViewById(rootView, id);
      if (discountDescDesc == null) {
        break missingId;
      }

      id = R.id.discount_desc_price;
      TextView discountDescPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountDescPrice == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails with
      // ClassCastException.
      return new ItemUserpageProActivatedCouponBinding((ConstraintLayout) rootView,
          discountDescButton, discountDescDesc, discountDescPrice, guideline);
    }
    // id still holds the failed lookup's id, so the message names that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
