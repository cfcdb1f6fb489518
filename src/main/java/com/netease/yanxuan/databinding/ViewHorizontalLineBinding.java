/*
 * Wraps the FrameLayout root of the view_horizontal_line layout and binds no children. The inflate
 * overloads read the layout and hand its root to bind, which rejects null and casts the root to
 * FrameLayout.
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

public final class ViewHorizontalLineBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ViewHorizontalLineBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHorizontalLineBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout's root is not a FrameLayout; this is
        // what lets getRoot return the narrower type.
        return new ViewHorizontalLineBinding((FrameLayout) rootView);
    }

    @NonNull
    public static ViewHorizontalLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHorizontalLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still gives the root the parent's layout params; attaching
        // when asked needs a non-null parent.
        View root = inflater.inflate(R.layout.view_horizontal_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
