/*
 * Binds the item_commodities_list_item layout: a LinearLayout root that contains one required
 * SimpleDraweeView with id commodity. bind looks up that image and throws with its resource name
 * if it is absent. Otherwise it uses the root itself as the commoditySnapshotContainer field, so
 * rootView and that field are the same object. The inflate overloads inflate detached, optionally
 * attach to a parent and delegate to bind.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemCommoditiesListItemBinding implements ViewBinding {
    @NonNull
    public final SimpleDraweeView commodity;

    /**
     * The root view itself, not a separate child; identical to what getRoot returns.
     */
    @NonNull
    public final LinearLayout commoditySnapshotContainer;

    @NonNull
    private final LinearLayout rootView;

    private ItemCommoditiesListItemBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView commodity,
            @NonNull LinearLayout commoditySnapshotContainer) {
        this.rootView = rootView;
        this.commodity = commodity;
        this.commoditySnapshotContainer = commoditySnapshotContainer;
    }

    @NonNull
    public static ItemCommoditiesListItemBinding bind(@NonNull View rootView) {
        // Only one lookup can fail, so id never changes from this value.
        int id = R.id.commodity;
        SimpleDraweeView commodity = ViewBindings.findChildViewById(rootView, R.id.commodity);
        if (commodity != null) {
            // No search is needed: the container id belongs to the root, so the cast view fills
            // both constructor slots.
            LinearLayout commoditySnapshotContainer = (LinearLayout)rootView;
            return new ItemCommoditiesListItemBinding(commoditySnapshotContainer, commodity, commoditySnapshotContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemCommoditiesListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommoditiesListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind gets the item root; addView below attaches it when requested.
        View root = inflater.inflate(R.layout.item_commodities_list_item, parent, false);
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
