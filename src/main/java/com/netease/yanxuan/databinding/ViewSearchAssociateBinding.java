/*
 * Wraps a layout whose root is itself the search-associate RecyclerView, so the binding holds one
 * view and does no id lookups. inflate inflates R.layout.view_search_associate, adds it to parent
 * only when asked, and passes it to bind, which only null-checks and casts the root.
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

public final class ViewSearchAssociateBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView searchAssociateRv;

    private ViewSearchAssociateBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView searchAssociateRv) {
        this.rootView = rootView;
        this.searchAssociateRv = searchAssociateRv;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSearchAssociateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSearchAssociateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_search_associate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSearchAssociateBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This is the same object as rootView: the field and getRoot() both return the root cast
        // to RecyclerView. A root of any other class throws ClassCastException here.
        RecyclerView searchAssociateRv = (RecyclerView) rootView;

        return new ViewSearchAssociateBinding((RecyclerView) rootView, searchAssociateRv);
    }
}
