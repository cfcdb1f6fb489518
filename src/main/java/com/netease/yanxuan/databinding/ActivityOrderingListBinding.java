/*
 * Binds a FrameLayout-rooted layout with one required RecyclerView, commodityList. The inflate
 * overloads inflate the layout and pass its root to bind. bind returns the binding or throws
 * naming commodity_list when that child is absent.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ActivityOrderingListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * A plain RecyclerView; the lookup only checks presence, and the assignment requires the found
     * view to be a RecyclerView.
     */
    @NonNull
    public final RecyclerView commodityList;

    private ActivityOrderingListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView commodityList) {
        this.rootView = rootView;
        this.commodityList = commodityList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrderingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from the parent
        // while still returning the root itself for bind.
        View root = inflater.inflate(R.layout.activity_ordering_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderingListBinding bind(@NonNull View rootView) {
        // Remembers the id of the first missing child so it can be reported.
        int id;
        // The single check means a break here always points id at commodity_list.
        missingId: {
            id = R.id.commodity_list;
            RecyclerView commodityList = ViewBindings.findChildViewById(rootView, id);
            if (commodityList == null) {
                break missingId;
            }

            // The root given to bind must be a FrameLayout, matching getRoot's return type, or
            // this cast throws.
            return new ActivityOrderingListBinding((FrameLayout) rootView, commodityList);
        }
        // The message is built from the resource name, not the raw int, so the absent id is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
