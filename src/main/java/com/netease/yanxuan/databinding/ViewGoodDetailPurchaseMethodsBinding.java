/*
 * Binds view_good_detail_purchase_methods, whose root is itself the PurchaseTypesView and which
 * has no looked-up children; inflate creates the tree and bind wraps the cast root, which is
 * exposed both through getRoot() and as purchaseTypes.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.commidityinfo.PurchaseTypesView;

public final class ViewGoodDetailPurchaseMethodsBinding implements ViewBinding {
  @NonNull
  private final PurchaseTypesView rootView;

  /**
   * Same instance as rootView; no child lookup fills it.
   */
  @NonNull
  public final PurchaseTypesView purchaseTypes;

  private ViewGoodDetailPurchaseMethodsBinding(@NonNull PurchaseTypesView rootView,
      @NonNull PurchaseTypesView purchaseTypes) {
    this.rootView = rootView;
    this.purchaseTypes = purchaseTypes;
  }

  @Override
  @NonNull
  public PurchaseTypesView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodDetailPurchaseMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodDetailPurchaseMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; the root is added only when attachToParent is true, which
    // then requires a parent.
    View root = inflater.inflate(R.layout.view_good_detail_purchase_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodDetailPurchaseMethodsBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, this explicit check makes a null root throw
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a PurchaseTypesView.
    PurchaseTypesView purchaseTypes = (PurchaseTypesView) rootView;

    return new ViewGoodDetailPurchaseMethodsBinding((PurchaseTypesView) rootView, purchaseTypes);
  }
}
