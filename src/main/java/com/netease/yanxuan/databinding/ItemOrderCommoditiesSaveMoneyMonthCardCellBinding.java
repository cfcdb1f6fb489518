/*
 * Gives typed access to the views of an item_order_commodities_save_money_month_card_cell, whose
 * root is a RoundFrameLayout from the pay module. inflate builds the tree and passes it to bind,
 * which resolves eight required descendants by id in a fixed order. The binding is constructed
 * only when all eight are present. The first absent id stops the search and is reported in a
 * NullPointerException, so the remaining ids are never checked.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.pay.viewholder.view.RoundFrameLayout;

public final class ItemOrderCommoditiesSaveMoneyMonthCardCellBinding implements ViewBinding {
    /**
     * Typed as RoundFrameLayout rather than FrameLayout, and getRoot returns that type, so callers
     * get the subclass without casting.
     */
    @NonNull
    private final RoundFrameLayout rootView;

    @NonNull
    public final TextView actualCardPrice;

    @NonNull
    public final TextView cardPrice;

    @NonNull
    public final FrameLayout chooseBoxContainer;

    @NonNull
    public final CheckBox chooseBoxInSaveMoneyCell;

    @NonNull
    public final TextView discountDesc;

    /**
     * Only located here; nothing in this class sets an adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvRedEnvelope;

    @NonNull
    public final TextView saveMoneyCardMoreIc;

    /**
     * Held as a plain View, so any view class declared with this id satisfies the binding.
     */
    @NonNull
    public final View saveMoneyCardMoreIcSpace;

    private ItemOrderCommoditiesSaveMoneyMonthCardCellBinding(
            @NonNull RoundFrameLayout rootView, @NonNull TextView actualCardPrice,
            @NonNull TextView cardPrice, @NonNull FrameLayout chooseBoxContainer,
            @NonNull CheckBox chooseBoxInSaveMoneyCell, @NonNull TextView discountDesc,
            @NonNull RecyclerView rvRedEnvelope, @NonNull TextView saveMoneyCardMoreIc,
            @NonNull View saveMoneyCardMoreIcSpace) {
        this.rootView = rootView;
        this.actualCardPrice = actualCardPrice;
        this.cardPrice = cardPrice;
        this.chooseBoxContainer = chooseBoxContainer;
        this.chooseBoxInSaveMoneyCell = chooseBoxInSaveMoneyCell;
        this.discountDesc = discountDesc;
        this.rvRedEnvelope = rvRedEnvelope;
        this.saveMoneyCardMoreIc = saveMoneyCardMoreIc;
        this.saveMoneyCardMoreIcSpace = saveMoneyCardMoreIcSpace;
    }

    @Override
    @NonNull
    public RoundFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderCommoditiesSaveMoneyMonthCardCellBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderCommoditiesSaveMoneyMonthCardCellBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach so it returns the cell root itself, which bind needs.
        // Attaching is then done below and requires a non-null parent when requested.
        View root = inflater.inflate(R.layout.item_order_commodities_save_money_month_card_cell,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderCommoditiesSaveMoneyMonthCardCellBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookup order: actual_card_price, card_price, choose_box_container,
        // choose_box_in_save_money_cell, discount_desc, rv_red_envelope, save_money_card_more_ic,
        // save_money_card_more_ic_space. If discount_desc and rv_red_envelope were both absent,
        // the exception would name discount_desc.
        missingId: {
            id = R.id.actual_card_price;
            TextView actualCardPrice = ViewBindings.findChildViewById(rootView, id);
            if (actualCardPrice == null) {
                break missingId;
            }

            id = R.id.card_price;
            TextView cardPrice = ViewBindings.findChildViewById(rootView, id);
            if (cardPrice == null) {
                break missingId;
            }

            id = R.id.choose_box_container;
            FrameLayout chooseBoxContainer = ViewBindings.findChildViewById(rootView, id);
            if (chooseBoxContainer == null) {
                break missingId;
            }

            id = R.id.choose_box_in_save_money_cell;
            CheckBox chooseBoxInSaveMoneyCell = ViewBindings.findChildViewById(rootView, id);
            if (chooseBoxInSaveMoneyCell == null) {
                break missingId;
            }

            id = R.id.discount_desc;
            TextView discountDesc = ViewBindings.findChildViewById(rootView, id);
            if (discountDesc == null) {
                break missingId;
            }

            id = R.id.rv_red_envelope;
            // Assigning to a RecyclerView variable casts the found view, so a different class
            // under this id throws ClassCastException instead of the missing-view error.
            RecyclerView rvRedEnvelope = ViewBindings.findChildViewById(rootView, id);
            if (rvRedEnvelope == null) {
                break missingId;
            }

            id = R.id.save_money_card_more_ic;
            TextView saveMoneyCardMoreIc = ViewBindings.findChildViewById(rootView, id);
            if (saveMoneyCardMoreIc == null) {
                break missingId;
            }

            id = R.id.save_money_card_more_ic_space;
            View saveMoneyCardMoreIcSpace = ViewBindings.findChildViewById(rootView, id);
            if (saveMoneyCardMoreIcSpace == null) {
                break missingId;
            }

            // The root must be a RoundFrameLayout; a plain FrameLayout root would make this cast
            // throw.
            return new ItemOrderCommoditiesSaveMoneyMonthCardCellBinding((RoundFrameLayout) rootView,
                    actualCardPrice, cardPrice, chooseBoxContainer, chooseBoxInSaveMoneyCell,
                    discountDesc, rvRedEnvelope, saveMoneyCardMoreIc, saveMoneyCardMoreIcSpace);
        }
        // id is the last value assigned before the break, which is the id of the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
