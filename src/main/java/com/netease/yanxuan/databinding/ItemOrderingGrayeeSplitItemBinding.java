/*
 * Wraps the item_ordering_grayee_split_item layout, whose root is a bare View with no id-bound
 * children, so the binding holds only that root. inflate builds the view and hands it to bind,
 * which just checks for null and wraps it.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ItemOrderingGrayeeSplitItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ItemOrderingGrayeeSplitItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderingGrayeeSplitItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderingGrayeeSplitItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_ordering_grayee_split_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderingGrayeeSplitItemBinding bind(@NonNull View rootView) {
        // With no child lookups that can fail, a null root is the only error bind reports. It is
        // thrown as a NullPointerException whose message is the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemOrderingGrayeeSplitItemBinding(rootView);
    }
}
