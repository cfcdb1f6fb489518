/*
 * Wraps the item_order_commodities_split_item layout. It binds no child views, only the root, held
 * as a plain View.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ItemOrderCommoditiesSplitItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ItemOrderCommoditiesSplitItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderCommoditiesSplitItemBinding bind(@NonNull View rootView) {
        // There are no lookups that could fail, so this null check on the argument is the only
        // validation; a null root throws a NullPointerException with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemOrderCommoditiesSplitItemBinding(rootView);
    }

    @NonNull
    public static ItemOrderCommoditiesSplitItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderCommoditiesSplitItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false and added to parent only when asked, so
        // bind always receives the new root. parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.item_order_commodities_split_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
