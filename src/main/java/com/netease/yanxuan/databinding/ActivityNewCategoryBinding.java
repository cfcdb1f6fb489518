/*
 * Binds the category page layout. Its root is a nested-scroll container, with a refreshable
 * recycler view inside it. bind casts the root, stores it both as the root and as the nestedLayout
 * field, and finds the list by id. If the list is not found, it throws a NullPointerException
 * naming R.id.recyclerview. inflate builds R.layout.activity_new_category and hands the root to
 * bind.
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
import com.netease.yanxuan.module.category.view.HTNestedScrollLayout;

/**
 * 分类页
 */
public final class ActivityNewCategoryBinding implements ViewBinding {
    @NonNull
    private final HTNestedScrollLayout rootView;

    /**
     * Same object as rootView. It is exposed under a name so callers can work with the scroll
     * container directly.
     */
    @NonNull
    public final HTNestedScrollLayout nestedLayout;

    @NonNull
    public final HTRefreshRecyclerView recyclerview;

    private ActivityNewCategoryBinding(@NonNull HTNestedScrollLayout rootView,
            @NonNull HTNestedScrollLayout nestedLayout,
            @NonNull HTRefreshRecyclerView recyclerview) {
        this.rootView = rootView;
        this.nestedLayout = nestedLayout;
        this.recyclerview = recyclerview;
    }

    @Override
    @NonNull
    public HTNestedScrollLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching.
     */
    @NonNull
    public static ActivityNewCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching and adding the root afterwards keeps bind's input the layout
        // root. parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_new_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewCategoryBinding bind(@NonNull View rootView) {
        // The root must be an HTNestedScrollLayout, otherwise ClassCastException is thrown before
        // any lookup runs.
        HTNestedScrollLayout nestedLayout = (HTNestedScrollLayout) rootView;

        // With only one required child, a plain if replaces the labeled-block pattern, and the
        // error branch always reports this id.
        int id = R.id.recyclerview;
        HTRefreshRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
        if (recyclerview == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // rootView is cast a second time here, so the root field and nestedLayout end up holding
        // the same instance.
        return new ActivityNewCategoryBinding((HTNestedScrollLayout) rootView, nestedLayout, recyclerview);
    }
}
