/*
 * Wraps the view_horizontal_line_1px_black_alpha15 layout, whose only content is its root view, so
 * the binding holds nothing but that root.
 */
package com.netease.yxabstract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yxabstract.R;

/**
 * ViewBinding实现类
 */
public final class ViewHorizontalLine1pxBlackAlpha15Binding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ViewHorizontalLine1pxBlackAlpha15Binding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHorizontalLine1pxBlackAlpha15Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHorizontalLine1pxBlackAlpha15Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params only. With attachToParent true the root is
        // added afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.view_horizontal_line_1px_black_alpha15, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHorizontalLine1pxBlackAlpha15Binding bind(@NonNull View rootView) {
        // There are no children to look up, so the only check is that a root was given; the
        // failure message is just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ViewHorizontalLine1pxBlackAlpha15Binding(rootView);
    }
}
