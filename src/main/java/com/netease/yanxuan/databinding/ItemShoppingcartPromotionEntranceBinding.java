/*
 * Binds the item_shoppingcart_promotion_entrance layout to typed fields, so callers reach its
 * checkbox, containers, arrow icon and text views without looking them up. Callers either inflate
 * the layout through one of the two inflate methods, which end in bind, or pass an already
 * inflated view straight to bind. bind looks up each required child by id in a fixed order and
 * builds the binding only if every lookup succeeds. Otherwise it throws, naming the first id that
 * is absent. The root is a FrameLayout and is exposed both through getRoot and as topContainer.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

/**
 * All fields are final and set once by the private constructor, so a binding always points at the
 * views found when bind ran.
 */
public final class ItemShoppingcartPromotionEntranceBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CheckBox commoditySelectCb;

    @NonNull
    public final FrameLayout commoditySelectCbContainer;

    @NonNull
    public final FrameLayout flCommoditySelectContainer;

    @NonNull
    public final ImageView iconArrow;

    @NonNull
    public final LinearLayout lvPromotionContainer;

    /**
     * Same object as rootView, because bind fills it from the root itself rather than from a child
     * lookup.
     */
    @NonNull
    public final FrameLayout topContainer;

    @NonNull
    public final TextView tvDivideLine;

    @NonNull
    public final View tvDivideLineFull;

    @NonNull
    public final TextView tvGuideTips;

    @NonNull
    public final YxTextView tvPromotionContent;

    @NonNull
    public final TextView tvPromotionType;

    /**
     * Private so instances come only from bind, which has already checked every argument for null.
     */
    private ItemShoppingcartPromotionEntranceBinding(@NonNull FrameLayout rootView,
            @NonNull CheckBox commoditySelectCb, @NonNull FrameLayout commoditySelectCbContainer,
            @NonNull FrameLayout flCommoditySelectContainer, @NonNull ImageView iconArrow,
            @NonNull LinearLayout lvPromotionContainer, @NonNull FrameLayout topContainer,
            @NonNull TextView tvDivideLine, @NonNull View tvDivideLineFull, @NonNull TextView tvGuideTips,
            @NonNull YxTextView tvPromotionContent, @NonNull TextView tvPromotionType) {
        this.rootView = rootView;
        this.commoditySelectCb = commoditySelectCb;
        this.commoditySelectCbContainer = commoditySelectCbContainer;
        this.flCommoditySelectContainer = flCommoditySelectContainer;
        this.iconArrow = iconArrow;
        this.lvPromotionContainer = lvPromotionContainer;
        this.topContainer = topContainer;
        this.tvDivideLine = tvDivideLine;
        this.tvDivideLineFull = tvDivideLineFull;
        this.tvGuideTips = tvGuideTips;
        this.tvPromotionContent = tvPromotionContent;
        this.tvPromotionType = tvPromotionType;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container until it is
     * added to one.
     */
    @NonNull
    public static ItemShoppingcartPromotionEntranceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater with attachToRoot false, so it only supplies layout
     * params, and attaching is done by the addView below. When attachToParent is true, parent must
     * be non-null because addView is called on it directly.
     */
    @NonNull
    public static ItemShoppingcartPromotionEntranceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_shoppingcart_promotion_entrance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so the returned binding's root is already inside parent
        // when one was requested.
        return bind(root);
    }

    /**
     * Works on any view inflated from this layout. Each call builds a new binding and caches
     * nothing, so binding the same root twice gives two objects over the same views.
     */
    @NonNull
    public static ItemShoppingcartPromotionEntranceBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Every failed lookup breaks out of this labeled block to the shared throw below. The
        // block itself ends in a return, so reaching the throw always means some lookup failed.
        missingId: {
            id = R.id.commodity_select_cb;
            // findChildViewById searches below rootView, so ids are matched among its descendants
            // and not on the root itself.
            CheckBox commoditySelectCb = ViewBindings.findChildViewById(rootView, id);
            if (commoditySelectCb == null) {
                break missingId;
            }

            id = R.id.commodity_select_cb_container;
            FrameLayout commoditySelectCbContainer = ViewBindings.findChildViewById(rootView, id);
            if (commoditySelectCbContainer == null) {
                break missingId;
            }

            id = R.id.fl_commodity_select_container;
            FrameLayout flCommoditySelectContainer = ViewBindings.findChildViewById(rootView, id);
            if (flCommoditySelectContainer == null) {
                break missingId;
            }

            id = R.id.icon_arrow;
            ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
            if (iconArrow == null) {
                break missingId;
            }

            id = R.id.lv_promotion_container;
            LinearLayout lvPromotionContainer = ViewBindings.findChildViewById(rootView, id);
            if (lvPromotionContainer == null) {
                break missingId;
            }

            // No lookup here, because the root doubles as topContainer. The cast throws
            // ClassCastException if the root is not a FrameLayout, and it runs only after the
            // first five lookups have succeeded.
            FrameLayout topContainer = (FrameLayout) rootView;

            id = R.id.tv_divide_line;
            TextView tvDivideLine = ViewBindings.findChildViewById(rootView, id);
            if (tvDivideLine == null) {
                break missingId;
            }

            id = R.id.tv_divide_line_full;
            // Typed as a plain View, so any view class under tv_divide_line_full is accepted.
            View tvDivideLineFull = ViewBindings.findChildViewById(rootView, id);
            if (tvDivideLineFull == null) {
                break missingId;
            }

            id = R.id.tv_guide_tips;
            TextView tvGuideTips = ViewBindings.findChildViewById(rootView, id);
            if (tvGuideTips == null) {
                break missingId;
            }

            id = R.id.tv_promotion_content;
            YxTextView tvPromotionContent = ViewBindings.findChildViewById(rootView, id);
            if (tvPromotionContent == null) {
                break missingId;
            }

            id = R.id.tv_promotion_type;
            TextView tvPromotionType = ViewBindings.findChildViewById(rootView, id);
            if (tvPromotionType == null) {
                break missingId;
            }

            // Reached only when all ten child lookups returned non-null views.
            return new ItemShoppingcartPromotionEntranceBinding((FrameLayout) rootView, commoditySelectCb,
                    commoditySelectCbContainer, flCommoditySelectContainer, iconArrow, lvPromotionContainer,
                    topContainer, tvDivideLine, tvDivideLineFull, tvGuideTips, tvPromotionContent, tvPromotionType);
        }
        // Turns the numeric id of the first missing view into its resource name for the message.
        // For example, if icon_arrow is absent, id still holds R.id.icon_arrow, because the later
        // assignments were never reached.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers get either a non-null binding or an
        // exception, which matches the @NonNull return.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
