/*
 * Binds the item_coupon_send_out layout, a FrameLayout root with two required TextViews found by
 * id. inflate inflates the layout and passes its root to bind, which stores both views or throws
 * an exception naming the first missing one.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemCouponSendOutBinding implements ViewBinding {
    @NonNull
    public final TextView tvCouponSendOutFlag;
    @NonNull
    public final TextView tvCouponSendOutName;
    @NonNull
    private final FrameLayout rootView;

    private ItemCouponSendOutBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCouponSendOutFlag, @NonNull TextView tvCouponSendOutName) {
        this.rootView = rootView;
        this.tvCouponSendOutFlag = tvCouponSendOutFlag;
        this.tvCouponSendOutName = tvCouponSendOutName;
    }

    @NonNull
    public static ItemCouponSendOutBinding bind(@NonNull View view) {
        // The lookups run in order, the flag and then the name, and id holds the one being tried
        // so the message after the checks names it. Example: a layout lacking
        // tv_coupon_send_out_name reaches the throw with id set to that id.
        int id = R.id.tv_coupon_send_out_flag;
        TextView tvCouponSendOutFlag = ViewBindings.findChildViewById(view, R.id.tv_coupon_send_out_flag);
        if (tvCouponSendOutFlag != null) {
            id = R.id.tv_coupon_send_out_name;
            TextView tvCouponSendOutName = ViewBindings.findChildViewById(view, R.id.tv_coupon_send_out_name);
            if (tvCouponSendOutName != null) {
                // The FrameLayout cast happens only once both TextViews have been found.
                return new ItemCouponSendOutBinding((FrameLayout) view, tvCouponSendOutFlag, tvCouponSendOutName);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemCouponSendOutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the inflater has no parent from which to build layout params, and
        // nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemCouponSendOutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only for layout params. attachToParent true with a null viewGroup throws at
        // addView.
        View root = layoutInflater.inflate(R.layout.item_coupon_send_out, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // If bind throws here, a root that was attached stays in viewGroup.
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
