/*
 * Binds the commodity-service list item: a LinearLayout root, also exposed as tvService, holding a
 * btn_open_spec TextView and an lv_service_container LinearLayout. bind looks up each required
 * child in order and builds the binding only when all are found. Otherwise it reports the first
 * missing ID by its resource name.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemShoppingcartCommodityServiceLvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOpenSpec;

  @NonNull
  public final LinearLayout lvServiceContainer;

  @NonNull
  public final LinearLayout tvService;

  private ItemShoppingcartCommodityServiceLvItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnOpenSpec, @NonNull LinearLayout lvServiceContainer,
      @NonNull LinearLayout tvService) {
    this.rootView = rootView;
    this.btnOpenSpec = btnOpenSpec;
    this.lvServiceContainer = lvServiceContainer;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingcartCommodityServiceLvItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingcartCommodityServiceLvItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shoppingcart_commodity_service_lv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingcartCommodityServiceLvItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the return, so control reaches the error path with
    // id still holding the ID that was being looked up.
    missingId: {
      // id is assigned before each lookup so the error message names the view that failed.
      // btn_open_spec is checked first, so if both children are missing, the message names it.
      id = R.id.btn_open_spec;
      TextView btnOpenSpec = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenSpec == null) {
        break missingId;
      }

      id = R.id.lv_service_container;
      LinearLayout lvServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (lvServiceContainer == null) {
        break missingId;
      }

      // No lookup is made for tvService: it is the root cast to LinearLayout, the same object that
      // getRoot returns.
      LinearLayout tvService = (LinearLayout) rootView;

      return new ItemShoppingcartCommodityServiceLvItemBinding((LinearLayout) rootView, btnOpenSpec,
          lvServiceContainer, tvService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
