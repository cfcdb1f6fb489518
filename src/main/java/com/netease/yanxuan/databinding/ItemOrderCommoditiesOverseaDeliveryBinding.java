/*
 * Binds the oversea delivery row of an order. inflate builds
 * item_order_commodities_oversea_delivery, and bind fetches four required children of its
 * LinearLayout root, in a fixed order, into final fields. A binding is created only when all four
 * are present. Otherwise bind throws a NullPointerException carrying the resource name of the
 * first absent view.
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
 * 订单商品海外配送方式
 */
public final class ItemOrderCommoditiesOverseaDeliveryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout chooseOverseaDelivery;

    @NonNull
    public final TextView chosenOverseaDelivery;

    /**
     * Typed as plain View, so only View methods are reachable through this field without a cast.
     */
    @NonNull
    public final View overseaCenterLine;

    @NonNull
    public final TextView overseaDeliveryDesc;

    private ItemOrderCommoditiesOverseaDeliveryBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout chooseOverseaDelivery, @NonNull TextView chosenOverseaDelivery,
            @NonNull View overseaCenterLine, @NonNull TextView overseaDeliveryDesc) {
        this.rootView = rootView;
        this.chooseOverseaDelivery = chooseOverseaDelivery;
        this.chosenOverseaDelivery = chosenOverseaDelivery;
        this.overseaCenterLine = overseaCenterLine;
        this.overseaDeliveryDesc = overseaDeliveryDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderCommoditiesOverseaDeliveryBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderCommoditiesOverseaDeliveryBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand below instead of being passed to the inflater. With
        // true and a null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_order_commodities_oversea_delivery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderCommoditiesOverseaDeliveryBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so breaking out of this block leaves it naming the
        // view that was missing, and no later lookups run.
        missingId:
        {
            id = R.id.choose_oversea_delivery;
            LinearLayout chooseOverseaDelivery = ViewBindings.findChildViewById(rootView, id);
            if (chooseOverseaDelivery == null) {
                break missingId;
            }

            id = R.id.chosen_oversea_delivery;
            TextView chosenOverseaDelivery = ViewBindings.findChildViewById(rootView, id);
            if (chosenOverseaDelivery == null) {
                break missingId;
            }

            id = R.id.oversea_center_line;
            View overseaCenterLine = ViewBindings.findChildViewById(rootView, id);
            if (overseaCenterLine == null) {
                break missingId;
            }

            id = R.id.oversea_delivery_desc;
            TextView overseaDeliveryDesc = ViewBindings.findChildViewById(rootView, id);
            if (overseaDeliveryDesc == null) {
                break missingId;
            }

            // The root is cast only here, after all four children were found. A root that is not a
            // LinearLayout throws ClassCastException.
            return new ItemOrderCommoditiesOverseaDeliveryBinding((LinearLayout) rootView,
                    chooseOverseaDelivery, chosenOverseaDelivery, overseaCenterLine,
                    overseaDeliveryDesc);
        }
        // Builds the message from the resource name of the ID that failed, not from its raw
        // integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
