/*
 * Binds a layout whose root is a LinearLayout that is also exposed as transTypeContainer, so both
 * fields hold the same view. inflate creates the layout without attaching it, adds it to the
 * parent if asked, and passes it to bind. bind only null-checks and casts the root; there are no
 * child lookups that could fail.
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

public final class ItemOrderCommoditiesTransTypeContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same view as rootView, not a separate child.
     */
    @NonNull
    public final LinearLayout transTypeContainer;

    private ItemOrderCommoditiesTransTypeContainerBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout transTypeContainer) {
        this.rootView = rootView;
        this.transTypeContainer = transTypeContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderCommoditiesTransTypeContainerBinding bind(@NonNull View rootView) {
        // A null root fails here with the parameter name, instead of at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        LinearLayout transTypeContainer = (LinearLayout) rootView;

        return new ItemOrderCommoditiesTransTypeContainerBinding((LinearLayout) rootView, transTypeContainer
        );
    }

    @NonNull
    public static ItemOrderCommoditiesTransTypeContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderCommoditiesTransTypeContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; when attachToParent is true, parent must be non-null for the addView
        // call below.
        View root = inflater.inflate(R.layout.item_order_commodities_trans_type_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
