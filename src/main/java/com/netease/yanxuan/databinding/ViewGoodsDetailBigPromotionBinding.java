/*
 * Binds a big-promotion layout rooted at a BigPromotionView: a background SimpleDraweeView plus
 * two nested bindings, the promotion banner and the coupon bar. bind finds each child by id and
 * passes the banner and coupon views to their own bind methods, so one call checks the whole tree
 * below. A null lookup at this level throws a NullPointerException naming its id. Failures inside
 * the nested binds come out of those calls instead.
 */
package com.netease.yanxuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.banner.BigPromotionView;

public final class ViewGoodsDetailBigPromotionBinding implements ViewBinding {
  @NonNull
  private final BigPromotionView rootView;

  @NonNull
  public final SimpleDraweeView backgroundImage;

  /**
   * The banner's binding in turn holds the promotion prices binding, so the price views are
   * reached as bannerBinding.promotionPrices.
   */
  @NonNull
  public final ViewGoodDetailPromotionBannerBinding bannerBinding;

  @NonNull
  public final ViewGoodDetailCouponInfoNestedBinding couponBarBinding;

  private ViewGoodsDetailBigPromotionBinding(@NonNull BigPromotionView rootView,
      @NonNull SimpleDraweeView backgroundImage,
      @NonNull ViewGoodDetailPromotionBannerBinding bannerBinding,
      @NonNull ViewGoodDetailCouponInfoNestedBinding couponBarBinding) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.bannerBinding = bannerBinding;
    this.couponBarBinding = couponBarBinding;
  }

  @Override
  public @NonNull View getRoot() {
    return getRootView();
  }

  @NonNull
  public BigPromotionView getRootView() {
    return rootView;
  }


  @NonNull
  public static ViewGoodsDetailBigPromotionBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.background_image;
      SimpleDraweeView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.banner;
      View banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }
      ViewGoodDetailPromotionBannerBinding binding_banner = ViewGoodDetailPromotionBannerBinding.bind(banner);

      id = R.id.coupon_bar;
      View couponBar = rootView.findViewById(id);
      if (couponBar == null) {
        break missingId;
      }
      ViewGoodDetailCouponInfoNestedBinding binding_couponBar = ViewGoodDetailCouponInfoNestedBinding.bind(couponBar);

      // The root is cast only here, after all lookups. A root of the wrong type therefore shows up
      // as ClassCastException only when every child was found.
      return new ViewGoodsDetailBigPromotionBinding((BigPromotionView) rootView, backgroundImage,
          binding_banner, binding_couponBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
