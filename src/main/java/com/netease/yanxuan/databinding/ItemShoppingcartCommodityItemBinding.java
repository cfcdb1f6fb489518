/*
 * Binds the item_shoppingcart_commodity_item layout, whose root is a LinearLayout, to typed fields
 * for one cart commodity row. These cover selection, snapshot, tag, customization, service and
 * promotion views and a tag RecyclerView. The commodity_info child is not kept as a raw view; it
 * is wrapped in its own ItemShoppingcartCommodityItemSpecBinding, so callers reach that nested
 * layout through the binding its bind returns. The inflate overloads funnel into bind, which
 * checks each required id in field order and throws on the first one absent.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.shoppingcart.view.CartServiceTips;
import com.netease.yanxuan.module.shoppingcart.view.PromotionTipInfoPanel;

public final class ItemShoppingcartCommodityItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding built from the commodity_info child, not the child view itself.
   */
  @NonNull
  public final ItemShoppingcartCommodityItemSpecBinding commodityInfo;

  @NonNull
  public final FrameLayout commodityItemSnapshotContainer;

  @NonNull
  public final RelativeLayout commodityRealItem;

  @NonNull
  public final TextView commodityRecTagTv;

  @NonNull
  public final CheckBox commoditySelectCb;

  @NonNull
  public final FrameLayout commoditySelectCbContainer;

  @NonNull
  public final SimpleDraweeView commoditySnapshotIv;

  @NonNull
  public final TextView commodityStatusTagTv;

  /**
   * Typed as plain View, so any view class under divider_in_container passes the lookup.
   */
  @NonNull
  public final View dividerInContainer;

  @NonNull
  public final FrameLayout flCommoditySelectContainer;

  @NonNull
  public final PromotionTipInfoPanel flPromotionTips;

  @NonNull
  public final ImageView ivCustomizationInfo;

  @NonNull
  public final LinearLayout llCustomizationInfo;

  @NonNull
  public final LinearLayout lvExtraService;

  @NonNull
  public final CartServiceTips lvServiceEntrance;

  @NonNull
  public final RecyclerView rvTagList;

  @NonNull
  public final TextView tvCustomizationInfo;

  @NonNull
  public final TextView tvLeftTag;

  /**
   * Private, so instances come only from bind after every required view has been found.
   */
  private ItemShoppingcartCommodityItemBinding(@NonNull LinearLayout rootView,
      @NonNull ItemShoppingcartCommodityItemSpecBinding commodityInfo,
      @NonNull FrameLayout commodityItemSnapshotContainer,
      @NonNull RelativeLayout commodityRealItem, @NonNull TextView commodityRecTagTv,
      @NonNull CheckBox commoditySelectCb, @NonNull FrameLayout commoditySelectCbContainer,
      @NonNull SimpleDraweeView commoditySnapshotIv, @NonNull TextView commodityStatusTagTv,
      @NonNull View dividerInContainer, @NonNull FrameLayout flCommoditySelectContainer,
      @NonNull PromotionTipInfoPanel flPromotionTips, @NonNull ImageView ivCustomizationInfo,
      @NonNull LinearLayout llCustomizationInfo, @NonNull LinearLayout lvExtraService,
      @NonNull CartServiceTips lvServiceEntrance, @NonNull RecyclerView rvTagList,
      @NonNull TextView tvCustomizationInfo, @NonNull TextView tvLeftTag) {
    this.rootView = rootView;
    this.commodityInfo = commodityInfo;
    this.commodityItemSnapshotContainer = commodityItemSnapshotContainer;
    this.commodityRealItem = commodityRealItem;
    this.commodityRecTagTv = commodityRecTagTv;
    this.commoditySelectCb = commoditySelectCb;
    this.commoditySelectCbContainer = commoditySelectCbContainer;
    this.commoditySnapshotIv = commoditySnapshotIv;
    this.commodityStatusTagTv = commodityStatusTagTv;
    this.dividerInContainer = dividerInContainer;
    this.flCommoditySelectContainer = flCommoditySelectContainer;
    this.flPromotionTips = flPromotionTips;
    this.ivCustomizationInfo = ivCustomizationInfo;
    this.llCustomizationInfo = llCustomizationInfo;
    this.lvExtraService = lvExtraService;
    this.lvServiceEntrance = lvServiceEntrance;
    this.rvTagList = rvTagList;
    this.tvCustomizationInfo = tvCustomizationInfo;
    this.tvLeftTag = tvLeftTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ItemShoppingcartCommodityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingcartCommodityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params; the view is never attached here.
    // When attachToParent is true it is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shoppingcart_commodity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingcartCommodityItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the throw at the end. id is reassigned before every lookup,
    // so it still names the view that was not found. For example, if every view through
    // commodity_snapshot_iv is found but commodity_status_tag_tv is not, the message ends with the
    // resource name of R.id.commodity_status_tag_tv.
    missingId: {
      id = R.id.commodity_info;
      // Only the presence of commodity_info is checked here. Its inner views are resolved by the
      // nested bind on the next step, before any later id of this layout is checked.
      View commodityInfo = ViewBindings.findChildViewById(rootView, id);
      if (commodityInfo == null) {
        break missingId;
      }
      ItemShoppingcartCommodityItemSpecBinding binding_commodityInfo = ItemShoppingcartCommodityItemSpecBinding.bind(commodityInfo);

      id = R.id.commodity_item_snapshot_container;
      // The typed lookup relies on an unchecked cast inside ViewBindings. A view of another class
      // under this id therefore raises ClassCastException at this assignment instead of reaching
      // the missing-id error.
      FrameLayout commodityItemSnapshotContainer = ViewBindings.findChildViewById(rootView, id);
      if (commodityItemSnapshotContainer == null) {
        break missingId;
      }

      id = R.id.commodity_real_item;
      RelativeLayout commodityRealItem = ViewBindings.findChildViewById(rootView, id);
      if (commodityRealItem == null) {
        break missingId;
      }

      id = R.id.commodity_rec_tag_tv;
      TextView commodityRecTagTv = ViewBindings.findChildViewById(rootView, id);
      if (commodityRecTagTv == null) {
        break missingId;
      }

      id = R.id.commodity_select_cb;
      CheckBox commoditySelectCb = ViewBindings.findChildViewById(rootView, id);
      if (commoditySelectCb == null) {
        break missingId;
      }

      id = R.id.commodity_select_cb_container;
      FrameLayout commoditySelectCbContainer = ViewBindings.findChildViewById(rootView, id);
      if (commoditySelectCbContainer == null) {
        break missingId;
      }

      id = R.id.commodity_snapshot_iv;
      SimpleDraweeView commoditySnapshotIv = ViewBindings.findChildViewById(rootView, id);
      if (commoditySnapshotIv == null) {
        break missingId;
      }

      id = R.id.commodity_status_tag_tv;
      TextView commodityStatusTagTv = ViewBindings.findChildViewById(rootView, id);
      if (commodityStatusTagTv == null) {
        break missingId;
      }

      id = R.id.divider_in_container;
      View dividerInContainer = ViewBindings.findChildViewById(rootView, id);
      if (dividerInContainer == null) {
        break missingId;
      }

      id = R.id.fl_commodity_select_container;
      FrameLayout flCommoditySelectContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCommoditySelectContainer == null) {
        break missingId;
      }

      id = R.id.fl_promotion_tips;
      // PromotionTipInfoPanel is a custom view type, so the layout must place that exact class, or
      // a subclass, under fl_promotion_tips.
      PromotionTipInfoPanel flPromotionTips = ViewBindings.findChildViewById(rootView, id);
      if (flPromotionTips == null) {
        break missingId;
      }

      id = R.id.iv_customization_info;
      ImageView ivCustomizationInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomizationInfo == null) {
        break missingId;
      }

      id = R.id.ll_customization_info;
      LinearLayout llCustomizationInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCustomizationInfo == null) {
        break missingId;
      }

      id = R.id.lv_extra_service;
      LinearLayout lvExtraService = ViewBindings.findChildViewById(rootView, id);
      if (lvExtraService == null) {
        break missingId;
      }

      id = R.id.lv_service_entrance;
      CartServiceTips lvServiceEntrance = ViewBindings.findChildViewById(rootView, id);
      if (lvServiceEntrance == null) {
        break missingId;
      }

      id = R.id.rv_tag_list;
      // bind sets no adapter or layout manager on this RecyclerView; it only finds it.
      RecyclerView rvTagList = ViewBindings.findChildViewById(rootView, id);
      if (rvTagList == null) {
        break missingId;
      }

      id = R.id.tv_customization_info;
      TextView tvCustomizationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomizationInfo == null) {
        break missingId;
      }

      id = R.id.tv_left_tag;
      TextView tvLeftTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTag == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ItemShoppingcartCommodityItemBinding((LinearLayout) rootView, binding_commodityInfo,
          commodityItemSnapshotContainer, commodityRealItem, commodityRecTagTv, commoditySelectCb,
          commoditySelectCbContainer, commoditySnapshotIv, commodityStatusTagTv, dividerInContainer,
          flCommoditySelectContainer, flPromotionTips, ivCustomizationInfo, llCustomizationInfo,
          lvExtraService, lvServiceEntrance, rvTagList, tvCustomizationInfo, tvLeftTag);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
