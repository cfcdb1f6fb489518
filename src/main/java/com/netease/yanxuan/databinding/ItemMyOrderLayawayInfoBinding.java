/*
 * Wraps the item_my_order_layaway_info layout, whose ConstraintLayout root holds three
 * sub-layouts. Each field is the binding object of one sub-layout rather than a raw view: bind
 * finds the sub-layout's root by id, then hands it to that layout's own bind. A missing id stops
 * the process with a NullPointerException naming it.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemMyOrderLayawayInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields hold nested binding objects, not views; the sub-layout's children are reached through
   * them.
   */
  @NonNull
  public final ItemOrderListCommodityInfoWithStatusBinding llCommodityInfoContainer;

  @NonNull
  public final ViewHorizontalLine1pxBlackAlpha15Binding orderLayawaySplit;

  @NonNull
  public final ItemOrderListPackageIconBinding viewIconArea;

  private ItemMyOrderLayawayInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemOrderListCommodityInfoWithStatusBinding llCommodityInfoContainer,
      @NonNull ViewHorizontalLine1pxBlackAlpha15Binding orderLayawaySplit,
      @NonNull ItemOrderListPackageIconBinding viewIconArea) {
    this.rootView = rootView;
    this.llCommodityInfoContainer = llCommodityInfoContainer;
    this.orderLayawaySplit = orderLayawaySplit;
    this.viewIconArea = viewIconArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrderLayawayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrderLayawayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_order_layaway_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrderLayawayInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_commodity_info_container;
      // Looked up as plain View because only the nested binding needs its concrete type.
      View llCommodityInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCommodityInfoContainer == null) {
        break missingId;
      }
      // The nested bind runs right after each lookup, so any exception it throws propagates out
      // before later ids are checked.
      ItemOrderListCommodityInfoWithStatusBinding binding_llCommodityInfoContainer = ItemOrderListCommodityInfoWithStatusBinding.bind(llCommodityInfoContainer);

      id = R.id.order_layaway_split;
      View orderLayawaySplit = ViewBindings.findChildViewById(rootView, id);
      if (orderLayawaySplit == null) {
        break missingId;
      }
      ViewHorizontalLine1pxBlackAlpha15Binding binding_orderLayawaySplit = ViewHorizontalLine1pxBlackAlpha15Binding.bind(orderLayawaySplit);

      id = R.id.view_icon_area;
      View viewIconArea = ViewBindings.findChildViewById(rootView, id);
      if (viewIconArea == null) {
        break missingId;
      }
      ItemOrderListPackageIconBinding binding_viewIconArea = ItemOrderListPackageIconBinding.bind(viewIconArea);

      // All three nested bindings exist at this point; the root cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemMyOrderLayawayInfoBinding((ConstraintLayout) rootView,
          binding_llCommodityInfoContainer, binding_orderLayawaySplit, binding_viewIconArea);
    }
    // Only failures of these three lookups reach here; exceptions from nested bind calls bypass
    // this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
