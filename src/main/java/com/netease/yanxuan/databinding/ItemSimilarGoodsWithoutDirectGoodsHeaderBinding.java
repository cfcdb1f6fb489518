/*
 * Binds a layout whose root is a single TextView with no descendants to look up, so the binding
 * holds only that root. The inflate overloads create it, optionally attach it and pass it to bind,
 * which checks for null and casts.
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

public final class ItemSimilarGoodsWithoutDirectGoodsHeaderBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemSimilarGoodsWithoutDirectGoodsHeaderBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSimilarGoodsWithoutDirectGoodsHeaderBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSimilarGoodsWithoutDirectGoodsHeaderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attach makes inflate return the TextView root rather than parent, so
        // the cast in bind applies to the right view.
        View root = inflater.inflate(R.layout.item_similar_goods_without_direct_goods_header, parent, false);
        // Passing true for attachToParent with a null parent throws NullPointerException at
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSimilarGoodsWithoutDirectGoodsHeaderBinding bind(@NonNull View rootView) {
        // There are no child lookups, so this explicit check is the only guard; it throws with the
        // message "rootView" before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException unless the view is a TextView.
        return new ItemSimilarGoodsWithoutDirectGoodsHeaderBinding((TextView) rootView);
    }
}
