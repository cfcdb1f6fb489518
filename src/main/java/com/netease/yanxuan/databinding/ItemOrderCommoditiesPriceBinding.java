/*
 * Wraps the item_order_commodities_price layout in an object that holds a typed, final reference
 * to each view with an id, so callers can reach the price rows, help links and labels without
 * their own lookups. There are two ways in. Either inflate overload builds the view tree from the
 * layout resource and passes its root to bind, or a caller hands an already inflated root straight
 * to bind. bind finds every child id in a fixed order and then calls the private constructor,
 * which only stores the references. Nothing changes after construction, and getRoot returns the
 * same root view that bind received.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * A successful return therefore means all 63 child references were found and none is null.
 */
public final class ItemOrderCommoditiesPriceBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout. It is the view the caller places in, or
   * already has in, its hierarchy, and getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the view found under the id with the same name in snake case,
   * here R.id.activity_price_container. The field's declared type is the class that bind requires
   * that view to be.
   */
  @NonNull
  public final LinearLayout activityPriceContainer;

  @NonNull
  public final LinearLayout activityPriceHelpLl;

  @NonNull
  public final LinearLayout bonusContainer;

  @NonNull
  public final LinearLayout bonusHelpLl;

  @NonNull
  public final TextView bonusTv;

  @NonNull
  public final LinearLayout commoditiesCommonPriceCollection;

  @NonNull
  public final LinearLayout commoditiesDeliveryContainer;

  @NonNull
  public final LinearLayout commoditiesDeliveryFreeContainer;

  @NonNull
  public final LinearLayout commoditiesNewSaveMoneyCardConsumeContainer;

  @NonNull
  public final LinearLayout commoditiesNewSaveMoneyCardContainer;

  /**
   * First of the FrameLayout fields. For these, the matching view in the layout must be a
   * FrameLayout or subclass, while most container fields around them are LinearLayout.
   */
  @NonNull
  public final FrameLayout commoditiesServiceContainer;

  @NonNull
  public final TextView commoditiesServicePriceName;

  @NonNull
  public final TextView commoditiesServicePriceTv;

  @NonNull
  public final LinearLayout commoditiesSpecialPriceCollection;

  @NonNull
  public final TextView commoditiesSumPriceName;

  @NonNull
  public final TextView commoditiesSumPriceTv;

  @NonNull
  public final TextView commoditiesSuperMemCardPriceTv;

  @NonNull
  public final TextView commoditiesSuperMemCardSpendsName;

  @NonNull
  public final FrameLayout commoditiesSuperMemContainer;

  @NonNull
  public final TextView couponExpenseTv;

  @NonNull
  public final FrameLayout couponPriceContainer;

  @NonNull
  public final TextView deliveryExpenseTv;

  @NonNull
  public final TextView deliveryFreeExpenseTv;

  @NonNull
  public final LinearLayout deliveryFreePriceHelpLl;

  @NonNull
  public final TextView deliveryFreeTitle;

  @NonNull
  public final LinearLayout deliveryPriceHelpLl;

  @NonNull
  public final LinearLayout deliveryPriceTipContainer;

  @NonNull
  public final TextView giftCardsExpenseTv;

  @NonNull
  public final LinearLayout giftCardsHelpLl;

  @NonNull
  public final LinearLayout giftCardsPriceContainer;

  @NonNull
  public final TextView newSaveMoneyCardConsumeFee;

  @NonNull
  public final LinearLayout newSaveMoneyCardConsumeHelpLl;

  @NonNull
  public final TextView newSaveMoneyCardConsumeTitle;

  @NonNull
  public final TextView newSaveMoneyCardFee;

  @NonNull
  public final LinearLayout newSaveMoneyCardHelpLl;

  @NonNull
  public final TextView newSaveMoneyCardTitle;

  /**
   * Found under R.id.oca_price_prefix. Like every field here, it is set once by the constructor
   * and never reassigned.
   */
  @NonNull
  public final TextView ocaPricePrefix;

  @NonNull
  public final FrameLayout pickupCouponContainer;

  @NonNull
  public final TextView pickupCouponDescTv;

  @NonNull
  public final TextView pickupCouponExpenseTv;

  @NonNull
  public final TextView pointExchangeTv;

  @NonNull
  public final TextView pointExpenseTv;

  @NonNull
  public final FrameLayout pointPriceContainer;

  @NonNull
  public final FrameLayout pointPriceExchangeContainer;

  @NonNull
  public final LinearLayout proMemberContainer;

  @NonNull
  public final TextView proMemberDesc;

  @NonNull
  public final TextView proMemberDiscountTv;

  /**
   * One of two ImageView fields, the other being superMemFlag. All remaining non-container fields
   * are TextView.
   */
  @NonNull
  public final ImageView proMemberFlag;

  @NonNull
  public final FrameLayout rebateContainer;

  @NonNull
  public final TextView rebateDescTv;

  @NonNull
  public final TextView rebateExpenseTv;

  @NonNull
  public final LinearLayout redEnvelopContainer;

  @NonNull
  public final LinearLayout redEnvelopeHelpLl;

  @NonNull
  public final TextView redEnvelopeTv;

  @NonNull
  public final TextView showDeliveryExpenseTv;

  @NonNull
  public final TextView showDeliveryFreeExpenseTv;

  @NonNull
  public final TextView staffDescTv;

  @NonNull
  public final TextView staffDiscountTv;

  @NonNull
  public final LinearLayout staffHelpLl;

  @NonNull
  public final LinearLayout staffPriceContainer;

  @NonNull
  public final ImageView superMemFlag;

  @NonNull
  public final TextView tvActivityCouponPrice;

  /**
   * Last field in the alphabetical order by id that the fields, the constructor parameters and the
   * lookups in bind all follow.
   */
  @NonNull
  public final TextView tvActivityListName;

  /**
   * Takes its arguments by position, in the same alphabetical order as the fields. Many
   * neighbouring parameters share a type, so swapping two LinearLayout or TextView arguments in
   * bind's call would still compile yet wire fields to the wrong views. Any view added to the
   * binding needs a field, a parameter, an assignment and a lookup, each kept at the same
   * position.
   */
  private ItemOrderCommoditiesPriceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityPriceContainer, @NonNull LinearLayout activityPriceHelpLl,
      @NonNull LinearLayout bonusContainer, @NonNull LinearLayout bonusHelpLl,
      @NonNull TextView bonusTv, @NonNull LinearLayout commoditiesCommonPriceCollection,
      @NonNull LinearLayout commoditiesDeliveryContainer,
      @NonNull LinearLayout commoditiesDeliveryFreeContainer,
      @NonNull LinearLayout commoditiesNewSaveMoneyCardConsumeContainer,
      @NonNull LinearLayout commoditiesNewSaveMoneyCardContainer,
      @NonNull FrameLayout commoditiesServiceContainer,
      @NonNull TextView commoditiesServicePriceName, @NonNull TextView commoditiesServicePriceTv,
      @NonNull LinearLayout commoditiesSpecialPriceCollection,
      @NonNull TextView commoditiesSumPriceName, @NonNull TextView commoditiesSumPriceTv,
      @NonNull TextView commoditiesSuperMemCardPriceTv,
      @NonNull TextView commoditiesSuperMemCardSpendsName,
      @NonNull FrameLayout commoditiesSuperMemContainer, @NonNull TextView couponExpenseTv,
      @NonNull FrameLayout couponPriceContainer, @NonNull TextView deliveryExpenseTv,
      @NonNull TextView deliveryFreeExpenseTv, @NonNull LinearLayout deliveryFreePriceHelpLl,
      @NonNull TextView deliveryFreeTitle, @NonNull LinearLayout deliveryPriceHelpLl,
      @NonNull LinearLayout deliveryPriceTipContainer, @NonNull TextView giftCardsExpenseTv,
      @NonNull LinearLayout giftCardsHelpLl, @NonNull LinearLayout giftCardsPriceContainer,
      @NonNull TextView newSaveMoneyCardConsumeFee,
      @NonNull LinearLayout newSaveMoneyCardConsumeHelpLl,
      @NonNull TextView newSaveMoneyCardConsumeTitle, @NonNull TextView newSaveMoneyCardFee,
      @NonNull LinearLayout newSaveMoneyCardHelpLl, @NonNull TextView newSaveMoneyCardTitle,
      @NonNull TextView ocaPricePrefix, @NonNull FrameLayout pickupCouponContainer,
      @NonNull TextView pickupCouponDescTv, @NonNull TextView pickupCouponExpenseTv,
      @NonNull TextView pointExchangeTv, @NonNull TextView pointExpenseTv,
      @NonNull FrameLayout pointPriceContainer,
      @NonNull FrameLayout pointPriceExchangeContainer,
      @NonNull LinearLayout proMemberContainer, @NonNull TextView proMemberDesc,
      @NonNull TextView proMemberDiscountTv, @NonNull ImageView proMemberFlag,
      @NonNull FrameLayout rebateContainer, @NonNull TextView rebateDescTv,
      @NonNull TextView rebateExpenseTv, @NonNull LinearLayout redEnvelopContainer,
      @NonNull LinearLayout redEnvelopeHelpLl, @NonNull TextView redEnvelopeTv,
      @NonNull TextView showDeliveryExpenseTv, @NonNull TextView showDeliveryFreeExpenseTv,
      @NonNull TextView staffDescTv, @NonNull TextView staffDiscountTv,
      @NonNull LinearLayout staffHelpLl, @NonNull LinearLayout staffPriceContainer,
      @NonNull ImageView superMemFlag, @NonNull TextView tvActivityCouponPrice,
      @NonNull TextView tvActivityListName) {
    // Only stores references. No view is changed, measured or given a listener here, so building
    // the binding has no visible effect on the layout.
    this.rootView = rootView;
    this.activityPriceContainer = activityPriceContainer;
    this.activityPriceHelpLl = activityPriceHelpLl;
    this.bonusContainer = bonusContainer;
    this.bonusHelpLl = bonusHelpLl;
    this.bonusTv = bonusTv;
    this.commoditiesCommonPriceCollection = commoditiesCommonPriceCollection;
    this.commoditiesDeliveryContainer = commoditiesDeliveryContainer;
    this.commoditiesDeliveryFreeContainer = commoditiesDeliveryFreeContainer;
    this.commoditiesNewSaveMoneyCardConsumeContainer = commoditiesNewSaveMoneyCardConsumeContainer;
    this.commoditiesNewSaveMoneyCardContainer = commoditiesNewSaveMoneyCardContainer;
    this.commoditiesServiceContainer = commoditiesServiceContainer;
    this.commoditiesServicePriceName = commoditiesServicePriceName;
    this.commoditiesServicePriceTv = commoditiesServicePriceTv;
    this.commoditiesSpecialPriceCollection = commoditiesSpecialPriceCollection;
    this.commoditiesSumPriceName = commoditiesSumPriceName;
    this.commoditiesSumPriceTv = commoditiesSumPriceTv;
    this.commoditiesSuperMemCardPriceTv = commoditiesSuperMemCardPriceTv;
    this.commoditiesSuperMemCardSpendsName = commoditiesSuperMemCardSpendsName;
    this.commoditiesSuperMemContainer = commoditiesSuperMemContainer;
    this.couponExpenseTv = couponExpenseTv;
    this.couponPriceContainer = couponPriceContainer;
    this.deliveryExpenseTv = deliveryExpenseTv;
    this.deliveryFreeExpenseTv = deliveryFreeExpenseTv;
    this.deliveryFreePriceHelpLl = deliveryFreePriceHelpLl;
    this.deliveryFreeTitle = deliveryFreeTitle;
    this.deliveryPriceHelpLl = deliveryPriceHelpLl;
    this.deliveryPriceTipContainer = deliveryPriceTipContainer;
    this.giftCardsExpenseTv = giftCardsExpenseTv;
    this.giftCardsHelpLl = giftCardsHelpLl;
    this.giftCardsPriceContainer = giftCardsPriceContainer;
    this.newSaveMoneyCardConsumeFee = newSaveMoneyCardConsumeFee;
    this.newSaveMoneyCardConsumeHelpLl = newSaveMoneyCardConsumeHelpLl;
    this.newSaveMoneyCardConsumeTitle = newSaveMoneyCardConsumeTitle;
    this.newSaveMoneyCardFee = newSaveMoneyCardFee;
    this.newSaveMoneyCardHelpLl = newSaveMoneyCardHelpLl;
    this.newSaveMoneyCardTitle = newSaveMoneyCardTitle;
    this.ocaPricePrefix = ocaPricePrefix;
    this.pickupCouponContainer = pickupCouponContainer;
    this.pickupCouponDescTv = pickupCouponDescTv;
    this.pickupCouponExpenseTv = pickupCouponExpenseTv;
    this.pointExchangeTv = pointExchangeTv;
    this.pointExpenseTv = pointExpenseTv;
    this.pointPriceContainer = pointPriceContainer;
    this.pointPriceExchangeContainer = pointPriceExchangeContainer;
    this.proMemberContainer = proMemberContainer;
    this.proMemberDesc = proMemberDesc;
    this.proMemberDiscountTv = proMemberDiscountTv;
    this.proMemberFlag = proMemberFlag;
    this.rebateContainer = rebateContainer;
    this.rebateDescTv = rebateDescTv;
    this.rebateExpenseTv = rebateExpenseTv;
    this.redEnvelopContainer = redEnvelopContainer;
    this.redEnvelopeHelpLl = redEnvelopeHelpLl;
    this.redEnvelopeTv = redEnvelopeTv;
    this.showDeliveryExpenseTv = showDeliveryExpenseTv;
    this.showDeliveryFreeExpenseTv = showDeliveryFreeExpenseTv;
    this.staffDescTv = staffDescTv;
    this.staffDiscountTv = staffDiscountTv;
    this.staffHelpLl = staffHelpLl;
    this.staffPriceContainer = staffPriceContainer;
    this.superMemFlag = superMemFlag;
    this.tvActivityCouponPrice = tvActivityCouponPrice;
    this.tvActivityListName = tvActivityListName;
  }

  /**
   * Meets the ViewBinding contract with the narrower LinearLayout return type, which Java allows
   * as a covariant override, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and the layout_
   * attributes on the root element are not applied. Use the three-argument form when the view will
   * go into a known ViewGroup.
   */
  @NonNull
  public static ItemOrderCommoditiesPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the returned binding's root has no parent until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * view. When it is false, parent may be null and is used only to build the root's layout params.
   */
  @NonNull
  public static ItemOrderCommoditiesPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to LayoutInflater whatever attachToParent is. With true, inflate would return
    // the parent rather than the new root, and bind needs the inflated root itself. The parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_order_commodities_price, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, carrying the layout params created during
      // inflation.
      parent.addView(root);
    }
    // The new tree goes through the same checks as a view supplied from outside, so a layout
    // missing one of the ids fails here with the NullPointerException from bind.
    return bind(root);
  }

  /**
   * Requires a root that is a LinearLayout and has each of the 63 ids below somewhere beneath it.
   * The root view itself is not matched against the ids. Each call builds a new binding, so
   * binding the same root twice gives two objects over the same views.
   */
  @NonNull
  public static ItemOrderCommoditiesPriceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported in the exception below.
    int id;
    // id is declared outside the labeled block so that, after any break, it still holds the id
    // whose lookup returned null. The two statements after the block run only on that path,
    // because a full pass returns from inside the block.
    missingId: {
      // Worked case: if the layout lacked bonus_tv, the first four lookups succeed, id is set to
      // R.id.bonus_tv, the fifth returns null and the break leaves with that id, so the message
      // ends in id/bonus_tv. If several ids are absent, only the first one in this order is
      // reported.
      id = R.id.activity_price_container;
      // findChildViewById searches the children of rootView and their descendants and returns the
      // first match in child order, so with duplicate ids only that first view is bound. The
      // generic result is cast to the local's declared type on assignment, so a view of another
      // class throws ClassCastException here before the null check is reached.
      LinearLayout activityPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityPriceContainer == null) {
        break missingId;
      }

      id = R.id.activity_price_help_ll;
      LinearLayout activityPriceHelpLl = ViewBindings.findChildViewById(rootView, id);
      if (activityPriceHelpLl == null) {
        break missingId;
      }

      id = R.id.bonus_container;
      LinearLayout bonusContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusContainer == null) {
        break missingId;
      }

      id = R.id.bonus_help_ll;
      LinearLayout bonusHelpLl = ViewBindings.findChildViewById(rootView, id);
      if (bonusHelpLl == null) {
        break missingId;
      }

      id = R.id.bonus_tv;
      TextView bonusTv = ViewBindings.findChildViewById(rootView, id);
      if (bonusTv == null) {
        break missingId;
      }

      // The order of lookups only decides which id is reported. It does not change the result when
      // all views exist, since the lookups read the tree without changing it.
      id = R.id.commodities_common_price_collection;
      LinearLayout commoditiesCommonPriceCollection = ViewBindings.findChildViewById(rootView, id);
      if (commoditiesCommonPriceCollection == null) {
        break missingId;
      }

      id = R.id.commodities_delivery_container;
      LinearLayout commoditiesDeliveryContainer = ViewBindings.findChildViewById(rootView, id);
      if (commoditiesDeliveryContainer == null) {
        break missingId;
      }

      id = R.id.commodities_delivery_free_container;
      LinearLayout commoditiesDeliveryFreeContainer = ViewBindings.findChildViewById(rootView, id);
      if (commoditiesDeliveryFreeContainer == null) {
        break missingId;
      }

      // Like every lookup, this one tests only for null. Whether the view is visible, empty or has
      // children is left to the code that uses the binding.
      id = R.id.commodities_new_save_money_card_consume_container;
      LinearLayout commoditiesNewSaveMoneyCardConsumeContainer = ViewBindings.findChildViewById(rootView, id);
      if (commoditiesNewSaveMoneyCardConsumeContainer == null) {
        break missingId;
      }

      id = R.id.commodities_new_save_money_card_container;
      LinearLayout commoditiesNewSaveMoneyCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (commoditiesNewSaveMoneyCardContainer == null) {
        break missingId;
      }

      // First FrameLayout lookup: the view under commodities_service_container must be a
      // FrameLayout or subclass for this assignment to succeed.
      id = R.id.commodities_service_container;
      FrameLayout commoditiesServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (commoditiesServiceContainer == null) {
        break missingId;
      }

      id = R.id.commodities_service_price_name;
      TextView commoditiesServicePriceName = ViewBindings.findChildViewById(rootView, id);
      if (commoditiesServicePriceName == null) {
        break missingId;
      }

      id = R.id.commodities_service_price_tv;
      TextView commoditiesServicePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (commoditiesServicePriceTv == null) {
        break missingId;
      }

      id = R.id.commodities_special_price_collection;
      LinearLayout commoditiesSpecialPriceCollection = ViewBindings.findChildViewById(rootView, id);
      if (commoditiesSpecialPriceCollection == null) {
        break missingId;
      }

      id = R.id.commodities_sum_price_name;
      TextView commoditiesSumPriceName = ViewBindings.findChildViewById(rootView, id);
      if (commoditiesSumPriceName == null) {
        break missingId;
      }

      id = R.id.commodities_sum_price_tv;
      TextView commoditiesSumPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (commoditiesSumPriceTv == null) {
        break missingId;
      }

      id = R.id.commodities_super_mem_card_price_tv;
      TextView commoditiesSuperMemCardPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (commoditiesSuperMemCardPriceTv == null) {
        break missingId;
      }

      id = R.id.commodities_super_mem_card_spends_name;
      TextView commoditiesSuperMemCardSpendsName = ViewBindings.findChildViewById(rootView, id);
      if (commoditiesSuperMemCardSpendsName == null) {
        break missingId;
      }

      id = R.id.commodities_super_mem_container;
      FrameLayout commoditiesSuperMemContainer = ViewBindings.findChildViewById(rootView, id);
      if (commoditiesSuperMemContainer == null) {
        break missingId;
      }

      id = R.id.coupon_expense_tv;
      TextView couponExpenseTv = ViewBindings.findChildViewById(rootView, id);
      if (couponExpenseTv == null) {
        break missingId;
      }

      id = R.id.coupon_price_container;
      FrameLayout couponPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponPriceContainer == null) {
        break missingId;
      }

      id = R.id.delivery_expense_tv;
      TextView deliveryExpenseTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryExpenseTv == null) {
        break missingId;
      }

      id = R.id.delivery_free_expense_tv;
      TextView deliveryFreeExpenseTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFreeExpenseTv == null) {
        break missingId;
      }

      // Help containers such as this one are LinearLayout lookups, so changing the view class in
      // the layout to something outside LinearLayout would make this assignment throw.
      id = R.id.delivery_free_price_help_ll;
      LinearLayout deliveryFreePriceHelpLl = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFreePriceHelpLl == null) {
        break missingId;
      }

      id = R.id.delivery_free_title;
      TextView deliveryFreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFreeTitle == null) {
        break missingId;
      }

      id = R.id.delivery_price_help_ll;
      LinearLayout deliveryPriceHelpLl = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceHelpLl == null) {
        break missingId;
      }

      id = R.id.delivery_price_tip_container;
      LinearLayout deliveryPriceTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceTipContainer == null) {
        break missingId;
      }

      id = R.id.gift_cards_expense_tv;
      TextView giftCardsExpenseTv = ViewBindings.findChildViewById(rootView, id);
      if (giftCardsExpenseTv == null) {
        break missingId;
      }

      id = R.id.gift_cards_help_ll;
      LinearLayout giftCardsHelpLl = ViewBindings.findChildViewById(rootView, id);
      if (giftCardsHelpLl == null) {
        break missingId;
      }

      id = R.id.gift_cards_price_container;
      LinearLayout giftCardsPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftCardsPriceContainer == null) {
        break missingId;
      }

      id = R.id.new_save_money_card_consume_fee;
      TextView newSaveMoneyCardConsumeFee = ViewBindings.findChildViewById(rootView, id);
      if (newSaveMoneyCardConsumeFee == null) {
        break missingId;
      }

      id = R.id.new_save_money_card_consume_help_ll;
      LinearLayout newSaveMoneyCardConsumeHelpLl = ViewBindings.findChildViewById(rootView, id);
      if (newSaveMoneyCardConsumeHelpLl == null) {
        break missingId;
      }

      id = R.id.new_save_money_card_consume_title;
      TextView newSaveMoneyCardConsumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (newSaveMoneyCardConsumeTitle == null) {
        break missingId;
      }

      id = R.id.new_save_money_card_fee;
      TextView newSaveMoneyCardFee = ViewBindings.findChildViewById(rootView, id);
      if (newSaveMoneyCardFee == null) {
        break missingId;
      }

      id = R.id.new_save_money_card_help_ll;
      LinearLayout newSaveMoneyCardHelpLl = ViewBindings.findChildViewById(rootView, id);
      if (newSaveMoneyCardHelpLl == null) {
        break missingId;
      }

      id = R.id.new_save_money_card_title;
      TextView newSaveMoneyCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (newSaveMoneyCardTitle == null) {
        break missingId;
      }

      id = R.id.oca_price_prefix;
      TextView ocaPricePrefix = ViewBindings.findChildViewById(rootView, id);
      if (ocaPricePrefix == null) {
        break missingId;
      }

      // pickup_coupon_container is required to be a FrameLayout, unlike the LinearLayout
      // gift_cards_price_container above. Changing the view class in the layout for either one
      // changes which check fails.
      id = R.id.pickup_coupon_container;
      FrameLayout pickupCouponContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickupCouponContainer == null) {
        break missingId;
      }

      id = R.id.pickup_coupon_desc_tv;
      TextView pickupCouponDescTv = ViewBindings.findChildViewById(rootView, id);
      if (pickupCouponDescTv == null) {
        break missingId;
      }

      id = R.id.pickup_coupon_expense_tv;
      TextView pickupCouponExpenseTv = ViewBindings.findChildViewById(rootView, id);
      if (pickupCouponExpenseTv == null) {
        break missingId;
      }

      id = R.id.point_exchange_tv;
      TextView pointExchangeTv = ViewBindings.findChildViewById(rootView, id);
      if (pointExchangeTv == null) {
        break missingId;
      }

      id = R.id.point_expense_tv;
      TextView pointExpenseTv = ViewBindings.findChildViewById(rootView, id);
      if (pointExpenseTv == null) {
        break missingId;
      }

      id = R.id.point_price_container;
      FrameLayout pointPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointPriceContainer == null) {
        break missingId;
      }

      id = R.id.point_price_exchange_container;
      FrameLayout pointPriceExchangeContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointPriceExchangeContainer == null) {
        break missingId;
      }

      // Related ids sit next to each other only because of the alphabetical order. The lookups
      // search the whole subtree, so they do not depend on how these views are nested in the
      // layout.
      id = R.id.pro_member_container;
      LinearLayout proMemberContainer = ViewBindings.findChildViewById(rootView, id);
      if (proMemberContainer == null) {
        break missingId;
      }

      id = R.id.pro_member_desc;
      TextView proMemberDesc = ViewBindings.findChildViewById(rootView, id);
      if (proMemberDesc == null) {
        break missingId;
      }

      id = R.id.pro_member_discount_tv;
      TextView proMemberDiscountTv = ViewBindings.findChildViewById(rootView, id);
      if (proMemberDiscountTv == null) {
        break missingId;
      }

      // First ImageView lookup. super_mem_flag further down is the only other one.
      id = R.id.pro_member_flag;
      ImageView proMemberFlag = ViewBindings.findChildViewById(rootView, id);
      if (proMemberFlag == null) {
        break missingId;
      }

      id = R.id.rebate_container;
      FrameLayout rebateContainer = ViewBindings.findChildViewById(rootView, id);
      if (rebateContainer == null) {
        break missingId;
      }

      id = R.id.rebate_desc_tv;
      TextView rebateDescTv = ViewBindings.findChildViewById(rootView, id);
      if (rebateDescTv == null) {
        break missingId;
      }

      id = R.id.rebate_expense_tv;
      TextView rebateExpenseTv = ViewBindings.findChildViewById(rootView, id);
      if (rebateExpenseTv == null) {
        break missingId;
      }

      // The id here is red_envelop_container, while the next two ids use red_envelope. Each field
      // keeps the spelling of its own id.
      id = R.id.red_envelop_container;
      LinearLayout redEnvelopContainer = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopContainer == null) {
        break missingId;
      }

      id = R.id.red_envelope_help_ll;
      LinearLayout redEnvelopeHelpLl = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeHelpLl == null) {
        break missingId;
      }

      id = R.id.red_envelope_tv;
      TextView redEnvelopeTv = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeTv == null) {
        break missingId;
      }

      id = R.id.show_delivery_expense_tv;
      TextView showDeliveryExpenseTv = ViewBindings.findChildViewById(rootView, id);
      if (showDeliveryExpenseTv == null) {
        break missingId;
      }

      id = R.id.show_delivery_free_expense_tv;
      TextView showDeliveryFreeExpenseTv = ViewBindings.findChildViewById(rootView, id);
      if (showDeliveryFreeExpenseTv == null) {
        break missingId;
      }

      id = R.id.staff_desc_tv;
      TextView staffDescTv = ViewBindings.findChildViewById(rootView, id);
      if (staffDescTv == null) {
        break missingId;
      }

      id = R.id.staff_discount_tv;
      TextView staffDiscountTv = ViewBindings.findChildViewById(rootView, id);
      if (staffDiscountTv == null) {
        break missingId;
      }

      id = R.id.staff_help_ll;
      LinearLayout staffHelpLl = ViewBindings.findChildViewById(rootView, id);
      if (staffHelpLl == null) {
        break missingId;
      }

      id = R.id.staff_price_container;
      LinearLayout staffPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (staffPriceContainer == null) {
        break missingId;
      }

      id = R.id.super_mem_flag;
      ImageView superMemFlag = ViewBindings.findChildViewById(rootView, id);
      if (superMemFlag == null) {
        break missingId;
      }

      id = R.id.tv_activity_coupon_price;
      TextView tvActivityCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityCouponPrice == null) {
        break missingId;
      }

      // Last lookup. Getting past this check means all 63 child references are non-null.
      id = R.id.tv_activity_list_name;
      TextView tvActivityListName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityListName == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after every child has been found. A root of another
      // class that has all the ids therefore throws ClassCastException here instead of the
      // missing-id error.
      return new ItemOrderCommoditiesPriceBinding((LinearLayout) rootView, activityPriceContainer,
          activityPriceHelpLl, bonusContainer, bonusHelpLl, bonusTv,
          commoditiesCommonPriceCollection, commoditiesDeliveryContainer,
          commoditiesDeliveryFreeContainer, commoditiesNewSaveMoneyCardConsumeContainer,
          commoditiesNewSaveMoneyCardContainer, commoditiesServiceContainer,
          commoditiesServicePriceName, commoditiesServicePriceTv,
          commoditiesSpecialPriceCollection, commoditiesSumPriceName, commoditiesSumPriceTv,
          commoditiesSuperMemCardPriceTv, commoditiesSuperMemCardSpendsName,
          commoditiesSuperMemContainer, couponExpenseTv, couponPriceContainer, deliveryExpenseTv,
          deliveryFreeExpenseTv, deliveryFreePriceHelpLl, deliveryFreeTitle,
          deliveryPriceHelpLl, deliveryPriceTipContainer, giftCardsExpenseTv, giftCardsHelpLl,
          giftCardsPriceContainer, newSaveMoneyCardConsumeFee, newSaveMoneyCardConsumeHelpLl,
          newSaveMoneyCardConsumeTitle, newSaveMoneyCardFee, newSaveMoneyCardHelpLl,
          newSaveMoneyCardTitle, ocaPricePrefix, pickupCouponContainer, pickupCouponDescTv,
          pickupCouponExpenseTv, pointExchangeTv, pointExpenseTv, pointPriceContainer,
          pointPriceExchangeContainer, proMemberContainer, proMemberDesc, proMemberDiscountTv,
          proMemberFlag, rebateContainer, rebateDescTv, rebateExpenseTv, redEnvelopContainer,
          redEnvelopeHelpLl, redEnvelopeTv, showDeliveryExpenseTv, showDeliveryFreeExpenseTv,
          staffDescTv, staffDiscountTv, staffHelpLl, staffPriceContainer, superMemFlag,
          tvActivityCouponPrice, tvActivityListName);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // names the layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, an unchecked exception, so callers of bind and inflate
    // need no throws clause. No binding is created, and no partial set of references is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
