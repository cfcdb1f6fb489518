/*
 * Binds the item_commodities_list_last_one_item layout, which has no required child views: its
 * LinearLayout root is itself the commoditySnapshotContainer. bind therefore only checks the root
 * for null and casts it. The inflate overloads inflate detached, optionally attach to a parent and
 * delegate to bind.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ItemCommoditiesListLastOneItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout commoditySnapshotContainer;

    /**
     * Holds the same object as commoditySnapshotContainer.
     */
    @NonNull
    private final LinearLayout rootView;

    private ItemCommoditiesListLastOneItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout commoditySnapshotContainer) {
        this.rootView = rootView;
        this.commoditySnapshotContainer = commoditySnapshotContainer;
    }

    @NonNull
    public static ItemCommoditiesListLastOneItemBinding bind(@NonNull View rootView) {
        // With no children to look up, the only check is that a root was passed; a null root
        // throws NullPointerException with the message "rootView" rather than producing a binding
        // with null fields.
        if (rootView != null) {
            LinearLayout commoditySnapshotContainer = (LinearLayout)rootView;
            // The same view fills both slots, so getRoot and commoditySnapshotContainer return one
            // object.
            return new ItemCommoditiesListLastOneItemBinding(commoditySnapshotContainer, commoditySnapshotContainer);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemCommoditiesListLastOneItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommoditiesListLastOneItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the result as the item root rather than the parent.
        View root = inflater.inflate(R.layout.item_commodities_list_last_one_item, parent, false);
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
