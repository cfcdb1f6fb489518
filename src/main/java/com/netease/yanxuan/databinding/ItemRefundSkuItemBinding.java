/*
 * Gives typed access to five children of a refund SKU row, one SimpleDraweeView and four
 * TextViews, all sitting directly on a ConstraintLayout root. bind finds each by id under the root
 * and builds the instance only when all five exist; otherwise it throws with the resource name of
 * the first missing id. Both inflate overloads end in bind. None of the children is an included
 * layout, so no nested binding objects are created.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemRefundSkuItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SimpleDraweeView sdvRefundInfoSku;

    @NonNull
    public final TextView tvRefundInfoSkuActualPrice;

    @NonNull
    public final TextView tvRefundInfoSkuCategory;

    @NonNull
    public final TextView tvRefundInfoSkuCount;

    @NonNull
    public final TextView tvRefundInfoSkuName;

    /**
     * Private, so bind is the only way in, and it passes only views it has checked for null.
     */
    private ItemRefundSkuItemBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView sdvRefundInfoSku,
            @NonNull TextView tvRefundInfoSkuActualPrice, @NonNull TextView tvRefundInfoSkuCategory,
            @NonNull TextView tvRefundInfoSkuCount, @NonNull TextView tvRefundInfoSkuName) {
        this.rootView = rootView;
        this.sdvRefundInfoSku = sdvRefundInfoSku;
        this.tvRefundInfoSkuActualPrice = tvRefundInfoSkuActualPrice;
        this.tvRefundInfoSkuCategory = tvRefundInfoSkuCategory;
        this.tvRefundInfoSkuCount = tvRefundInfoSkuCount;
        this.tvRefundInfoSkuName = tvRefundInfoSkuName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemRefundSkuItemBinding bind(@NonNull View rootView) {
        // Lookups run from sdvRefundInfoSku through tvRefundInfoSkuName, each nested inside the
        // previous success. Example: with tvRefundInfoSkuCount missing, the first three lookups
        // succeed, id holds tvRefundInfoSkuCount when the chain stops, and the message names that
        // resource.
        int id = R.id.sdvRefundInfoSku;
        SimpleDraweeView sdvRefundInfoSku = ViewBindings.findChildViewById(rootView, id);
        if (sdvRefundInfoSku != null) {
            id = R.id.tvRefundInfoSkuActualPrice;
            TextView tvRefundInfoSkuActualPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundInfoSkuActualPrice != null) {
                id = R.id.tvRefundInfoSkuCategory;
                TextView tvRefundInfoSkuCategory = ViewBindings.findChildViewById(rootView, id);
                if (tvRefundInfoSkuCategory != null) {
                    id = R.id.tvRefundInfoSkuCount;
                    TextView tvRefundInfoSkuCount = ViewBindings.findChildViewById(rootView, id);
                    if (tvRefundInfoSkuCount != null) {
                        id = R.id.tvRefundInfoSkuName;
                        TextView tvRefundInfoSkuName = ViewBindings.findChildViewById(rootView, id);
                        if (tvRefundInfoSkuName != null) {
                            // Reached only when all five lookups were non-null; the cast requires
                            // the root to be a ConstraintLayout.
                            return new ItemRefundSkuItemBinding((ConstraintLayout) rootView, sdvRefundInfoSku, tvRefundInfoSkuActualPrice, tvRefundInfoSkuCategory, tvRefundInfoSkuCount, tvRefundInfoSkuName);
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }

    /**
     * With no parent, the root gets no layout params from a container and is returned unattached.
     */
    @NonNull
    public static ItemRefundSkuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since addView is called on it directly
     * otherwise.
     */
    @NonNull
    public static ItemRefundSkuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_refund_sku_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
