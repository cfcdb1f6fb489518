/*
 * Wraps one instance of the R.layout.item_order_detail_consignee_info view tree in an object that
 * holds a typed, final reference to its root LinearLayout and to 67 child views. Callers either
 * use inflate, which builds the tree through a LayoutInflater and can add it to a parent, or call
 * bind on a tree they already have; both paths end in bind. bind looks up every child by resource
 * id. It stops at the first id that is absent and throws a NullPointerException naming it;
 * otherwise it passes all views to the private constructor. Nothing is reassigned after
 * construction, so the references stay tied to that one tree.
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

/**
 * Implements ViewBinding, so code written against that interface reaches the tree only through
 * getRoot. The constructor is private, so instances come only from bind, which means every field
 * has been checked for null before the object exists. No method here reads or changes view
 * content: text, visibility and listeners are never touched by this class.
 */
public final class ItemOrderDetailConsigneeInfoBinding implements ViewBinding {
  /**
   * Top of the bound tree and the value getRoot returns. bind gets it by casting the view it was
   * given, so it is the same object the caller passed in, or the one inflate created.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and non-null, and is set once in the constructor with a view that
   * bind found under rootView. Callers may read the fields directly but cannot replace them. Each
   * declared field type must match the view class used in the layout, because bind assigns each
   * lookup result to a variable of this type.
   */
  @NonNull
  public final LinearLayout activityContainer;

  /**
   * Declared as a LinearLayout, unlike the ImageView fields whose names end in HelpIv. To treat it
   * as an image, the field type has to change here, in the constructor and in bind.
   */
  @NonNull
  public final LinearLayout activityPriceHelpLl;

  @NonNull
  public final TextView activityPriceKey;

  @NonNull
  public final TextView activityPriceValue;

  /**
   * One of only three ImageView fields, with cardFeeHelpIv and freightPriceHelpIv. Every other
   * reference in this class is either a LinearLayout or a TextView.
   */
  @NonNull
  public final ImageView cardConsumedHelpIv;

  @NonNull
  public final TextView cardConsumedKey;

  @NonNull
  public final TextView cardConsumedValue;

  @NonNull
  public final ImageView cardFeeHelpIv;

  @NonNull
  public final TextView cardFeeKey;

  @NonNull
  public final TextView cardFeeValue;

  /**
   * Held as a LinearLayout group, like commoditiesSpecialPriceCollection. The binding only stores
   * the reference and never adds or removes children of either group.
   */
  @NonNull
  public final LinearLayout commoditiesCommonPriceCollection;

  @NonNull
  public final LinearLayout commoditiesSpecialPriceCollection;

  @NonNull
  public final TextView commoditiesSumpriceKey;

  @NonNull
  public final TextView commoditiesSumpriceValue;

  @NonNull
  public final LinearLayout couponContainer;

  @NonNull
  public final TextView couponPriceKey;

  @NonNull
  public final TextView couponPriceValue;

  @NonNull
  public final LinearLayout economicalCardConsumedContainer;

  @NonNull
  public final LinearLayout economicalCardFeeContainer;

  @NonNull
  public final LinearLayout freightPriceContainer;

  @NonNull
  public final ImageView freightPriceHelpIv;

  @NonNull
  public final TextView freightPriceKey;

  @NonNull
  public final TextView freightPriceValue;

  @NonNull
  public final TextView payMethodKey;

  @NonNull
  public final TextView payMethodValue;

  @NonNull
  public final LinearLayout paymentDiscountContainer;

  @NonNull
  public final TextView paymentDiscountKey;

  @NonNull
  public final TextView paymentDiscountValue;

  @NonNull
  public final LinearLayout pointsContainer;

  @NonNull
  public final LinearLayout pointsExchangeContainer;

  @NonNull
  public final TextView pointsExchangeKey;

  @NonNull
  public final TextView pointsExchangeValue;

  @NonNull
  public final TextView pointsKey;

  @NonNull
  public final TextView pointsValue;

  @NonNull
  public final LinearLayout proMemberContainer;

  @NonNull
  public final TextView proMemberDesc;

  /**
   * Of the twenty fields whose names end in Key, only this one and spmcFreightPriceKey are
   * LinearLayouts; the other eighteen are TextViews. LinearLayout has no setText, so code that
   * sets key text must not assume this field is a TextView.
   */
  @NonNull
  public final LinearLayout proMemberKey;

