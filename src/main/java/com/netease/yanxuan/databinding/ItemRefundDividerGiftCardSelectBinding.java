/*
 * Binds a divider layout that has no ID-bearing children, so the binding holds only its
 * FrameLayout root. inflate builds the view and bind wraps it.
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

public final class ItemRefundDividerGiftCardSelectBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ItemRefundDividerGiftCardSelectBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRefundDividerGiftCardSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRefundDividerGiftCardSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens through addView below, so parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_refund_divider_gift_card_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRefundDividerGiftCardSelectBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at run time, so a null root is rejected here explicitly. With
        // no children to look up, there is no missing-ID path.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root element is not a FrameLayout.
        return new ItemRefundDividerGiftCardSelectBinding((FrameLayout) rootView);
    }
}
