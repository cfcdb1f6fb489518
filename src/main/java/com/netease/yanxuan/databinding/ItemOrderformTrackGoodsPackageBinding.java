/*
 * Wraps the item_orderform_track_goods_package layout, a LinearLayout root with a plain View and a
 * TextView child, and gives typed final references to them. Both inflate overloads end in bind.
 * bind looks up each child by id and either builds the instance or throws when a child is absent.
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

public final class ItemOrderformTrackGoodsPackageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View dividerHalf;

    @NonNull
    public final TextView packageInfo;

    private ItemOrderformTrackGoodsPackageBinding(@NonNull LinearLayout rootView,
            @NonNull View dividerHalf, @NonNull TextView packageInfo) {
        this.rootView = rootView;
        this.dividerHalf = dividerHalf;
        this.packageInfo = packageInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderformTrackGoodsPackageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderformTrackGoodsPackageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attach false lets the inflater build layout params from
        // parent, yet the call still returns the inflated view rather than parent. The explicit
        // addView below then attaches it. If attachToParent is true and parent is null, addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_orderform_track_goods_package, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderformTrackGoodsPackageBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so when a lookup returns null the break leaves id holding
        // the missing child's id, which the message below names.
        missingId: {
            id = R.id.divider_half;
            View dividerHalf = ViewBindings.findChildViewById(rootView, id);
            if (dividerHalf == null) {
                break missingId;
            }

            id = R.id.package_info;
            TextView packageInfo = ViewBindings.findChildViewById(rootView, id);
            if (packageInfo == null) {
                break missingId;
            }

            return new ItemOrderformTrackGoodsPackageBinding((LinearLayout) rootView, dividerHalf,
                    packageInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
