/*
 * Wraps a layout whose root is a single TextView and gives typed access to it. The inflate
 * overloads build the view tree and pass it to bind, which casts the root. As a result, rootView
 * and tvContent hold the same object, so getRoot and tvContent point at one view.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ItemDetailCouponInfoBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvContent;

    private ItemDetailCouponInfoBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailCouponInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDetailCouponInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the parent's layout params apply while keeping root as
        // the returned view. Attaching is then done by hand, so a null parent with attachToParent
        // true throws on addView.
        View root = inflater.inflate(R.layout.item_detail_coupon_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailCouponInfoBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is the content view; a root that is not a TextView fails here with
        // ClassCastException.
        TextView tvContent = (TextView) rootView;

        return new ItemDetailCouponInfoBinding((TextView) rootView, tvContent);
    }
}
