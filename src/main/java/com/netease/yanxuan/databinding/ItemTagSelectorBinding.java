/*
 * Binds a FrameLayout item from item_tag_selector to the SelectorView inside it. inflate creates
 * the item and passes it to bind, which finds the one required child and builds the binding. If
 * the child is absent, bind throws a NullPointerException naming its id.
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

public final class ItemTagSelectorBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SelectorView tagSelector;

    private ItemTagSelectorBinding(@NonNull FrameLayout rootView, @NonNull SelectorView tagSelector) {
        this.rootView = rootView;
        this.tagSelector = tagSelector;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTagSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached item with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTagSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Attach stays false so the inflater returns the item rather than the parent; addView
        // attaches it only on request, and then parent must be non-null.
        View root = inflater.inflate(R.layout.item_tag_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTagSelectorBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A single lookup: a break can only mean tag_selector is absent, and id already holds
        // R.id.tag_selector.
        missingId:
        {
            id = R.id.tag_selector;
            // Assigned straight to SelectorView, so a view of another class under this id throws
            // ClassCastException.
            SelectorView tagSelector = ViewBindings.findChildViewById(rootView, id);
            if (tagSelector == null) {
                break missingId;
            }

            return new ItemTagSelectorBinding((FrameLayout) rootView, tagSelector);
        }
        // Reports the resource name rather than the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
