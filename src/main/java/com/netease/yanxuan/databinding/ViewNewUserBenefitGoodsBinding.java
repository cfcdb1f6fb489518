/*
 * Binds a new-user benefit goods cell: a ConstraintLayout holding goodsPic and two price texts,
 * originalPrice and returnPrice. inflate builds view_new_user_benefit_goods and passes it to bind.
 * bind looks up the three children in order and builds the binding only when all of them exist;
 * otherwise it throws naming the first one missing.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ViewNewUserBenefitGoodsBinding implements ViewBinding {
  /**
   * This is the root passed to bind, returned by getRoot. It is the container of all three child
   * fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView goodsPic;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView returnPrice;

  private ViewNewUserBenefitGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView goodsPic, @NonNull TextView originalPrice,
      @NonNull TextView returnPrice) {
    this.rootView = rootView;
    this.goodsPic = goodsPic;
    this.originalPrice = originalPrice;
    this.returnPrice = returnPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewUserBenefitGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewUserBenefitGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root for bind rather than parent.
    // Attaching happens below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_new_user_benefit_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewUserBenefitGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search lets a break report exactly which view failed. For example, if
    // original_price is absent, return_price is never searched and the message names
    // original_price.
    missingId: {
      id = R.id.goods_pic;
      SimpleDraweeView goodsPic = ViewBindings.findChildViewById(rootView, id);
      if (goodsPic == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.return_price;
      TextView returnPrice = ViewBindings.findChildViewById(rootView, id);
      if (returnPrice == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the layout's root is another
      // type, even though all three children were found.
      return new ViewNewUserBenefitGoodsBinding((ConstraintLayout) rootView, goodsPic,
          originalPrice, returnPrice);
    }
    // Reached only via break. The id of the failed lookup becomes its resource name in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
