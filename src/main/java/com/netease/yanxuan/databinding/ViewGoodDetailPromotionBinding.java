/*
 * Binds view_good_detail_promotion, whose root is a PromotionView, to typed references. bind casts
 * the root first, then walks nine child IDs in a fixed order. It hands the promotion_prices child
 * to ViewGoodDetailPromotionPricesBinding.bind, so that subtree is bound in the same pass. The
 * root is exposed twice, through getRoot() and the banner field, both the same object. If any
 * lookup fails, control leaves the labeled block and the method throws with that child's resource
 * name.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.module.goods.view.commidityinfo.PromotionView;

public final class ViewGoodDetailPromotionBinding implements ViewBinding {
  @NonNull
  private final PromotionView rootView;

  /**
   * Same instance as rootView; bind fills it by casting the root itself, not by a child lookup.
   */
  @NonNull
  public final PromotionView banner;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView limitVolume;

  @NonNull
  public final SimpleDraweeView promotionIcon;

  @NonNull
  public final SimpleDraweeView promotionLogo;

  @NonNull
  public final View promotionLogoArrow;

  /**
   * Nested binding over the promotion_prices subtree, whose own children are checked by its bind.
   */
  @NonNull
  public final ViewGoodDetailPromotionPricesBinding promotionPrices;

  @NonNull
  public final TextView promotionTitle;

  /**
   * Only bind calls this, after every lookup and the nested bind have succeeded.
   */
  private ViewGoodDetailPromotionBinding(@NonNull PromotionView rootView,
      @NonNull PromotionView banner, @NonNull Barrier barrier, @NonNull TextView countdown,
      @NonNull TextView countdownText, @NonNull View divider, @NonNull TextView limitVolume,
      @NonNull SimpleDraweeView promotionIcon, @NonNull SimpleDraweeView promotionLogo,
      @NonNull View promotionLogoArrow,
      @NonNull ViewGoodDetailPromotionPricesBinding promotionPrices,
      @NonNull TextView promotionTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.barrier = barrier;
    this.countdown = countdown;
    this.countdownText = countdownText;
    this.divider = divider;
    this.limitVolume = limitVolume;
    this.promotionIcon = promotionIcon;
    this.promotionLogo = promotionLogo;
    this.promotionLogoArrow = promotionLogoArrow;
    this.promotionPrices = promotionPrices;
    this.promotionTitle = promotionTitle;
  }

  @Override
  @NonNull
  public PromotionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodDetailPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodDetailPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; the root is attached only when attachToParent is true,
    // and a parent must then be given.
    View root = inflater.inflate(R.layout.view_good_detail_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodDetailPromotionBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // rather than with the missing-view message.
    PromotionView banner = (PromotionView) rootView;

    int id;
    // Each step sets id before its lookup, so a break leaves id at the failed one; for example, a
    // missing countdown_text means the message names countdown_text even though barrier and
    // countdown were found.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.countdown;
      TextView countdown = ViewBindings.findChildViewById(rootView, R.id.countdown);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.countdown_text;
      TextView countdownText = ViewBindings.findChildViewById(rootView, R.id.countdown_text);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.limit_volume;
      TextView limitVolume = ViewBindings.findChildViewById(rootView, R.id.limit_volume);
      if (limitVolume == null) {
        break missingId;
      }

      id = R.id.promotion_icon;
      SimpleDraweeView promotionIcon = ViewBindings.findChildViewById(rootView, R.id.promotion_icon);
      if (promotionIcon == null) {
        break missingId;
      }

      id = R.id.promotion_logo;
      SimpleDraweeView promotionLogo = ViewBindings.findChildViewById(rootView, R.id.promotion_logo);
      if (promotionLogo == null) {
        break missingId;
      }

      id = R.id.promotion_logo_arrow;
      View promotionLogoArrow = ViewBindings.findChildViewById(rootView, R.id.promotion_logo_arrow);
      if (promotionLogoArrow == null) {
        break missingId;
      }

      id = R.id.promotion_prices;
      // Only its presence is checked here; the views inside it are checked by the nested bind
      // below.
      View promotionPrices = ViewBindings.findChildViewById(rootView, R.id.promotion_prices);
      if (promotionPrices == null) {
        break missingId;
      }
      // The nested bind runs before promotion_title is looked up, so a fault inside
      // promotion_prices throws from there first, even if promotion_title is also missing.
      ViewGoodDetailPromotionPricesBinding bindingPromotionPrices = ViewGoodDetailPromotionPricesBinding.bind(promotionPrices);

      id = R.id.promotion_title;
      TextView promotionTitle = ViewBindings.findChildViewById(rootView, R.id.promotion_title);
      if (promotionTitle == null) {
        break missingId;
      }

      return new ViewGoodDetailPromotionBinding((PromotionView) rootView, banner, barrier,
          countdown, countdownText, divider, limitVolume, promotionIcon, promotionLogo,
          promotionLogoArrow, bindingPromotionPrices, promotionTitle);
    }
    // Reached only through a break, with id still holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
