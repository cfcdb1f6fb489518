/*
 * Binds the discount-detail sub-item layout, rooted at a ConstraintLayout, to its title, amount
 * and line views. Callers get a binding either through inflate, which inflates, optionally
 * attaches and then binds, or through bind on an existing root. bind requires all three children
 * and reports the first one it cannot find.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class DialogSpcDiscountDetailSubItemBinding implements ViewBinding {
    @NonNull
    public final TextView amount;
    @NonNull
    public final View line;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView title;

    private DialogSpcDiscountDetailSubItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount, @NonNull View line, @NonNull TextView title) {
        this.rootView = rootView;
        this.amount = amount;
        this.line = line;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogSpcDiscountDetailSubItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSpcDiscountDetailSubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; the optional attach happens next and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_spc_discount_detail_sub_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSpcDiscountDetailSubItemBinding bind(@NonNull View rootView) {
        // id tracks the view being searched, so if amount and line are present but title is not,
        // the message names title.
        int id = R.id.amount;
        TextView amount = ViewBindings.findChildViewById(rootView, R.id.amount);
        if (amount != null) {
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, R.id.line);
            if (line != null) {
                id = R.id.title;
                TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
                if (title != null) {
                    // The ConstraintLayout cast runs only after all three children are found, so a
                    // root of another type throws ClassCastException here.
                    return new DialogSpcDiscountDetailSubItemBinding((ConstraintLayout) rootView, amount, line, title);
                }
            }
        }
        // The full resource name of the first missing id is appended to the fixed message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
