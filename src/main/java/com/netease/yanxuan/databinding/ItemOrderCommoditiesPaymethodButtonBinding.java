/*
 * Binds one payment-method button. Its LinearLayout root holds a CheckBox, a logo ImageView and a
 * name TextView, which bind looks up in that order. inflate creates
 * item_order_commodities_paymethod_button and delegates to bind. bind throws a
 * NullPointerException with the resource name of the first view it cannot find, so no binding
 * exists with a missing view.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

/**
 * 单个支付方式按钮
 */
public final class ItemOrderCommoditiesPaymethodButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only a reference into the inflated tree. The checked state lives in the CheckBox itself; the
     * binding does not copy it.
     */
    @NonNull
    public final CheckBox payBtnCheck;

    @NonNull
    public final ImageView payLogo;

    @NonNull
    public final TextView payName;

    private ItemOrderCommoditiesPaymethodButtonBinding(@NonNull LinearLayout rootView,
                                                       @NonNull CheckBox payBtnCheck, @NonNull ImageView payLogo, @NonNull TextView payName) {
        this.rootView = rootView;
        this.payBtnCheck = payBtnCheck;
        this.payLogo = payLogo;
        this.payName = payName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderCommoditiesPaymethodButtonBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderCommoditiesPaymethodButtonBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater. Any attachment is the manual addView below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_order_commodities_paymethod_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderCommoditiesPaymethodButtonBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block early keeps id at the view that was not found, and the lines after
        // the block report it. Example: if pay_logo is absent, id is pay_logo and pay_name is
        // never searched.
        missingId:
        {
            id = R.id.pay_btn_check;
            CheckBox payBtnCheck = ViewBindings.findChildViewById(rootView, id);
            if (payBtnCheck == null) {
                break missingId;
            }

            id = R.id.pay_logo;
            ImageView payLogo = ViewBindings.findChildViewById(rootView, id);
            if (payLogo == null) {
                break missingId;
            }

            id = R.id.pay_name;
            TextView payName = ViewBindings.findChildViewById(rootView, id);
            if (payName == null) {
                break missingId;
            }

            // The root is only cast here, after all three children were found. A root of another
            // type throws ClassCastException.
            return new ItemOrderCommoditiesPaymethodButtonBinding((LinearLayout) rootView, payBtnCheck,
                    payLogo, payName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
