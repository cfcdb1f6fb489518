/*
 * Binds the view_search_history layout, whose root is itself a RecyclerView, so no child lookups
 * are needed. bind checks for null and casts the root, and the holder exposes that same object
 * both as getRoot and as searchHistoryRv.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ViewSearchHistoryBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    /**
     * Refers to the same RecyclerView instance as rootView, not to a child.
     */
    @NonNull
    public final RecyclerView searchHistoryRv;

    private ViewSearchHistoryBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView searchHistoryRv) {
        this.rootView = rootView;
        this.searchHistoryRv = searchHistoryRv;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_search_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSearchHistoryBinding bind(@NonNull View rootView) {
        // Stands in for the ID checks the other bindings run: a null root fails at once with a
        // NullPointerException carrying the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Casting throws ClassCastException if view_search_history's root is not a RecyclerView;
        // the same reference then fills both constructor arguments.
        RecyclerView searchHistoryRv = (RecyclerView) rootView;

        return new ViewSearchHistoryBinding((RecyclerView) rootView, searchHistoryRv);
    }
}
