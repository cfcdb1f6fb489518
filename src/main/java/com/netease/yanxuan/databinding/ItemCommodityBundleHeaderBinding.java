/*
 * Binds the item_commodity_bundle_header layout: a LinearLayout root with two required TextViews
 * for price and saved price and a divider view. bind searches for them in that order, stops at the
 * first missing one and throws with its resource name. Otherwise it builds the object from the
 * cast root and the three views. The inflate overloads inflate detached, optionally add the item
 * to a parent and call bind.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemCommodityBundleHeaderBinding implements ViewBinding {
    @NonNull
    public final TextView cbPriceTv;

    @NonNull
    public final TextView cbSavePriceTv;

    /**
     * Declared as plain View, so any view type with the divider_half id is accepted.
     */
    @NonNull
    public final View dividerHalf;

    @NonNull
    private final LinearLayout rootView;

    private ItemCommodityBundleHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView cbPriceTv,
            @NonNull TextView cbSavePriceTv, @NonNull View dividerHalf) {
        this.rootView = rootView;
        this.cbPriceTv = cbPriceTv;
        this.cbSavePriceTv = cbSavePriceTv;
        this.dividerHalf = dividerHalf;
    }

    @NonNull
    public static ItemCommodityBundleHeaderBinding bind(@NonNull View rootView) {
        // Tracks the id under search so the throw below names the first missing view; e.g. if
        // cb_save_price_tv is absent, the message names it and divider_half is never searched.
        int id = R.id.cb_price_tv;
        TextView cbPriceTv = ViewBindings.findChildViewById(rootView, R.id.cb_price_tv);
        if (cbPriceTv != null) {
            id = R.id.cb_save_price_tv;
            TextView cbSavePriceTv = ViewBindings.findChildViewById(rootView, R.id.cb_save_price_tv);
            if (cbSavePriceTv != null) {
                id = R.id.divider_half;
                // Stays a plain View, so no type cast applies to this lookup.
                View dividerHalf = ViewBindings.findChildViewById(rootView, R.id.divider_half);
                if (dividerHalf != null) {
                    // The cast requires the header root to be a LinearLayout.
                    return new ItemCommodityBundleHeaderBinding((LinearLayout)rootView, cbPriceTv, cbSavePriceTv, dividerHalf);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemCommodityBundleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommodityBundleHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation so bind receives the header root rather than the parent.
        View root = inflater.inflate(R.layout.item_commodity_bundle_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