  @NonNull
  public final TextView proMemberValue;

  @NonNull
  public final TextView realPaymentExtraInfo;

  @NonNull
  public final TextView realPaymentKey;

  @NonNull
  public final TextView realPaymentValue;

  @NonNull
  public final LinearLayout rebateContainer;

  @NonNull
  public final TextView rebateDiscountKey;

  @NonNull
  public final TextView rebateDiscountValue;

  @NonNull
  public final LinearLayout rebateGainContainer;

  @NonNull
  public final TextView rebateGainKey;

  @NonNull
  public final TextView rebateGainValue;

  @NonNull
  public final LinearLayout redEnvelopContainer;

  @NonNull
  public final TextView redEnvelopPriceKey;

  @NonNull
  public final TextView redEnvelopPriceValue;

  @NonNull
  public final LinearLayout serviceContainer;

  @NonNull
  public final TextView serviceKey;

  @NonNull
  public final TextView serviceValue;

  @NonNull
  public final LinearLayout shoppingBonusContainer;

  @NonNull
  public final TextView shoppingBonusKey;

  @NonNull
  public final TextView shoppingBonusValue;

  @NonNull
  public final LinearLayout spmcFreightPriceContainer;

  /**
   * A LinearLayout like proMemberKey, while its paired spmcFreightPriceValue is still a TextView.
   */
  @NonNull
  public final LinearLayout spmcFreightPriceKey;

  @NonNull
  public final TextView spmcFreightPriceValue;

  /**
   * Some groups carry a Desc TextView next to their key and value: staffDiscountDesc here,
   * proMemberDesc and superMemCardSpendDesc. Each of these is its own field, and the binding
   * records no link between a container and the views named after it.
   */
  @NonNull
  public final LinearLayout staffContainer;

  @NonNull
  public final TextView staffDiscountDesc;

  @NonNull
  public final TextView staffDiscountKey;

  @NonNull
  public final TextView staffDiscountValue;

  @NonNull
  public final TextView superMemCardSpendDesc;

  @NonNull
  public final TextView superMemCardSpendKey;

  @NonNull
  public final TextView superMemCardSpendValue;

  @NonNull
  public final LinearLayout superMemContainer;

