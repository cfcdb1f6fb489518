/*
 * Binds a row with a LinearLayout root holding two icons, a service description, a right-side
 * linear container and a feedback text view. inflate creates the tree and passes it to bind, which
 * looks up five children by id and stops at the first missing one. One field,
 * orderformOrderLargeDeliveryBenefit, is not looked up at all but is the root itself. That field
 * and getRoot() therefore return the same object, and it can never be reported missing.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemOrderformCommodityLargeDeliveryBenefitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeliveryLeftIc;

  @NonNull
  public final ImageView ivDeliveryRightIc;

  @NonNull
  public final TextView largeDeliveryServiceDesc;

  @NonNull
  public final LinearLayout llLargeDeliveryBenefitRightContainer;

  /**
   * Same LinearLayout as rootView, so visibility or layout changes made through it apply to the
   * whole row, not to a nested part.
   */
  @NonNull
  public final LinearLayout orderformOrderLargeDeliveryBenefit;

  @NonNull
  public final TextView tvDeliveryProblemFeedback;

  private ItemOrderformCommodityLargeDeliveryBenefitBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeliveryLeftIc, @NonNull ImageView ivDeliveryRightIc,
      @NonNull TextView largeDeliveryServiceDesc,
      @NonNull LinearLayout llLargeDeliveryBenefitRightContainer,
      @NonNull LinearLayout orderformOrderLargeDeliveryBenefit,
      @NonNull TextView tvDeliveryProblemFeedback) {
    this.rootView = rootView;
    this.ivDeliveryLeftIc = ivDeliveryLeftIc;
    this.ivDeliveryRightIc = ivDeliveryRightIc;
    this.largeDeliveryServiceDesc = largeDeliveryServiceDesc;
    this.llLargeDeliveryBenefitRightContainer = llLargeDeliveryBenefitRightContainer;
    this.orderformOrderLargeDeliveryBenefit = orderformOrderLargeDeliveryBenefit;
    this.tvDeliveryProblemFeedback = tvDeliveryProblemFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderformCommodityLargeDeliveryBenefitBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderformCommodityLargeDeliveryBenefitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attachment to addView below. parent still shapes the root's layout params, and
    // it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_orderform_commodity_large_delivery_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderformCommodityLargeDeliveryBenefitBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_delivery_left_ic;
      ImageView ivDeliveryLeftIc = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryLeftIc == null) {
        break missingId;
      }

      id = R.id.iv_delivery_right_ic;
      ImageView ivDeliveryRightIc = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryRightIc == null) {
        break missingId;
      }

      id = R.id.large_delivery_service_desc;
      TextView largeDeliveryServiceDesc = ViewBindings.findChildViewById(rootView, id);
      if (largeDeliveryServiceDesc == null) {
        break missingId;
      }

      id = R.id.ll_large_delivery_benefit_right_container;
      LinearLayout llLargeDeliveryBenefitRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLargeDeliveryBenefitRightContainer == null) {
        break missingId;
      }

      // This field is the root view itself rather than a looked-up child, so no null check is
      // needed. id is not updated here, so no error can name it.
      LinearLayout orderformOrderLargeDeliveryBenefit = (LinearLayout) rootView;

      // If the feedback view is missing, id was just reassigned, so the message names
      // tv_delivery_problem_feedback.
      id = R.id.tv_delivery_problem_feedback;
      TextView tvDeliveryProblemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryProblemFeedback == null) {
        break missingId;
      }

      // The earlier cast of rootView already throws ClassCastException for a root that is not a
      // LinearLayout, so this cast only runs with the right type.
      return new ItemOrderformCommodityLargeDeliveryBenefitBinding((LinearLayout) rootView,
          ivDeliveryLeftIc, ivDeliveryRightIc, largeDeliveryServiceDesc,
          llLargeDeliveryBenefitRightContainer, orderformOrderLargeDeliveryBenefit,
          tvDeliveryProblemFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
