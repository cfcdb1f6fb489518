/*
 * Wraps the item_rec_goods_selector layout and holds its FrameLayout root and the SelectorView
 * child, so callers reach both without their own lookups. Both inflate overloads build the view
 * tree and pass it to bind. bind finds the child by id and either returns an immutable binding or
 * throws, naming the id it could not find.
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
import com.netease.yanxuan.module.selectorview.view.SelectorView;

public final class ItemRecGoodsSelectorBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SelectorView recommendGoodsSelectorContainer;

    private ItemRecGoodsSelectorBinding(@NonNull FrameLayout rootView,
            @NonNull SelectorView recommendGoodsSelectorContainer) {
        this.rootView = rootView;
        this.recommendGoodsSelectorContainer = recommendGoodsSelectorContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecGoodsSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecGoodsSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater size the root from the
        // parent's layout parameters without adding it. The root is added below only when asked.
        View root = inflater.inflate(R.layout.item_rec_goods_selector, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecGoodsSelectorBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.recommend_goods_selector_container;
            SelectorView recommendGoodsSelectorContainer = ViewBindings.findChildViewById(rootView, id);
            if (recommendGoodsSelectorContainer == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a FrameLayout.
            return new ItemRecGoodsSelectorBinding((FrameLayout) rootView, recommendGoodsSelectorContainer);
        }
        // id still holds the lookup that failed, and getResourceName turns it into a readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
