/*
 * Wraps one item_order_commodities_neteasepay_method_item row, a LinearLayout with a CheckBox and
 * two TextViews. Callers get a binding from inflate or bind. bind resolves pm_chosen, pm_desc and
 * pm_name in that order and either returns them all or throws naming the first one missing, so the
 * public fields are never null.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemOrderCommoditiesNeteasepayMethodItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A CheckBox, so its checked state lives on the view; the binding itself stores no selection
     * state.
     */
    @NonNull
    public final CheckBox pmChosen;

    @NonNull
    public final TextView pmDesc;

    @NonNull
    public final TextView pmName;

    private ItemOrderCommoditiesNeteasepayMethodItemBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox pmChosen, @NonNull TextView pmDesc, @NonNull TextView pmName) {
        this.rootView = rootView;
        this.pmChosen = pmChosen;
        this.pmDesc = pmDesc;
        this.pmName = pmName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderCommoditiesNeteasepayMethodItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderCommoditiesNeteasepayMethodItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by hand below rather than passed to inflate, so bind always
        // receives the layout root and not the parent. A true flag with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.item_order_commodities_neteasepay_method_item,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderCommoditiesNeteasepayMethodItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.pm_chosen;
            CheckBox pmChosen = ViewBindings.findChildViewById(rootView, id);
            if (pmChosen == null) {
                break missingId;
            }

            id = R.id.pm_desc;
            TextView pmDesc = ViewBindings.findChildViewById(rootView, id);
            if (pmDesc == null) {
                break missingId;
            }

            id = R.id.pm_name;
            TextView pmName = ViewBindings.findChildViewById(rootView, id);
            if (pmName == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; the cast expects the layout root to be
            // a LinearLayout.
            return new ItemOrderCommoditiesNeteasepayMethodItemBinding((LinearLayout) rootView,
                    pmChosen, pmDesc, pmName);
        }
        // Turns the numeric id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
