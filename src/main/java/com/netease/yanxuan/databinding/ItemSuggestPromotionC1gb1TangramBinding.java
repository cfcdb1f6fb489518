/*
 * Binds the item_suggest_promotion_c1gb1_tangram layout with the same six view fields and lookup
 * order as ItemSuggestPromotionC1gb1Binding, differing only in the layout resource it inflates.
 * Callers either inflate through the two inflate overloads or pass an existing tree to bind. bind
 * checks background, goods, material, benefit and title in turn and throws on the first one
 * absent. viewPromotion is the FrameLayout root itself, so it and getRoot() are the same object.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.home.newrecommend.view.GifDraweeView;
import com.netease.yanxuan.module.home.newrecommend.view.PromotionGoodsView;

public final class ItemSuggestPromotionC1gb1TangramBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvBackground;

  @NonNull
  public final PromotionGoodsView sdvGoods;

  @NonNull
  public final GifDraweeView sdvMaterial;

  @NonNull
  public final TextView tvBenefit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout viewPromotion;

  private ItemSuggestPromotionC1gb1TangramBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView sdvBackground, @NonNull PromotionGoodsView sdvGoods,
      @NonNull GifDraweeView sdvMaterial, @NonNull TextView tvBenefit, @NonNull TextView tvTitle,
      @NonNull FrameLayout viewPromotion) {
    this.rootView = rootView;
    this.sdvBackground = sdvBackground;
    this.sdvGoods = sdvGoods;
    this.sdvMaterial = sdvMaterial;
    this.tvBenefit = tvBenefit;
    this.tvTitle = tvTitle;
    this.viewPromotion = viewPromotion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestPromotionC1gb1TangramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestPromotionC1gb1TangramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded to the inflater; only parent's layout params
    // are used here. Attaching is done by addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_suggest_promotion_c1gb1_tangram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestPromotionC1gb1TangramBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first one not found.
    int id;
    // Every failed lookup breaks out of this block to the shared throw. Because id is set just
    // before each lookup, the message always matches the first view that was missing.
    missingId: {
      id = R.id.sdv_background;
      SimpleDraweeView sdvBackground = ViewBindings.findChildViewById(rootView, id);
      if (sdvBackground == null) {
        break missingId;
      }

      id = R.id.sdv_goods;
      PromotionGoodsView sdvGoods = ViewBindings.findChildViewById(rootView, id);
      if (sdvGoods == null) {
        break missingId;
      }

      id = R.id.sdv_material;
      GifDraweeView sdvMaterial = ViewBindings.findChildViewById(rootView, id);
      if (sdvMaterial == null) {
        break missingId;
      }

      id = R.id.tv_benefit;
      TextView tvBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root doubles as viewPromotion, so this needs no child lookup and cannot trigger the
      // missing-view error; a root that is not a FrameLayout fails on this cast instead.
      FrameLayout viewPromotion = (FrameLayout) rootView;

      return new ItemSuggestPromotionC1gb1TangramBinding((FrameLayout) rootView, sdvBackground,
          sdvGoods, sdvMaterial, tvBenefit, tvTitle, viewPromotion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
