/*
 * Binds the cart's no-promotion item layout, a LinearLayout with no ID-bound children, so the
 * binding holds only its root. inflate creates it, optionally attaches it to the parent, and
 * passes it to bind for a null check and a cast.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ItemShoppingcartNonePromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemShoppingcartNonePromotionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingcartNonePromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingcartNonePromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shoppingcart_none_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingcartNonePromotionBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so this explicit check makes a null view fail immediately
    // with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemShoppingcartNonePromotionBinding((LinearLayout) rootView);
  }
}
