/*
 * Gives typed access to the views of the item_tangram_guesslike_pro_card layout: a
 * ConstraintLayout root with a background image, one included goods row and two Space views.
 * inflate builds the tree and hands its root to bind. bind checks the four children in order and
 * throws on the first missing one, so an instance always has every field set.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemTangramGuesslikeProCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivProBackground;

  /**
   * Holds a nested binding for the single row under layout_pro_goods; its inner views are reached
   * through that binding.
   */
  @NonNull
  public final LayoutTangramGuesslikeProCardGoodsBinding layoutProGoods;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceTop;

  /**
   * Called only from bind, after all four children have been found non-null.
   */
  private ItemTangramGuesslikeProCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivProBackground,
      @NonNull LayoutTangramGuesslikeProCardGoodsBinding layoutProGoods,
      @NonNull Space spaceBottom, @NonNull Space spaceTop) {
    this.rootView = rootView;
    this.ivProBackground = ivProBackground;
    this.layoutProGoods = layoutProGoods;
    this.spaceBottom = spaceBottom;
    this.spaceTop = spaceTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTangramGuesslikeProCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTangramGuesslikeProCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the root is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_tangram_guesslike_pro_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTangramGuesslikeProCardBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // Example: if space_top is missing, the three earlier lookups succeed, id holds
    // R.id.space_top, and the message ends with id/space_top.
    missingId: {
      id = R.id.iv_pro_background;
      SimpleDraweeView ivProBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivProBackground == null) {
        break missingId;
      }

      id = R.id.layout_pro_goods;
      View layoutProGoods = ViewBindings.findChildViewById(rootView, id);
      if (layoutProGoods == null) {
        break missingId;
      }
      // The found child is bound immediately, so a failure inside the nested bind surfaces before
      // space_bottom or space_top is looked up.
      LayoutTangramGuesslikeProCardGoodsBinding binding_layoutProGoods = LayoutTangramGuesslikeProCardGoodsBinding.bind(layoutProGoods);

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other view type throws
      // ClassCastException.
      return new ItemTangramGuesslikeProCardBinding((ConstraintLayout) rootView, ivProBackground,
          binding_layoutProGoods, spaceBottom, spaceTop);
    }
    // The id left from the failed step is turned into its resource name so the error identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
