/*
 * Holds typed references to the views of the item_live_feedback layout, so callers reach the check
 * box, text, divider view and root without repeated lookups. Both inflate overloads end in bind.
 * bind resolves each required child id below the root and builds the instance only if all are
 * found; otherwise it throws, naming the first absent id. Every field is set once in the private
 * constructor, so an instance stays tied to one inflated view tree.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

/**
 * 观看直播-反馈理由
 */
public final class ItemLiveFeedbackBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbFeedback;

    @NonNull
    public final TextView itemFeedback;

    @NonNull
    public final View itemLine;

    /**
     * Not a child lookup: bind fills this with the root view itself, so it and getRoot return the
     * same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout itemLiveFeedback;

    private ItemLiveFeedbackBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox cbFeedback, @NonNull TextView itemFeedback,
            @NonNull View itemLine, @NonNull ConstraintLayout itemLiveFeedback) {
        this.rootView = rootView;
        this.cbFeedback = cbFeedback;
        this.itemFeedback = itemFeedback;
        this.itemLine = itemLine;
        this.itemLiveFeedback = itemLiveFeedback;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is left to the flag below, and attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.item_live_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveFeedbackBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.cb_feedback;
            CheckBox cbFeedback = ViewBindings.findChildViewById(rootView, id);
            if (cbFeedback == null) {
                break missingId;
            }

            id = R.id.item_feedback;
            TextView itemFeedback = ViewBindings.findChildViewById(rootView, id);
            if (itemFeedback == null) {
                break missingId;
            }

            id = R.id.item_line;
            View itemLine = ViewBindings.findChildViewById(rootView, id);
            if (itemLine == null) {
                break missingId;
            }

            ConstraintLayout itemLiveFeedback = (ConstraintLayout) rootView;

            return new ItemLiveFeedbackBinding((ConstraintLayout) rootView, cbFeedback,
                    itemFeedback, itemLine, itemLiveFeedback);
        }
        // Reached only after a break, with id still holding the last id tried; e.g. with
        // cb_feedback found and item_feedback absent, the message ends in ":id/item_feedback".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
