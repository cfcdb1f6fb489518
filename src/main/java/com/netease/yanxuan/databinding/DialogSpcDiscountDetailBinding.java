/*
 * View binding for a discount detail dialog rooted in a FrameLayout. It exposes a close button and
 * DiscountDetailItem price rows for origin, promotion, coupon, service, spmc and sum. It also has
 * text views for the title, discount sum and its title, and rebate, plus a container, a dash and a
 * top shadow view. The inflate overloads inflate the layout detached, optionally attach it, then
 * call bind. bind resolves fourteen children by id in field order, reuses the root as
 * fvBackground, and throws NullPointerException naming the first missing id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.shoppingcart.view.DiscountDetailItem;

public final class DialogSpcDiscountDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same FrameLayout object that fvBackground refers to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final DiscountDetailItem couponPrice;

  @NonNull
  public final View dash;

  @NonNull
  public final TextView discountSum;

  @NonNull
  public final TextView discountSumTitle;

  @NonNull
  public final FrameLayout fvBackground;

  @NonNull
  public final ConstraintLayout fvContainer;

  @NonNull
  public final DiscountDetailItem originPrice;

  @NonNull
  public final DiscountDetailItem promPrice;

  @NonNull
  public final TextView rebate;

  @NonNull
  public final DiscountDetailItem servicePrice;

  @NonNull
  public final DiscountDetailItem spmcPrice;

  @NonNull
  public final DiscountDetailItem sum;

  @NonNull
  public final TextView title;

  @NonNull
  public final View vTopShadow;

  private DialogSpcDiscountDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnClose, @NonNull DiscountDetailItem couponPrice, @NonNull View dash,
      @NonNull TextView discountSum, @NonNull TextView discountSumTitle,
      @NonNull FrameLayout fvBackground, @NonNull ConstraintLayout fvContainer,
      @NonNull DiscountDetailItem originPrice, @NonNull DiscountDetailItem promPrice,
      @NonNull TextView rebate, @NonNull DiscountDetailItem servicePrice,
      @NonNull DiscountDetailItem spmcPrice, @NonNull DiscountDetailItem sum,
      @NonNull TextView title, @NonNull View vTopShadow) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.couponPrice = couponPrice;
    this.dash = dash;
    this.discountSum = discountSum;
    this.discountSumTitle = discountSumTitle;
    this.fvBackground = fvBackground;
    this.fvContainer = fvContainer;
    this.originPrice = originPrice;
    this.promPrice = promPrice;
    this.rebate = rebate;
    this.servicePrice = servicePrice;
    this.spmcPrice = spmcPrice;
    this.sum = sum;
    this.title = title;
    this.vTopShadow = vTopShadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpcDiscountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpcDiscountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the parent only provides layout params; when attachToParent is true
    // the view is added afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_spc_discount_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpcDiscountDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id first and breaks on null, so after the block id identifies the failed
    // lookup; because lookups run in field order, an earlier missing view hides any later ones.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.coupon_price;
      // DiscountDetailItem lookups rely on the generic return type; a view of another class with
      // this id throws ClassCastException instead of the missing-id error.
      DiscountDetailItem couponPrice = ViewBindings.findChildViewById(rootView, id);
      if (couponPrice == null) {
        break missingId;
      }

      id = R.id.dash;
      View dash = ViewBindings.findChildViewById(rootView, id);
      if (dash == null) {
        break missingId;
      }

      id = R.id.discount_sum;
      TextView discountSum = ViewBindings.findChildViewById(rootView, id);
      if (discountSum == null) {
        break missingId;
      }

      id = R.id.discount_sum_title;
      TextView discountSumTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountSumTitle == null) {
        break missingId;
      }

      // fvBackground skips the null check because it is the root itself; the cast fails if the
      // layout root is not a FrameLayout.
      FrameLayout fvBackground = (FrameLayout) rootView;

      id = R.id.fv_container;
      ConstraintLayout fvContainer = ViewBindings.findChildViewById(rootView, id);
      if (fvContainer == null) {
        break missingId;
      }

      id = R.id.origin_price;
      DiscountDetailItem originPrice = ViewBindings.findChildViewById(rootView, id);
      if (originPrice == null) {
        break missingId;
      }

      id = R.id.prom_price;
      DiscountDetailItem promPrice = ViewBindings.findChildViewById(rootView, id);
      if (promPrice == null) {
        break missingId;
      }

      id = R.id.rebate;
      TextView rebate = ViewBindings.findChildViewById(rootView, id);
      if (rebate == null) {
        break missingId;
      }

      id = R.id.service_price;
      DiscountDetailItem servicePrice = ViewBindings.findChildViewById(rootView, id);
      if (servicePrice == null) {
        break missingId;
      }

      id = R.id.spmc_price;
      DiscountDetailItem spmcPrice = ViewBindings.findChildViewById(rootView, id);
      if (spmcPrice == null) {
        break missingId;
      }

      id = R.id.sum;
      DiscountDetailItem sum = ViewBindings.findChildViewById(rootView, id);
      if (sum == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_top_shadow;
      View vTopShadow = ViewBindings.findChildViewById(rootView, id);
      if (vTopShadow == null) {
        break missingId;
      }

      // Runs only when all fourteen lookups succeeded; the arguments follow the constructor's
      // parameter order, which matches the field declarations.
      return new DialogSpcDiscountDetailBinding((FrameLayout) rootView, btnClose, couponPrice, dash,
          discountSum, discountSumTitle, fvBackground, fvContainer, originPrice, promPrice, rebate,
          servicePrice, spmcPrice, sum, title, vTopShadow);
    }
    // Example: if prom_price is missing, the seven lookups before it pass, the break leaves id as
    // R.id.prom_price, and the exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
