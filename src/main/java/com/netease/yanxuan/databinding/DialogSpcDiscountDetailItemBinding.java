/*
 * Binds the discount-detail item layout, rooted at a ConstraintLayout, to typed fields for a
 * title, an amount with a suffix, and a LinearLayout that holds sub-items. The inflate overloads
 * inflate the layout, optionally attach it to a parent, and pass the root to bind. bind resolves
 * the four children in order and throws on the first one missing.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class DialogSpcDiscountDetailItemBinding implements ViewBinding {
    @NonNull
    public final TextView amount;
    @NonNull
    public final TextView amountSuffix;
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Container meant for sub-item rows; bind only finds it, and nothing in this class adds
     * children to it.
     */
    @NonNull
    public final LinearLayout subItemContainer;
    @NonNull
    public final TextView title;

    private DialogSpcDiscountDetailItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount, @NonNull TextView amountSuffix, @NonNull LinearLayout subItemContainer, @NonNull TextView title) {
        this.rootView = rootView;
        this.amount = amount;
        this.amountSuffix = amountSuffix;
        this.subItemContainer = subItemContainer;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogSpcDiscountDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root stays detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSpcDiscountDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by the next step, not by the inflater, and needs a non-null
        // parent when it is true.
        View root = inflater.inflate(R.layout.dialog_spc_discount_detail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSpcDiscountDetailItemBinding bind(@NonNull View rootView) {
        // Lookup order is amount, amountSuffix, sub_item_container, title, and id follows that
        // order; a layout lacking only title therefore reports title.
        int id = R.id.amount;
        TextView amount = ViewBindings.findChildViewById(rootView, R.id.amount);
        if (amount != null) {
            id = R.id.amountSuffix;
            TextView amountSuffix = ViewBindings.findChildViewById(rootView, R.id.amountSuffix);
            if (amountSuffix != null) {
                id = R.id.sub_item_container;
                LinearLayout subItemContainer = ViewBindings.findChildViewById(rootView, R.id.sub_item_container);
                if (subItemContainer != null) {
                    id = R.id.title;
                    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
                    if (title != null) {
                        // The root is cast to ConstraintLayout only after every child is found, so
                        // a root of another type throws ClassCastException at this point.
                        return new DialogSpcDiscountDetailItemBinding((ConstraintLayout) rootView, amount, amountSuffix, subItemContainer, title);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
