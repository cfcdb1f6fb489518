/*
 * Wraps the inflated goods-row layout: a LinearLayout root holding two nested ViewOneGoodsBinding
 * goods cells and a gap view between them. Callers either inflate the layout through inflate,
 * which always ends in bind, or call bind on an existing root. bind looks up each required child
 * and throws if one is absent, so a returned binding has every field set. The fields are final and
 * keep the same view objects for the life of the binding.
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

public final class ItemUserpageGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewOneGoodsBinding leftGoodsItem;

  /**
   * Same object as the root, cast to LinearLayout; it is not a separate child view.
   */
  @NonNull
  public final LinearLayout llContainerCategoryGoods;

  @NonNull
  public final ViewOneGoodsBinding rightGoodsItem;

  @NonNull
  public final View viewMiddleGap;

  private ItemUserpageGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull ViewOneGoodsBinding leftGoodsItem,
      @NonNull LinearLayout llContainerCategoryGoods, @NonNull ViewOneGoodsBinding rightGoodsItem,
      @NonNull View viewMiddleGap) {
    this.rootView = rootView;
    this.leftGoodsItem = leftGoodsItem;
    this.llContainerCategoryGoods = llContainerCategoryGoods;
    this.rightGoodsItem = rightGoodsItem;
    this.viewMiddleGap = viewMiddleGap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserpageGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores its id and breaks out of this block to the shared throw; checks
    // run in order, so only the first missing id is reported.
    missingId: {
      View leftGoodsItem = ViewBindings.findChildViewById(rootView, R.id.left_goods_item);
      if (leftGoodsItem == null) {
        id = R.id.left_goods_item;
        break missingId;
      }
      ViewOneGoodsBinding binding_leftGoodsItem = ViewOneGoodsBinding.bind(leftGoodsItem);
      LinearLayout llContainerCategoryGoods = (LinearLayout) rootView;

      View rightGoodsItem = ViewBindings.findChildViewById(rootView, R.id.right_goods_item);
      if (rightGoodsItem == null) {
        id = R.id.right_goods_item;
        break missingId;
      }
      ViewOneGoodsBinding binding_rightGoodsItem = ViewOneGoodsBinding.bind(rightGoodsItem);

      View viewMiddleGap = ViewBindings.findChildViewById(rootView, R.id.view_middle_gap);
      if (viewMiddleGap == null) {
        id = R.id.view_middle_gap;
        break missingId;
      }

      return new ItemUserpageGoodsBinding((LinearLayout) rootView, binding_leftGoodsItem,
          llContainerCategoryGoods, binding_rightGoodsItem, viewMiddleGap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemUserpageGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserpageGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout params; attaching
    // afterward needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_userpage_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
