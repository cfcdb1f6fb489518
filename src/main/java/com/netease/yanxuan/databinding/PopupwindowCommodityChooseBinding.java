/*
 * Gives typed access to the popupwindow_commodity_choose layout: a LinearLayout root and twelve
 * children looked up by id. The child with id lv_amount is wrapped in a
 * ViewGoodsDetailCommodityAmountChooseBinding rather than kept as a raw View. Both inflate
 * overloads build the tree and pass it to bind, which resolves the ids in a fixed order and throws
 * at the first absent one. Only a fully resolved set reaches the private constructor, so every
 * public field is non-null once an instance exists.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.flowlayout.FlowLayout;
import com.netease.yanxuan.module.goods.view.shopingcart.ShoppingCartView;
import com.netease.yanxuan.module.goods.view.specpanel.service.GoodServicePanel;

public final class PopupwindowCommodityChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShoppingCartView bottomBar;

  /**
   * This field is filled from the view with id btn_size_assistant, so its name does not match its
   * layout id.
   */
  @NonNull
  public final LinearLayout btnCaldeNex;

  @NonNull
  public final GoodServicePanel gspServiceList;

  @NonNull
  public final LinearLayout linearCommoditySpecContainer;

  /**
   * This field holds the nested binding object built from the lv_amount view, not the view itself;
   * the included layout's children are reached through it.
   */
  @NonNull
  public final ViewGoodsDetailCommodityAmountChooseBinding lvAmount;

  @NonNull
  public final LinearLayout popContainer;

  @NonNull
  public final FlowLayout purchaseMethodsContainer;

  @NonNull
  public final TextView purchaseMethodsDesc;

  @NonNull
  public final ConstraintLayout purchaseMethodsModule;

  @NonNull
  public final TextView purchaseMethodsTitle;

  @NonNull
  public final TextView tvAutoShelfTime;

  @NonNull
  public final TextView tvCommoditySpecTips;

  private PopupwindowCommodityChooseBinding(@NonNull LinearLayout rootView,
      @NonNull ShoppingCartView bottomBar, @NonNull LinearLayout btnCaldeNex,
      @NonNull GoodServicePanel gspServiceList,
      @NonNull LinearLayout linearCommoditySpecContainer,
      @NonNull ViewGoodsDetailCommodityAmountChooseBinding lvAmount,
      @NonNull LinearLayout popContainer, @NonNull FlowLayout purchaseMethodsContainer,
      @NonNull TextView purchaseMethodsDesc, @NonNull ConstraintLayout purchaseMethodsModule,
      @NonNull TextView purchaseMethodsTitle, @NonNull TextView tvAutoShelfTime,
      @NonNull TextView tvCommoditySpecTips) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnCaldeNex = btnCaldeNex;
    this.gspServiceList = gspServiceList;
    this.linearCommoditySpecContainer = linearCommoditySpecContainer;
    this.lvAmount = lvAmount;
    this.popContainer = popContainer;
    this.purchaseMethodsContainer = purchaseMethodsContainer;
    this.purchaseMethodsDesc = purchaseMethodsDesc;
    this.purchaseMethodsModule = purchaseMethodsModule;
    this.purchaseMethodsTitle = purchaseMethodsTitle;
    this.tvAutoShelfTime = tvAutoShelfTime;
    this.tvCommoditySpecTips = tvCommoditySpecTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowCommodityChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowCommodityChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; addView runs only when attachToParent is true,
    // and a null parent there throws a NullPointerException.
    View root = inflater.inflate(R.layout.popupwindow_commodity_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowCommodityChooseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The ids are checked one by one in this order, and each failure breaks out with id still
      // set to the view that was not found.
      id = R.id.bottom_bar;
      ShoppingCartView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // The layout id here, btn_size_assistant, differs from the field name btnCaldeNex. Renaming
      // either one means following this line rather than matching names.
      id = R.id.btn_size_assistant;
      LinearLayout btnCaldeNex = ViewBindings.findChildViewById(rootView, id);
      if (btnCaldeNex == null) {
        break missingId;
      }

      id = R.id.gsp_service_list;
      GoodServicePanel gspServiceList = ViewBindings.findChildViewById(rootView, id);
      if (gspServiceList == null) {
        break missingId;
      }

      id = R.id.linear_commodity_spec_container;
      LinearLayout linearCommoditySpecContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearCommoditySpecContainer == null) {
        break missingId;
      }

      id = R.id.lv_amount;
      // lv_amount is fetched as a plain View because it is the root of an included layout that
      // gets its own binding below.
      View lvAmount = ViewBindings.findChildViewById(rootView, id);
      if (lvAmount == null) {
        break missingId;
      }
      // The nested bind runs before pop_container and the ids after it are checked. Any exception
      // it throws propagates from here first, with its own message, not through the missingId
      // path.
      ViewGoodsDetailCommodityAmountChooseBinding binding_lvAmount = ViewGoodsDetailCommodityAmountChooseBinding.bind(lvAmount);

      id = R.id.pop_container;
      LinearLayout popContainer = ViewBindings.findChildViewById(rootView, id);
      if (popContainer == null) {
        break missingId;
      }

      id = R.id.purchase_methods_container;
      FlowLayout purchaseMethodsContainer = ViewBindings.findChildViewById(rootView, id);
      if (purchaseMethodsContainer == null) {
        break missingId;
      }

      id = R.id.purchase_methods_desc;
      TextView purchaseMethodsDesc = ViewBindings.findChildViewById(rootView, id);
      if (purchaseMethodsDesc == null) {
        break missingId;
      }

      id = R.id.purchase_methods_module;
      ConstraintLayout purchaseMethodsModule = ViewBindings.findChildViewById(rootView, id);
      if (purchaseMethodsModule == null) {
        break missingId;
      }

      id = R.id.purchase_methods_title;
      TextView purchaseMethodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseMethodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_auto_shelf_time;
      TextView tvAutoShelfTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoShelfTime == null) {
        break missingId;
      }

      id = R.id.tv_commodity_spec_tips;
      TextView tvCommoditySpecTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCommoditySpecTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. The arguments must
      // stay in the constructor's parameter order, because several of them share the types
      // LinearLayout and TextView and the compiler would not catch a swap between those.
      return new PopupwindowCommodityChooseBinding((LinearLayout) rootView, bottomBar,
          btnCaldeNex, gspServiceList, linearCommoditySpecContainer, binding_lvAmount,
          popContainer, purchaseMethodsContainer, purchaseMethodsDesc, purchaseMethodsModule,
          purchaseMethodsTitle, tvAutoShelfTime, tvCommoditySpecTips);
    }
    // Reached only through break. For example, if every view through purchase_methods_title is
    // found but tv_auto_shelf_time is not, id holds R.id.tv_auto_shelf_time and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
