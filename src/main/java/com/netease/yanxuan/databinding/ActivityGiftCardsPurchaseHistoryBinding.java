/*
 * Binds a layout whose root is itself an `HTRefreshRecyclerView`. There are no child lookups, so
 * `bind` only casts the root and exposes it twice, once as the root and once as
 * `giftCardsPurchaseHistoryLayout`.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;

public final class ActivityGiftCardsPurchaseHistoryBinding implements ViewBinding {
  @NonNull
  private final HTRefreshRecyclerView rootView;

  @NonNull
  public final HTRefreshRecyclerView giftCardsPurchaseHistoryLayout;

  private ActivityGiftCardsPurchaseHistoryBinding(@NonNull HTRefreshRecyclerView rootView,
      @NonNull HTRefreshRecyclerView giftCardsPurchaseHistoryLayout) {
    this.rootView = rootView;
    this.giftCardsPurchaseHistoryLayout = giftCardsPurchaseHistoryLayout;
  }

  @Override
  @NonNull
  public HTRefreshRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftCardsPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftCardsPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with `attachToRoot` false makes the result the recycler root, which `bind` casts
    // directly.
    View root = inflater.inflate(R.layout.activity_gift_cards_purchase_history, parent, false);
    // `parent` must be non-null here or `addView` throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftCardsPurchaseHistoryBinding bind(@NonNull View rootView) {
    // A null root throws `NullPointerException` with the message "rootView". No other failure path
    // exists apart from the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws `ClassCastException` if the root is not an `HTRefreshRecyclerView`.
    HTRefreshRecyclerView giftCardsPurchaseHistoryLayout = (HTRefreshRecyclerView) rootView;

    // Both arguments are the same object, so `getRoot()` and the public field always refer to one
    // view.
    return new ActivityGiftCardsPurchaseHistoryBinding((HTRefreshRecyclerView) rootView, giftCardsPurchaseHistoryLayout);
  }
}
