/*
 * Binds the children of the item_tangram_index_supermarket_entry layout into one holder: four
 * drawee images, eight Space spacers and six price text views under a ConstraintLayout root. Both
 * inflate methods produce a root and pass it to bind. bind resolves all eighteen children by id in
 * a fixed order and either returns a fully populated binding or throws naming the first missing
 * id. After that, callers read the views from final fields, so the tree is searched only once per
 * binding.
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

public final class ItemTangramIndexSupermarketEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvGoods1;

  @NonNull
  public final SimpleDraweeView sdvGoods2;

  @NonNull
  public final SimpleDraweeView sdvGoods3;

  @NonNull
  public final SimpleDraweeView sdvSupermarketBg;

  /**
   * Space draws nothing, so these eight views only take up room in the layout; they are still
   * required by bind like every other child.
   */
  @NonNull
  public final Space spaceGoods12;

  @NonNull
  public final Space spaceGoods23;

  @NonNull
  public final Space spaceGoodsBottom;

  @NonNull
  public final Space spaceGoodsTop;

  @NonNull
  public final Space spaceLeft;

  @NonNull
  public final Space spacePriceBottom;

  @NonNull
  public final Space spacePriceTop;

  @NonNull
  public final Space spaceRight;

  /**
   * Six price text views in total: three final and three origin, each numbered 1 to 3.
   */
  @NonNull
  public final TextView tvFinalPrice1;

  @NonNull
  public final TextView tvFinalPrice2;

  @NonNull
  public final TextView tvFinalPrice3;

  @NonNull
  public final TextView tvOriginPrice1;

  @NonNull
  public final TextView tvOriginPrice2;

  @NonNull
  public final TextView tvOriginPrice3;

  private ItemTangramIndexSupermarketEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView sdvGoods1, @NonNull SimpleDraweeView sdvGoods2,
      @NonNull SimpleDraweeView sdvGoods3, @NonNull SimpleDraweeView sdvSupermarketBg,
      @NonNull Space spaceGoods12, @NonNull Space spaceGoods23, @NonNull Space spaceGoodsBottom,
      @NonNull Space spaceGoodsTop, @NonNull Space spaceLeft, @NonNull Space spacePriceBottom,
      @NonNull Space spacePriceTop, @NonNull Space spaceRight, @NonNull TextView tvFinalPrice1,
      @NonNull TextView tvFinalPrice2, @NonNull TextView tvFinalPrice3,
      @NonNull TextView tvOriginPrice1, @NonNull TextView tvOriginPrice2,
      @NonNull TextView tvOriginPrice3) {
    this.rootView = rootView;
    this.sdvGoods1 = sdvGoods1;
    this.sdvGoods2 = sdvGoods2;
    this.sdvGoods3 = sdvGoods3;
    this.sdvSupermarketBg = sdvSupermarketBg;
    this.spaceGoods12 = spaceGoods12;
    this.spaceGoods23 = spaceGoods23;
    this.spaceGoodsBottom = spaceGoodsBottom;
    this.spaceGoodsTop = spaceGoodsTop;
    this.spaceLeft = spaceLeft;
    this.spacePriceBottom = spacePriceBottom;
    this.spacePriceTop = spacePriceTop;
    this.spaceRight = spaceRight;
    this.tvFinalPrice1 = tvFinalPrice1;
    this.tvFinalPrice2 = tvFinalPrice2;
    this.tvFinalPrice3 = tvFinalPrice3;
    this.tvOriginPrice1 = tvOriginPrice1;
    this.tvOriginPrice2 = tvOriginPrice2;
    this.tvOriginPrice3 = tvOriginPrice3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTangramIndexSupermarketEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no container to be resolved against
    // until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTangramIndexSupermarketEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and done by addView below, because inflating with attach set to
    // true returns the parent rather than this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.item_tangram_index_supermarket_entry, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTangramIndexSupermarketEntryBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup; a null result breaks out of this block with id still
    // naming that child, and the rest are skipped.
    missingId: {
      // Order of lookups: the three goods images, the background, the eight spaces, the three
      // final prices, then the three origin prices.
      id = R.id.sdv_goods1;
      SimpleDraweeView sdvGoods1 = ViewBindings.findChildViewById(rootView, R.id.sdv_goods1);
      if (sdvGoods1 == null) {
        break missingId;
      }

      id = R.id.sdv_goods2;
      SimpleDraweeView sdvGoods2 = ViewBindings.findChildViewById(rootView, R.id.sdv_goods2);
      if (sdvGoods2 == null) {
        break missingId;
      }

      id = R.id.sdv_goods3;
      SimpleDraweeView sdvGoods3 = ViewBindings.findChildViewById(rootView, R.id.sdv_goods3);
      if (sdvGoods3 == null) {
        break missingId;
      }

      id = R.id.sdv_supermarket_bg;
      SimpleDraweeView sdvSupermarketBg = ViewBindings.findChildViewById(rootView, R.id.sdv_supermarket_bg);
      if (sdvSupermarketBg == null) {
        break missingId;
      }

      // The spacer ids are checked with the same strictness as visible views, so a layout variant
      // that drops any of them fails here.
      id = R.id.space_goods_1_2;
      Space spaceGoods12 = ViewBindings.findChildViewById(rootView, R.id.space_goods_1_2);
      if (spaceGoods12 == null) {
        break missingId;
      }

      id = R.id.space_goods_2_3;
      Space spaceGoods23 = ViewBindings.findChildViewById(rootView, R.id.space_goods_2_3);
      if (spaceGoods23 == null) {
        break missingId;
      }

      id = R.id.space_goods_bottom;
      Space spaceGoodsBottom = ViewBindings.findChildViewById(rootView, R.id.space_goods_bottom);
      if (spaceGoodsBottom == null) {
        break missingId;
      }

      id = R.id.space_goods_top;
      Space spaceGoodsTop = ViewBindings.findChildViewById(rootView, R.id.space_goods_top);
      if (spaceGoodsTop == null) {
        break missingId;
      }

      id = R.id.space_left;
      Space spaceLeft = ViewBindings.findChildViewById(rootView, R.id.space_left);
      if (spaceLeft == null) {
        break missingId;
      }

      id = R.id.space_price_bottom;
      Space spacePriceBottom = ViewBindings.findChildViewById(rootView, R.id.space_price_bottom);
      if (spacePriceBottom == null) {
        break missingId;
      }

      id = R.id.space_price_top;
      Space spacePriceTop = ViewBindings.findChildViewById(rootView, R.id.space_price_top);
      if (spacePriceTop == null) {
        break missingId;
      }

      id = R.id.space_right;
      Space spaceRight = ViewBindings.findChildViewById(rootView, R.id.space_right);
      if (spaceRight == null) {
        break missingId;
      }

      // The six price views follow; a layout missing any one of them throws even if the images and
      // spaces are all present.
      id = R.id.tv_final_price_1;
      TextView tvFinalPrice1 = ViewBindings.findChildViewById(rootView, R.id.tv_final_price_1);
      if (tvFinalPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_final_price_2;
      TextView tvFinalPrice2 = ViewBindings.findChildViewById(rootView, R.id.tv_final_price_2);
      if (tvFinalPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_final_price_3;
      TextView tvFinalPrice3 = ViewBindings.findChildViewById(rootView, R.id.tv_final_price_3);
      if (tvFinalPrice3 == null) {
        break missingId;
      }

      id = R.id.tv_origin_price_1;
      TextView tvOriginPrice1 = ViewBindings.findChildViewById(rootView, R.id.tv_origin_price_1);
      if (tvOriginPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_origin_price_2;
      TextView tvOriginPrice2 = ViewBindings.findChildViewById(rootView, R.id.tv_origin_price_2);
      if (tvOriginPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_origin_price_3;
      TextView tvOriginPrice3 = ViewBindings.findChildViewById(rootView, R.id.tv_origin_price_3);
      if (tvOriginPrice3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails this cast with
      // ClassCastException.
      return new ItemTangramIndexSupermarketEntryBinding((ConstraintLayout) rootView, sdvGoods1,
          sdvGoods2, sdvGoods3, sdvSupermarketBg, spaceGoods12, spaceGoods23, spaceGoodsBottom,
          spaceGoodsTop, spaceLeft, spacePriceBottom, spacePriceTop, spaceRight, tvFinalPrice1,
          tvFinalPrice2, tvFinalPrice3, tvOriginPrice1, tvOriginPrice2, tvOriginPrice3);
    }
    // Example: if tv_final_price_2 is absent, the thirteen lookups before it (four images, eight
    // spaces, tv_final_price_1) succeed, id holds R.id.tv_final_price_2, and the message ends with
    // that id's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
