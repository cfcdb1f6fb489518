/*
 * Wraps the item_userpage_fund_item layout, whose root is a MyFundItemView with no children to
 * look up; both fields hold that same root. inflate creates it and bind casts it.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.userpage.fund.view.MyFundItemView;

/**
 * item_userpage_fund_item.xml generated binding.
 *
 * Fields: @NonNull MyFundItemView rootView; @NonNull MyFundItemView fundItem
 *
 * No views to bind.
 */
public final class ItemUserpageFundItemBinding implements ViewBinding {
  @NonNull
  private final MyFundItemView rootView;

  /**
   * Same reference as rootView, typed as MyFundItemView for direct use.
   */
  @NonNull
  public final MyFundItemView fundItem;

  private ItemUserpageFundItemBinding(@NonNull MyFundItemView rootView,
      @NonNull MyFundItemView fundItem) {
    this.rootView = rootView;
    this.fundItem = fundItem;
  }

  @Override
  @NonNull
  public MyFundItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserpageFundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserpageFundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies LayoutParams here; attaching happens below on request.
    View root = inflater.inflate(R.layout.item_userpage_fund_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserpageFundItemBinding bind(@NonNull View rootView) {
    // The only check bind performs; a root of another class fails at the cast with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemUserpageFundItemBinding((MyFundItemView) rootView, (MyFundItemView) rootView);
  }
}