  /**
   * Takes the root, then all 67 child views in the same alphabetical-by-id order that bind looks
   * them up and passes them. Many parameters share a type, so swapping two of them would still
   * compile but store the wrong views. The parameter list, the assignments below and the call in
   * bind must therefore change together.
   */
  private ItemOrderDetailConsigneeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityContainer, @NonNull LinearLayout activityPriceHelpLl,
      @NonNull TextView activityPriceKey, @NonNull TextView activityPriceValue,
      @NonNull ImageView cardConsumedHelpIv, @NonNull TextView cardConsumedKey,
      @NonNull TextView cardConsumedValue, @NonNull ImageView cardFeeHelpIv,
      @NonNull TextView cardFeeKey, @NonNull TextView cardFeeValue,
      @NonNull LinearLayout commoditiesCommonPriceCollection,
      @NonNull LinearLayout commoditiesSpecialPriceCollection,
      @NonNull TextView commoditiesSumpriceKey, @NonNull TextView commoditiesSumpriceValue,
      @NonNull LinearLayout couponContainer, @NonNull TextView couponPriceKey,
      @NonNull TextView couponPriceValue, @NonNull LinearLayout economicalCardConsumedContainer,
      @NonNull LinearLayout economicalCardFeeContainer,
      @NonNull LinearLayout freightPriceContainer, @NonNull ImageView freightPriceHelpIv,
      @NonNull TextView freightPriceKey, @NonNull TextView freightPriceValue,
      @NonNull TextView payMethodKey, @NonNull TextView payMethodValue,
      @NonNull LinearLayout paymentDiscountContainer, @NonNull TextView paymentDiscountKey,
      @NonNull TextView paymentDiscountValue, @NonNull LinearLayout pointsContainer,
      @NonNull LinearLayout pointsExchangeContainer, @NonNull TextView pointsExchangeKey,
      @NonNull TextView pointsExchangeValue, @NonNull TextView pointsKey,
      @NonNull TextView pointsValue, @NonNull LinearLayout proMemberContainer,
      @NonNull TextView proMemberDesc, @NonNull LinearLayout proMemberKey,
      @NonNull TextView proMemberValue, @NonNull TextView realPaymentExtraInfo,
      @NonNull TextView realPaymentKey, @NonNull TextView realPaymentValue,
      @NonNull LinearLayout rebateContainer, @NonNull TextView rebateDiscountKey,
      @NonNull TextView rebateDiscountValue, @NonNull LinearLayout rebateGainContainer,
      @NonNull TextView rebateGainKey, @NonNull TextView rebateGainValue,
      @NonNull LinearLayout redEnvelopContainer, @NonNull TextView redEnvelopPriceKey,
      @NonNull TextView redEnvelopPriceValue, @NonNull LinearLayout serviceContainer,
      @NonNull TextView serviceKey, @NonNull TextView serviceValue,
      @NonNull LinearLayout shoppingBonusContainer, @NonNull TextView shoppingBonusKey,
      @NonNull TextView shoppingBonusValue, @NonNull LinearLayout spmcFreightPriceContainer,
      @NonNull LinearLayout spmcFreightPriceKey, @NonNull TextView spmcFreightPriceValue,
      @NonNull LinearLayout staffContainer, @NonNull TextView staffDiscountDesc,
      @NonNull TextView staffDiscountKey, @NonNull TextView staffDiscountValue,
      @NonNull TextView superMemCardSpendDesc, @NonNull TextView superMemCardSpendKey,
      @NonNull TextView superMemCardSpendValue, @NonNull LinearLayout superMemContainer) {
    // No checks happen here. The non-null guarantee comes from bind, which tests each lookup
    // before it calls this constructor.
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.activityPriceHelpLl = activityPriceHelpLl;
    this.activityPriceKey = activityPriceKey;
    this.activityPriceValue = activityPriceValue;
    this.cardConsumedHelpIv = cardConsumedHelpIv;
    this.cardConsumedKey = cardConsumedKey;
    this.cardConsumedValue = cardConsumedValue;
    this.cardFeeHelpIv = cardFeeHelpIv;
    this.cardFeeKey = cardFeeKey;
    this.cardFeeValue = cardFeeValue;
    this.commoditiesCommonPriceCollection = commoditiesCommonPriceCollection;
    this.commoditiesSpecialPriceCollection = commoditiesSpecialPriceCollection;
    this.commoditiesSumpriceKey = commoditiesSumpriceKey;
    this.commoditiesSumpriceValue = commoditiesSumpriceValue;
    this.couponContainer = couponContainer;
    this.couponPriceKey = couponPriceKey;
    this.couponPriceValue = couponPriceValue;
    this.economicalCardConsumedContainer = economicalCardConsumedContainer;
    this.economicalCardFeeContainer = economicalCardFeeContainer;
    this.freightPriceContainer = freightPriceContainer;
    this.freightPriceHelpIv = freightPriceHelpIv;
    this.freightPriceKey = freightPriceKey;
    this.freightPriceValue = freightPriceValue;
    this.payMethodKey = payMethodKey;
    this.payMethodValue = payMethodValue;
    this.paymentDiscountContainer = paymentDiscountContainer;
    this.paymentDiscountKey = paymentDiscountKey;
    this.paymentDiscountValue = paymentDiscountValue;
    this.pointsContainer = pointsContainer;
    this.pointsExchangeContainer = pointsExchangeContainer;
    this.pointsExchangeKey = pointsExchangeKey;
    this.pointsExchangeValue = pointsExchangeValue;
    this.pointsKey = pointsKey;
    this.pointsValue = pointsValue;
    this.proMemberContainer = proMemberContainer;
    this.proMemberDesc = proMemberDesc;
    this.proMemberKey = proMemberKey;
    this.proMemberValue = proMemberValue;
    this.realPaymentExtraInfo = realPaymentExtraInfo;
    this.realPaymentKey = realPaymentKey;
    this.realPaymentValue = realPaymentValue;
    this.rebateContainer = rebateContainer;
    this.rebateDiscountKey = rebateDiscountKey;
    this.rebateDiscountValue = rebateDiscountValue;
    this.rebateGainContainer = rebateGainContainer;
    this.rebateGainKey = rebateGainKey;
    this.rebateGainValue = rebateGainValue;
    this.redEnvelopContainer = redEnvelopContainer;
    this.redEnvelopPriceKey = redEnvelopPriceKey;
    this.redEnvelopPriceValue = redEnvelopPriceValue;
    this.serviceContainer = serviceContainer;
    this.serviceKey = serviceKey;
    this.serviceValue = serviceValue;
    this.shoppingBonusContainer = shoppingBonusContainer;
    this.shoppingBonusKey = shoppingBonusKey;
    this.shoppingBonusValue = shoppingBonusValue;
    this.spmcFreightPriceContainer = spmcFreightPriceContainer;
    this.spmcFreightPriceKey = spmcFreightPriceKey;
    this.spmcFreightPriceValue = spmcFreightPriceValue;
    this.staffContainer = staffContainer;
    this.staffDiscountDesc = staffDiscountDesc;
    this.staffDiscountKey = staffDiscountKey;
    this.staffDiscountValue = staffDiscountValue;
    this.superMemCardSpendDesc = superMemCardSpendDesc;
    this.superMemCardSpendKey = superMemCardSpendKey;
    this.superMemCardSpendValue = superMemCardSpendValue;
    this.superMemContainer = superMemContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Use this form when there is no parent yet. It delegates with a null parent and attachToParent
   * false, so the returned tree is detached and its root gets no layout params from a parent.
   */
  @NonNull
  public static ItemOrderDetailConsigneeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds a new view tree on each call and binds it. When attachToParent is true, parent must be
   * non-null, because the root is added with parent.addView. A null parent with true fails with a
   * NullPointerException before bind runs.
   */
  @NonNull
  public static ItemOrderDetailConsigneeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root: when asked to attach,
    // LayoutInflater returns the parent instead, and bind needs the layout's own root. A non-null
    // parent is still passed so the root gets layout params generated by that parent.
    View root = inflater.inflate(R.layout.item_order_detail_consignee_info, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation has the same result as attaching during inflation.
      // addView with one argument appends the root as the last child of parent.
      parent.addView(root);
    }
    // The tree is bound whether or not it was attached. If the layout lacks a required id this
    // call throws, and in the attached case the root has already been added to parent by then.
    return bind(root);
  }

  /**
   * Accepts a tree that was inflated elsewhere. rootView must be this layout's LinearLayout root,
   * or the final cast throws ClassCastException; that cast runs only after all 67 lookups succeed.
   */
  @NonNull
  public static ItemOrderDetailConsigneeInfoBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first one missing is reported below.
    int id;
    // Labeled block used as a forward jump. Each failed lookup runs break missingId, which skips
    // the constructor call and lands on the error path after the block. The block can never end
    // normally, because its last statement is a return.
    missingId: {
      // id is set before each lookup, not after. When a break happens it still holds the id that
      // was just searched, so the error message names exactly that view.
      id = R.id.activity_container;
      // findChildViewById searches the views under rootView and returns null when none has the id.
      // The result is cast to the declared variable type on assignment, so a view with the right
      // id but the wrong class throws ClassCastException here, before the null check.
      LinearLayout activityContainer = ViewBindings.findChildViewById(rootView, id);
      // The null check is the only validation. Lookup order decides which id is reported when
      // several are absent: with activity_container and coupon_container both missing, only
      // activity_container appears in the exception.
      if (activityContainer == null) {
        break missingId;
      }

      id = R.id.activity_price_help_ll;
      LinearLayout activityPriceHelpLl = ViewBindings.findChildViewById(rootView, id);
      if (activityPriceHelpLl == null) {
        break missingId;
      }

      id = R.id.activity_price_key;
      TextView activityPriceKey = ViewBindings.findChildViewById(rootView, id);
      if (activityPriceKey == null) {
        break missingId;
      }

      id = R.id.activity_price_value;
      TextView activityPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (activityPriceValue == null) {
        break missingId;
      }

      id = R.id.card_consumed_help_iv;
      ImageView cardConsumedHelpIv = ViewBindings.findChildViewById(rootView, id);
      if (cardConsumedHelpIv == null) {
        break missingId;
      }

      id = R.id.card_consumed_key;
      TextView cardConsumedKey = ViewBindings.findChildViewById(rootView, id);
      if (cardConsumedKey == null) {
        break missingId;
      }

      id = R.id.card_consumed_value;
      TextView cardConsumedValue = ViewBindings.findChildViewById(rootView, id);
      if (cardConsumedValue == null) {
        break missingId;
      }

      id = R.id.card_fee_help_iv;
      ImageView cardFeeHelpIv = ViewBindings.findChildViewById(rootView, id);
      if (cardFeeHelpIv == null) {
        break missingId;
      }

      id = R.id.card_fee_key;
      TextView cardFeeKey = ViewBindings.findChildViewById(rootView, id);
      if (cardFeeKey == null) {
        break missingId;
      }

      id = R.id.card_fee_value;
      TextView cardFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (cardFeeValue == null) {
        break missingId;
      }

      id = R.id.commodities_common_price_collection;
      LinearLayout commoditiesCommonPriceCollection = ViewBindings.findChildViewById(rootView, id);
      if (commoditiesCommonPriceCollection == null) {
        break missingId;
      }

      id = R.id.commodities_special_price_collection;
      LinearLayout commoditiesSpecialPriceCollection = ViewBindings.findChildViewById(rootView, id);
      if (commoditiesSpecialPriceCollection == null) {
        break missingId;
      }

      id = R.id.commodities_sumprice_key;
      TextView commoditiesSumpriceKey = ViewBindings.findChildViewById(rootView, id);
      if (commoditiesSumpriceKey == null) {
        break missingId;
      }

      id = R.id.commodities_sumprice_value;
      TextView commoditiesSumpriceValue = ViewBindings.findChildViewById(rootView, id);
      if (commoditiesSumpriceValue == null) {
        break missingId;
      }

      id = R.id.coupon_container;
      LinearLayout couponContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponContainer == null) {
        break missingId;
      }

      id = R.id.coupon_price_key;
      TextView couponPriceKey = ViewBindings.findChildViewById(rootView, id);
      if (couponPriceKey == null) {
        break missingId;
      }

      id = R.id.coupon_price_value;
      TextView couponPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (couponPriceValue == null) {
        break missingId;
      }

      id = R.id.economical_card_consumed_container;
      LinearLayout economicalCardConsumedContainer = ViewBindings.findChildViewById(rootView, id);
      if (economicalCardConsumedContainer == null) {
        break missingId;
      }

      id = R.id.economical_card_fee_container;
      LinearLayout economicalCardFeeContainer = ViewBindings.findChildViewById(rootView, id);
      if (economicalCardFeeContainer == null) {
        break missingId;
      }

      id = R.id.freight_price_container;
      LinearLayout freightPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (freightPriceContainer == null) {
        break missingId;
      }

      id = R.id.freight_price_help_iv;
      ImageView freightPriceHelpIv = ViewBindings.findChildViewById(rootView, id);
      if (freightPriceHelpIv == null) {
        break missingId;
      }

      id = R.id.freight_price_key;
      TextView freightPriceKey = ViewBindings.findChildViewById(rootView, id);
      if (freightPriceKey == null) {
        break missingId;
      }

      id = R.id.freight_price_value;
      TextView freightPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (freightPriceValue == null) {
        break missingId;
      }

      id = R.id.pay_method_key;
      TextView payMethodKey = ViewBindings.findChildViewById(rootView, id);
      if (payMethodKey == null) {
        break missingId;
      }

      id = R.id.pay_method_value;
      TextView payMethodValue = ViewBindings.findChildViewById(rootView, id);
      if (payMethodValue == null) {
        break missingId;
      }

      id = R.id.payment_discount_container;
      LinearLayout paymentDiscountContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentDiscountContainer == null) {
        break missingId;
      }

      id = R.id.payment_discount_key;
      TextView paymentDiscountKey = ViewBindings.findChildViewById(rootView, id);
      if (paymentDiscountKey == null) {
        break missingId;
      }

      id = R.id.payment_discount_value;
      TextView paymentDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (paymentDiscountValue == null) {
        break missingId;
      }

      id = R.id.points_container;
      LinearLayout pointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointsContainer == null) {
        break missingId;
      }

      id = R.id.points_exchange_container;
      LinearLayout pointsExchangeContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointsExchangeContainer == null) {
        break missingId;
      }

      id = R.id.points_exchange_key;
      TextView pointsExchangeKey = ViewBindings.findChildViewById(rootView, id);
      if (pointsExchangeKey == null) {
        break missingId;
      }

      id = R.id.points_exchange_value;
      TextView pointsExchangeValue = ViewBindings.findChildViewById(rootView, id);
      if (pointsExchangeValue == null) {
        break missingId;
      }

      id = R.id.points_key;
      TextView pointsKey = ViewBindings.findChildViewById(rootView, id);
      if (pointsKey == null) {
        break missingId;
      }

      id = R.id.points_value;
      TextView pointsValue = ViewBindings.findChildViewById(rootView, id);
      if (pointsValue == null) {
        break missingId;
      }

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

      // Looked up as a LinearLayout, so the view with id pro_member_key must be a LinearLayout or
      // a subclass. A TextView with that id would throw ClassCastException on this line.
      id = R.id.pro_member_key;
      LinearLayout proMemberKey = ViewBindings.findChildViewById(rootView, id);
      if (proMemberKey == null) {
        break missingId;
      }

      id = R.id.pro_member_value;
      TextView proMemberValue = ViewBindings.findChildViewById(rootView, id);
      if (proMemberValue == null) {
        break missingId;
      }

      id = R.id.real_payment_extra_info;
      TextView realPaymentExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (realPaymentExtraInfo == null) {
        break missingId;
      }

      id = R.id.real_payment_key;
      TextView realPaymentKey = ViewBindings.findChildViewById(rootView, id);
      if (realPaymentKey == null) {
        break missingId;
      }

      id = R.id.real_payment_value;
      TextView realPaymentValue = ViewBindings.findChildViewById(rootView, id);
      if (realPaymentValue == null) {
        break missingId;
      }

      id = R.id.rebate_container;
      LinearLayout rebateContainer = ViewBindings.findChildViewById(rootView, id);
      if (rebateContainer == null) {
        break missingId;
      }

      id = R.id.rebate_discount_key;
      TextView rebateDiscountKey = ViewBindings.findChildViewById(rootView, id);
      if (rebateDiscountKey == null) {
        break missingId;
      }

      id = R.id.rebate_discount_value;
      TextView rebateDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (rebateDiscountValue == null) {
        break missingId;
      }

      id = R.id.rebate_gain_container;
      LinearLayout rebateGainContainer = ViewBindings.findChildViewById(rootView, id);
      if (rebateGainContainer == null) {
        break missingId;
      }

      id = R.id.rebate_gain_key;
      TextView rebateGainKey = ViewBindings.findChildViewById(rootView, id);
      if (rebateGainKey == null) {
        break missingId;
      }

      id = R.id.rebate_gain_value;
      TextView rebateGainValue = ViewBindings.findChildViewById(rootView, id);
      if (rebateGainValue == null) {
        break missingId;
      }

      id = R.id.red_envelop_container;
      LinearLayout redEnvelopContainer = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopContainer == null) {
        break missingId;
      }

      id = R.id.red_envelop_price_key;
      TextView redEnvelopPriceKey = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopPriceKey == null) {
        break missingId;
      }

      id = R.id.red_envelop_price_value;
      TextView redEnvelopPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopPriceValue == null) {
        break missingId;
      }

      id = R.id.service_container;
      LinearLayout serviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceContainer == null) {
        break missingId;
      }

      id = R.id.service_key;
      TextView serviceKey = ViewBindings.findChildViewById(rootView, id);
      if (serviceKey == null) {
        break missingId;
      }

      id = R.id.service_value;
      TextView serviceValue = ViewBindings.findChildViewById(rootView, id);
      if (serviceValue == null) {
        break missingId;
      }

      id = R.id.shopping_bonus_container;
      LinearLayout shoppingBonusContainer = ViewBindings.findChildViewById(rootView, id);
      if (shoppingBonusContainer == null) {
        break missingId;
      }

      id = R.id.shopping_bonus_key;
      TextView shoppingBonusKey = ViewBindings.findChildViewById(rootView, id);
      if (shoppingBonusKey == null) {
        break missingId;
      }

      id = R.id.shopping_bonus_value;
      TextView shoppingBonusValue = ViewBindings.findChildViewById(rootView, id);
      if (shoppingBonusValue == null) {
        break missingId;
      }

      id = R.id.spmc_freight_price_container;
      LinearLayout spmcFreightPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (spmcFreightPriceContainer == null) {
        break missingId;
      }

      // Same rule as pro_member_key: the view with this id must be a LinearLayout, or the
      // assignment throws ClassCastException.
      id = R.id.spmc_freight_price_key;
      LinearLayout spmcFreightPriceKey = ViewBindings.findChildViewById(rootView, id);
      if (spmcFreightPriceKey == null) {
        break missingId;
      }

      id = R.id.spmc_freight_price_value;
      TextView spmcFreightPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (spmcFreightPriceValue == null) {
        break missingId;
      }

      id = R.id.staff_container;
      LinearLayout staffContainer = ViewBindings.findChildViewById(rootView, id);
      if (staffContainer == null) {
        break missingId;
      }

      id = R.id.staff_discount_desc;
      TextView staffDiscountDesc = ViewBindings.findChildViewById(rootView, id);
      if (staffDiscountDesc == null) {
        break missingId;
      }

      id = R.id.staff_discount_key;
      TextView staffDiscountKey = ViewBindings.findChildViewById(rootView, id);
      if (staffDiscountKey == null) {
        break missingId;
      }

      id = R.id.staff_discount_value;
      TextView staffDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (staffDiscountValue == null) {
        break missingId;
      }

      id = R.id.super_mem_card_spend_desc;
      TextView superMemCardSpendDesc = ViewBindings.findChildViewById(rootView, id);
      if (superMemCardSpendDesc == null) {
        break missingId;
      }

      id = R.id.super_mem_card_spend_key;
      TextView superMemCardSpendKey = ViewBindings.findChildViewById(rootView, id);
      if (superMemCardSpendKey == null) {
        break missingId;
      }

      id = R.id.super_mem_card_spend_value;
      TextView superMemCardSpendValue = ViewBindings.findChildViewById(rootView, id);
      if (superMemCardSpendValue == null) {
        break missingId;
      }

      // Last of the 67 lookups. Control reaches the constructor call below only when this one
      // succeeds.
      id = R.id.super_mem_container;
      LinearLayout superMemContainer = ViewBindings.findChildViewById(rootView, id);
      if (superMemContainer == null) {
        break missingId;
      }

      // Casts the caller's root to LinearLayout and passes every view in constructor parameter
      // order. Because this returns, the code after the labeled block runs only after a break.
      return new ItemOrderDetailConsigneeInfoBinding((LinearLayout) rootView, activityContainer,
          activityPriceHelpLl, activityPriceKey, activityPriceValue, cardConsumedHelpIv,
          cardConsumedKey, cardConsumedValue, cardFeeHelpIv, cardFeeKey, cardFeeValue,
          commoditiesCommonPriceCollection, commoditiesSpecialPriceCollection,
          commoditiesSumpriceKey, commoditiesSumpriceValue, couponContainer, couponPriceKey,
          couponPriceValue, economicalCardConsumedContainer, economicalCardFeeContainer,
          freightPriceContainer, freightPriceHelpIv, freightPriceKey, freightPriceValue,
          payMethodKey, payMethodValue, paymentDiscountContainer, paymentDiscountKey,
          paymentDiscountValue, pointsContainer, pointsExchangeContainer, pointsExchangeKey,
          pointsExchangeValue, pointsKey, pointsValue, proMemberContainer, proMemberDesc,
          proMemberKey, proMemberValue, realPaymentExtraInfo, realPaymentKey, realPaymentValue,
          rebateContainer, rebateDiscountKey, rebateDiscountValue, rebateGainContainer,
          rebateGainKey, rebateGainValue, redEnvelopContainer, redEnvelopPriceKey,
          redEnvelopPriceValue, serviceContainer, serviceKey, serviceValue, shoppingBonusContainer,
          shoppingBonusKey, shoppingBonusValue, spmcFreightPriceContainer, spmcFreightPriceKey,
          spmcFreightPriceValue, staffContainer, staffDiscountDesc, staffDiscountKey,
          staffDiscountValue, superMemCardSpendDesc, superMemCardSpendKey, superMemCardSpendValue,
          superMemContainer);
    }
    // getResourceName turns the id into a name of the form package:type/entry. For example, if
    // card_fee_key is missing after eight successful lookups, id still holds R.id.card_fee_key and
    // the name ends in id/card_fee_key, which goes into the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind either returns a fully filled binding or none
    // at all. A caller can never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
