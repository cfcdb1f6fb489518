/*
 * Binds the layout_order_commodities_cb_txt_arrow_card layout, whose root is a LinearLayout, to
 * eight typed child views: a check box, two LinearLayout containers, an image view and four text
 * views. Either inflate overload builds the view tree and passes it to bind. bind looks up each
 * required child by id in a fixed order and builds the holder only when all of them are found;
 * otherwise it throws with the name of the first missing id. The fields are final and set once in
 * the private constructor, so callers read the views directly after binding.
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

public final class LayoutOrderCommoditiesCbTxtArrowCardBinding implements ViewBinding {
    /**
     * Private and returned by getRoot with the LinearLayout type; it is the same object bind
     * received, only cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbWriteOrderSelector;

    @NonNull
    public final LinearLayout descContainer;

    @NonNull
    public final LinearLayout invoiceContainer;

    @NonNull
    public final ImageView tvWriteOrderArrow;

    @NonNull
    public final TextView tvWriteOrderContent;

    @NonNull
    public final TextView tvWriteOrderDescription;

    @NonNull
    public final TextView tvWriteOrderDescriptionNoInvoiceWithTip;

    @NonNull
    public final TextView tvWriteOrderTitle;

    /**
     * Private, so instances come only from bind, which has already checked every argument for null
     * before calling it.
     */
    private LayoutOrderCommoditiesCbTxtArrowCardBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox cbWriteOrderSelector, @NonNull LinearLayout descContainer,
            @NonNull LinearLayout invoiceContainer, @NonNull ImageView tvWriteOrderArrow,
            @NonNull TextView tvWriteOrderContent, @NonNull TextView tvWriteOrderDescription,
            @NonNull TextView tvWriteOrderDescriptionNoInvoiceWithTip, @NonNull TextView tvWriteOrderTitle) {
        this.rootView = rootView;
        this.cbWriteOrderSelector = cbWriteOrderSelector;
        this.descContainer = descContainer;
        this.invoiceContainer = invoiceContainer;
        this.tvWriteOrderArrow = tvWriteOrderArrow;
        this.tvWriteOrderContent = tvWriteOrderContent;
        this.tvWriteOrderDescription = tvWriteOrderDescription;
        this.tvWriteOrderDescriptionNoInvoiceWithTip = tvWriteOrderDescriptionNoInvoiceWithTip;
        this.tvWriteOrderTitle = tvWriteOrderTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOrderCommoditiesCbTxtArrowCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOrderCommoditiesCbTxtArrowCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params that suit it. Attach is
        // false so the call returns the layout's own root instead of the parent, and the adding is
        // done separately below.
        View root = inflater.inflate(R.layout.layout_order_commodities_cb_txt_arrow_card, parent, false);
        // Attaching needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root has been added, so a missing child throws while the root
        // already sits in the parent.
        return bind(root);
    }

    @NonNull
    public static LayoutOrderCommoditiesCbTxtArrowCardBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        // Lookups run in this order, and the break leaves id holding the first one not found; ids
        // after it are not checked.
        missingId: {
            id = R.id.cb_write_order_selector;
            CheckBox cbWriteOrderSelector = ViewBindings.findChildViewById(rootView, id);
            if (cbWriteOrderSelector == null) {
                break missingId;
            }

            id = R.id.desc_container;
            LinearLayout descContainer = ViewBindings.findChildViewById(rootView, id);
            if (descContainer == null) {
                break missingId;
            }

            id = R.id.invoice_container;
            LinearLayout invoiceContainer = ViewBindings.findChildViewById(rootView, id);
            if (invoiceContainer == null) {
                break missingId;
            }

            id = R.id.tv_write_order_arrow;
            ImageView tvWriteOrderArrow = ViewBindings.findChildViewById(rootView, id);
            if (tvWriteOrderArrow == null) {
                break missingId;
            }

            id = R.id.tv_write_order_content;
            TextView tvWriteOrderContent = ViewBindings.findChildViewById(rootView, id);
            if (tvWriteOrderContent == null) {
                break missingId;
            }

            id = R.id.tv_write_order_description;
            TextView tvWriteOrderDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvWriteOrderDescription == null) {
                break missingId;
            }

            id = R.id.tv_write_order_description_no_invoice_with_tip;
            TextView tvWriteOrderDescriptionNoInvoiceWithTip = ViewBindings.findChildViewById(rootView, id);
            if (tvWriteOrderDescriptionNoInvoiceWithTip == null) {
                break missingId;
            }

            id = R.id.tv_write_order_title;
            TextView tvWriteOrderTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWriteOrderTitle == null) {
                break missingId;
            }

            // Reached only when all eight children were found; rootView must itself be a
            // LinearLayout or this cast throws ClassCastException.
            return new LayoutOrderCommoditiesCbTxtArrowCardBinding((LinearLayout) rootView, cbWriteOrderSelector,
                    descContainer, invoiceContainer, tvWriteOrderArrow, tvWriteOrderContent, tvWriteOrderDescription,
                    tvWriteOrderDescriptionNoInvoiceWithTip, tvWriteOrderTitle);
        }
        // For example, with desc_container absent the chain stops at its second step, and the
        // message ends with a name of the form package:id/desc_container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
