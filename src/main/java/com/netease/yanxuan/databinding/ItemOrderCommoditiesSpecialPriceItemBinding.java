/*
 * Binds the item_order_commodities_special_price_item layout, a FrameLayout root with six required
 * children: three TextViews, a FrameLayout, a LinearLayout and an ImageView. bind checks the
 * children one after another and stops at the first absent one, so a binding is only created with
 * every field non-null. The inflate overloads inflate the layout and then delegate to bind, which
 * makes bind the one place where these view types and IDs are checked.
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

public final class ItemOrderCommoditiesSpecialPriceItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView commoditiesSuperMemPriceName;

    @NonNull
    public final TextView commoditiesSuperMemPriceTv;

    /**
     * Declared as a FrameLayout, so the view with ID help_icon must be a FrameLayout or the
     * assignment from findChildViewById throws a ClassCastException.
     */
    @NonNull
    public final FrameLayout helpIcon;

    @NonNull
    public final TextView ocaPricePrefix;

    @NonNull
    public final LinearLayout priceHelpLl;

    @NonNull
    public final ImageView superMemFlag;

    private ItemOrderCommoditiesSpecialPriceItemBinding(@NonNull FrameLayout rootView,
            @NonNull TextView commoditiesSuperMemPriceName,
            @NonNull TextView commoditiesSuperMemPriceTv, @NonNull FrameLayout helpIcon,
            @NonNull TextView ocaPricePrefix, @NonNull LinearLayout priceHelpLl,
            @NonNull ImageView superMemFlag) {
        this.rootView = rootView;
        this.commoditiesSuperMemPriceName = commoditiesSuperMemPriceName;
        this.commoditiesSuperMemPriceTv = commoditiesSuperMemPriceTv;
        this.helpIcon = helpIcon;
        this.ocaPricePrefix = ocaPricePrefix;
        this.priceHelpLl = priceHelpLl;
        this.superMemFlag = superMemFlag;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderCommoditiesSpecialPriceItemBinding bind(@NonNull View view) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup stores its ID in id first, so when a check breaks out, id names exactly the
        // view that was missing. For example, if the two TextViews are found but help_icon is
        // absent, the third check breaks with id equal to R.id.help_icon, and the last three
        // lookups never run.
        missingId: {
            id = R.id.commodities_super_mem_price_name;
            TextView commoditiesSuperMemPriceName = ViewBindings.findChildViewById(view, id);
            if (commoditiesSuperMemPriceName == null) {
                break missingId;
            }

            id = R.id.commodities_super_mem_price_tv;
            TextView commoditiesSuperMemPriceTv = ViewBindings.findChildViewById(view, id);
            if (commoditiesSuperMemPriceTv == null) {
                break missingId;
            }

            id = R.id.help_icon;
            FrameLayout helpIcon = ViewBindings.findChildViewById(view, id);
            if (helpIcon == null) {
                break missingId;
            }

            id = R.id.oca_price_prefix;
            TextView ocaPricePrefix = ViewBindings.findChildViewById(view, id);
            if (ocaPricePrefix == null) {
                break missingId;
            }

            id = R.id.price_help_ll;
            LinearLayout priceHelpLl = ViewBindings.findChildViewById(view, id);
            if (priceHelpLl == null) {
                break missingId;
            }

            id = R.id.super_mem_flag;
            ImageView superMemFlag = ViewBindings.findChildViewById(view, id);
            if (superMemFlag == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the root cast requires the layout's top
            // view to be a FrameLayout.
            return new ItemOrderCommoditiesSpecialPriceItemBinding((FrameLayout) view, commoditiesSuperMemPriceName,
                    commoditiesSuperMemPriceTv, helpIcon, ocaPricePrefix, priceHelpLl, superMemFlag
            );
        }
        // getResourceName turns the numeric ID into its package, type and entry name, so the
        // exception names the missing view rather than showing a bare number.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemOrderCommoditiesSpecialPriceItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Shortcut for callers with no container: no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderCommoditiesSpecialPriceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, and attaching happens below. A true
        // attachToParent therefore needs a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.item_order_commodities_special_price_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
