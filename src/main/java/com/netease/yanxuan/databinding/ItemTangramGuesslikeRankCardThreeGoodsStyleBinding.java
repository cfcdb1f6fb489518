/*
 * Gives typed access to the views of the item_tangram_guesslike_rank_card_three_goods_style
 * layout: a ConstraintLayout root with a title, a tag and three included goods rows. Each row is
 * wrapped in its own LayoutTangramGuesslikeRankCardThreeGoodsStyleGoodsBinding. inflate builds the
 * tree and hands its root to bind. bind looks up the five children in order, binds each row as
 * soon as it is found, and builds the instance only when none is missing.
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

import com.netease.yanxuan.R;

public final class ItemTangramGuesslikeRankCardThreeGoodsStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three row bindings share one type and differ only by the id they were found under:
   * layout_rank_goods_one, _two or _three.
   */
  @NonNull
  public final LayoutTangramGuesslikeRankCardThreeGoodsStyleGoodsBinding layoutRankGoodsOne;

  @NonNull
  public final LayoutTangramGuesslikeRankCardThreeGoodsStyleGoodsBinding layoutRankGoodsThree;

  @NonNull
  public final LayoutTangramGuesslikeRankCardThreeGoodsStyleGoodsBinding layoutRankGoodsTwo;

  @NonNull
  public final TextView tvRankTag;

  @NonNull
  public final TextView tvRankTitle;

  /**
   * The rows arrive in alphabetical order, One, Three, Two, and bind passes them by position in
   * that same order. Because all three have the same type, swapping them would compile but show
   * the rows in the wrong places.
   */
  private ItemTangramGuesslikeRankCardThreeGoodsStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTangramGuesslikeRankCardThreeGoodsStyleGoodsBinding layoutRankGoodsOne,
      @NonNull LayoutTangramGuesslikeRankCardThreeGoodsStyleGoodsBinding layoutRankGoodsThree,
      @NonNull LayoutTangramGuesslikeRankCardThreeGoodsStyleGoodsBinding layoutRankGoodsTwo,
      @NonNull TextView tvRankTag, @NonNull TextView tvRankTitle) {
    this.rootView = rootView;
    this.layoutRankGoodsOne = layoutRankGoodsOne;
    this.layoutRankGoodsThree = layoutRankGoodsThree;
    this.layoutRankGoodsTwo = layoutRankGoodsTwo;
    this.tvRankTag = tvRankTag;
    this.tvRankTitle = tvRankTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTangramGuesslikeRankCardThreeGoodsStyleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied, so the caller
    // supplies layout params when attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTangramGuesslikeRankCardThreeGoodsStyleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false only builds the root's layout params; adding the
    // root to parent happens below, on request.
    View root = inflater.inflate(R.layout.item_tangram_guesslike_rank_card_three_goods_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTangramGuesslikeRankCardThreeGoodsStyleBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // Example: if layout_rank_goods_two is missing, rows one and three were already found and
    // bound, id holds R.id.layout_rank_goods_two, and the message ends with
    // id/layout_rank_goods_two.
    missingId: {
      id = R.id.layout_rank_goods_one;
      View layoutRankGoodsOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutRankGoodsOne == null) {
        break missingId;
      }
      // The row is bound before any later id is checked, so an exception from the nested bind is
      // thrown ahead of any missing-id error further down.
      LayoutTangramGuesslikeRankCardThreeGoodsStyleGoodsBinding binding_layoutRankGoodsOne = LayoutTangramGuesslikeRankCardThreeGoodsStyleGoodsBinding.bind(layoutRankGoodsOne);

      id = R.id.layout_rank_goods_three;
      View layoutRankGoodsThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutRankGoodsThree == null) {
        break missingId;
      }
      LayoutTangramGuesslikeRankCardThreeGoodsStyleGoodsBinding binding_layoutRankGoodsThree = LayoutTangramGuesslikeRankCardThreeGoodsStyleGoodsBinding.bind(layoutRankGoodsThree);

      id = R.id.layout_rank_goods_two;
      View layoutRankGoodsTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutRankGoodsTwo == null) {
        break missingId;
      }
      LayoutTangramGuesslikeRankCardThreeGoodsStyleGoodsBinding binding_layoutRankGoodsTwo = LayoutTangramGuesslikeRankCardThreeGoodsStyleGoodsBinding.bind(layoutRankGoodsTwo);

      id = R.id.tv_rank_tag;
      TextView tvRankTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRankTag == null) {
        break missingId;
      }

      id = R.id.tv_rank_title;
      TextView tvRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRankTitle == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ItemTangramGuesslikeRankCardThreeGoodsStyleBinding((ConstraintLayout) rootView,
          binding_layoutRankGoodsOne, binding_layoutRankGoodsThree, binding_layoutRankGoodsTwo,
          tvRankTag, tvRankTitle);
    }
    // The leftover id becomes a package:type/entry name for the message, and the failure is thrown
    // rather than returned as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
