/*
 * Wraps the item_search_result_other_goods layout, exposing only its FrameLayout root and no child
 * views.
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

public final class ItemSearchResultOtherGoodsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ItemSearchResultOtherGoodsBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchResultOtherGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchResultOtherGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, which then receives the view via
        // addView.
        View root = inflater.inflate(R.layout.item_search_result_other_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchResultOtherGoodsBinding bind(@NonNull View rootView) {
        // With no child lookups to fail, this null test and the FrameLayout cast below are the
        // only checks. A null root gives a NullPointerException whose message is "rootView", and a
        // root that is not a FrameLayout throws ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemSearchResultOtherGoodsBinding((FrameLayout) rootView);
    }
}
