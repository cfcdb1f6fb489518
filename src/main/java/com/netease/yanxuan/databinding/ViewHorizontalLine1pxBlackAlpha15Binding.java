/*
 * Wraps the root of the view_horizontal_line_1px_black_alpha15 layout and binds no child views.
 * bind takes the root as a plain View with no cast, and the inflate overloads read the layout and
 * pass its root to bind.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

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
    public static ViewHorizontalLine1pxBlackAlpha15Binding bind(@NonNull View rootView) {
        // Throws with the argument name if the root is null, despite the non-null annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ViewHorizontalLine1pxBlackAlpha15Binding(rootView);
    }

    @NonNull
    public static ViewHorizontalLine1pxBlackAlpha15Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHorizontalLine1pxBlackAlpha15Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; it is attached in the next step when asked, and
        // then must be non-null.
        View root = inflater.inflate(R.layout.view_horizontal_line_1px_black_alpha15, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
