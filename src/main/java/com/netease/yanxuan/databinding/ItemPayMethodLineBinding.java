/*
 * Wraps the item_pay_method_line layout, whose FrameLayout root has no children bound by id, so
 * the binding holds only the root. Both inflate overloads route to bind, which checks for null and
 * casts the root.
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

public final class ItemPayMethodLineBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ItemPayMethodLineBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPayMethodLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPayMethodLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_pay_method_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPayMethodLineBinding bind(@NonNull View rootView) {
        // Null is the only case reported with a message. The cast below throws a
        // ClassCastException if the view is not a FrameLayout, since no child lookup runs first.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemPayMethodLineBinding((FrameLayout) rootView);
    }
}
