/*
 * Gives typed access to the six children of one row in a refund SKU list dialog: a
 * SimpleDraweeView, four TextViews and a divider kept as a plain View. bind checks the ids in a
 * fixed order and returns an instance only when every view is found; otherwise it throws with the
 * name of the first missing one. inflate creates the row from item_refund_sku_list_dialog and
 * passes it to bind, adding it to a parent first if asked.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemRefundSkuListDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SimpleDraweeView sdvRefundListDialogItemSkuImg;

    @NonNull
    public final TextView tvRefundListDialogItemCount;

    @NonNull
    public final TextView tvRefundListDialogItemPrice;

    @NonNull
    public final TextView tvRefundListDialogItemSkuName;

    @NonNull
    public final TextView tvRefundListDialogItemSpec;

    /**
     * Stored as the raw View returned by the lookup; no widget type and no nested binding is
     * applied to the divider.
     */
    @NonNull
    public final View viewRefundListDialogItemDivider;

    /**
     * Private; bind supplies every argument only after its null check.
     */
    private ItemRefundSkuListDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull SimpleDraweeView sdvRefundListDialogItemSkuImg,
            @NonNull TextView tvRefundListDialogItemCount, @NonNull TextView tvRefundListDialogItemPrice,
            @NonNull TextView tvRefundListDialogItemSkuName, @NonNull TextView tvRefundListDialogItemSpec,
            @NonNull View viewRefundListDialogItemDivider) {
        this.rootView = rootView;
        this.sdvRefundListDialogItemSkuImg = sdvRefundListDialogItemSkuImg;
        this.tvRefundListDialogItemCount = tvRefundListDialogItemCount;
        this.tvRefundListDialogItemPrice = tvRefundListDialogItemPrice;
        this.tvRefundListDialogItemSkuName = tvRefundListDialogItemSkuName;
        this.tvRefundListDialogItemSpec = tvRefundListDialogItemSpec;
        this.viewRefundListDialogItemDivider = viewRefundListDialogItemDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemRefundSkuListDialogBinding bind(@NonNull View rootView) {
        // Six lookups run in the order the fields are declared, each nested inside the previous
        // success, so the return statement runs only when all six are non-null. Example: if
        // tvRefundListDialogItemPrice is missing, the image and count lookups succeed, id holds
        // tvRefundListDialogItemPrice when the chain stops, and the later three ids are never
        // looked up.
        int id = R.id.sdvRefundListDialogItemSkuImg;
        // The generic findChildViewById result is cast to SimpleDraweeView on assignment, so a
        // view with this id but another class throws ClassCastException here.
        SimpleDraweeView sdvRefundListDialogItemSkuImg = ViewBindings.findChildViewById(rootView, id);
        if (sdvRefundListDialogItemSkuImg != null) {
            id = R.id.tvRefundListDialogItemCount;
            TextView tvRefundListDialogItemCount = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundListDialogItemCount != null) {
                id = R.id.tvRefundListDialogItemPrice;
                TextView tvRefundListDialogItemPrice = ViewBindings.findChildViewById(rootView, id);
                if (tvRefundListDialogItemPrice != null) {
                    id = R.id.tvRefundListDialogItemSkuName;
                    TextView tvRefundListDialogItemSkuName = ViewBindings.findChildViewById(rootView, id);
                    if (tvRefundListDialogItemSkuName != null) {
                        id = R.id.tvRefundListDialogItemSpec;
                        TextView tvRefundListDialogItemSpec = ViewBindings.findChildViewById(rootView, id);
                        if (tvRefundListDialogItemSpec != null) {
                            id = R.id.viewRefundListDialogItemDivider;
                            View viewRefundListDialogItemDivider = ViewBindings.findChildViewById(rootView, id);
                            if (viewRefundListDialogItemDivider != null) {
            // The root cast requires a ConstraintLayout; any other root fails here after every
            // child has been found.
            return new ItemRefundSkuListDialogBinding((ConstraintLayout) rootView, sdvRefundListDialogItemSkuImg, tvRefundListDialogItemCount, tvRefundListDialogItemPrice, tvRefundListDialogItemSkuName, tvRefundListDialogItemSpec, viewRefundListDialogItemDivider);
        }
    }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null; id still holds that lookup's id, so
        // getResourceName names it in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemRefundSkuListDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * parent supplies layout params to the inflated root; it must be non-null when attachToParent
     * is true because addView is called on it.
     */
    @NonNull
    public static ItemRefundSkuListDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_refund_sku_list_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a child is missing the row has already been added to
        // parent when the exception is thrown.
        return bind(root);
    }
}
