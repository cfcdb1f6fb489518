/*
 * Binds the coupon-list dialog layout, whose root is a RelativeLayout, to typed fields for its
 * close button, group indicator and list. Both inflate overloads end in bind, and callers can also
 * pass an already inflated root to bind directly. bind looks up each required child in a fixed
 * order and stops at the first one it cannot find.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.shoppingcart.view.CouponGroupIndicator;

public final class DialogShoppingcartCouponListBinding implements ViewBinding {
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final CouponGroupIndicator couponsIndicator;
    @NonNull
    public final RecyclerView rcvShoppingcartList;
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Holds the same object as rootView, because bind casts the root itself instead of looking up
     * a child view.
     */
    @NonNull
    public final RelativeLayout rvContainer;

    private DialogShoppingcartCouponListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose, @NonNull CouponGroupIndicator couponsIndicator, @NonNull RecyclerView rcvShoppingcartList, @NonNull RelativeLayout rvContainer) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.couponsIndicator = couponsIndicator;
        this.rcvShoppingcartList = rcvShoppingcartList;
        this.rvContainer = rvContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogShoppingcartCouponListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShoppingcartCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so the inflater can build layout params for it, but attaching is left
        // to the next step; when attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_shoppingcart_coupon_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShoppingcartCouponListBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so if btn_close is found but coupons_indicator is not,
        // the exception names coupons_indicator.
        int id = R.id.btn_close;
        ImageView btnClose = ViewBindings.findChildViewById(rootView, R.id.btn_close);
        if (btnClose != null) {
            id = R.id.coupons_indicator;
            CouponGroupIndicator couponsIndicator = ViewBindings.findChildViewById(rootView, R.id.coupons_indicator);
            if (couponsIndicator != null) {
                id = R.id.rcv_shoppingcart_list;
                RecyclerView rcvShoppingcartList = ViewBindings.findChildViewById(rootView, R.id.rcv_shoppingcart_list);
                if (rcvShoppingcartList != null) {
                    // A root that is not a RelativeLayout fails here with ClassCastException, not
                    // with the missing-view error.
                    RelativeLayout rvContainer = (RelativeLayout) rootView;
                    return new DialogShoppingcartCouponListBinding((RelativeLayout) rootView, btnClose, couponsIndicator, rcvShoppingcartList, rvContainer);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
