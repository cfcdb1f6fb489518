/*
 * Holds typed references to the views of the item_shoppingcart_commodity_item_spec layout, a
 * RelativeLayout root with sixteen required descendants, one of which is wrapped in a nested
 * ViewEditCountForShoppingcartBinding. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or pass an already inflated view straight to bind.
 * bind resolves each id in a fixed order. It either builds the instance from the found views or
 * throws an exception that names the first id it could not find, so a returned binding has every
 * field set.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

/**
 * Instances do not change once built: every field is final and is set only by the private
 * constructor, which is called only from bind after all lookups have succeeded.
 */
public final class ItemShoppingcartCommodityItemSpecBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView btnFindSimilar;
    @NonNull
    public final FrameLayout buttonContainer;
    @NonNull
    public final TextView commodityCanbuyPurchaseInfoPriceTv;
    @NonNull
    public final YxTextView commodityInfoNameTv;
    @NonNull
    public final TextView commodityPurchaseInfoAmountTv;
    @NonNull
    public final RelativeLayout content;
    @NonNull
    public final ImageView imgNormalSpecIndicator;
    @NonNull
    public final LinearLayout llCommodityHeader;
    /**
     * This is not a view but a binding over the included amount-edit layout. Its own root is the
     * view found under R.id.lv_amount_edit, and that layout's children are reached through its
     * fields.
     */
    @NonNull
    public final ViewEditCountForShoppingcartBinding lvAmountEdit;
    @NonNull
    public final RelativeLayout lvGoodSpecInfo;
    @NonNull
    public final LinearLayout lvGoodSpecInfoContainer;
    @NonNull
    public final LinearLayout priceContainer;
    @NonNull
    public final TextView tvGoodPriceTips;
    @NonNull
    public final TextView tvGoodSpecInfo;
    @NonNull
    public final TextView tvOriginPrice;
    @NonNull
    public final TextView tvPriceExplanation;

    /**
     * Private, so instances come only from bind after each lookup has been null-checked. The
     * argument order must match the single call at the end of bind.
     */
    private ItemShoppingcartCommodityItemSpecBinding(@NonNull RelativeLayout rootView,
                                                     @NonNull TextView btnFindSimilar,
                                                     @NonNull FrameLayout buttonContainer,
                                                     @NonNull TextView commodityCanbuyPurchaseInfoPriceTv,
                                                     @NonNull YxTextView commodityInfoNameTv,
                                                     @NonNull TextView commodityPurchaseInfoAmountTv,
                                                     @NonNull RelativeLayout content,
                                                     @NonNull ImageView imgNormalSpecIndicator,
                                                     @NonNull LinearLayout llCommodityHeader,
                                                     @NonNull ViewEditCountForShoppingcartBinding lvAmountEdit,
                                                     @NonNull RelativeLayout lvGoodSpecInfo,
                                                     @NonNull LinearLayout lvGoodSpecInfoContainer,
                                                     @NonNull LinearLayout priceContainer,
                                                     @NonNull TextView tvGoodPriceTips,
                                                     @NonNull TextView tvGoodSpecInfo,
                                                     @NonNull TextView tvOriginPrice,
                                                     @NonNull TextView tvPriceExplanation) {
        this.rootView = rootView;
        this.btnFindSimilar = btnFindSimilar;
        this.buttonContainer = buttonContainer;
        this.commodityCanbuyPurchaseInfoPriceTv = commodityCanbuyPurchaseInfoPriceTv;
        this.commodityInfoNameTv = commodityInfoNameTv;
        this.commodityPurchaseInfoAmountTv = commodityPurchaseInfoAmountTv;
        this.content = content;
        this.imgNormalSpecIndicator = imgNormalSpecIndicator;
        this.llCommodityHeader = llCommodityHeader;
        this.lvAmountEdit = lvAmountEdit;
        this.lvGoodSpecInfo = lvGoodSpecInfo;
        this.lvGoodSpecInfoContainer = lvGoodSpecInfoContainer;
        this.priceContainer = priceContainer;
        this.tvGoodPriceTips = tvGoodPriceTips;
        this.tvGoodSpecInfo = tvGoodSpecInfo;
        this.tvOriginPrice = tvOriginPrice;
        this.tvPriceExplanation = tvPriceExplanation;
    }

    /**
     * Returns the same view that was passed to bind, typed as RelativeLayout so callers need no
     * cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_* attributes get no LayoutParams from a
     * container. Use the three-argument form when the view will go into a known ViewGroup.
     */
    @NonNull
    public static ItemShoppingcartCommodityItemSpecBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShoppingcartCommodityItemSpecBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent,
                                                                   boolean attachToParent) {
        // Inflates against parent but never attaches to it here, so parent only supplies
        // LayoutParams for the root. Attaching is done separately so that bind receives the layout
        // root rather than the parent, which inflating with attachToRoot true would return.
        View root = inflater.inflate(R.layout.item_shoppingcart_commodity_item_spec, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShoppingcartCommodityItemSpecBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it still names the view that
        // was missing.
        int id;
        // Each null lookup breaks out of this labeled block and falls through to the exception
        // below. Full success returns from inside the block.
        missingId:
        {
            // Lookups run in this fixed order, so when several views are absent only the first one
            // in this sequence is reported.
            id = R.id.btn_find_similar;
            TextView btnFindSimilar = ViewBindings.findChildViewById(rootView, id);
            if (btnFindSimilar == null) {
                break missingId;
            }

            id = R.id.button_container;
            FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer == null) {
                break missingId;
            }

            id = R.id.commodity_canbuy_purchase_info_price_tv;
            TextView commodityCanbuyPurchaseInfoPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (commodityCanbuyPurchaseInfoPriceTv == null) {
                break missingId;
            }

            id = R.id.commodity_info_name_tv;
            YxTextView commodityInfoNameTv = ViewBindings.findChildViewById(rootView, id);
            if (commodityInfoNameTv == null) {
                break missingId;
            }

            id = R.id.commodity_purchase_info_amount_tv;
            TextView commodityPurchaseInfoAmountTv = ViewBindings.findChildViewById(rootView, id);
            if (commodityPurchaseInfoAmountTv == null) {
                break missingId;
            }

            id = R.id.content;
            RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.img_normal_spec_indicator;
            ImageView imgNormalSpecIndicator = ViewBindings.findChildViewById(rootView, id);
            if (imgNormalSpecIndicator == null) {
                break missingId;
            }

            id = R.id.ll_commodity_header;
            LinearLayout llCommodityHeader = ViewBindings.findChildViewById(rootView, id);
            if (llCommodityHeader == null) {
                break missingId;
            }

            id = R.id.lv_amount_edit;
            // Fetched as a plain View because only its presence is checked here. Its typed
            // children belong to the nested binding.
            View lvAmountEditView = ViewBindings.findChildViewById(rootView, id);
            if (lvAmountEditView == null) {
                break missingId;
            }
            // Resolving the included layout's children is delegated to that layout's own binding
            // class, which uses the view found above as its root.
            ViewEditCountForShoppingcartBinding lvAmountEdit = ViewEditCountForShoppingcartBinding.bind(lvAmountEditView);

            id = R.id.lv_good_spec_info;
            RelativeLayout lvGoodSpecInfo = ViewBindings.findChildViewById(rootView, id);
            if (lvGoodSpecInfo == null) {
                break missingId;
            }

            id = R.id.lv_good_spec_info_container;
            LinearLayout lvGoodSpecInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (lvGoodSpecInfoContainer == null) {
                break missingId;
            }

            id = R.id.price_container;
            LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
            if (priceContainer == null) {
                break missingId;
            }

            id = R.id.tv_good_price_tips;
            TextView tvGoodPriceTips = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodPriceTips == null) {
                break missingId;
            }

            id = R.id.tv_good_spec_info;
            TextView tvGoodSpecInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodSpecInfo == null) {
                break missingId;
            }

            id = R.id.tv_origin_price;
            TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginPrice == null) {
                break missingId;
            }

            id = R.id.tv_price_explanation;
            TextView tvPriceExplanation = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceExplanation == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout. Any other root type throws
            // ClassCastException here, and only after every child lookup has succeeded.
            return new ItemShoppingcartCommodityItemSpecBinding((RelativeLayout) rootView, btnFindSimilar, buttonContainer,
                    commodityCanbuyPurchaseInfoPriceTv, commodityInfoNameTv, commodityPurchaseInfoAmountTv,
                    content, imgNormalSpecIndicator, llCommodityHeader, lvAmountEdit,
                    lvGoodSpecInfo, lvGoodSpecInfoContainer, priceContainer, tvGoodPriceTips,
                    tvGoodSpecInfo, tvOriginPrice, tvPriceExplanation);
        }
        // Turns the numeric id into its full resource name, of the form
        // package:id/tv_origin_price, so the message names the view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The method throws rather than returning null, so a caller never receives a partly bound
        // object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
