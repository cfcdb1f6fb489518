/*
 * Binds the item_shoppingcart_add_buy_choose layout, whose root must be a LinearLayout, to final
 * references for thirteen required descendant views. inflate builds the view tree and passes its
 * root to bind, which looks up each child by ID in a fixed order. The first failed lookup stops
 * the sequence and an exception names that ID, so a binding is only built when every view exists.
 * The fields are final and keep pointing at the same views for the binding's lifetime.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemShoppingcartAddBuyChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get generic View methods such as click listeners and visibility
   * without a cast.
   */
  @NonNull
  public final View btAddToCart;

  @NonNull
  public final TextView commodityCanbuyPurchaseInfoPriceTv;

  @NonNull
  public final TextView commodityGiftPriceTag;

  @NonNull
  public final TextView commodityGiftPriceTv;

  @NonNull
  public final LinearLayout commodityInfo;

  @NonNull
  public final TextView commodityInfoNameTv;

  @NonNull
  public final TextView commodityInfoSpecTvLastline;

  @NonNull
  public final FrameLayout commodityItemSnapshotContainer;

  @NonNull
  public final TextView commodityPurchaseInfoAmountTv;

  @NonNull
  public final RelativeLayout commodityRealItem;

  @NonNull
  public final SimpleDraweeView commoditySnapshotIv;

  @NonNull
  public final TextView commodityStatusTagTv;

  /**
   * Field names follow the IDs: most IDs here are camelCase and are used unchanged, while
   * divider_half becomes dividerHalf.
   */
  @NonNull
  public final View dividerHalf;

  /**
   * Private, so instances only come from bind; its fourteen parameters must keep the order bind
   * passes them, so adding a view means changing the field, this constructor and bind together.
   */
  private ItemShoppingcartAddBuyChooseBinding(@NonNull LinearLayout rootView,
      @NonNull View btAddToCart, @NonNull TextView commodityCanbuyPurchaseInfoPriceTv,
      @NonNull TextView commodityGiftPriceTag, @NonNull TextView commodityGiftPriceTv,
      @NonNull LinearLayout commodityInfo, @NonNull TextView commodityInfoNameTv,
      @NonNull TextView commodityInfoSpecTvLastline,
      @NonNull FrameLayout commodityItemSnapshotContainer,
      @NonNull TextView commodityPurchaseInfoAmountTv, @NonNull RelativeLayout commodityRealItem,
      @NonNull SimpleDraweeView commoditySnapshotIv, @NonNull TextView commodityStatusTagTv,
      @NonNull View dividerHalf) {
    this.rootView = rootView;
    this.btAddToCart = btAddToCart;
    this.commodityCanbuyPurchaseInfoPriceTv = commodityCanbuyPurchaseInfoPriceTv;
    this.commodityGiftPriceTag = commodityGiftPriceTag;
    this.commodityGiftPriceTv = commodityGiftPriceTv;
    this.commodityInfo = commodityInfo;
    this.commodityInfoNameTv = commodityInfoNameTv;
    this.commodityInfoSpecTvLastline = commodityInfoSpecTvLastline;
    this.commodityItemSnapshotContainer = commodityItemSnapshotContainer;
    this.commodityPurchaseInfoAmountTv = commodityPurchaseInfoAmountTv;
    this.commodityRealItem = commodityRealItem;
    this.commoditySnapshotIv = commoditySnapshotIv;
    this.commodityStatusTagTv = commodityStatusTagTv;
    this.dividerHalf = dividerHalf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingcartAddBuyChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingcartAddBuyChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so this call returns the inflated root rather than the
    // parent; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_shoppingcart_add_buy_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingcartAddBuyChooseBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw, with id
    // still holding the ID whose lookup failed.
    missingId: {
      // The lookups run in this order: if both commodityInfo and divider_half are absent, the
      // error names commodityInfo because it is checked first.
      id = R.id.btAddToCart;
      View btAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btAddToCart == null) {
        break missingId;
      }

      id = R.id.commodityCanbuyPurchaseInfoPriceTv;
      TextView commodityCanbuyPurchaseInfoPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (commodityCanbuyPurchaseInfoPriceTv == null) {
        break missingId;
      }

      id = R.id.commodityGiftPriceTag;
      TextView commodityGiftPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (commodityGiftPriceTag == null) {
        break missingId;
      }

      id = R.id.commodityGiftPriceTv;
      TextView commodityGiftPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (commodityGiftPriceTv == null) {
        break missingId;
      }

      id = R.id.commodityInfo;
      LinearLayout commodityInfo = ViewBindings.findChildViewById(rootView, id);
      if (commodityInfo == null) {
        break missingId;
      }

      id = R.id.commodityInfoNameTv;
      TextView commodityInfoNameTv = ViewBindings.findChildViewById(rootView, id);
      if (commodityInfoNameTv == null) {
        break missingId;
      }

      id = R.id.commodityInfoSpecTvLastline;
      TextView commodityInfoSpecTvLastline = ViewBindings.findChildViewById(rootView, id);
      if (commodityInfoSpecTvLastline == null) {
        break missingId;
      }

      id = R.id.commodityItemSnapshotContainer;
      FrameLayout commodityItemSnapshotContainer = ViewBindings.findChildViewById(rootView, id);
      if (commodityItemSnapshotContainer == null) {
        break missingId;
      }

      id = R.id.commodityPurchaseInfoAmountTv;
      TextView commodityPurchaseInfoAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (commodityPurchaseInfoAmountTv == null) {
        break missingId;
      }

      id = R.id.commodityRealItem;
      RelativeLayout commodityRealItem = ViewBindings.findChildViewById(rootView, id);
      if (commodityRealItem == null) {
        break missingId;
      }

      id = R.id.commoditySnapshotIv;
      // The lookup result is cast to SimpleDraweeView when assigned, so a view with this ID of
      // another class fails with ClassCastException.
      SimpleDraweeView commoditySnapshotIv = ViewBindings.findChildViewById(rootView, id);
      if (commoditySnapshotIv == null) {
        break missingId;
      }

      id = R.id.commodityStatusTagTv;
      TextView commodityStatusTagTv = ViewBindings.findChildViewById(rootView, id);
      if (commodityStatusTagTv == null) {
        break missingId;
      }

      id = R.id.divider_half;
      View dividerHalf = ViewBindings.findChildViewById(rootView, id);
      if (dividerHalf == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout, even
      // after all thirteen children were found.
      return new ItemShoppingcartAddBuyChooseBinding((LinearLayout) rootView, btAddToCart,
          commodityCanbuyPurchaseInfoPriceTv, commodityGiftPriceTag, commodityGiftPriceTv,
          commodityInfo, commodityInfoNameTv, commodityInfoSpecTvLastline,
          commodityItemSnapshotContainer, commodityPurchaseInfoAmountTv, commodityRealItem,
          commoditySnapshotIv, commodityStatusTagTv, dividerHalf);
    }
    // Converts the integer ID into a name of the form package:id/entry, for example one ending in
    // id/divider_half when that was the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
