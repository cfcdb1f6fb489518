/*
 * Binds the views of the gift commodity card layout so callers reach them through typed fields
 * instead of repeated id lookups. Either inflate overload creates the layout and passes its root
 * to bind, and bind can also wrap a root inflated elsewhere. bind looks up each required child by
 * id, in field order, and stops at the first one that is absent by throwing with that id's
 * resource name. The constructor runs only after every lookup has succeeded, so each public field
 * of a returned binding is non-null. Once built, the binding holds no state beyond these final
 * references.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;
import com.netease.yanxuan.module.pay.viewholder.extraservice.ExtraServiceView;
import com.netease.talnolor.module.pay.viewholder.extraservice.SleepingPlanView;
import com.netease.yanxuan.module.shoppingcart.view.CartServiceTips;

/**
 * Each public field holds one view of the card and is assigned once in the private constructor, so
 * instances come only from the inflate and bind factories.
 */
public final class ItemGiftCommodityItemCardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as giftViewContainer, because
   * bind casts the root once for each field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commodityRealItem;

  @NonNull
  public final TextView deliveryDate;

  @NonNull
  public final TextView deliveryDateDesc;

  @NonNull
  public final LinearLayout dividerHalf;

  @NonNull
  public final TextView enhanceTip;

  @NonNull
  public final TextView giftInfoNameTv;

  @NonNull
  public final TextView giftInfoSpecTvLastline;

  @NonNull
  public final FrameLayout giftLeftFiller;

  @NonNull
  public final TextView giftPurchaseInfoAmountTv;

  @NonNull
  public final TextView giftPurchaseInfoOriginPrice;

  @NonNull
  public final TextView giftPurchaseInfoPrefix;

  @NonNull
  public final TextView giftPurchaseInfoPriceTv;

  @NonNull
  public final SimpleDraweeView giftSnapshotIv;

  @NonNull
  public final TextView giftStatusTagTv;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot return
   * the same LinearLayout, and changes to it affect the whole card.
   */
  @NonNull
  public final LinearLayout giftViewContainer;

  @NonNull
  public final ImageView imgCommodityWarn;

  @NonNull
  public final ImageView ivDeliveryDateEdit;

  @NonNull
  public final ImageView ivDeliveryLeaveMessageEdit;

  @NonNull
  public final CartServiceTips lvGiftServiceEntrance;

  @NonNull
  public final LinearLayout lvTopContent;

  @NonNull
  public final LinearLayout predetermineDelivery;

  @NonNull
  public final LinearLayout predetermineDeliveryRight;

  @NonNull
  public final LinearLayout predetermineLeaveMessage;

  @NonNull
  public final LinearLayout predetermineLeaveMessageRight;

  @NonNull
  public final TextView tvCommodityWarn;

  @NonNull
  public final EditText tvDeliveryLeaveMessageContent;

  @NonNull
  public final YxTextView tvDeliveryLeaveMessageTypeDesc;

  @NonNull
  public final ExtraServiceView vExtraService;

  @NonNull
  public final SleepingPlanView vSleepingPlan;

  @NonNull
  public final LinearLayout warnIconTipContainer;

  @NonNull
  public final LinearLayout warnInfoContainer;

  /**
   * Private so that only bind can call it, after every argument has been checked for null; it only
   * stores references and makes no checks of its own.
   */
  private ItemGiftCommodityItemCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commodityRealItem, @NonNull TextView deliveryDate,
      @NonNull TextView deliveryDateDesc, @NonNull LinearLayout dividerHalf,
      @NonNull TextView enhanceTip, @NonNull TextView giftInfoNameTv,
      @NonNull TextView giftInfoSpecTvLastline, @NonNull FrameLayout giftLeftFiller,
      @NonNull TextView giftPurchaseInfoAmountTv, @NonNull TextView giftPurchaseInfoOriginPrice,
      @NonNull TextView giftPurchaseInfoPrefix, @NonNull TextView giftPurchaseInfoPriceTv,
      @NonNull SimpleDraweeView giftSnapshotIv, @NonNull TextView giftStatusTagTv,
      @NonNull LinearLayout giftViewContainer, @NonNull ImageView imgCommodityWarn,
      @NonNull ImageView ivDeliveryDateEdit, @NonNull ImageView ivDeliveryLeaveMessageEdit,
      @NonNull CartServiceTips lvGiftServiceEntrance, @NonNull LinearLayout lvTopContent,
      @NonNull LinearLayout predetermineDelivery, @NonNull LinearLayout predetermineDeliveryRight,
      @NonNull LinearLayout predetermineLeaveMessage,
      @NonNull LinearLayout predetermineLeaveMessageRight, @NonNull TextView tvCommodityWarn,
      @NonNull EditText tvDeliveryLeaveMessageContent,
      @NonNull YxTextView tvDeliveryLeaveMessageTypeDesc, @NonNull ExtraServiceView vExtraService,
      @NonNull SleepingPlanView vSleepingPlan, @NonNull LinearLayout warnIconTipContainer,
      @NonNull LinearLayout warnInfoContainer) {
    this.rootView = rootView;
    this.commodityRealItem = commodityRealItem;
    this.deliveryDate = deliveryDate;
    this.deliveryDateDesc = deliveryDateDesc;
    this.dividerHalf = dividerHalf;
    this.enhanceTip = enhanceTip;
    this.giftInfoNameTv = giftInfoNameTv;
    this.giftInfoSpecTvLastline = giftInfoSpecTvLastline;
    this.giftLeftFiller = giftLeftFiller;
    this.giftPurchaseInfoAmountTv = giftPurchaseInfoAmountTv;
    this.giftPurchaseInfoOriginPrice = giftPurchaseInfoOriginPrice;
    this.giftPurchaseInfoPrefix = giftPurchaseInfoPrefix;
    this.giftPurchaseInfoPriceTv = giftPurchaseInfoPriceTv;
    this.giftSnapshotIv = giftSnapshotIv;
    this.giftStatusTagTv = giftStatusTagTv;
    this.giftViewContainer = giftViewContainer;
    this.imgCommodityWarn = imgCommodityWarn;
    this.ivDeliveryDateEdit = ivDeliveryDateEdit;
    this.ivDeliveryLeaveMessageEdit = ivDeliveryLeaveMessageEdit;
    this.lvGiftServiceEntrance = lvGiftServiceEntrance;
    this.lvTopContent = lvTopContent;
    this.predetermineDelivery = predetermineDelivery;
    this.predetermineDeliveryRight = predetermineDeliveryRight;
    this.predetermineLeaveMessage = predetermineLeaveMessage;
    this.predetermineLeaveMessageRight = predetermineLeaveMessageRight;
    this.tvCommodityWarn = tvCommodityWarn;
    this.tvDeliveryLeaveMessageContent = tvDeliveryLeaveMessageContent;
    this.tvDeliveryLeaveMessageTypeDesc = tvDeliveryLeaveMessageTypeDesc;
    this.vExtraService = vExtraService;
    this.vSleepingPlan = vSleepingPlan;
    this.warnIconTipContainer = warnIconTipContainer;
    this.warnInfoContainer = warnInfoContainer;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so layout params declared on the root in XML are not resolved against
   * any container, and the returned root is left detached.
   */
  @NonNull
  public static ItemGiftCommodityItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it supplies layout params for the inflated root even if attachToParent
   * is false.
   */
  @NonNull
  public static ItemGiftCommodityItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false in every case, so the call returns the layout root and not
    // the parent, which bind needs as its starting point.
    View root = inflater.inflate(R.layout.item_gift_commodity_item_card, parent, false);
    // With true, parent must be non-null, or addView fails; the root is added after parent's
    // existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups start from the root, so the result is the same whether or not the root was just
    // added to a parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains the required ids. The root itself must be a
   * LinearLayout, or the casts that follow throw ClassCastException.
   */
  @NonNull
  public static ItemGiftCommodityItemCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A missing view breaks out of this block, skipping the return, and control falls through to
    // the throw below with id still holding the failed lookup.
    missingId: {
      id = R.id.commodity_real_item;
      // The generic result is assigned to the declared type, so a view that has this id but a
      // different class fails with ClassCastException here, not with the missing-view error.
      LinearLayout commodityRealItem = ViewBindings.findChildViewById(rootView, id);
      if (commodityRealItem == null) {
        break missingId;
      }

      id = R.id.delivery_date;
      TextView deliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDate == null) {
        break missingId;
      }

      id = R.id.delivery_date_desc;
      TextView deliveryDateDesc = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateDesc == null) {
        break missingId;
      }

      id = R.id.divider_half;
      LinearLayout dividerHalf = ViewBindings.findChildViewById(rootView, id);
      if (dividerHalf == null) {
        break missingId;
      }

      id = R.id.enhance_tip;
      TextView enhanceTip = ViewBindings.findChildViewById(rootView, id);
      if (enhanceTip == null) {
        break missingId;
      }

      id = R.id.gift_info_name_tv;
      TextView giftInfoNameTv = ViewBindings.findChildViewById(rootView, id);
      if (giftInfoNameTv == null) {
        break missingId;
      }

      id = R.id.gift_info_spec_tv_lastline;
      TextView giftInfoSpecTvLastline = ViewBindings.findChildViewById(rootView, id);
      if (giftInfoSpecTvLastline == null) {
        break missingId;
      }

      id = R.id.gift_left_filler;
      FrameLayout giftLeftFiller = ViewBindings.findChildViewById(rootView, id);
      if (giftLeftFiller == null) {
        break missingId;
      }

      id = R.id.gift_purchase_info_amount_tv;
      TextView giftPurchaseInfoAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (giftPurchaseInfoAmountTv == null) {
        break missingId;
      }

      id = R.id.gift_purchase_info_origin_price;
      TextView giftPurchaseInfoOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (giftPurchaseInfoOriginPrice == null) {
        break missingId;
      }

      id = R.id.gift_purchase_info_prefix;
      TextView giftPurchaseInfoPrefix = ViewBindings.findChildViewById(rootView, id);
      if (giftPurchaseInfoPrefix == null) {
        break missingId;
      }

      id = R.id.gift_purchase_info_price_tv;
      TextView giftPurchaseInfoPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (giftPurchaseInfoPriceTv == null) {
        break missingId;
      }

      id = R.id.gift_snapshot_iv;
      SimpleDraweeView giftSnapshotIv = ViewBindings.findChildViewById(rootView, id);
      if (giftSnapshotIv == null) {
        break missingId;
      }

      id = R.id.gift_status_tag_tv;
      TextView giftStatusTagTv = ViewBindings.findChildViewById(rootView, id);
      if (giftStatusTagTv == null) {
        break missingId;
      }

      // The root view is used directly, with no id lookup or null check; if the root is not a
      // LinearLayout, this cast throws.
      LinearLayout giftViewContainer = (LinearLayout) rootView;

      id = R.id.img_commodity_warn;
      ImageView imgCommodityWarn = ViewBindings.findChildViewById(rootView, id);
      if (imgCommodityWarn == null) {
        break missingId;
      }

      id = R.id.iv_delivery_date_edit;
      ImageView ivDeliveryDateEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryDateEdit == null) {
        break missingId;
      }

      id = R.id.iv_delivery_leave_message_edit;
      ImageView ivDeliveryLeaveMessageEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryLeaveMessageEdit == null) {
        break missingId;
      }

      id = R.id.lv_gift_service_entrance;
      CartServiceTips lvGiftServiceEntrance = ViewBindings.findChildViewById(rootView, id);
      if (lvGiftServiceEntrance == null) {
        break missingId;
      }

      id = R.id.lv_top_content;
      LinearLayout lvTopContent = ViewBindings.findChildViewById(rootView, id);
      if (lvTopContent == null) {
        break missingId;
      }

      id = R.id.predetermine_delivery;
      LinearLayout predetermineDelivery = ViewBindings.findChildViewById(rootView, id);
      if (predetermineDelivery == null) {
        break missingId;
      }

      id = R.id.predetermine_delivery_right;
      LinearLayout predetermineDeliveryRight = ViewBindings.findChildViewById(rootView, id);
      if (predetermineDeliveryRight == null) {
        break missingId;
      }

      id = R.id.predetermine_leave_message;
      LinearLayout predetermineLeaveMessage = ViewBindings.findChildViewById(rootView, id);
      if (predetermineLeaveMessage == null) {
        break missingId;
      }

      id = R.id.predetermine_leave_message_right;
      LinearLayout predetermineLeaveMessageRight = ViewBindings.findChildViewById(rootView, id);
      if (predetermineLeaveMessageRight == null) {
        break missingId;
      }

      id = R.id.tv_commodity_warn;
      TextView tvCommodityWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityWarn == null) {
        break missingId;
      }

      id = R.id.tv_delivery_leave_message_content;
      EditText tvDeliveryLeaveMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryLeaveMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_delivery_leave_message_type_desc;
      YxTextView tvDeliveryLeaveMessageTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryLeaveMessageTypeDesc == null) {
        break missingId;
      }

      id = R.id.v_extra_service;
      ExtraServiceView vExtraService = ViewBindings.findChildViewById(rootView, id);
      if (vExtraService == null) {
        break missingId;
      }

      id = R.id.vSleepingPlan;
      SleepingPlanView vSleepingPlan = ViewBindings.findChildViewById(rootView, id);
      if (vSleepingPlan == null) {
        break missingId;
      }

      id = R.id.warn_icon_tip_container;
      LinearLayout warnIconTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (warnIconTipContainer == null) {
        break missingId;
      }

      id = R.id.warn_info_container;
      LinearLayout warnInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (warnInfoContainer == null) {
        break missingId;
      }

      // Reached only when all 30 id lookups found a view. The root is passed twice, as rootView
      // and as giftViewContainer.
      return new ItemGiftCommodityItemCardBinding((LinearLayout) rootView, commodityRealItem,
          deliveryDate, deliveryDateDesc, dividerHalf, enhanceTip, giftInfoNameTv,
          giftInfoSpecTvLastline, giftLeftFiller, giftPurchaseInfoAmountTv,
          giftPurchaseInfoOriginPrice, giftPurchaseInfoPrefix, giftPurchaseInfoPriceTv,
          giftSnapshotIv, giftStatusTagTv, giftViewContainer, imgCommodityWarn,
          ivDeliveryDateEdit, ivDeliveryLeaveMessageEdit, lvGiftServiceEntrance, lvTopContent,
          predetermineDelivery, predetermineDeliveryRight, predetermineLeaveMessage,
          predetermineLeaveMessageRight, tvCommodityWarn, tvDeliveryLeaveMessageContent,
          tvDeliveryLeaveMessageTypeDesc, vExtraService, vSleepingPlan, warnIconTipContainer,
          warnInfoContainer);
    }
    // getResourceName returns the "package:type/entry" form. For example, if delivery_date is
    // absent, id still holds R.id.delivery_date and the message ends in ":id/delivery_date".
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing id in lookup order; views after it are never checked, so
    // several missing ids show up one per run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
