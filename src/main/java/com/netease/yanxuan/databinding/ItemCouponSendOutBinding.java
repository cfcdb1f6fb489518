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

/**
 * Holds the two text views of R.layout.item_coupon_send_out under a FrameLayout root.
 */
public final class ItemCouponSendOutBinding implements ViewBinding {
    @NonNull
    public final TextView tvCouponSendOutFlag;
    @NonNull
    public final TextView tvCouponSendOutName;
    @NonNull
    private final FrameLayout rootView;

    private ItemCouponSendOutBinding(@NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = frameLayout;
        this.tvCouponSendOutFlag = textView;
        this.tvCouponSendOutName = textView2;
    }

    /**
     * The flag view is checked before the name view. If both are missing, the message names
     * tv_coupon_send_out_flag.
     */
    @NonNull
    public static ItemCouponSendOutBinding bind(@NonNull View view) {
        int i = R.id.tv_coupon_send_out_flag;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_coupon_send_out_flag);
        if (textView != null) {
            i = R.id.tv_coupon_send_out_name;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_coupon_send_out_name);
            if (textView2 != null) {
                // The root is cast only after both children are found. A root that is not a
                // FrameLayout then throws ClassCastException, not the missing-view exception.
                return new ItemCouponSendOutBinding((FrameLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemCouponSendOutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemCouponSendOutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only for layout params. z true with a null viewGroup throws at
        // addView.
        View inflate = layoutInflater.inflate(R.layout.item_coupon_send_out, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
