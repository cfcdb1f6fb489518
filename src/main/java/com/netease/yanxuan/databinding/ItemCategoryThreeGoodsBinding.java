/*
 * Binds a row whose linear root holds three goods cells, each an included layout wrapped in a
 * ViewOneGoodsBinding. bind finds the cells by id in left, middle, right order. It wraps each cell
 * in its own binding before searching for the next one. The root also serves as
 * llContainerCategoryGoods.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemCategoryThreeGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewOneGoodsBinding leftGoodsItem;

  @NonNull
  public final LinearLayout llContainerCategoryGoods;

  @NonNull
  public final ViewOneGoodsBinding middleGoodsItem;

  @NonNull
  public final ViewOneGoodsBinding rightGoodsItem;

  private ItemCategoryThreeGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull ViewOneGoodsBinding leftGoodsItem,
      @NonNull LinearLayout llContainerCategoryGoods, @NonNull ViewOneGoodsBinding middleGoodsItem,
      @NonNull ViewOneGoodsBinding rightGoodsItem) {
    this.rootView = rootView;
    this.leftGoodsItem = leftGoodsItem;
    this.llContainerCategoryGoods = llContainerCategoryGoods;
    this.middleGoodsItem = middleGoodsItem;
    this.rightGoodsItem = rightGoodsItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryThreeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryThreeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_three_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryThreeGoodsBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first child view that was not found.
    int id;
    missingId: {
      id = R.id.left_goods_item;
      View leftGoodsItem = ViewBindings.findChildViewById(rootView, id);
      if (leftGoodsItem == null) {
        break missingId;
      }
      // The found child is handed to ViewOneGoodsBinding.bind before the middle and right cells
      // are looked up. Any exception that call throws leaves this method directly rather than
      // through the missing-id report below.
      ViewOneGoodsBinding binding_leftGoodsItem = ViewOneGoodsBinding.bind(leftGoodsItem);

      // The container is the root itself. Because this cast runs after the left cell is bound, a
      // root of another type fails here with ClassCastException.
      LinearLayout llContainerCategoryGoods = (LinearLayout) rootView;

      id = R.id.middle_goods_item;
      View middleGoodsItem = ViewBindings.findChildViewById(rootView, id);
      if (middleGoodsItem == null) {
        break missingId;
      }
      ViewOneGoodsBinding binding_middleGoodsItem = ViewOneGoodsBinding.bind(middleGoodsItem);

      id = R.id.right_goods_item;
      View rightGoodsItem = ViewBindings.findChildViewById(rootView, id);
      if (rightGoodsItem == null) {
        break missingId;
      }
      ViewOneGoodsBinding binding_rightGoodsItem = ViewOneGoodsBinding.bind(rightGoodsItem);

      return new ItemCategoryThreeGoodsBinding((LinearLayout) rootView, binding_leftGoodsItem,
          llContainerCategoryGoods, binding_middleGoodsItem, binding_rightGoodsItem);
    }
    // Only ids whose lookup returned null reach this point. For example, a missing
    // right_goods_item leaves id set to that id after both other cells were bound. The message
    // then names it in the form package:id/right_goods_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
