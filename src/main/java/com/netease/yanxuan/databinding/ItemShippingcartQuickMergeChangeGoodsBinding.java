/*
 * Wraps a layout whose root view is itself a single TextView, and exposes that one view both as
 * the root and as tvQuickBuyChange. The inflate methods build the view tree from the layout
 * resource and hand it to bind. bind only checks for null and casts; it does no ID lookups.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

/**
 * ViewBinding implementation for R.layout.item_shippingcart_quick_merge_change_goods
 */
public final class ItemShippingcartQuickMergeChangeGoodsBinding implements ViewBinding {
  /**
   * rootView and tvQuickBuyChange always hold the same TextView instance, because bind passes the
   * root for both.
   */
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvQuickBuyChange;

  private ItemShippingcartQuickMergeChangeGoodsBinding(@NonNull TextView rootView,
      @NonNull TextView tvQuickBuyChange) {
    this.rootView = rootView;
    this.tvQuickBuyChange = tvQuickBuyChange;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShippingcartQuickMergeChangeGoodsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is left detached and the root's XML layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShippingcartQuickMergeChangeGoodsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; the addView below does it when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shippingcart_quick_merge_change_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShippingcartQuickMergeChangeGoodsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a TextView.
    TextView tvQuickBuyChange = (TextView) rootView;

    return new ItemShippingcartQuickMergeChangeGoodsBinding((TextView) rootView, tvQuickBuyChange);
  }
}
