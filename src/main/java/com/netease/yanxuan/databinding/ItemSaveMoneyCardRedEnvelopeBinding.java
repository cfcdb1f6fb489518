/*
 * Binds the item_save_money_card_red_envelope layout, whose LinearLayout root is also exposed as
 * couponContainer. The layout holds two child views, each wrapped in its own
 * ItemOperatorPayCompleteSaveMoneyCardBinding. inflate builds the tree and calls bind. bind finds
 * each child by ID and passes it to that class's bind to get the nested holder.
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

import com.netease.yanxuan.R;

public final class ItemSaveMoneyCardRedEnvelopeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView; bind takes it from the root without a lookup.
     */
    @NonNull
    public final LinearLayout couponContainer;

    /**
     * Nested holder built from the child found under red_envelope_left.
     */
    @NonNull
    public final ItemOperatorPayCompleteSaveMoneyCardBinding redEnvelopeLeft;

    @NonNull
    public final ItemOperatorPayCompleteSaveMoneyCardBinding redEnvelopeRight;

    private ItemSaveMoneyCardRedEnvelopeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout couponContainer,
            @NonNull ItemOperatorPayCompleteSaveMoneyCardBinding redEnvelopeLeft,
            @NonNull ItemOperatorPayCompleteSaveMoneyCardBinding redEnvelopeRight) {
        this.rootView = rootView;
        this.couponContainer = couponContainer;
        this.redEnvelopeLeft = redEnvelopeLeft;
        this.redEnvelopeRight = redEnvelopeRight;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSaveMoneyCardRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSaveMoneyCardRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach. When attachToParent is true, the root is added via
        // parent.addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_save_money_card_red_envelope, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSaveMoneyCardRedEnvelopeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Set before any lookup and never checked, since it is the root itself; a root that is
            // not a LinearLayout throws ClassCastException here.
            LinearLayout couponContainer = (LinearLayout) rootView;

            id = R.id.red_envelope_left;
            View redEnvelopeLeft = ViewBindings.findChildViewById(rootView, id);
            if (redEnvelopeLeft == null) {
                break missingId;
            }
            // The left nested binding is built before the right child is checked. If
            // red_envelope_right is missing, this binding is dropped and the exception names
            // red_envelope_right.
            ItemOperatorPayCompleteSaveMoneyCardBinding binding_redEnvelopeLeft = ItemOperatorPayCompleteSaveMoneyCardBinding.bind(redEnvelopeLeft);

            id = R.id.red_envelope_right;
            View redEnvelopeRight = ViewBindings.findChildViewById(rootView, id);
            if (redEnvelopeRight == null) {
                break missingId;
            }
            ItemOperatorPayCompleteSaveMoneyCardBinding binding_redEnvelopeRight = ItemOperatorPayCompleteSaveMoneyCardBinding.bind(redEnvelopeRight);

            return new ItemSaveMoneyCardRedEnvelopeBinding((LinearLayout) rootView, couponContainer,
                    binding_redEnvelopeLeft, binding_redEnvelopeRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
