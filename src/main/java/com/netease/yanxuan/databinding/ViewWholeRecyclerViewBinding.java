/*
 * Wraps a layout whose root is a StickyHeaderView holding one refreshable recycler view. The
 * inflate methods create the tree and hand the root to bind. bind casts the root, finds the
 * recycler view, and throws if it is absent. The root is exposed both through getRoot and as the
 * manuRootContainer field.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.stickyheaderview.StickyHeaderView;

public final class ViewWholeRecyclerViewBinding implements ViewBinding {
    @NonNull
    private final StickyHeaderView rootView;
    @NonNull
    public final StickyHeaderView manuRootContainer;
    @NonNull
    public final HTRefreshRecyclerView recyclerView;

    private ViewWholeRecyclerViewBinding(@NonNull StickyHeaderView rootView, @NonNull StickyHeaderView manuRootContainer, @NonNull HTRefreshRecyclerView recyclerView) {
        this.rootView = rootView;
        this.manuRootContainer = manuRootContainer;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ViewWholeRecyclerViewBinding bind(@NonNull View view) {
        // The cast happens before the lookup, so a root of another type fails with
        // ClassCastException even when the recycler view exists.
        StickyHeaderView manuRootContainer = (StickyHeaderView) view;
        // The lookup's result is assigned as HTRefreshRecyclerView, so a child with this ID but a
        // different view type throws ClassCastException.
        HTRefreshRecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (recyclerView != null) {
            // The same root object fills both rootView and manuRootContainer.
            return new ViewWholeRecyclerViewBinding(manuRootContainer, manuRootContainer, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recyclerView)));
    }

    @NonNull
    public static ViewWholeRecyclerViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewWholeRecyclerViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so that bind receives this layout's root rather than the parent;
        // addView attaches it afterwards when requested.
        View root = layoutInflater.inflate(R.layout.view_whole_recycler_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public StickyHeaderView getRoot() {
        return this.rootView;
    }
}
