/*
 * Maps the layout_tangram_guesslike_pro_card_goods layout to typed fields. Its ConstraintLayout
 * root holds two SimpleDraweeViews, three Space views, a StrikeThroughTextView and three
 * TextViews. Both inflate overloads end in bind, which searches for the nine children in
 * declaration order and calls the private constructor only when all are present. Callers get
 * either a binding whose nine public fields are all non-null and final, or an exception naming the
 * first absent view. The Space views are required too, so removing one from the layout breaks bind
 * even though it holds no content.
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
import com.netease.yanxuan.common.view.StrikeThroughTextView;

@SuppressWarnings("all")
public final class LayoutTangramGuesslikeProCardGoodsBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the same view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivProGoods;

  @NonNull
  public final SimpleDraweeView ivProLogo;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceMiddle;

  @NonNull
  public final Space spaceTop;

  /**
   * The field is typed as StrikeThroughTextView, so the layout must use that class for
   * tv_pro_origin_price. Otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final StrikeThroughTextView tvProOriginPrice;

  @NonNull
  public final TextView tvProPrice;

  @NonNull
  public final TextView tvProPriceSymbol;

  @NonNull
  public final TextView tvProTag;

  private LayoutTangramGuesslikeProCardGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivProGoods, @NonNull SimpleDraweeView ivProLogo,
      @NonNull Space spaceBottom, @NonNull Space spaceMiddle, @NonNull Space spaceTop,
      @NonNull StrikeThroughTextView tvProOriginPrice, @NonNull TextView tvProPrice,
      @NonNull TextView tvProPriceSymbol, @NonNull TextView tvProTag) {
    this.rootView = rootView;
    this.ivProGoods = ivProGoods;
    this.ivProLogo = ivProLogo;
    this.spaceBottom = spaceBottom;
    this.spaceMiddle = spaceMiddle;
    this.spaceTop = spaceTop;
    this.tvProOriginPrice = tvProOriginPrice;
    this.tvProPrice = tvProPrice;
    this.tvProPriceSymbol = tvProPriceSymbol;
    this.tvProTag = tvProTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTangramGuesslikeProCardGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTangramGuesslikeProCardGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the new root, not parent, as the return value while still applying the
    // parent's layout params. When attachToParent is true, a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_tangram_guesslike_pro_card_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTangramGuesslikeProCardGoodsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so a break leaves the id of the view that was missing.
    // For example, with the three Space views present but tv_pro_price absent, six lookups succeed
    // and id holds tv_pro_price. In that case tv_pro_price_symbol and tv_pro_tag are never
    // searched.
    missingId: {
      id = com.netease.yanxuan.R.id.iv_pro_goods;
      SimpleDraweeView ivProGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivProGoods == null) {
        break missingId;
      }

      id = com.netease.yanxuan.R.id.iv_pro_logo;
      SimpleDraweeView ivProLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivProLogo == null) {
        break missingId;
      }

      id = com.netease.yanxuan.R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = com.netease.yanxuan.R.id.space_middle;
      Space spaceMiddle = ViewBindings.findChildViewById(rootView, id);
      if (spaceMiddle == null) {
        break missingId;
      }

      id = com.netease.yanxuan.R.id.space_top;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = com.netease.yanxuan.R.id.tv_pro_origin_price;
      StrikeThroughTextView tvProOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProOriginPrice == null) {
        break missingId;
      }

      id = com.netease.yanxuan.R.id.tv_pro_price;
      TextView tvProPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProPrice == null) {
        break missingId;
      }

      id = com.netease.yanxuan.R.id.tv_pro_price_symbol;
      TextView tvProPriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvProPriceSymbol == null) {
        break missingId;
      }

      id = com.netease.yanxuan.R.id.tv_pro_tag;
      TextView tvProTag = ViewBindings.findChildViewById(rootView, id);
      if (tvProTag == null) {
        break missingId;
      }

      return new LayoutTangramGuesslikeProCardGoodsBinding((ConstraintLayout) rootView, ivProGoods,
          ivProLogo, spaceBottom, spaceMiddle, spaceTop, tvProOriginPrice, tvProPrice,
          tvProPriceSymbol, tvProTag);
    }
    // This is reached only through a break. The resource name, not the raw integer, goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
