/*
 * Binds view_shoppingcart_left_back, a LinearLayout root with an ImageView, a TextView and a
 * YxPolicyDescView. Instances come from bind, reached directly or through the inflate overloads.
 * bind returns only after all three children are found below the root.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.YxPolicyDescView;

public final class ViewShoppingcartLeftBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnNavLeftShoppingcart;

  @NonNull
  public final TextView tvShoppingcartLeft;

  @NonNull
  public final YxPolicyDescView vCommodityPolicyDesc;

  private ViewShoppingcartLeftBackBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnNavLeftShoppingcart, @NonNull TextView tvShoppingcartLeft,
      @NonNull YxPolicyDescView vCommodityPolicyDesc) {
    this.rootView = rootView;
    this.btnNavLeftShoppingcart = btnNavLeftShoppingcart;
    this.tvShoppingcartLeft = tvShoppingcartLeft;
    this.vCommodityPolicyDesc = vCommodityPolicyDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShoppingcartLeftBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShoppingcartLeftBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; addView attaches only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_shoppingcart_left_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShoppingcartLeftBackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and the first null one breaks out with id naming it. So a
      // missing tv_shoppingcart_left is reported, and v_commodity_policy_desc is not searched.
      id = R.id.btn_nav_left_shoppingcart;
      ImageView btnNavLeftShoppingcart = ViewBindings.findChildViewById(rootView, id);
      if (btnNavLeftShoppingcart == null) {
        break missingId;
      }

      id = R.id.tv_shoppingcart_left;
      TextView tvShoppingcartLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvShoppingcartLeft == null) {
        break missingId;
      }

      // The generic lookup result is cast to YxPolicyDescView on assignment. A view of another
      // class with this ID therefore throws ClassCastException rather than the missing-view error.
      id = R.id.v_commodity_policy_desc;
      YxPolicyDescView vCommodityPolicyDesc = ViewBindings.findChildViewById(rootView, id);
      if (vCommodityPolicyDesc == null) {
        break missingId;
      }

      // The root type is checked here, after the lookups; a non-LinearLayout root throws
      // ClassCastException.
      return new ViewShoppingcartLeftBackBinding((LinearLayout) rootView, btnNavLeftShoppingcart,
          tvShoppingcartLeft, vCommodityPolicyDesc);
    }
    // Reached only by a break; converts the int id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
