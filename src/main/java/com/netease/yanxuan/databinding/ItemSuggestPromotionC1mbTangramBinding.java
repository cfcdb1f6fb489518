/*
 * Binds the item_suggest_promotion_c1mb_tangram layout with the same five view fields and
 * four-lookup order as ItemSuggestPromotionC1mbBinding, differing only in the layout it inflates.
 * Both inflate overloads end in bind. bind either returns an instance with every field set or
 * throws naming the first absent child. viewPromotion is the FrameLayout root itself, so it
 * matches getRoot().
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

public final class ItemSuggestPromotionC1mbTangramBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvBackground;

  @NonNull
  public final GifDraweeView sdvMaterial;

  @NonNull
  public final TextView tvBenefit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout viewPromotion;

  private ItemSuggestPromotionC1mbTangramBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView sdvBackground, @NonNull GifDraweeView sdvMaterial,
      @NonNull TextView tvBenefit, @NonNull TextView tvTitle, @NonNull FrameLayout viewPromotion) {
    this.rootView = rootView;
    this.sdvBackground = sdvBackground;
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
  public static ItemSuggestPromotionC1mbTangramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestPromotionC1mbTangramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so parent only provides layout params. addView below
    // attaches the view on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_suggest_promotion_c1mb_tangram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestPromotionC1mbTangramBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first one not found.
    int id;
    // Checks background, then material, then benefit, then title. id tracks the current lookup so
    // a break at any step leaves the right id for the error message.
    missingId: {
      id = R.id.sdv_background;
      SimpleDraweeView sdvBackground = ViewBindings.findChildViewById(rootView, id);
      if (sdvBackground == null) {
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

      // Reuses the root as viewPromotion rather than looking it up, so there is no null check. A
      // root that is not a FrameLayout would fail on this cast instead.
      FrameLayout viewPromotion = (FrameLayout) rootView;

      return new ItemSuggestPromotionC1mbTangramBinding((FrameLayout) rootView, sdvBackground,
          sdvMaterial, tvBenefit, tvTitle, viewPromotion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
