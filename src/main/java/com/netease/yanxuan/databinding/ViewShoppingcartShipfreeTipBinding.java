/*
 * Binds the ship-free tip layout to typed fields. inflate builds the view tree from the layout
 * resource, and bind looks up the three required children by id, failing with an exception that
 * names the first one absent. The layout root is itself a ShoppingCartShipFreeTip, exposed both
 * through getRoot() and as lvShipFreeBanner.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.shoppingcart.activity.ShoppingCartShipFreeTip;

public final class ViewShoppingcartShipfreeTipBinding implements ViewBinding {
  @NonNull
  private final ShoppingCartShipFreeTip rootView;

  @NonNull
  public final ShoppingCartShipFreeTip lvShipFreeBanner;

  @NonNull
  public final TextView tvMergeOrder;

  @NonNull
  public final ImageView tvShipArrow;

  @NonNull
  public final TextView tvShipFreeBanner;

  private ViewShoppingcartShipfreeTipBinding(@NonNull ShoppingCartShipFreeTip rootView,
      @NonNull ShoppingCartShipFreeTip lvShipFreeBanner, @NonNull TextView tvMergeOrder,
      @NonNull ImageView tvShipArrow, @NonNull TextView tvShipFreeBanner) {
    this.rootView = rootView;
    this.lvShipFreeBanner = lvShipFreeBanner;
    this.tvMergeOrder = tvMergeOrder;
    this.tvShipArrow = tvShipArrow;
    this.tvShipFreeBanner = tvShipFreeBanner;
  }

  @Override
  @NonNull
  public ShoppingCartShipFreeTip getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShoppingcartShipfreeTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShoppingcartShipfreeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params; attaching, when
    // asked for, is done separately just below.
    View root = inflater.inflate(R.layout.view_shoppingcart_shipfree_tip, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShoppingcartShipfreeTipBinding bind(@NonNull View rootView) {
    // The root view is the banner itself, so this cast throws ClassCastException if the layout's
    // root is of any other type.
    ShoppingCartShipFreeTip lvShipFreeBanner = (ShoppingCartShipFreeTip) rootView;
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id at the failed
    // lookup. Lookups run in order: merge-order text, arrow image, banner text. Only the first
    // missing view is reported.
    missingId: {
      id = R.id.tv_merge_order;
      TextView tvMergeOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvMergeOrder == null) {
        break missingId;
      }

      id = R.id.tv_ship_arrow;
      ImageView tvShipArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvShipArrow == null) {
        break missingId;
      }

      id = R.id.tv_ship_free_banner;
      TextView tvShipFreeBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvShipFreeBanner == null) {
        break missingId;
      }

      return new ViewShoppingcartShipfreeTipBinding((ShoppingCartShipFreeTip) rootView,
          lvShipFreeBanner, tvMergeOrder, tvShipArrow, tvShipFreeBanner);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
