/*
 * Binds the item_shoppingcart_suit_operation_header layout, whose root is a LinearLayout, to typed
 * fields. These cover its select checkbox, price and promotion texts, a tag and an included count
 * editor. The inflate methods inflate the layout and hand it to bind, and bind may also be called
 * on a view inflated elsewhere. bind checks each required child in order and wraps the included
 * count editor in its own binding. If a child cannot be found, it throws, naming the first missing
 * id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

public final class ItemShoppingcartSuitOperationHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox commoditySelectCb;

    @NonNull
    public final FrameLayout commoditySelectCbContainer;

    /**
     * Holds a nested binding for the included view, not the view itself, so the included view's
     * children are reached through it.
     */
    @NonNull
    public final ViewEditCountBinding lvAmountEdit;

    /**
     * Same object as rootView, because bind takes it from the root rather than from a child
     * lookup.
     */
    @NonNull
    public final LinearLayout topContainer;

    @NonNull
    public final YxTextView tvLeftTag;

    @NonNull
    public final TextView tvOriginPrice;

    @NonNull
    public final TextView tvPromotionContent;

    @NonNull
    public final TextView tvPromotionPrice;

    /**
     * Private, so only bind creates instances, after all of its null checks.
     */
    private ItemShoppingcartSuitOperationHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox commoditySelectCb, @NonNull FrameLayout commoditySelectCbContainer,
            @NonNull ViewEditCountBinding lvAmountEdit, @NonNull LinearLayout topContainer,
            @NonNull YxTextView tvLeftTag, @NonNull TextView tvOriginPrice, @NonNull TextView tvPromotionContent,
            @NonNull TextView tvPromotionPrice) {
        this.rootView = rootView;
        this.commoditySelectCb = commoditySelectCb;
        this.commoditySelectCbContainer = commoditySelectCbContainer;
        this.lvAmountEdit = lvAmountEdit;
        this.topContainer = topContainer;
        this.tvLeftTag = tvLeftTag;
        this.tvOriginPrice = tvOriginPrice;
        this.tvPromotionContent = tvPromotionContent;
        this.tvPromotionPrice = tvPromotionPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShoppingcartSuitOperationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed only for layout params, since attachToRoot is false. If attachToParent
     * is true, parent must not be null, because addView is called on it.
     */
    @NonNull
    public static ItemShoppingcartSuitOperationHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_shoppingcart_suit_operation_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShoppingcartSuitOperationHeaderBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Any missing child breaks out to the throw after this block. The block itself always ends
        // in a return.
        missingId: {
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

            id = R.id.lv_amount_edit;
            // Looked up as a plain View because it is the root of an included layout, which is
            // then bound separately.
            View lvAmountEdit = ViewBindings.findChildViewById(rootView, id);
            if (lvAmountEdit == null) {
                break missingId;
            }
            // Runs only after the null check above, so bind receives a non-null view. The nested
            // binding is built before the later siblings are checked.
            ViewEditCountBinding binding_lvAmountEdit = ViewEditCountBinding.bind(lvAmountEdit);

            // The root serves as topContainer. The cast throws ClassCastException if the root is
            // not a LinearLayout.
            LinearLayout topContainer = (LinearLayout) rootView;

            id = R.id.tv_left_tag;
            YxTextView tvLeftTag = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftTag == null) {
                break missingId;
            }

            id = R.id.tv_origin_price;
            TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginPrice == null) {
                break missingId;
            }

            id = R.id.tv_promotion_content;
            TextView tvPromotionContent = ViewBindings.findChildViewById(rootView, id);
            if (tvPromotionContent == null) {
                break missingId;
            }

            id = R.id.tv_promotion_price;
            TextView tvPromotionPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPromotionPrice == null) {
                break missingId;
            }

            return new ItemShoppingcartSuitOperationHeaderBinding((LinearLayout) rootView, commoditySelectCb,
                    commoditySelectCbContainer, binding_lvAmountEdit, topContainer, tvLeftTag, tvOriginPrice,
                    tvPromotionContent, tvPromotionPrice);
        }
        // id still holds the value from the failed step, and its resource name goes into the
        // message. For example, it is R.id.tv_left_tag when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
