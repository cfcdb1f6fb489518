/*
 * Binds the item_suggest_promotion_c1gb1 layout: a FrameLayout root with a background image, a
 * PromotionGoodsView, a GifDraweeView and title and benefit text views, all exposed as final
 * fields. bind fetches the five children in a fixed order, stopping at the first absent one to
 * throw with its resource name. It constructs the binding only once all five are present.
 * viewPromotion is not a child lookup but the root itself, so it and getRoot() return the same
 * object.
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

public final class ItemSuggestPromotionC1gb1Binding implements ViewBinding {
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

  private ItemSuggestPromotionC1gb1Binding(@NonNull FrameLayout rootView,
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
  public static ItemSuggestPromotionC1gb1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestPromotionC1gb1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent, if any, only supplies layout params. When
    // attachToParent is true, addView attaches the new root, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_suggest_promotion_c1gb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestPromotionC1gb1Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first one not found.
    int id;
    // Lookups run in the order background, goods, material, benefit, title. id is reassigned
    // before each one so the error path below reports the view that actually failed, e.g. a
    // missing title with everything else present names tv_title.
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

      // No findChildViewById here: the root itself fills viewPromotion, so no lookup or null check
      // is needed, and the root's own id is never checked.
      FrameLayout viewPromotion = (FrameLayout) rootView;

      return new ItemSuggestPromotionC1gb1Binding((FrameLayout) rootView, sdvBackground, sdvGoods,
          sdvMaterial, tvBenefit, tvTitle, viewPromotion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
