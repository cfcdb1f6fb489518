/*
 * Wraps the root of the view_horizontal_line_blank layout as a plain View and binds no children.
 * Both inflate overloads read the layout and pass its root to bind, which only rejects null before
 * storing it.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ViewHorizontalLineBlankBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ViewHorizontalLineBlankBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHorizontalLineBlankBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No cast is made, so a root of any view type is accepted.
        return new ViewHorizontalLineBlankBinding(rootView);
    }

    @NonNull
    public static ViewHorizontalLineBlankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHorizontalLineBlankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding afterwards gives the root the parent's layout
        // params either way; attaching requires a non-null parent.
        View root = inflater.inflate(R.layout.view_horizontal_line_blank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
