/*
 * Binds the activity_goods_to_pay_now layout, a LinearLayout root with one required child
 * LinearLayout, fragment_shopping_cart. The inflate overloads inflate the layout and hand the root
 * to bind, which builds the binding only if that child exists.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

/**
 * A view binding representing an XML layout file. Provides direct and type-safe access to views in that layout file.
 */
public final class ActivityGoodsToPayNowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentShoppingCart;

  private ActivityGoodsToPayNowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentShoppingCart) {
    this.rootView = rootView;
    this.fragmentShoppingCart = fragmentShoppingCart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsToPayNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsToPayNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a non-null parent only supplies layout parameters. Adding
    // happens below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_goods_to_pay_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsToPayNowBinding bind(@NonNull View rootView) {
    // With a single required view, bind checks it directly rather than through a labeled block and
    // an ID variable. If the view is absent, bind throws a NullPointerException whose message
    // carries the resource name of fragment_shopping_cart.
    LinearLayout fragmentShoppingCart = ViewBindings.findChildViewById(rootView, R.id.fragment_shopping_cart);
    if (fragmentShoppingCart == null) {
      String missingId = rootView.getResources().getResourceName(R.id.fragment_shopping_cart);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityGoodsToPayNowBinding((LinearLayout) rootView, fragmentShoppingCart);
  }
}
