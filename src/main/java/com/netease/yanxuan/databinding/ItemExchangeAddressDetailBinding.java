/*
 * Binds a three-TextView item layout with a RelativeLayout root, giving callers typed references
 * instead of repeated id lookups. The inflate overloads inflate the layout and then call bind.
 * Callers with an already inflated root can call bind directly. bind checks each required child in
 * a fixed order and either builds the binding or throws, so a returned instance always holds all
 * three views.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemExchangeAddressDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAddressDetailAddress;

  @NonNull
  public final TextView tvMobileDetailAddress;

  @NonNull
  public final TextView tvNameDetailAddress;

  /**
   * Private, so the only way to get an instance is through bind, after every child lookup has
   * succeeded.
   */
  private ItemExchangeAddressDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAddressDetailAddress, @NonNull TextView tvMobileDetailAddress,
      @NonNull TextView tvNameDetailAddress) {
    this.rootView = rootView;
    this.tvAddressDetailAddress = tvAddressDetailAddress;
    this.tvMobileDetailAddress = tvMobileDetailAddress;
    this.tvNameDetailAddress = tvNameDetailAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeAddressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and no parent is available to resolve the root's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeAddressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it, and attaching
    // is done separately. If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_exchange_address_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeAddressDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this labelled block at the first missing view and skips the return. id still
    // holds that view's id, so if tv_mobile_detail_address is absent, it is reported and
    // tv_name_detail_address is never searched.
    missingId: {
      id = R.id.tv_address_detail_address;
      TextView tvAddressDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_mobile_detail_address;
      TextView tvMobileDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_name_detail_address;
      TextView tvNameDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDetailAddress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new ItemExchangeAddressDetailBinding((RelativeLayout) rootView,
          tvAddressDetailAddress, tvMobileDetailAddress, tvNameDetailAddress);
    }
    // The numeric id becomes its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
