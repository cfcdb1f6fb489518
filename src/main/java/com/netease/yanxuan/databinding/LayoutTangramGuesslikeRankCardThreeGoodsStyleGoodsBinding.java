/*
 * Maps the rank card goods layout, a ConstraintLayout root with one SimpleDraweeView and one
 * TextView, to typed fields. Both inflate overloads funnel into bind, which finds the two children
 * in order. The binding is built only if both exist, so its fields are never null.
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

@SuppressWarnings("all")
public final class LayoutTangramGuesslikeRankCardThreeGoodsStyleGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivRankGoods;

  @NonNull
  public final TextView tvRankGoodsName;

  private LayoutTangramGuesslikeRankCardThreeGoodsStyleGoodsBinding(
      @NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView ivRankGoods,
      @NonNull TextView tvRankGoodsName) {
    this.rootView = rootView;
    this.ivRankGoods = ivRankGoods;
    this.tvRankGoodsName = tvRankGoodsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTangramGuesslikeRankCardThreeGoodsStyleGoodsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTangramGuesslikeRankCardThreeGoodsStyleGoodsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent with false, so it takes the parent's layout params yet
    // is itself the returned view. Attaching is left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_tangram_guesslike_rank_card_three_goods_style_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTangramGuesslikeRankCardThreeGoodsStyleGoodsBinding bind(
      @NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the id of the missing view. If only
    // tv_rank_goods_name is absent, the image lookup passes and the message names
    // tv_rank_goods_name.
    missingId: {
      id = com.netease.yanxuan.R.id.iv_rank_goods;
      SimpleDraweeView ivRankGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivRankGoods == null) {
        break missingId;
      }

      id = com.netease.yanxuan.R.id.tv_rank_goods_name;
      TextView tvRankGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvRankGoodsName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws a ClassCastException
      // here.
      return new LayoutTangramGuesslikeRankCardThreeGoodsStyleGoodsBinding(
          (ConstraintLayout) rootView, ivRankGoods, tvRankGoodsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
