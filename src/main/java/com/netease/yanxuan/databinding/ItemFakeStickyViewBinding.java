/*
 * Wraps the item_fake_sticky_view layout, whose FrameLayout root has no children bound to fields.
 * Both inflate overloads end in bind, which only checks the root and casts it. getRoot is
 * therefore the only way to reach any view.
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

public final class ItemFakeStickyViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Private; bind is the only caller, and it always passes a non-null FrameLayout.
     */
    private ItemFakeStickyViewBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFakeStickyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFakeStickyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the inflated FrameLayout, so the cast in bind works
        // whether or not it is then attached.
        View root = inflater.inflate(R.layout.item_fake_sticky_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFakeStickyViewBinding bind(@NonNull View rootView) {
        // With no children to look up, this explicit check is the only place where a null root is
        // reported.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view passed in is not a FrameLayout.
        return new ItemFakeStickyViewBinding((FrameLayout) rootView);
    }
}
