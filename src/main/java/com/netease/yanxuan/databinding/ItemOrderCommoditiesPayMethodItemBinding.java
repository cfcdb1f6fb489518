/*
 * Binds a payment-method item row. inflate builds item_order_commodities_pay_method_item, and bind
 * collects twelve required views from under its LinearLayout root. These include a CheckBox, a
 * Fresco SimpleDraweeView and an EpayCashierPayList. Lookups run in the order the fields are
 * declared and stop at the first null result, which becomes a NullPointerException carrying that
 * view's resource name. Callers therefore get either a binding with every field filled or an
 * exception, never a partly filled binding.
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
import com.netease.yanxuan.module.pay.viewholder.view.EpayCashierPayList;

/**
 * 支付方式item
 */
public final class ItemOrderCommoditiesPayMethodItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout descContainer;

    @NonNull
    public final FrameLayout installmentContainer;

    @NonNull
    public final CheckBox pmChosen;

    @NonNull
    public final TextView pmDescOne;

    @NonNull
    public final TextView pmDescTwo;

    /**
     * Custom view from the pay module. Because the lookup result is cast to this type on
     * assignment, any other view class under pm_epay_cashier throws ClassCastException in bind.
     */
    @NonNull
    public final EpayCashierPayList pmEpayCashier;

    @NonNull
    public final TextView pmHbActivityDesc;

    /**
     * A Fresco drawee view, held here with its Fresco type rather than as a plain ImageView.
     */
    @NonNull
    public final SimpleDraweeView pmIcon;

    /**
     * pmMore is the FrameLayout with ID pm_more. pmMore1 below is a separate ImageView with ID
     * pm_more1, and the field names follow their IDs.
     */
    @NonNull
    public final FrameLayout pmMore;

    @NonNull
    public final ImageView pmMore1;

    @NonNull
    public final TextView pmName;

    @NonNull
    public final ImageView pmUnionPay;

    /**
     * Private, so bind is the only caller, and it calls only after all twelve lookups returned
     * views.
     */
    private ItemOrderCommoditiesPayMethodItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout descContainer, @NonNull FrameLayout installmentContainer,
            @NonNull CheckBox pmChosen, @NonNull TextView pmDescOne, @NonNull TextView pmDescTwo,
            @NonNull EpayCashierPayList pmEpayCashier, @NonNull TextView pmHbActivityDesc,
            @NonNull SimpleDraweeView pmIcon, @NonNull FrameLayout pmMore,
            @NonNull ImageView pmMore1, @NonNull TextView pmName, @NonNull ImageView pmUnionPay) {
        this.rootView = rootView;
        this.descContainer = descContainer;
        this.installmentContainer = installmentContainer;
        this.pmChosen = pmChosen;
        this.pmDescOne = pmDescOne;
        this.pmDescTwo = pmDescTwo;
        this.pmEpayCashier = pmEpayCashier;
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
        return rootView;
    }

    @NonNull
    public static ItemOrderCommoditiesPayMethodItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderCommoditiesPayMethodItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Here the parent only informs how layout params are created. Attaching happens on the
        // next lines, and a true flag with a null parent throws in addView.
        View root = inflater.inflate(R.layout.item_order_commodities_pay_method_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderCommoditiesPayMethodItemBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each null lookup breaks out with id still set to the ID being searched,
        // skipping the rest. Example: if pm_icon is absent, the seven earlier views were found, id
        // holds pm_icon, and pm_more through pm_union_pay are never searched.
        missingId:
        {
            id = R.id.desc_container;
            LinearLayout descContainer = ViewBindings.findChildViewById(rootView, id);
            if (descContainer == null) {
                break missingId;
            }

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

            id = R.id.pm_desc_one;
            TextView pmDescOne = ViewBindings.findChildViewById(rootView, id);
            if (pmDescOne == null) {
                break missingId;
            }

            id = R.id.pm_desc_two;
            TextView pmDescTwo = ViewBindings.findChildViewById(rootView, id);
            if (pmDescTwo == null) {
                break missingId;
            }

            id = R.id.pm_epay_cashier;
            EpayCashierPayList pmEpayCashier = ViewBindings.findChildViewById(rootView, id);
            if (pmEpayCashier == null) {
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

            // Each argument is non-null by this point. The root cast still throws
            // ClassCastException if the layout's root is not a LinearLayout.
            return new ItemOrderCommoditiesPayMethodItemBinding((LinearLayout) rootView, descContainer,
                    installmentContainer, pmChosen, pmDescOne, pmDescTwo, pmEpayCashier, pmHbActivityDesc,
                    pmIcon, pmMore, pmMore1, pmName, pmUnionPay);
        }
        // Resolves the failing numeric ID to its full resource name so the message shows which
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
