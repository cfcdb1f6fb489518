/*
 * Binds a layout whose root is a single ImageView with no descendants to look up, so the binding
 * holds only that root. The inflate overloads create it, optionally attach it and pass it to bind,
 * which checks for null and casts.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ItemSimilarGoodsWithDirectGoodsHeaderBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    private ItemSimilarGoodsWithDirectGoodsHeaderBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSimilarGoodsWithDirectGoodsHeaderBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSimilarGoodsWithDirectGoodsHeaderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attach makes inflate return the ImageView itself rather than parent,
        // which is what bind casts.
        View root = inflater.inflate(R.layout.item_similar_goods_with_direct_goods_header, parent, false);
        if (attachToParent) {
            // Passing true for attachToParent with a null parent throws NullPointerException at
            // addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSimilarGoodsWithDirectGoodsHeaderBinding bind(@NonNull View rootView) {
        // There are no child lookups, so this explicit check is the only guard; it throws with the
        // message "rootView" before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException unless the view is an ImageView.
        return new ItemSimilarGoodsWithDirectGoodsHeaderBinding((ImageView) rootView);
    }
}
