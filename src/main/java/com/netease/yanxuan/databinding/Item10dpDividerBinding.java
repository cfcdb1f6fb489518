/*
 * Wraps the item_10dp_divider layout, whose root is a single plain View, in a ViewBinding so
 * callers reach it as divider or through getRoot. Both inflate overloads create the view and pass
 * it to bind, which builds the holder.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class Item10dpDividerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View divider;

    private Item10dpDividerBinding(@NonNull View rootView, @NonNull View divider) {
        this.rootView = rootView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static Item10dpDividerBinding bind(@NonNull View view) {
        // The @NonNull annotation is not enforced at run time, so null is rejected here by hand.
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is done because the root itself is the divider, so rootView and divider
        // hold the same object.
        return new Item10dpDividerBinding(view, view);
    }

    @NonNull
    public static Item10dpDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Item10dpDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_10dp_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
