/*
 * Holds typed references to the activity_refund_gift_card_select layout: a LinearLayout root, a
 * CheckBox with a neighbouring FrameLayout, a nested divider binding, a bottom LinearLayout, an
 * HTRefreshRecyclerView and three TextViews. bind looks up each child by id in a fixed order and
 * wraps the divider view with ViewHorizontalLine1pxBlackAlpha15Binding.bind. It reuses the root
 * itself as llRootRefundSelect rather than looking that view up. Both inflate overloads end in
 * bind, and a missing child ends binding with a NullPointerException naming its id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;

public final class ActivityRefundGiftCardSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout cbAllDelegateRefundSelect;

    @NonNull
    public final CheckBox cbCheckAllRefundSelect;

    /**
     * Holds the binding built from the view under divider_bottom_refund_select, not the view
     * itself.
     */
    @NonNull
    public final ViewHorizontalLine1pxBlackAlpha15Binding dividerBottomRefundSelect;

    @NonNull
    public final LinearLayout llBottomRefundSelect;

    /**
     * Holds the same object as getRoot(), taken from the root by a cast rather than by an id
     * lookup.
     */
    @NonNull
    public final LinearLayout llRootRefundSelect;

    @NonNull
    public final TextView nextStep;

    @NonNull
    public final HTRefreshRecyclerView rvRefundGiftCardSelect;

    @NonNull
    public final TextView tvCountRefundSelect;

    @NonNull
    public final TextView tvMoneyRefundSelect;

    /**
     * Arguments are positional, and several share a type (two LinearLayouts, three TextViews).
     * Swapping them would compile but would bind the wrong views.
     */
    private ActivityRefundGiftCardSelectBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout cbAllDelegateRefundSelect, @NonNull CheckBox cbCheckAllRefundSelect,
            @NonNull ViewHorizontalLine1pxBlackAlpha15Binding dividerBottomRefundSelect,
            @NonNull LinearLayout llBottomRefundSelect, @NonNull LinearLayout llRootRefundSelect,
            @NonNull TextView nextStep, @NonNull HTRefreshRecyclerView rvRefundGiftCardSelect,
            @NonNull TextView tvCountRefundSelect, @NonNull TextView tvMoneyRefundSelect) {
        this.rootView = rootView;
        this.cbAllDelegateRefundSelect = cbAllDelegateRefundSelect;
        this.cbCheckAllRefundSelect = cbCheckAllRefundSelect;
        this.dividerBottomRefundSelect = dividerBottomRefundSelect;
        this.llBottomRefundSelect = llBottomRefundSelect;
        this.llRootRefundSelect = llRootRefundSelect;
        this.nextStep = nextStep;
        this.rvRefundGiftCardSelect = rvRefundGiftCardSelect;
        this.tvCountRefundSelect = tvCountRefundSelect;
        this.tvMoneyRefundSelect = tvMoneyRefundSelect;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRefundGiftCardSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root's layout_ attributes are not
        // resolved against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRefundGiftCardSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent but leaves attaching to the step below. When attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_refund_gift_card_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRefundGiftCardSelectBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // A failed lookup breaks to the throw below with id still naming the view that was not
        // found. Later lookups and the nested bind never run.
        missingId: {
            id = R.id.cb_all_delegate_refund_select;
            FrameLayout cbAllDelegateRefundSelect = ViewBindings.findChildViewById(rootView, id);
            if (cbAllDelegateRefundSelect == null) {
                break missingId;
            }

            id = R.id.cb_check_all_refund_select;
            CheckBox cbCheckAllRefundSelect = ViewBindings.findChildViewById(rootView, id);
            if (cbCheckAllRefundSelect == null) {
                break missingId;
            }

            id = R.id.divider_bottom_refund_select;
            // Typed as plain View because it is only handed to the nested binding's bind.
            View dividerBottomRefundSelect = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottomRefundSelect == null) {
                break missingId;
            }
            // An exception from ViewHorizontalLine1pxBlackAlpha15Binding.bind is not caught here
            // and bypasses the missing-id throw.
            ViewHorizontalLine1pxBlackAlpha15Binding binding_dividerBottomRefundSelect = ViewHorizontalLine1pxBlackAlpha15Binding.bind(dividerBottomRefundSelect);

            id = R.id.ll_bottom_refund_select;
            LinearLayout llBottomRefundSelect = ViewBindings.findChildViewById(rootView, id);
            if (llBottomRefundSelect == null) {
                break missingId;
            }

            // This step has no lookup and does not assign id, so it can never cause a break. If
            // the root is not a LinearLayout, the cast throws ClassCastException here, after the
            // first four lookups have succeeded.
            LinearLayout llRootRefundSelect = (LinearLayout) rootView;

            id = R.id.next_step;
            TextView nextStep = ViewBindings.findChildViewById(rootView, id);
            if (nextStep == null) {
                break missingId;
            }

            id = R.id.rv_refund_gift_card_select;
            HTRefreshRecyclerView rvRefundGiftCardSelect = ViewBindings.findChildViewById(rootView, id);
            if (rvRefundGiftCardSelect == null) {
                break missingId;
            }

            // The two remaining TextViews are looked up last, so a missing one is reported only
            // after the recycler view was found.
            id = R.id.tv_count_refund_select;
            TextView tvCountRefundSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvCountRefundSelect == null) {
                break missingId;
            }

            id = R.id.tv_money_refund_select;
            TextView tvMoneyRefundSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvMoneyRefundSelect == null) {
                break missingId;
            }

            // Passes the root twice, as the value behind getRoot and as llRootRefundSelect, so the
            // two fields refer to one view.
            return new ActivityRefundGiftCardSelectBinding((LinearLayout) rootView,
                    cbAllDelegateRefundSelect, cbCheckAllRefundSelect,
                    binding_dividerBottomRefundSelect, llBottomRefundSelect, llRootRefundSelect,
                    nextStep, rvRefundGiftCardSelect, tvCountRefundSelect, tvMoneyRefundSelect);
        }
        // For example, if next_step is absent, id holds R.id.next_step, and the message carries
        // its package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
