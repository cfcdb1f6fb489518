/*
 * Gives typed access to the views of the item_pay_method_item layout, whose LinearLayout root
 * contains a checkbox, text views, image views and two FrameLayouts. inflate creates the view tree
 * and delegates to bind, which finds the nine children by id in a fixed sequence. If any child is
 * absent, bind throws instead of returning a partly filled binding, so code reading the fields can
 * use them without null checks.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemPayMethodItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout installmentContainer;

    @NonNull
    public final CheckBox pmChosen;

    @NonNull
    public final TextView pmDesc;

    @NonNull
    public final TextView pmHbActivityDesc;

    @NonNull
    public final SimpleDraweeView pmIcon;

    /**
     * pmMore and pmMore1 are separate children with different view types, FrameLayout here and
     * ImageView below, and each is found by its own id.
     */
    @NonNull
    public final FrameLayout pmMore;

    @NonNull
    public final ImageView pmMore1;

    @NonNull
    public final TextView pmName;

    @NonNull
    public final ImageView pmUnionPay;

    private ItemPayMethodItemBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout installmentContainer, @NonNull CheckBox pmChosen,
            @NonNull TextView pmDesc, @NonNull TextView pmHbActivityDesc,
            @NonNull SimpleDraweeView pmIcon, @NonNull FrameLayout pmMore, @NonNull ImageView pmMore1,
            @NonNull TextView pmName, @NonNull ImageView pmUnionPay) {
        this.rootView = rootView;
        this.installmentContainer = installmentContainer;
        this.pmChosen = pmChosen;
        this.pmDesc = pmDesc;
        this.pmHbActivityDesc = pmHbActivityDesc;
        this.pmIcon = pmIcon;
        this.pmMore = pmMore;
        this.pmMore1 = pmMore1;
        this.pmName = pmName;
        this.pmUnionPay = pmUnionPay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout on every call; no view is created here.
        return rootView;
    }

    @NonNull
    public static ItemPayMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root is created detached and without
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPayMethodItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflation so the method always gets the new root
        // back; with attach set to true the inflater would return parent instead.
        View root = inflater.inflate(R.layout.item_pay_method_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPayMethodItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup overwrites id first, so id always names the view being searched for when a
        // break leaves the block. If pm_name is absent, for instance, the seven earlier lookups
        // succeed, the break at its null check skips pm_union_pay and the constructor, and the
        // message reports pm_name.
        missingId: {
            id = R.id.installment_container;
            FrameLayout installmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (installmentContainer == null) {
                break missingId;
            }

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

            id = R.id.pm_hb_activity_desc;
            TextView pmHbActivityDesc = ViewBindings.findChildViewById(rootView, id);
            if (pmHbActivityDesc == null) {
                break missingId;
            }

            id = R.id.pm_icon;
            SimpleDraweeView pmIcon = ViewBindings.findChildViewById(rootView, id);
            if (pmIcon == null) {
                break missingId;
            }

            id = R.id.pm_more;
            FrameLayout pmMore = ViewBindings.findChildViewById(rootView, id);
            if (pmMore == null) {
                break missingId;
            }

            id = R.id.pm_more1;
            ImageView pmMore1 = ViewBindings.findChildViewById(rootView, id);
            if (pmMore1 == null) {
                break missingId;
            }

            id = R.id.pm_name;
            TextView pmName = ViewBindings.findChildViewById(rootView, id);
            if (pmName == null) {
                break missingId;
            }

            id = R.id.pm_union_pay;
            ImageView pmUnionPay = ViewBindings.findChildViewById(rootView, id);
            if (pmUnionPay == null) {
                break missingId;
            }

            // The nine found children and the cast root reach the private constructor only after
            // all checks pass.
            return new ItemPayMethodItemBinding((LinearLayout) rootView, installmentContainer,
                    pmChosen, pmDesc, pmHbActivityDesc, pmIcon, pmMore, pmMore1, pmName,
                    pmUnionPay);
        }
        // Reached only through a break, never after a successful return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
