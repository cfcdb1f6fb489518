/*
 * Gives typed access to the views of the item_tangram_guesslike_rank_card_one_goods_style layout:
 * a ConstraintLayout root with a goods image, a title, a tag, a name, the current price with its
 * symbol, an original price and a divider. inflate creates the tree and passes its root to bind.
 * bind resolves the eight children in a fixed order and stops at the first one it cannot find. The
 * private constructor receives them only after all eight were found, so no field is ever null.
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
import com.netease.yanxuan.common.view.StrikeThroughTextView;

public final class ItemTangramGuesslikeRankCardOneGoodsStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivRankGoods;

  @NonNull
  public final TextView tvPriceSymbol;

  @NonNull
  public final TextView tvRankGoodsName;

  @NonNull
  public final TextView tvRankGoodsPrice;

  /**
   * Declared as StrikeThroughTextView, so the view under tv_rank_origin_good_price must be that
   * class or a subclass of it.
   */
  @NonNull
  public final StrikeThroughTextView tvRankOriginGoodPrice;

  @NonNull
  public final TextView tvRankTag;

  @NonNull
  public final TextView tvRankTitle;

  /**
   * Declared as a plain View, so a view of any type under view_rank_divider_line is accepted.
   */
  @NonNull
  public final View viewRankDividerLine;

  /**
   * The order of the parameters matches the order in which bind passes its locals. Several are
   * TextViews, so a mix-up would compile without error.
   */
  private ItemTangramGuesslikeRankCardOneGoodsStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivRankGoods, @NonNull TextView tvPriceSymbol,
      @NonNull TextView tvRankGoodsName, @NonNull TextView tvRankGoodsPrice,
      @NonNull StrikeThroughTextView tvRankOriginGoodPrice, @NonNull TextView tvRankTag,
      @NonNull TextView tvRankTitle, @NonNull View viewRankDividerLine) {
    this.rootView = rootView;
    this.ivRankGoods = ivRankGoods;
    this.tvPriceSymbol = tvPriceSymbol;
    this.tvRankGoodsName = tvRankGoodsName;
    this.tvRankGoodsPrice = tvRankGoodsPrice;
    this.tvRankOriginGoodPrice = tvRankOriginGoodPrice;
    this.tvRankTag = tvRankTag;
    this.tvRankTitle = tvRankTitle;
    this.viewRankDividerLine = viewRankDividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTangramGuesslikeRankCardOneGoodsStyleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without layout params from its XML; the caller sets
    // them when attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTangramGuesslikeRankCardOneGoodsStyleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when requested, the step below adds it.
    View root = inflater.inflate(R.layout.item_tangram_guesslike_rank_card_one_goods_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTangramGuesslikeRankCardOneGoodsStyleBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // Example: if tv_rank_goods_price is missing, the first three lookups succeed, id holds
    // R.id.tv_rank_goods_price, and the message ends with id/tv_rank_goods_price.
    missingId: {
      id = R.id.iv_rank_goods;
      SimpleDraweeView ivRankGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivRankGoods == null) {
        break missingId;
      }

      id = R.id.tv_price_symbol;
      TextView tvPriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSymbol == null) {
        break missingId;
      }

      id = R.id.tv_rank_goods_name;
      TextView tvRankGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvRankGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_rank_goods_price;
      TextView tvRankGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRankGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_rank_origin_good_price;
      // findChildViewById is generic, so a plain TextView under this id would throw
      // ClassCastException on this assignment rather than reach the null check.
      StrikeThroughTextView tvRankOriginGoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRankOriginGoodPrice == null) {
        break missingId;
      }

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

      id = R.id.view_rank_divider_line;
      View viewRankDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (viewRankDividerLine == null) {
        break missingId;
      }

      // This line is reached only with all eight views non-null. The cast throws
      // ClassCastException unless the bound root is a ConstraintLayout.
      return new ItemTangramGuesslikeRankCardOneGoodsStyleBinding((ConstraintLayout) rootView,
          ivRankGoods, tvPriceSymbol, tvRankGoodsName, tvRankGoodsPrice, tvRankOriginGoodPrice,
          tvRankTag, tvRankTitle, viewRankDividerLine);
    }
    // The thrown message names the first missing id, since the lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
