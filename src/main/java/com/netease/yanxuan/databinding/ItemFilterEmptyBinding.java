/*
 * Binds the item_filter_empty layout, a FrameLayout root holding one YXFilterEmptyView, to a typed
 * field. The inflate overloads inflate the tree and pass it to bind. bind checks for that single
 * child and throws a NullPointerException naming its ID if it is missing, so an instance always
 * holds both views.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.selectorview.view.YXFilterEmptyView;

public final class ItemFilterEmptyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The only child bound here; it is found by ID under the root, not the root itself.
     */
    @NonNull
    public final YXFilterEmptyView vFilterNone;

    private ItemFilterEmptyBinding(@NonNull FrameLayout rootView,
                                   @NonNull YXFilterEmptyView vFilterNone) {
        this.rootView = rootView;
        this.vFilterNone = vFilterNone;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFilterEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes have no container to resolve
        // against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFilterEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the FrameLayout root that bind casts, with attachment done
        // separately when requested.
        View root = inflater.inflate(R.layout.item_filter_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFilterEmptyBinding bind(@NonNull View rootView) {
        // With a single child there is no chain of lookups, so the missing-ID case throws directly
        // instead of breaking out of a labeled block.
        int id = R.id.v_filter_none;
        YXFilterEmptyView vFilterNone = ViewBindings.findChildViewById(rootView, id);
        if (vFilterNone == null) {
            // Example: a tree without v_filter_none produces a message ending in that ID's full
            // resource name, in package:id/entry form.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The cast comes after the lookup, so a missing child is reported before a root that is
        // not a FrameLayout.
        return new ItemFilterEmptyBinding((FrameLayout) rootView, vFilterNone);
    }
}
