/*
 * Gives typed access to the views of the item_tangram_guesslike_not_pro_card layout: a
 * ConstraintLayout root holding a background image, a subtitle, five Space views and three
 * included goods rows. Each goods row is wrapped in its own
 * LayoutTangramGuesslikeProCardGoodsBinding. The inflate overloads build the view tree and pass
 * its root to bind. bind resolves all ten children by id in a fixed order, and only when every one
 * is found does it call the private constructor. All fields are final and set once in that
 * constructor.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemTangramGuesslikeNotProCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivProBackground;

  /**
   * Holds a nested binding for the row found under layout_pro_goods_one, so that row's inner views
   * are reached through it rather than through this class.
   */
  @NonNull
  public final LayoutTangramGuesslikeProCardGoodsBinding layoutProGoodsOne;

  @NonNull
  public final LayoutTangramGuesslikeProCardGoodsBinding layoutProGoodsThree;

  @NonNull
  public final LayoutTangramGuesslikeProCardGoodsBinding layoutProGoodsTwo;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceGoods12;

  @NonNull
  public final Space spaceGoods23;

  @NonNull
  public final Space spaceSubtitleGoods1;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView tvProSubtitle;

  /**
   * Parameters follow alphabetical field order, so the goods rows arrive as One, Three, Two. bind
   * passes them by position in that same order. Swapping two arguments of the same type would
   * still compile but would wire the wrong row.
   */
  private ItemTangramGuesslikeNotProCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivProBackground,
      @NonNull LayoutTangramGuesslikeProCardGoodsBinding layoutProGoodsOne,
      @NonNull LayoutTangramGuesslikeProCardGoodsBinding layoutProGoodsThree,
      @NonNull LayoutTangramGuesslikeProCardGoodsBinding layoutProGoodsTwo,
      @NonNull Space spaceBottom, @NonNull Space spaceGoods12, @NonNull Space spaceGoods23,
      @NonNull Space spaceSubtitleGoods1, @NonNull Space spaceTop, @NonNull TextView tvProSubtitle) {
    this.rootView = rootView;
    this.ivProBackground = ivProBackground;
    this.layoutProGoodsOne = layoutProGoodsOne;
    this.layoutProGoodsThree = layoutProGoodsThree;
    this.layoutProGoodsTwo = layoutProGoodsTwo;
    this.spaceBottom = spaceBottom;
    this.spaceGoods12 = spaceGoods12;
    this.spaceGoods23 = spaceGoods23;
    this.spaceSubtitleGoods1 = spaceSubtitleGoods1;
    this.spaceTop = spaceTop;
    this.tvProSubtitle = tvProSubtitle;
  }

  /**
   * Returns the exact view that was given to bind, already cast to ConstraintLayout there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTangramGuesslikeNotProCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not turned into layout params, so
    // the caller must supply them when attaching the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTangramGuesslikeNotProCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching is false lets the inflater build the root's layout params
    // from that container without adding the root to it.
    View root = inflater.inflate(R.layout.item_tangram_guesslike_not_pro_card, parent, false);
    if (attachToParent) {
      // The root is added only on request, as the last child of parent, using the params created
      // during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTangramGuesslikeNotProCardBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // Example: if space_goods_1_2 is absent, the five earlier lookups succeed and id still holds
    // R.id.space_goods_1_2 when the break runs. The thrown message then ends with
    // id/space_goods_1_2, and the later ids are never checked.
    missingId: {
      id = R.id.iv_pro_background;
      SimpleDraweeView ivProBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivProBackground == null) {
        break missingId;
      }

      id = R.id.layout_pro_goods_one;
      View layoutProGoodsOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutProGoodsOne == null) {
        break missingId;
      }
      // The row is bound as soon as it is found, before the remaining ids are checked. Nothing
      // here catches an exception from that call, so it leaves this method as is.
      LayoutTangramGuesslikeProCardGoodsBinding binding_layoutProGoodsOne = LayoutTangramGuesslikeProCardGoodsBinding.bind(layoutProGoodsOne);

      id = R.id.layout_pro_goods_three;
      View layoutProGoodsThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutProGoodsThree == null) {
        break missingId;
      }
      LayoutTangramGuesslikeProCardGoodsBinding binding_layoutProGoodsThree = LayoutTangramGuesslikeProCardGoodsBinding.bind(layoutProGoodsThree);

      id = R.id.layout_pro_goods_two;
      View layoutProGoodsTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutProGoodsTwo == null) {
        break missingId;
      }
      LayoutTangramGuesslikeProCardGoodsBinding binding_layoutProGoodsTwo = LayoutTangramGuesslikeProCardGoodsBinding.bind(layoutProGoodsTwo);

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.space_goods_1_2;
      Space spaceGoods12 = ViewBindings.findChildViewById(rootView, id);
      if (spaceGoods12 == null) {
        break missingId;
      }

      id = R.id.space_goods_2_3;
      Space spaceGoods23 = ViewBindings.findChildViewById(rootView, id);
      if (spaceGoods23 == null) {
        break missingId;
      }

      id = R.id.space_subtitle_goods_1;
      Space spaceSubtitleGoods1 = ViewBindings.findChildViewById(rootView, id);
      if (spaceSubtitleGoods1 == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tv_pro_subtitle;
      TextView tvProSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProSubtitle == null) {
        break missingId;
      }

      // This line runs only when every lookup returned non-null. The cast throws
      // ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ItemTangramGuesslikeNotProCardBinding((ConstraintLayout) rootView, ivProBackground,
          binding_layoutProGoodsOne, binding_layoutProGoodsThree, binding_layoutProGoodsTwo,
          spaceBottom, spaceGoods12, spaceGoods23, spaceSubtitleGoods1, spaceTop, tvProSubtitle);
    }
    // getResourceName turns the integer id into a package:type/entry string. A missing view is
    // reported by throwing, so callers never receive a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
