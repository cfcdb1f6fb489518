/*
 * Wraps the root of the refund-selection header layout, which exposes no child views, so the
 * binding holds only that root. inflate creates the view from item_refund_select_header, and bind
 * checks only that the root is non-null.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ItemRefundSelectHeaderBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ItemRefundSelectHeaderBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemRefundSelectHeaderBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so this check turns a null argument into a
        // NullPointerException with the message "rootView".
        if (rootView != null) {
            return new ItemRefundSelectHeaderBinding(rootView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemRefundSelectHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ItemRefundSelectHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_refund_select_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
