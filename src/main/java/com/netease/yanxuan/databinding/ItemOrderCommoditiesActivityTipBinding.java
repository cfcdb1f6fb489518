/*
 * Binds a LinearLayout-rooted tip row with two required TextViews, tip_content and tip_price, for
 * typed access. Both inflate overloads end in bind. bind resolves tip_content and then tip_price,
 * and throws with the name of the first one missing, so a row lacking both reports tip_content.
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

public final class ItemOrderCommoditiesActivityTipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tipContent;

    @NonNull
    public final TextView tipPrice;

    private ItemOrderCommoditiesActivityTipBinding(@NonNull LinearLayout rootView, @NonNull TextView tipContent,
            @NonNull TextView tipPrice) {
        this.rootView = rootView;
        this.tipContent = tipContent;
        this.tipPrice = tipPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemOrderCommoditiesActivityTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderCommoditiesActivityTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches by hand only when asked, so the view passed to bind is
        // this layout's own root. If attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_order_commodities_activity_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderCommoditiesActivityTipBinding bind(@NonNull View rootView) {
        // Looks up each child view; the first missing one breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.tip_content;
            TextView tipContent = ViewBindings.findChildViewById(rootView, id);
            if (tipContent == null) {
                break missingId;
            }

            // This lookup runs only after tip_content has been found. If tip_price is absent, id
            // now holds R.id.tip_price and the error names it.
            id = R.id.tip_price;
            TextView tipPrice = ViewBindings.findChildViewById(rootView, id);
            if (tipPrice == null) {
                break missingId;
            }

            // Both children exist at this point. The cast of the root to LinearLayout throws a
            // ClassCastException for any other root type.
            return new ItemOrderCommoditiesActivityTipBinding((LinearLayout) rootView, tipContent, tipPrice);
        }
        // getResourceName maps the numeric id back to its package:id/name string, so the exception
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
