/*
 * Wraps an inflated item_coupon_list_unsuit layout whose root must be a FrameLayout, and exposes
 * only that root, since nothing inside it is looked up by id. Both inflate overloads inflate the
 * layout and hand the root to bind, which checks it for null and casts it.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ItemCouponListUnsuitBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ItemCouponListUnsuitBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemCouponListUnsuitBinding bind(@NonNull View view) {
        // Unlike the bindings below, bind looks up no child views, so this null guard on the view
        // itself is the only check; its message names rootView.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the view passed in is not a FrameLayout, for
        // example when bind is given a view from another layout.
        return new ItemCouponListUnsuitBinding((FrameLayout) view);
    }

    @NonNull
    public static ItemCouponListUnsuitBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemCouponListUnsuitBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent true with a null viewGroup throws NullPointerException at addView.
        View root = layoutInflater.inflate(R.layout.item_coupon_list_unsuit, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
