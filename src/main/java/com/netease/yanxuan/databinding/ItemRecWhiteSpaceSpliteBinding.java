/*
 * Binds item_rec_white_space_splite, exposing its FrameLayout root twice: once through getRoot and
 * once as the public rootLayout field. inflate builds the tree and optionally attaches it, then
 * calls bind. bind null-checks and casts the root without any child lookups.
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

public final class ItemRecWhiteSpaceSpliteBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The same object as rootView, offered as a public field; it is not a separate child view.
     */
    @NonNull
    public final FrameLayout rootLayout;

    private ItemRecWhiteSpaceSpliteBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecWhiteSpaceSpliteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecWhiteSpaceSpliteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_rec_white_space_splite, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecWhiteSpaceSpliteBinding bind(@NonNull View rootView) {
        // A null root would pass both casts below, so it is rejected here with the message
        // rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root doubles as rootLayout. Because findChildViewById searches only children, the
        // root's own id is not looked up. A non-FrameLayout root throws ClassCastException.
        FrameLayout rootLayout = (FrameLayout) rootView;

        return new ItemRecWhiteSpaceSpliteBinding((FrameLayout) rootView, rootLayout);
    }
}
