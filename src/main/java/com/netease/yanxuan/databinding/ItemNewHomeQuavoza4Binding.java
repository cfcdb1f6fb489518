/*
 * Lets callers reach the ComposeView through a field instead of looking it up by id. Both inflate
 * overloads pass the new tree to bind. bind checks for the one required child and throws if it is
 * absent, so a returned binding never holds a null view.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

/**
 * Typed handles to the views of layout item_new_home_quavoza_4: a FrameLayout root holding a
 * single ComposeView.
 */
public final class ItemNewHomeQuavoza4Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ComposeView composeQuavoza;

    private ItemNewHomeQuavoza4Binding(@NonNull FrameLayout rootView,
            @NonNull ComposeView composeQuavoza) {
        this.rootView = rootView;
        this.composeQuavoza = composeQuavoza;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewHomeQuavoza4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewHomeQuavoza4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the parent only supplies layout params. The root
        // is added by hand afterwards, so passing true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_new_home_quavoza_4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewHomeQuavoza4Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.compose_quavoza;
            ComposeView composeQuavoza = ViewBindings.findChildViewById(rootView, id);
            if (composeQuavoza == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a FrameLayout; any other root type throws
            // ClassCastException here.
            return new ItemNewHomeQuavoza4Binding((FrameLayout) rootView, composeQuavoza);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
