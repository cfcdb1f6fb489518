/*
 * Binds the size-management layout: an add button and a refreshable list of entries. inflate
 * builds R.layout.activity_my_size_management and passes its root to bind. bind looks up the
 * button first, then the list, and stores both in final public fields. A missing id ends binding
 * with a NullPointerException that names it. getRoot returns the outer LinearLayout.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;

/**
 * 我的尺码
 */
public final class ActivityMySizeManagementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as Button, so the view under R.id.size_add in the layout must be a Button or a
     * subclass of it.
     */
    @NonNull
    public final Button sizeAdd;

    /**
     * The refreshable list view. Callers reach it directly through this field rather than looking
     * it up again.
     */
    @NonNull
    public final HTRefreshRecyclerView sizeRv;

    private ActivityMySizeManagementBinding(@NonNull LinearLayout rootView, @NonNull Button sizeAdd,
            @NonNull HTRefreshRecyclerView sizeRv) {
        this.rootView = rootView;
        this.sizeAdd = sizeAdd;
        this.sizeRv = sizeRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching.
     */
    @NonNull
    public static ActivityMySizeManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMySizeManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches. When attachToParent is true, the root is added to parent
        // below, so parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_my_size_management, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMySizeManagementBinding bind(@NonNull View rootView) {
        // id records which lookup is in progress. If only the list is absent, id ends as
        // R.id.size_rv and the message names it.
        int id;
        missingId:
        {
            id = R.id.size_add;
            Button sizeAdd = ViewBindings.findChildViewById(rootView, id);
            if (sizeAdd == null) {
                break missingId;
            }

            id = R.id.size_rv;
            HTRefreshRecyclerView sizeRv = ViewBindings.findChildViewById(rootView, id);
            if (sizeRv == null) {
                break missingId;
            }

            // Runs only after both views were found. A root that is not a LinearLayout throws
            // ClassCastException here.
            return new ActivityMySizeManagementBinding((LinearLayout) rootView, sizeAdd, sizeRv);
        }
        // Turns the failing id into its resource name for a readable error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
