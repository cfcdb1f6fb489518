/*
 * Wraps an inflated layout whose root is itself a FrameLayout, so the root field and specContainer
 * hold the same view. Either inflate overload builds the view tree, attaches it to the parent if
 * asked, and passes it to bind. bind checks the root for null, casts it, and stores it under both
 * names; callers then reach it through specContainer or getRoot.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ItemOrderCommoditiesSaveMoneyMonthCardRedEnvelopeSpaceItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView. The layout exposes its root under this name rather than as a
     * separate child.
     */
    @NonNull
    public final FrameLayout specContainer;

    private ItemOrderCommoditiesSaveMoneyMonthCardRedEnvelopeSpaceItemBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout specContainer) {
        this.rootView = rootView;
        this.specContainer = specContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderCommoditiesSaveMoneyMonthCardRedEnvelopeSpaceItemBinding bind(@NonNull View rootView) {
        // This explicit check makes a null root fail with a message naming the parameter, before
        // the cast below is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the given view is not a FrameLayout.
        FrameLayout specContainer = (FrameLayout) rootView;

        return new ItemOrderCommoditiesSaveMoneyMonthCardRedEnvelopeSpaceItemBinding((FrameLayout) rootView, specContainer
        );
    }

    @NonNull
    public static ItemOrderCommoditiesSaveMoneyMonthCardRedEnvelopeSpaceItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderCommoditiesSaveMoneyMonthCardRedEnvelopeSpaceItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for it, but attaching is
        // done separately below.
        View root = inflater.inflate(R.layout.item_order_commodities_save_money_month_card_red_envelope_space_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
