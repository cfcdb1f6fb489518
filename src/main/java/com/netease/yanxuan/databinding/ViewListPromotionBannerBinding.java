/*
 * Binds the promotion banner layout, whose root is a ListPromotionBannerView, and exposes its
 * price, coupon and style child views as final fields. Both inflate overloads lead into bind. Bind
 * resolves fifteen child ids one after another and either builds the binding with all of them or
 * throws a NullPointerException naming the first missing id. The ComposeView coupon style, the
 * LinearLayout coupon style and the normal-style LinearLayout are all required together, so this
 * binding always holds every one of them at once.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.commoditylist.ListPromotionBannerView;

public final class ViewListPromotionBannerBinding implements ViewBinding {
  /**
   * Typed as the custom banner view rather than a framework class, so getRoot hands callers the
   * ListPromotionBannerView directly, with no cast.
   */
  @NonNull
  private final ListPromotionBannerView rootView;

  @NonNull
  public final ConstraintLayout bannerRootLayout;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView couponContent;

  @NonNull
  public final TextView couponPrefix;

  @NonNull
  public final TextView couponPrice;

  /**
   * A ComposeView child; bind only finds it, and nothing in this class sets its content.
   */
  @NonNull
  public final ComposeView couponStyle;

  @NonNull
  public final LinearLayout couponStyleForOffial;

  @NonNull
  public final TextView couponTitle;

  @NonNull
  public final TextView couponYuan;

  @NonNull
  public final TextView finalPrice;

  @NonNull
  public final ConstraintLayout finalPriceContainer;

  @NonNull
  public final TextView finalPricePrefix;

  @NonNull
  public final TextView finalPriceSuffix;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final LinearLayout normalStyle;

  /**
   * Private, so instances exist only after bind has found all fifteen children; the body just
   * stores each reference.
   */
  private ViewListPromotionBannerBinding(@NonNull ListPromotionBannerView rootView,
      @NonNull ConstraintLayout bannerRootLayout, @NonNull TextView content,
      @NonNull TextView couponContent, @NonNull TextView couponPrefix,
      @NonNull TextView couponPrice, @NonNull ComposeView couponStyle,
      @NonNull LinearLayout couponStyleForOffial, @NonNull TextView couponTitle,
      @NonNull TextView couponYuan, @NonNull TextView finalPrice,
      @NonNull ConstraintLayout finalPriceContainer, @NonNull TextView finalPricePrefix,
      @NonNull TextView finalPriceSuffix, @NonNull SimpleDraweeView icon,
      @NonNull LinearLayout normalStyle) {
    this.rootView = rootView;
    this.bannerRootLayout = bannerRootLayout;
    this.content = content;
    this.couponContent = couponContent;
    this.couponPrefix = couponPrefix;
    this.couponPrice = couponPrice;
    this.couponStyle = couponStyle;
    this.couponStyleForOffial = couponStyleForOffial;
    this.couponTitle = couponTitle;
    this.couponYuan = couponYuan;
    this.finalPrice = finalPrice;
    this.finalPriceContainer = finalPriceContainer;
    this.finalPricePrefix = finalPricePrefix;
    this.finalPriceSuffix = finalPriceSuffix;
    this.icon = icon;
    this.normalStyle = normalStyle;
  }

  @Override
  @NonNull
  public ListPromotionBannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListPromotionBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated banner unattached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListPromotionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is handled separately so the inflater
    // never adds the view itself.
    View root = inflater.inflate(R.layout.view_list_promotion_banner, parent, false);
    if (attachToParent) {
      // When attachToParent is true a non-null parent is required, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListPromotionBannerBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Each step stores its id before searching, so a break leaves the failing id in place. For
    // example, if couponStyle is missing, five lookups pass, the sixth breaks, and the message
    // names couponStyle.
    missingId: {
      id = R.id.banner_root_layout;
      // Assignment casts the found view to ConstraintLayout, so a view of another class under this
      // id throws ClassCastException rather than being reported as missing.
      ConstraintLayout bannerRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerRootLayout == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The ids mix camelCase and snake_case as declared in the layout, while every field uses the
      // camelCase form either way.
      id = R.id.couponContent;
      TextView couponContent = ViewBindings.findChildViewById(rootView, id);
      if (couponContent == null) {
        break missingId;
      }

      id = R.id.couponPrefix;
      TextView couponPrefix = ViewBindings.findChildViewById(rootView, id);
      if (couponPrefix == null) {
        break missingId;
      }

      id = R.id.couponPrice;
      TextView couponPrice = ViewBindings.findChildViewById(rootView, id);
      if (couponPrice == null) {
        break missingId;
      }

      id = R.id.couponStyle;
      ComposeView couponStyle = ViewBindings.findChildViewById(rootView, id);
      if (couponStyle == null) {
        break missingId;
      }

      id = R.id.couponStyleForOffial;
      LinearLayout couponStyleForOffial = ViewBindings.findChildViewById(rootView, id);
      if (couponStyleForOffial == null) {
        break missingId;
      }

      id = R.id.couponTitle;
      TextView couponTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponTitle == null) {
        break missingId;
      }

      id = R.id.couponYuan;
      TextView couponYuan = ViewBindings.findChildViewById(rootView, id);
      if (couponYuan == null) {
        break missingId;
      }

      id = R.id.final_price;
      TextView finalPrice = ViewBindings.findChildViewById(rootView, id);
      if (finalPrice == null) {
        break missingId;
      }

      id = R.id.final_price_container;
      ConstraintLayout finalPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceContainer == null) {
        break missingId;
      }

      id = R.id.final_price_prefix;
      TextView finalPricePrefix = ViewBindings.findChildViewById(rootView, id);
      if (finalPricePrefix == null) {
        break missingId;
      }

      id = R.id.final_price_suffix;
      TextView finalPriceSuffix = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceSuffix == null) {
        break missingId;
      }

      id = R.id.icon;
      SimpleDraweeView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.normalStyle;
      LinearLayout normalStyle = ViewBindings.findChildViewById(rootView, id);
      if (normalStyle == null) {
        break missingId;
      }

      // Assumes the layout root is a ListPromotionBannerView; a different root class throws
      // ClassCastException here, after every child lookup has passed.
      return new ViewListPromotionBannerBinding((ListPromotionBannerView) rootView,
          bannerRootLayout, content, couponContent, couponPrefix, couponPrice, couponStyle,
          couponStyleForOffial, couponTitle, couponYuan, finalPrice, finalPriceContainer,
          finalPricePrefix, finalPriceSuffix, icon, normalStyle);
    }
    // The full resource name, in package:type/entry form, is appended so the exception identifies
    // exactly which required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
