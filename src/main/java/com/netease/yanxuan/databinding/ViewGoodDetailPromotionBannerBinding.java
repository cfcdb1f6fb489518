/*
 * Binds a promotion banner whose ConstraintLayout root holds a logo, plain and bold titles, a VIP
 * icon, countdown and start-time texts, a limited-volume ratio bar, an arrow, a barrier and a
 * nested price block. bind walks the children in a fixed order, finding each by id under the root.
 * It hands the price view to ViewGoodsDetailBigPromotionPricesBinding.bind, so the price view's
 * own children must be present too. The first null lookup ends the labelled block and becomes a
 * NullPointerException naming that id. A binding is returned only after every lookup succeeds.
 */
package com.netease.yanxuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.commidityinfo.view.CycleCountDownTextView;
import com.netease.yanxuan.module.goods.view.commidityinfo.view.RatioBar;

public final class ViewGoodDetailPromotionBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * container is the root itself, cast in bind, and it is the same object that getRootView
   * returns.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The barrier is a ConstraintLayout helper found by id like the other children, so bind also
   * treats its absence as an error.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final LinearLayout countdownContainer;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView limitVolume;

  @NonNull
  public final LinearLayout limitVolumeContainer;

  @NonNull
  public final RatioBar limitVolumeRatio;

  @NonNull
  public final SimpleDraweeView promotionLogo;

  /**
   * promotionPrices is a child binding rather than a view, built from the view with id
   * promotion_prices. The price TextViews are reached through its fields.
   */
  @NonNull
  public final ViewGoodsDetailBigPromotionPricesBinding promotionPrices;

  @NonNull
  public final TextView promotionTitle;

  @NonNull
  public final TextView promotionTitleBold;

  @NonNull
  public final ImageView promotionTitleVipIcon;

  @NonNull
  public final CycleCountDownTextView secondCounting;

  @NonNull
  public final TextView startTime;

  /**
   * The constructor is private, so instances come only from bind. It stores each argument without
   * checks and relies on bind having already rejected nulls.
   */
  private ViewGoodDetailPromotionBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull ConstraintLayout container, @NonNull Barrier barrier,
      @NonNull TextView countdown, @NonNull LinearLayout countdownContainer,
      @NonNull TextView countdownText, @NonNull TextView limitVolume,
      @NonNull LinearLayout limitVolumeContainer, @NonNull RatioBar limitVolumeRatio,
      @NonNull SimpleDraweeView promotionLogo,
      @NonNull ViewGoodsDetailBigPromotionPricesBinding promotionPrices,
      @NonNull TextView promotionTitle, @NonNull TextView promotionTitleBold,
      @NonNull ImageView promotionTitleVipIcon, @NonNull CycleCountDownTextView secondCounting,
      @NonNull TextView startTime) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.container = container;
    this.barrier = barrier;
    this.countdown = countdown;
    this.countdownContainer = countdownContainer;
    this.countdownText = countdownText;
    this.limitVolume = limitVolume;
    this.limitVolumeContainer = limitVolumeContainer;
    this.limitVolumeRatio = limitVolumeRatio;
    this.promotionLogo = promotionLogo;
    this.promotionPrices = promotionPrices;
    this.promotionTitle = promotionTitle;
    this.promotionTitleBold = promotionTitleBold;
    this.promotionTitleVipIcon = promotionTitleVipIcon;
    this.secondCounting = secondCounting;
    this.startTime = startTime;
  }

  @Override
  public @NonNull View getRoot() {
    return getRootView();
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }


  @NonNull
  public static ViewGoodDetailPromotionBannerBinding bind(@NonNull View rootView) {

    // id tracks the lookup in progress. When a child is null, the break leaves id on that child's
    // id so the exception message names it.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      // The cast comes after the arrow lookup. If the arrow is absent, the method throws
      // NullPointerException before reaching the cast; otherwise a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.countdown;
      TextView countdown = rootView.findViewById(id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.countdown_container;
      LinearLayout countdownContainer = rootView.findViewById(id);
      if (countdownContainer == null) {
        break missingId;
      }

      id = R.id.countdown_text;
      TextView countdownText = rootView.findViewById(id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.limit_volume;
      TextView limitVolume = rootView.findViewById(id);
      if (limitVolume == null) {
        break missingId;
      }

      id = R.id.limit_volume_container;
      LinearLayout limitVolumeContainer = rootView.findViewById(id);
      if (limitVolumeContainer == null) {
        break missingId;
      }

      id = R.id.limit_volume_ratio;
      RatioBar limitVolumeRatio = rootView.findViewById(id);
      if (limitVolumeRatio == null) {
        break missingId;
      }

      id = R.id.promotion_logo;
      SimpleDraweeView promotionLogo = rootView.findViewById(id);
      if (promotionLogo == null) {
        break missingId;
      }

      id = R.id.promotion_prices;
      // This is looked up as a plain View because only the nested binding built from it is kept.
      View promotionPrices = rootView.findViewById(id);
      if (promotionPrices == null) {
        break missingId;
      }
      // The nested bind runs its own lookups under the price view. If one of those children is
      // absent, it throws from inside that call with its own id, not through this method's
      // labelled block.
      ViewGoodsDetailBigPromotionPricesBinding binding_promotionPrices = ViewGoodsDetailBigPromotionPricesBinding.bind(promotionPrices);

      id = R.id.promotion_title;
      TextView promotionTitle = rootView.findViewById(id);
      if (promotionTitle == null) {
        break missingId;
      }

      id = R.id.promotion_title_bold;
      TextView promotionTitleBold = rootView.findViewById(id);
      if (promotionTitleBold == null) {
        break missingId;
      }

      id = R.id.promotion_title_vip_icon;
      ImageView promotionTitleVipIcon = rootView.findViewById(id);
      if (promotionTitleVipIcon == null) {
        break missingId;
      }

      id = R.id.second_counting;
      CycleCountDownTextView secondCounting = rootView.findViewById(id);
      if (secondCounting == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, and container holds that same object.
      return new ViewGoodDetailPromotionBannerBinding((ConstraintLayout) rootView, arrow, container,
          barrier, countdown, countdownContainer, countdownText, limitVolume,
          limitVolumeContainer, limitVolumeRatio, promotionLogo, binding_promotionPrices,
          promotionTitle, promotionTitleBold, promotionTitleVipIcon, secondCounting, startTime);
    }
    // This is reached only by a break. getResourceName turns the failing integer id into its
    // resource name, for example one ending in id/start_time when that child is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
