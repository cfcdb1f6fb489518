/*
 * Binds an entrance item whose root is itself a RefundEntranceItemView, and that view is the only
 * one exposed. inflate builds the view and bind wraps it without any ID lookup.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.refund.record.view.RefundEntranceItemView;

public final class ItemRefundEntranceItemBinding implements ViewBinding {
    @NonNull
    private final RefundEntranceItemView rootView;

    /**
     * Refers to the same object as rootView, because bind casts the one root for both fields.
     * refundItem and getRoot() are therefore the same view.
     */
    @NonNull
    public final RefundEntranceItemView refundItem;

    private ItemRefundEntranceItemBinding(@NonNull RefundEntranceItemView rootView,
            @NonNull RefundEntranceItemView refundItem) {
        this.rootView = rootView;
        this.refundItem = refundItem;
    }

    @Override
    @NonNull
    public RefundEntranceItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRefundEntranceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRefundEntranceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, since the view is added to it with
        // addView.
        View root = inflater.inflate(R.layout.item_refund_entrance_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRefundEntranceItemBinding bind(@NonNull View rootView) {
        // Rejects a null root explicitly, because the @NonNull annotation is not checked at run
        // time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails here with ClassCastException.
        RefundEntranceItemView refundItem = (RefundEntranceItemView) rootView;

        return new ItemRefundEntranceItemBinding((RefundEntranceItemView) rootView, refundItem);
    }
}
