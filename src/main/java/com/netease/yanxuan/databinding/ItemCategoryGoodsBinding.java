/*
 * Wraps the item_category_goods layout: a LinearLayout root holding two goods cells, each wrapped
 * in its own ViewOneGoodsBinding. The inflate overloads build the view tree and hand it to bind.
 * bind finds the left and right cells and returns the binding, or throws if either cell is
 * missing.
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

public final class ItemCategoryGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewOneGoodsBinding leftGoodsItem;

  @NonNull
  public final LinearLayout llContainerCategoryGoods;

  @NonNull
  public final ViewOneGoodsBinding rightGoodsItem;

  private ItemCategoryGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull ViewOneGoodsBinding leftGoodsItem, @NonNull LinearLayout llContainerCategoryGoods,
      @NonNull ViewOneGoodsBinding rightGoodsItem) {
    this.rootView = rootView;
    this.leftGoodsItem = leftGoodsItem;
    this.llContainerCategoryGoods = llContainerCategoryGoods;
    this.rightGoodsItem = rightGoodsItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached, with parent passed only so the inflater can build
    // layout params from it. It is then added by hand only when asked, so attachToParent true
    // needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.item_category_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run left then right. The first missing view leaves its id in id and jumps out of the
    // block, so a layout lacking both cells reports a name ending in id/left_goods_item.
    missingId: {
      id = R.id.left_goods_item;
      View leftGoodsItem = ViewBindings.findChildViewById(rootView, id);
      if (leftGoodsItem == null) {
        break missingId;
      }
      ViewOneGoodsBinding binding_leftGoodsItem = ViewOneGoodsBinding.bind(leftGoodsItem);

      // The container field is the root itself, taken by cast, so it and getRoot() are the same
      // view.
      LinearLayout llContainerCategoryGoods = (LinearLayout) rootView;

      id = R.id.right_goods_item;
      View rightGoodsItem = ViewBindings.findChildViewById(rootView, id);
      if (rightGoodsItem == null) {
        break missingId;
      }
      ViewOneGoodsBinding binding_rightGoodsItem = ViewOneGoodsBinding.bind(rightGoodsItem);

      return new ItemCategoryGoodsBinding((LinearLayout) rootView, binding_leftGoodsItem,
          llContainerCategoryGoods, binding_rightGoodsItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
