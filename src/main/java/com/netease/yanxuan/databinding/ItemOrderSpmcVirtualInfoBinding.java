/*
 * Binds a single-child layout: a FrameLayout root holding one SpmcFreeTryBannerView. inflate
 * creates the layout and delegates to bind, which finds the banner by id and throws a
 * NullPointerException naming spmc_free_try if it is absent.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.pay.view.SpmcFreeTryBannerView;

public final class ItemOrderSpmcVirtualInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SpmcFreeTryBannerView spmcFreeTry;

  private ItemOrderSpmcVirtualInfoBinding(@NonNull FrameLayout rootView,
      @NonNull SpmcFreeTryBannerView spmcFreeTry) {
    this.rootView = rootView;
    this.spmcFreeTry = spmcFreeTry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderSpmcVirtualInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderSpmcVirtualInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_spmc_virtual_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderSpmcVirtualInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is set before the lookup so that the error path below can name it.
      id = R.id.spmc_free_try;
      SpmcFreeTryBannerView spmcFreeTry = ViewBindings.findChildViewById(rootView, id);
      if (spmcFreeTry == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root that is not a FrameLayout fails here with
      // ClassCastException after the banner has been found.
      return new ItemOrderSpmcVirtualInfoBinding((FrameLayout) rootView, spmcFreeTry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
