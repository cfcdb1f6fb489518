/*
 * Binds one inflated order-item layout, whose root is a LinearLayout, to typed, final references
 * for each of its named child views, so callers never look children up by id themselves. The
 * inflate methods load R.layout.item_order_commodities_coupon_and_card and hand the root to bind.
 * bind finds every child by id in a fixed order and either builds the holder through the private
 * constructor or throws, naming the first id it could not find. The child under
 * layout_write_invoice is wrapped by LayoutOrderCommoditiesCbTxtArrowCardBinding.bind, so that
 * child's own views are checked too. All fields are set once, so a binding belongs to exactly one
 * view tree, and a new inflation needs a new binding.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

/**
 * Implements ViewBinding so generic code can reach the top view through getRoot without knowing
 * this layout's children.
 */
public final class ItemOrderCommoditiesCouponAndCardBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; a root of any other type makes bind fail
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds only the widget reference; checked state lives in the CheckBox itself and is not
   * mirrored anywhere in this class.
   */
  @NonNull
  public final CheckBox bonusChooseCb;

  @NonNull
  public final LinearLayout bonusHelpLl;

  @NonNull
  public final TextView bonusUsableDesc;

  @NonNull
  public final TextView bonusUsableDescValue;

  @NonNull
  public final CheckBox cbPointsAsCash;

  @NonNull
  public final LinearLayout chooseBonusItem;

  @NonNull
  public final LinearLayout chooseCouponItem;

  @NonNull
  public final TextView chooseCouponItemChoose;

  @NonNull
  public final TextView chooseCouponItemCount;

  @NonNull
  public final TextView chooseCouponItemSelected;

  @NonNull
  public final LinearLayout chooseGiftCardsItem;

  @NonNull
  public final LinearLayout choosePickupCouponItem;

  @NonNull
  public final LinearLayout chooseRedEnvelopeItem;

  @NonNull
  public final TextView chooseRedEnvelopeItemChoose;

  @NonNull
  public final TextView chooseRedEnvelopeItemSelected;

  @NonNull
  public final TextView giftCardsBalanceTitle;

  @NonNull
  public final TextView giftCardsBalanceValue;

  @NonNull
  public final CheckBox giftCardsChooseCb;

  @NonNull
  public final ImageView giftCardsListArrow;

  /**
   * Typed as a plain View, so only generic View methods such as visibility and layout params are
   * available through it; the other space fields are the same.
   */
  @NonNull
  public final View giftCardsListSpace;

  /**
   * Declared with the project's YxTextView type; the generic lookup in bind casts at assignment,
   * so a view of another class at gift_desc fails there with ClassCastException.
   */
  @NonNull
  public final YxTextView giftDesc;

  @NonNull
  public final LinearLayout giftDescContainer;

  @NonNull
  public final View giftDescSpace;

  @NonNull
  public final LinearLayout giftTipContainer;

  @NonNull
  public final View giftTipSpace;

  @NonNull
  public final YxTextView giftTips;

  /**
   * Holds the nested binding for the view found at layout_write_invoice, not that View itself;
   * reach its children through this binding's own fields.
   */
  @NonNull
  public final LayoutOrderCommoditiesCbTxtArrowCardBinding layoutWriteInvoice;

  @NonNull
  public final LinearLayout llPointsHelp;

  @NonNull
  public final TextView pickupCouponBalanceTitle;

  @NonNull
  public final TextView pickupCouponBalanceValue;

  @NonNull
  public final CheckBox pickupCouponChooseCb;

  @NonNull
  public final ImageView pickupCouponListArrow;

  @NonNull
  public final View pickupCouponListSpace;

  @NonNull
  public final LinearLayout pickupCouponTipContainer;

  @NonNull
  public final View pickupCouponTipSpace;

  @NonNull
  public final YxTextView pickupCouponTips;

  @NonNull
  public final LinearLayout pointsItem;

  @NonNull
  public final CheckBox rebateChooseCb;

  @NonNull
  public final LinearLayout rebateHelpLl;

  @NonNull
  public final LinearLayout rebateItem;

  @NonNull
  public final TextView rebateUsableDesc;

  @NonNull
  public final TextView rebateUsableDescValue;

  @NonNull
  public final TextView tvBonusBalance;

  @NonNull
  public final TextView tvPointsDesc;

  /**
   * Typed as Fresco's SimpleDraweeView, an image view, so it takes image URIs or controllers
   * rather than text despite the prefix of its name.
   */
  @NonNull
  public final SimpleDraweeView tvPointsPromTag;

  @NonNull
  public final TextView tvTotalPoints;

  /**
   * Private, so bind is the only way to get an instance, and it passes a non-null view for every
   * parameter because each lookup is checked before this call.
   */
  private ItemOrderCommoditiesCouponAndCardBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox bonusChooseCb, @NonNull LinearLayout bonusHelpLl,
      @NonNull TextView bonusUsableDesc, @NonNull TextView bonusUsableDescValue,
      @NonNull CheckBox cbPointsAsCash, @NonNull LinearLayout chooseBonusItem,
      @NonNull LinearLayout chooseCouponItem, @NonNull TextView chooseCouponItemChoose,
      @NonNull TextView chooseCouponItemCount, @NonNull TextView chooseCouponItemSelected,
      @NonNull LinearLayout chooseGiftCardsItem, @NonNull LinearLayout choosePickupCouponItem,
      @NonNull LinearLayout chooseRedEnvelopeItem, @NonNull TextView chooseRedEnvelopeItemChoose,
      @NonNull TextView chooseRedEnvelopeItemSelected, @NonNull TextView giftCardsBalanceTitle,
      @NonNull TextView giftCardsBalanceValue, @NonNull CheckBox giftCardsChooseCb,
      @NonNull ImageView giftCardsListArrow, @NonNull View giftCardsListSpace,
      @NonNull YxTextView giftDesc, @NonNull LinearLayout giftDescContainer,
      @NonNull View giftDescSpace, @NonNull LinearLayout giftTipContainer,
      @NonNull View giftTipSpace, @NonNull YxTextView giftTips,
      @NonNull LayoutOrderCommoditiesCbTxtArrowCardBinding layoutWriteInvoice,
      @NonNull LinearLayout llPointsHelp, @NonNull TextView pickupCouponBalanceTitle,
      @NonNull TextView pickupCouponBalanceValue, @NonNull CheckBox pickupCouponChooseCb,
      @NonNull ImageView pickupCouponListArrow, @NonNull View pickupCouponListSpace,
      @NonNull LinearLayout pickupCouponTipContainer, @NonNull View pickupCouponTipSpace,
      @NonNull YxTextView pickupCouponTips, @NonNull LinearLayout pointsItem,
      @NonNull CheckBox rebateChooseCb, @NonNull LinearLayout rebateHelpLl,
      @NonNull LinearLayout rebateItem, @NonNull TextView rebateUsableDesc,
      @NonNull TextView rebateUsableDescValue, @NonNull TextView tvBonusBalance,
      @NonNull TextView tvPointsDesc, @NonNull SimpleDraweeView tvPointsPromTag,
      @NonNull TextView tvTotalPoints) {
    // Plain assignments in field order; no call here touches the views, so the order has no effect
    // beyond readability.
    this.rootView = rootView;
    this.bonusChooseCb = bonusChooseCb;
    this.bonusHelpLl = bonusHelpLl;
    this.bonusUsableDesc = bonusUsableDesc;
    this.bonusUsableDescValue = bonusUsableDescValue;
    this.cbPointsAsCash = cbPointsAsCash;
    this.chooseBonusItem = chooseBonusItem;
    this.chooseCouponItem = chooseCouponItem;
    this.chooseCouponItemChoose = chooseCouponItemChoose;
    this.chooseCouponItemCount = chooseCouponItemCount;
    this.chooseCouponItemSelected = chooseCouponItemSelected;
    this.chooseGiftCardsItem = chooseGiftCardsItem;
    this.choosePickupCouponItem = choosePickupCouponItem;
    this.chooseRedEnvelopeItem = chooseRedEnvelopeItem;
    this.chooseRedEnvelopeItemChoose = chooseRedEnvelopeItemChoose;
    this.chooseRedEnvelopeItemSelected = chooseRedEnvelopeItemSelected;
    this.giftCardsBalanceTitle = giftCardsBalanceTitle;
    this.giftCardsBalanceValue = giftCardsBalanceValue;
    this.giftCardsChooseCb = giftCardsChooseCb;
    this.giftCardsListArrow = giftCardsListArrow;
    this.giftCardsListSpace = giftCardsListSpace;
    this.giftDesc = giftDesc;
    this.giftDescContainer = giftDescContainer;
    this.giftDescSpace = giftDescSpace;
    this.giftTipContainer = giftTipContainer;
    this.giftTipSpace = giftTipSpace;
    this.giftTips = giftTips;
    // Stores the already-bound nested holder, so the invoice row's views were validated by its own
    // bind before this object exists.
    this.layoutWriteInvoice = layoutWriteInvoice;
    this.llPointsHelp = llPointsHelp;
    this.pickupCouponBalanceTitle = pickupCouponBalanceTitle;
    this.pickupCouponBalanceValue = pickupCouponBalanceValue;
    this.pickupCouponChooseCb = pickupCouponChooseCb;
    this.pickupCouponListArrow = pickupCouponListArrow;
    this.pickupCouponListSpace = pickupCouponListSpace;
    this.pickupCouponTipContainer = pickupCouponTipContainer;
    this.pickupCouponTipSpace = pickupCouponTipSpace;
    this.pickupCouponTips = pickupCouponTips;
    this.pointsItem = pointsItem;
    this.rebateChooseCb = rebateChooseCb;
    this.rebateHelpLl = rebateHelpLl;
    this.rebateItem = rebateItem;
    this.rebateUsableDesc = rebateUsableDesc;
    this.rebateUsableDescValue = rebateUsableDescValue;
    this.tvBonusBalance = tvBonusBalance;
    this.tvPointsDesc = tvPointsDesc;
    this.tvPointsPromTag = tvPointsPromTag;
    this.tvTotalPoints = tvTotalPoints;
  }

  /**
   * Returns the LinearLayout given to bind; callers add it to a container or use it as an item
   * view, since the inflate methods here attach it only on request.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout width and height produce no LayoutParams;
   * the container it is later added to supplies its own defaults.
   */
  @NonNull
  public static ItemOrderCommoditiesCouponAndCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, which is why passing a null parent is allowed on this
    // path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCommoditiesCouponAndCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so LayoutParams are built from the root's XML attributes, but never lets
    // the inflater attach; with true it would return the parent, and bind would then search the
    // wrong tree.
    View root = inflater.inflate(R.layout.item_order_commodities_coupon_and_card, parent, false);
    // Attaching is done by hand after inflation; calling with attachToParent true and a null
    // parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so the returned holder is the same
    // either way.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, such as a recycled item view; it throws
   * NullPointerException naming the first missing id, or ClassCastException when a child or the
   * root has an unexpected type.
   */
  @NonNull
  public static ItemOrderCommoditiesCouponAndCardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id still held in "id".
    int id;
    // A labeled block: the only return sits at its end, so falling out of it through any break
    // means a lookup failed and control goes to the exception code below.
    missingId: {
      // Lookups run in alphabetical order of field name, and the first null wins; if both
      // gift_desc and tv_total_points were absent, the message would name gift_desc because it is
      // checked earlier.
      id = R.id.bonus_choose_cb;
      CheckBox bonusChooseCb = ViewBindings.findChildViewById(rootView, id);
      if (bonusChooseCb == null) {
        break missingId;
      }

      id = R.id.bonus_help_ll;
      LinearLayout bonusHelpLl = ViewBindings.findChildViewById(rootView, id);
      if (bonusHelpLl == null) {
        break missingId;
      }

      id = R.id.bonus_usable_desc;
      TextView bonusUsableDesc = ViewBindings.findChildViewById(rootView, id);
      if (bonusUsableDesc == null) {
        break missingId;
      }

      id = R.id.bonus_usable_desc_value;
      TextView bonusUsableDescValue = ViewBindings.findChildViewById(rootView, id);
      if (bonusUsableDescValue == null) {
        break missingId;
      }

      id = R.id.cb_points_as_cash;
      CheckBox cbPointsAsCash = ViewBindings.findChildViewById(rootView, id);
      if (cbPointsAsCash == null) {
        break missingId;
      }

      id = R.id.choose_bonus_item;
      LinearLayout chooseBonusItem = ViewBindings.findChildViewById(rootView, id);
      if (chooseBonusItem == null) {
        break missingId;
      }

      id = R.id.choose_coupon_item;
      LinearLayout chooseCouponItem = ViewBindings.findChildViewById(rootView, id);
      if (chooseCouponItem == null) {
        break missingId;
      }

      id = R.id.choose_coupon_item_choose;
      TextView chooseCouponItemChoose = ViewBindings.findChildViewById(rootView, id);
      if (chooseCouponItemChoose == null) {
        break missingId;
      }

      id = R.id.choose_coupon_item_count;
      TextView chooseCouponItemCount = ViewBindings.findChildViewById(rootView, id);
      if (chooseCouponItemCount == null) {
        break missingId;
      }

      id = R.id.choose_coupon_item_selected;
      TextView chooseCouponItemSelected = ViewBindings.findChildViewById(rootView, id);
      if (chooseCouponItemSelected == null) {
        break missingId;
      }

      id = R.id.choose_gift_cards_item;
      LinearLayout chooseGiftCardsItem = ViewBindings.findChildViewById(rootView, id);
      if (chooseGiftCardsItem == null) {
        break missingId;
      }

      id = R.id.choose_pickup_coupon_item;
      LinearLayout choosePickupCouponItem = ViewBindings.findChildViewById(rootView, id);
      if (choosePickupCouponItem == null) {
        break missingId;
      }

      id = R.id.choose_red_envelope_item;
      LinearLayout chooseRedEnvelopeItem = ViewBindings.findChildViewById(rootView, id);
      if (chooseRedEnvelopeItem == null) {
        break missingId;
      }

      id = R.id.choose_red_envelope_item_choose;
      TextView chooseRedEnvelopeItemChoose = ViewBindings.findChildViewById(rootView, id);
      if (chooseRedEnvelopeItemChoose == null) {
        break missingId;
      }

      id = R.id.choose_red_envelope_item_selected;
      TextView chooseRedEnvelopeItemSelected = ViewBindings.findChildViewById(rootView, id);
      if (chooseRedEnvelopeItemSelected == null) {
        break missingId;
      }

      id = R.id.gift_cards_balance_title;
      TextView giftCardsBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftCardsBalanceTitle == null) {
        break missingId;
      }

      id = R.id.gift_cards_balance_value;
      TextView giftCardsBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (giftCardsBalanceValue == null) {
        break missingId;
      }

      id = R.id.gift_cards_choose_cb;
      CheckBox giftCardsChooseCb = ViewBindings.findChildViewById(rootView, id);
      if (giftCardsChooseCb == null) {
        break missingId;
      }

      id = R.id.gift_cards_list_arrow;
      ImageView giftCardsListArrow = ViewBindings.findChildViewById(rootView, id);
      if (giftCardsListArrow == null) {
        break missingId;
      }

      id = R.id.gift_cards_list_space;
      View giftCardsListSpace = ViewBindings.findChildViewById(rootView, id);
      if (giftCardsListSpace == null) {
        break missingId;
      }

      id = R.id.gift_desc;
      YxTextView giftDesc = ViewBindings.findChildViewById(rootView, id);
      if (giftDesc == null) {
        break missingId;
      }

      id = R.id.gift_desc_container;
      LinearLayout giftDescContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftDescContainer == null) {
        break missingId;
      }

      id = R.id.gift_desc_space;
      View giftDescSpace = ViewBindings.findChildViewById(rootView, id);
      if (giftDescSpace == null) {
        break missingId;
      }

      id = R.id.gift_tip_container;
      LinearLayout giftTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftTipContainer == null) {
        break missingId;
      }

      id = R.id.gift_tip_space;
      View giftTipSpace = ViewBindings.findChildViewById(rootView, id);
      if (giftTipSpace == null) {
        break missingId;
      }

      id = R.id.gift_tips;
      YxTextView giftTips = ViewBindings.findChildViewById(rootView, id);
      if (giftTips == null) {
        break missingId;
      }

      // Fetched as a plain View because the nested binding, not this class, decides that child's
      // type and required views.
      id = R.id.layout_write_invoice;
      View layoutWriteInvoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutWriteInvoice == null) {
        break missingId;
      }
      // The nested bind throws its own missing-view exception, naming one of its child ids, before
      // the outer lookups from ll_points_help onward ever run.
      LayoutOrderCommoditiesCbTxtArrowCardBinding binding_layoutWriteInvoice = LayoutOrderCommoditiesCbTxtArrowCardBinding.bind(layoutWriteInvoice);

      id = R.id.ll_points_help;
      LinearLayout llPointsHelp = ViewBindings.findChildViewById(rootView, id);
      if (llPointsHelp == null) {
        break missingId;
      }

      id = R.id.pickup_coupon_balance_title;
      TextView pickupCouponBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickupCouponBalanceTitle == null) {
        break missingId;
      }

      id = R.id.pickup_coupon_balance_value;
      TextView pickupCouponBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (pickupCouponBalanceValue == null) {
        break missingId;
      }

      id = R.id.pickup_coupon_choose_cb;
      CheckBox pickupCouponChooseCb = ViewBindings.findChildViewById(rootView, id);
      if (pickupCouponChooseCb == null) {
        break missingId;
      }

      id = R.id.pickup_coupon_list_arrow;
      ImageView pickupCouponListArrow = ViewBindings.findChildViewById(rootView, id);
      if (pickupCouponListArrow == null) {
        break missingId;
      }

      id = R.id.pickup_coupon_list_space;
      View pickupCouponListSpace = ViewBindings.findChildViewById(rootView, id);
      if (pickupCouponListSpace == null) {
        break missingId;
      }

      id = R.id.pickup_coupon_tip_container;
      LinearLayout pickupCouponTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickupCouponTipContainer == null) {
        break missingId;
      }

      id = R.id.pickup_coupon_tip_space;
      View pickupCouponTipSpace = ViewBindings.findChildViewById(rootView, id);
      if (pickupCouponTipSpace == null) {
        break missingId;
      }

      id = R.id.pickup_coupon_tips;
      YxTextView pickupCouponTips = ViewBindings.findChildViewById(rootView, id);
      if (pickupCouponTips == null) {
        break missingId;
      }

      id = R.id.points_item;
      LinearLayout pointsItem = ViewBindings.findChildViewById(rootView, id);
      if (pointsItem == null) {
        break missingId;
      }

      id = R.id.rebate_choose_cb;
      CheckBox rebateChooseCb = ViewBindings.findChildViewById(rootView, id);
      if (rebateChooseCb == null) {
        break missingId;
      }

      id = R.id.rebate_help_ll;
      LinearLayout rebateHelpLl = ViewBindings.findChildViewById(rootView, id);
      if (rebateHelpLl == null) {
        break missingId;
      }

      id = R.id.rebate_item;
      LinearLayout rebateItem = ViewBindings.findChildViewById(rootView, id);
      if (rebateItem == null) {
        break missingId;
      }

      id = R.id.rebate_usable_desc;
      TextView rebateUsableDesc = ViewBindings.findChildViewById(rootView, id);
      if (rebateUsableDesc == null) {
        break missingId;
      }

      id = R.id.rebate_usable_desc_value;
      TextView rebateUsableDescValue = ViewBindings.findChildViewById(rootView, id);
      if (rebateUsableDescValue == null) {
        break missingId;
      }

      id = R.id.tv_bonus_balance;
      TextView tvBonusBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusBalance == null) {
        break missingId;
      }

      id = R.id.tv_points_desc;
      TextView tvPointsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsDesc == null) {
        break missingId;
      }

      id = R.id.tv_points_prom_tag;
      SimpleDraweeView tvPointsPromTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsPromTag == null) {
        break missingId;
      }

      id = R.id.tv_total_points;
      TextView tvTotalPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPoints == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast happens last, so a root of the
      // wrong type still fails with ClassCastException even when all children exist.
      return new ItemOrderCommoditiesCouponAndCardBinding((LinearLayout) rootView, bonusChooseCb,
          bonusHelpLl, bonusUsableDesc, bonusUsableDescValue, cbPointsAsCash, chooseBonusItem,
          chooseCouponItem, chooseCouponItemChoose, chooseCouponItemCount, chooseCouponItemSelected,
          chooseGiftCardsItem, choosePickupCouponItem, chooseRedEnvelopeItem,
          chooseRedEnvelopeItemChoose, chooseRedEnvelopeItemSelected, giftCardsBalanceTitle,
          giftCardsBalanceValue, giftCardsChooseCb, giftCardsListArrow, giftCardsListSpace, giftDesc,
          giftDescContainer, giftDescSpace, giftTipContainer, giftTipSpace, giftTips,
          binding_layoutWriteInvoice, llPointsHelp, pickupCouponBalanceTitle, pickupCouponBalanceValue,
          pickupCouponChooseCb, pickupCouponListArrow, pickupCouponListSpace, pickupCouponTipContainer,
          pickupCouponTipSpace, pickupCouponTips, pointsItem, rebateChooseCb, rebateHelpLl, rebateItem,
          rebateUsableDesc, rebateUsableDescValue, tvBonusBalance, tvPointsDesc, tvPointsPromTag,
          tvTotalPoints);
    }
    // getResourceName turns the numeric id into package:type/entry form; for a missing gift_tips
    // the message reads Missing required view with ID: com.netease.yanxuan:id/gift_tips.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so callers that want to recover from a wrong
    // layout must catch that type rather than a checked exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
