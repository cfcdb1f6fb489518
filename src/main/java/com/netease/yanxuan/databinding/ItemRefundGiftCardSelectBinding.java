/*
 * Binds the item_refund_gift_card_select layout to typed fields: a RelativeLayout root plus ten
 * child views (a plain View, a CheckBox, a SimpleDraweeView and seven TextViews). Callers either
 * inflate the layout through one of the inflate overloads, which pass the new root to bind, or
 * hand an existing root straight to bind. bind looks up every child by id in a fixed order and
 * builds the object only once all ten are found. The first missing id aborts with a
 * NullPointerException naming that resource, and the final fields mean a binding never changes
 * which views it refers to.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.R;

public final class ItemRefundGiftCardSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View cbDelegateRefundSelect;

  @NonNull
  public final CheckBox cbGcRefundSelect;

  @NonNull
  public final SimpleDraweeView sdvGcRefundSelect;

  @NonNull
  public final TextView tvActualPriceRefundSelect;

  @NonNull
  public final TextView tvCardNumberRefundSelect;

  @NonNull
  public final TextView tvCardTypeRefundSelect;

  @NonNull
  public final TextView tvDenominationRefundSelect;

  @NonNull
  public final TextView tvPrefixActualPrice;

  @NonNull
  public final TextView tvPrefixCardNumber;

  @NonNull
  public final TextView tvStatusRefundSelect;

  /**
   * Private so that instances come only from bind, which passes views it has already found and
   * checked for null.
   */
  private ItemRefundGiftCardSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull View cbDelegateRefundSelect, @NonNull CheckBox cbGcRefundSelect,
      @NonNull SimpleDraweeView sdvGcRefundSelect, @NonNull TextView tvActualPriceRefundSelect,
      @NonNull TextView tvCardNumberRefundSelect, @NonNull TextView tvCardTypeRefundSelect,
      @NonNull TextView tvDenominationRefundSelect, @NonNull TextView tvPrefixActualPrice,
      @NonNull TextView tvPrefixCardNumber, @NonNull TextView tvStatusRefundSelect) {
    this.rootView = rootView;
    this.cbDelegateRefundSelect = cbDelegateRefundSelect;
    this.cbGcRefundSelect = cbGcRefundSelect;
    this.sdvGcRefundSelect = sdvGcRefundSelect;
    this.tvActualPriceRefundSelect = tvActualPriceRefundSelect;
    this.tvCardNumberRefundSelect = tvCardNumberRefundSelect;
    this.tvCardTypeRefundSelect = tvCardTypeRefundSelect;
    this.tvDenominationRefundSelect = tvDenominationRefundSelect;
    this.tvPrefixActualPrice = tvPrefixActualPrice;
    this.tvPrefixCardNumber = tvPrefixCardNumber;
    this.tvStatusRefundSelect = tvStatusRefundSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundGiftCardSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundGiftCardSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false for attachToRoot lets the inflater build layout
    // params from parent without attaching. Attaching is done separately below so that the
    // returned view is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.item_refund_gift_card_select, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundGiftCardSelectBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code below, skipping the
    // constructor, and id still holds the id that failed. For example, if
    // cb_delegate_refund_select is found but cb_gc_refund_select is not, the message names
    // cb_gc_refund_select and the remaining lookups never run.
    missingId: {
      id = R.id.cb_delegate_refund_select;
      View cbDelegateRefundSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbDelegateRefundSelect == null) {
        break missingId;
      }

      id = R.id.cb_gc_refund_select;
      CheckBox cbGcRefundSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbGcRefundSelect == null) {
        break missingId;
      }

      id = R.id.sdv_gc_refund_select;
      SimpleDraweeView sdvGcRefundSelect = ViewBindings.findChildViewById(rootView, id);
      if (sdvGcRefundSelect == null) {
        break missingId;
      }

      id = R.id.tv_actual_price_refund_select;
      TextView tvActualPriceRefundSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvActualPriceRefundSelect == null) {
        break missingId;
      }

      id = R.id.tv_card_number_refund_select;
      TextView tvCardNumberRefundSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumberRefundSelect == null) {
        break missingId;
      }

      id = R.id.tv_card_type_refund_select;
      TextView tvCardTypeRefundSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTypeRefundSelect == null) {
        break missingId;
      }

      id = R.id.tv_denomination_refund_select;
      TextView tvDenominationRefundSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvDenominationRefundSelect == null) {
        break missingId;
      }

      id = R.id.tv_prefix_actual_price;
      TextView tvPrefixActualPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefixActualPrice == null) {
        break missingId;
      }

      id = R.id.tv_prefix_card_number;
      TextView tvPrefixCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefixCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_status_refund_select;
      TextView tvStatusRefundSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusRefundSelect == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the layout root to be a
      // RelativeLayout, or a ClassCastException is thrown.
      return new ItemRefundGiftCardSelectBinding((RelativeLayout) rootView, cbDelegateRefundSelect,
          cbGcRefundSelect, sdvGcRefundSelect, tvActualPriceRefundSelect, tvCardNumberRefundSelect,
          tvCardTypeRefundSelect, tvDenominationRefundSelect, tvPrefixActualPrice,
          tvPrefixCardNumber, tvStatusRefundSelect);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable identifier instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
