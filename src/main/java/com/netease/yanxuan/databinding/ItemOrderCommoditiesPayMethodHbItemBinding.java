/*
 * Binds a payment-method item layout whose LinearLayout root doubles as hbContainer, plus two
 * TextViews found beneath it. inflate creates item_order_commodities_pay_method_hb_item and hands
 * the root to bind. bind throws a NullPointerException naming the missing ID when either TextView
 * is absent, and only hb_period_desc and hb_period_service_fee are looked up.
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

/**
 * “分期还款”类型的支付方式item
 */
public final class ItemOrderCommoditiesPayMethodHbItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, so getRoot and this field return one view.
     */
    @NonNull
    public final LinearLayout hbContainer;

    @NonNull
    public final TextView hbPeriodDesc;

    @NonNull
    public final TextView hbPeriodServiceFee;

    private ItemOrderCommoditiesPayMethodHbItemBinding(@NonNull LinearLayout rootView,
                                                       @NonNull LinearLayout hbContainer, @NonNull TextView hbPeriodDesc,
                                                       @NonNull TextView hbPeriodServiceFee) {
        this.rootView = rootView;
        this.hbContainer = hbContainer;
        this.hbPeriodDesc = hbPeriodDesc;
        this.hbPeriodServiceFee = hbPeriodServiceFee;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderCommoditiesPayMethodHbItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderCommoditiesPayMethodHbItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached. If attachToParent is true, the view is added to parent afterwards,
        // and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_order_commodities_pay_method_hb_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderCommoditiesPayMethodHbItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The container is the root itself, so it is cast rather than searched among the
            // children. It needs no null check and does not set id.
            LinearLayout hbContainer = (LinearLayout) rootView;

            id = R.id.hb_period_desc;
            TextView hbPeriodDesc = ViewBindings.findChildViewById(rootView, id);
            if (hbPeriodDesc == null) {
                break missingId;
            }

            id = R.id.hb_period_service_fee;
            TextView hbPeriodServiceFee = ViewBindings.findChildViewById(rootView, id);
            if (hbPeriodServiceFee == null) {
                break missingId;
            }

            return new ItemOrderCommoditiesPayMethodHbItemBinding((LinearLayout) rootView, hbContainer,
                    hbPeriodDesc, hbPeriodServiceFee);
        }
        // id here is whichever of the two TextView IDs was being looked up when the block was
        // left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
