/*
 * Wraps the item_recall_user_benefits layout, a ConstraintLayout with an image and two text views
 * for price and title, in a holder with typed fields. inflate builds the tree and passes it to
 * bind, which resolves the three child ids in order. bind either returns the holder or throws,
 * naming the first id it could not find. The root is reachable both through getRoot() and as
 * layoutRecallGoodsItem.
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

public final class ItemRecallUserBenefitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivRecallBenefitsItem;

  /**
   * The same object as rootView. bind assigns it from the root rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout layoutRecallGoodsItem;

  @NonNull
  public final TextView tvBenefitsItemPrice;

  @NonNull
  public final TextView tvBenefitsItemTitle;

  private ItemRecallUserBenefitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivRecallBenefitsItem,
      @NonNull ConstraintLayout layoutRecallGoodsItem, @NonNull TextView tvBenefitsItemPrice,
      @NonNull TextView tvBenefitsItemTitle) {
    this.rootView = rootView;
    this.ivRecallBenefitsItem = ivRecallBenefitsItem;
    this.layoutRecallGoodsItem = layoutRecallGoodsItem;
    this.tvBenefitsItemPrice = tvBenefitsItemPrice;
    this.tvBenefitsItemTitle = tvBenefitsItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecallUserBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecallUserBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately from inflation and only when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_recall_user_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecallUserBenefitsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_recall_benefits_item;
      SimpleDraweeView ivRecallBenefitsItem = ViewBindings.findChildViewById(rootView, id);
      if (ivRecallBenefitsItem == null) {
        break missingId;
      }

      // This is taken from the root because ViewBindings.findChildViewById searches only below the
      // view passed to it. The cast throws ClassCastException if the root is not a
      // ConstraintLayout, after the image has already been found.
      ConstraintLayout layoutRecallGoodsItem = (ConstraintLayout) rootView;

      id = R.id.tv_benefits_item_price;
      TextView tvBenefitsItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitsItemPrice == null) {
        break missingId;
      }

      id = R.id.tv_benefits_item_title;
      TextView tvBenefitsItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitsItemTitle == null) {
        break missingId;
      }

      return new ItemRecallUserBenefitsBinding((ConstraintLayout) rootView, ivRecallBenefitsItem,
          layoutRecallGoodsItem, tvBenefitsItemPrice, tvBenefitsItemTitle);
    }
    // For example, a layout lacking tv_benefits_item_title reaches this point with id equal to
    // R.id.tv_benefits_item_title, so the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
