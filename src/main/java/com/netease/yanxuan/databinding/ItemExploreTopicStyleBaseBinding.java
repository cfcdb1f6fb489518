/*
 * Binds the item_explore_topic_style_base layout, whose root is a FrameLayout. The class exposes
 * no child views. inflate creates the root and bind wraps it after a null check.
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

public final class ItemExploreTopicStyleBaseBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ItemExploreTopicStyleBaseBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExploreTopicStyleBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root comes back detached and gets no layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExploreTopicStyleBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.item_explore_topic_style_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExploreTopicStyleBaseBinding bind(@NonNull View rootView) {
        // With no children to look up, this check is the only failure path besides the cast. It
        // throws with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if rootView is not a FrameLayout.
        return new ItemExploreTopicStyleBaseBinding((FrameLayout) rootView);
    }
}
