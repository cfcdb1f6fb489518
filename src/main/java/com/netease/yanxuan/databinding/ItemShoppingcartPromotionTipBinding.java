/*
 * Binds the promotion-tip item layout, whose root is a TextView also exposed as tvDes. The inflate
 * overloads create the view and delegate to bind, the single place that validates and casts it.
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

public final class ItemShoppingcartPromotionTipBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDes;

  private ItemShoppingcartPromotionTipBinding(@NonNull TextView rootView,
      @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingcartPromotionTipBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so nothing is attached and the root's layout params
    // from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingcartPromotionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shoppingcart_promotion_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingcartPromotionTipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvDes is not found by ID; it is the root itself, so writing text through tvDes changes the
    // view that getRoot returns.
    TextView tvDes = (TextView) rootView;

    return new ItemShoppingcartPromotionTipBinding((TextView) rootView, tvDes);
  }
}
