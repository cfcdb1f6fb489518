/*
 * Binds the five text views of the item_sale_service_address_error_dialog layout, under a
 * LinearLayout root, to public final fields. The inflate overloads build the view tree from that
 * layout and then call bind; bind can also be used on a view inflated elsewhere. Each field is set
 * once in the private constructor, which only bind calls, so a holder exists only when every view
 * was found.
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

public final class ItemSaleServiceAddressErrorDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView saleServiceGift;

    @NonNull
    public final TextView saleServiceInfoCount;

    @NonNull
    public final TextView saleServiceInfoSpecTv;

    @NonNull
    public final TextView saleServiceNameTv;

    @NonNull
    public final TextView saleServicePrice;

    /**
     * Only bind calls this, after checking that each argument is non-null.
     */
    private ItemSaleServiceAddressErrorDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView saleServiceGift, @NonNull TextView saleServiceInfoCount,
            @NonNull TextView saleServiceInfoSpecTv, @NonNull TextView saleServiceNameTv,
            @NonNull TextView saleServicePrice) {
        this.rootView = rootView;
        this.saleServiceGift = saleServiceGift;
        this.saleServiceInfoCount = saleServiceInfoCount;
        this.saleServiceInfoSpecTv = saleServiceInfoSpecTv;
        this.saleServiceNameTv = saleServiceNameTv;
        this.saleServicePrice = saleServicePrice;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSaleServiceAddressErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSaleServiceAddressErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching never happens inside the inflater. When asked, the root is added with
        // parent.addView, which fails if parent is null.
        View root = inflater.inflate(R.layout.item_sale_service_address_error_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSaleServiceAddressErrorDialogBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order below, and whichever is the first not found leaves its ID in
        // id. Example: if every view is present except sale_service_price, four lookups succeed,
        // the fifth breaks out, and the message names sale_service_price.
        missingId: {
            id = R.id.sale_service_gift;
            TextView saleServiceGift = ViewBindings.findChildViewById(rootView, id);
            if (saleServiceGift == null) {
                break missingId;
            }

            id = R.id.sale_service_info_count;
            TextView saleServiceInfoCount = ViewBindings.findChildViewById(rootView, id);
            if (saleServiceInfoCount == null) {
                break missingId;
            }

            id = R.id.sale_service_info_spec_tv;
            TextView saleServiceInfoSpecTv = ViewBindings.findChildViewById(rootView, id);
            if (saleServiceInfoSpecTv == null) {
                break missingId;
            }

            id = R.id.sale_service__name_tv;
            TextView saleServiceNameTv = ViewBindings.findChildViewById(rootView, id);
            if (saleServiceNameTv == null) {
                break missingId;
            }

            id = R.id.sale_service_price;
            TextView saleServicePrice = ViewBindings.findChildViewById(rootView, id);
            if (saleServicePrice == null) {
                break missingId;
            }

            return new ItemSaleServiceAddressErrorDialogBinding((LinearLayout) rootView, saleServiceGift,
                    saleServiceInfoCount, saleServiceInfoSpecTv, saleServiceNameTv, saleServicePrice);
        }
        // getResourceName turns the numeric ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
