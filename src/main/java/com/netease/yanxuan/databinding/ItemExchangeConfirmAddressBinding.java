/*
 * Binds an address-confirmation item layout with a ConstraintLayout root: two ImageViews, four
 * TextViews, an AddressLayout and one untyped View. Both inflate overloads end in bind, which
 * looks up all eight children in a fixed order before constructing the binding. A missing child
 * stops the lookups and raises a NullPointerException naming that child. Callers therefore never
 * receive a binding with null fields. The fields are final, so a binding keeps pointing at the
 * views found when it was built.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.refund.prompt.view.AddressLayout;

public final class ItemExchangeConfirmAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgArrowConfirmAddress;

  @NonNull
  public final ImageView ivIncompletedConfirmAddress;

  /**
   * Typed as AddressLayout, so only a view of that class (or a subclass) found under linear_layout
   * can be bound here.
   */
  @NonNull
  public final AddressLayout linearLayout;

  /**
   * Declared as a plain View, so only View methods are reachable here without a cast.
   */
  @NonNull
  public final View rlAddressAfterSaleSend;

  @NonNull
  public final TextView tvAddressConfirmAddress;

  @NonNull
  public final TextView tvIncompletedConfirmAddress;

  @NonNull
  public final TextView tvMobileConfirmAddress;

  @NonNull
  public final TextView tvNameConfirmAddress;

  /**
   * Private, so instances come only from bind, once all eight views are known to exist.
   */
  private ItemExchangeConfirmAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgArrowConfirmAddress, @NonNull ImageView ivIncompletedConfirmAddress,
      @NonNull AddressLayout linearLayout, @NonNull View rlAddressAfterSaleSend,
      @NonNull TextView tvAddressConfirmAddress, @NonNull TextView tvIncompletedConfirmAddress,
      @NonNull TextView tvMobileConfirmAddress, @NonNull TextView tvNameConfirmAddress) {
    this.rootView = rootView;
    this.imgArrowConfirmAddress = imgArrowConfirmAddress;
    this.ivIncompletedConfirmAddress = ivIncompletedConfirmAddress;
    this.linearLayout = linearLayout;
    this.rlAddressAfterSaleSend = rlAddressAfterSaleSend;
    this.tvAddressConfirmAddress = tvAddressConfirmAddress;
    this.tvIncompletedConfirmAddress = tvIncompletedConfirmAddress;
    this.tvMobileConfirmAddress = tvMobileConfirmAddress;
    this.tvNameConfirmAddress = tvNameConfirmAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeConfirmAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeConfirmAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the layout params come from the parent while the
    // binding controls attachment. attachToParent true with a null parent ends in a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_exchange_confirm_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeConfirmAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run in declaration order, and the first missing one ends the block with id left
    // at its value. For example, if only iv_incompleted_confirm_address is absent, the message
    // names it, and the six later ids are not searched.
    missingId: {
      id = R.id.img_arrow_confirm_address;
      ImageView imgArrowConfirmAddress = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowConfirmAddress == null) {
        break missingId;
      }

      id = R.id.iv_incompleted_confirm_address;
      ImageView ivIncompletedConfirmAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivIncompletedConfirmAddress == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      // The generic result is checked against AddressLayout on assignment, so a view of another
      // class under this id throws ClassCastException rather than being reported as missing.
      AddressLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rl_address_after_sale_send;
      View rlAddressAfterSaleSend = ViewBindings.findChildViewById(rootView, id);
      if (rlAddressAfterSaleSend == null) {
        break missingId;
      }

      id = R.id.tv_address_confirm_address;
      TextView tvAddressConfirmAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressConfirmAddress == null) {
        break missingId;
      }

      id = R.id.tv_incompleted_confirm_address;
      TextView tvIncompletedConfirmAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvIncompletedConfirmAddress == null) {
        break missingId;
      }

      id = R.id.tv_mobile_confirm_address;
      TextView tvMobileConfirmAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileConfirmAddress == null) {
        break missingId;
      }

      id = R.id.tv_name_confirm_address;
      TextView tvNameConfirmAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvNameConfirmAddress == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemExchangeConfirmAddressBinding((ConstraintLayout) rootView,
          imgArrowConfirmAddress, ivIncompletedConfirmAddress, linearLayout, rlAddressAfterSaleSend,
          tvAddressConfirmAddress, tvIncompletedConfirmAddress, tvMobileConfirmAddress,
          tvNameConfirmAddress);
    }
    // Reached only by a break, so id is the id of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
