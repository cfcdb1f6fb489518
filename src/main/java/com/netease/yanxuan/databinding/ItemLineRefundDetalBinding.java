/*
 * Wraps the item_line_refund_detal layout. Its FrameLayout root has no child the binding keeps, so
 * getRoot is its only view. The inflate overloads lead to bind, which only null-checks and casts
 * the root.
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

public final class ItemLineRefundDetalBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ItemLineRefundDetalBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLineRefundDetalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLineRefundDetalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached. With attachToParent true, a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_line_refund_detal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLineRefundDetalBinding bind(@NonNull View rootView) {
        // With no child lookups that could fail, this check stops a null root from passing the
        // cast and producing an instance whose root is null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemLineRefundDetalBinding((FrameLayout) rootView);
    }
}
