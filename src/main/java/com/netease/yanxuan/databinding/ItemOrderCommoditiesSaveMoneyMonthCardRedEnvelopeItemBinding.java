/*
 * Wraps one item_order_commodities_save_money_month_card_red_envelope_item, a LinearLayout holding
 * the condition, money_count and money_yuan text views. inflate funnels into bind, which looks up
 * the three text views in that order and throws naming the first one missing. The root itself is
 * exposed a second time as redEnvelopeItem.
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

public final class ItemOrderCommoditiesSaveMoneyMonthCardRedEnvelopeItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView condition;

    @NonNull
    public final TextView moneyCount;

    @NonNull
    public final TextView moneyYuan;

    /**
     * Same object as rootView, assigned from the root in bind rather than found by a child lookup.
     */
    @NonNull
    public final LinearLayout redEnvelopeItem;

    private ItemOrderCommoditiesSaveMoneyMonthCardRedEnvelopeItemBinding(
            @NonNull LinearLayout rootView, @NonNull TextView condition,
            @NonNull TextView moneyCount, @NonNull TextView moneyYuan,
            @NonNull LinearLayout redEnvelopeItem) {
        this.rootView = rootView;
        this.condition = condition;
        this.moneyCount = moneyCount;
        this.moneyYuan = moneyYuan;
        this.redEnvelopeItem = redEnvelopeItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderCommoditiesSaveMoneyMonthCardRedEnvelopeItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderCommoditiesSaveMoneyMonthCardRedEnvelopeItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the item root rather than the parent. The root is
        // attached below only if asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.item_order_commodities_save_money_month_card_red_envelope_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderCommoditiesSaveMoneyMonthCardRedEnvelopeItemBinding bind(
            @NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // With moneyCount and moneyYuan both absent, id ends at R.id.money_count and the message
        // names only that view.
        missingId: {
            id = R.id.condition;
            TextView condition = ViewBindings.findChildViewById(rootView, id);
            if (condition == null) {
                break missingId;
            }

            id = R.id.money_count;
            TextView moneyCount = ViewBindings.findChildViewById(rootView, id);
            if (moneyCount == null) {
                break missingId;
            }

            id = R.id.money_yuan;
            TextView moneyYuan = ViewBindings.findChildViewById(rootView, id);
            if (moneyYuan == null) {
                break missingId;
            }

            // This root cast runs only after all three lookups succeed, so a missing child is
            // reported before a wrong root type would surface as a ClassCastException.
            LinearLayout redEnvelopeItem = (LinearLayout) rootView;

            return new ItemOrderCommoditiesSaveMoneyMonthCardRedEnvelopeItemBinding(
                    (LinearLayout) rootView, condition, moneyCount, moneyYuan, redEnvelopeItem);
        }
        // Resolves the failing id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
