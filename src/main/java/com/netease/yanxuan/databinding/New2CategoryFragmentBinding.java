/*
 * Binds a layout whose root view is itself the refreshing recycler view, so there are no children
 * to look up. bind only checks the root for null and casts it. Both fields end up holding the same
 * object.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;

public final class New2CategoryFragmentBinding implements ViewBinding {
    @NonNull
    private final HTRefreshRecyclerView rootView;

    /**
     * Always the same instance as rootView, because bind passes the root for both fields.
     */
    @NonNull
    public final HTRefreshRecyclerView new2CateRv;

    private New2CategoryFragmentBinding(@NonNull HTRefreshRecyclerView rootView,
                                        @NonNull HTRefreshRecyclerView new2CateRv) {
        this.rootView = rootView;
        this.new2CateRv = new2CateRv;
    }

    @Override
    @NonNull
    public HTRefreshRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static New2CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static New2CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        View root = inflater.inflate(R.layout.new2_category_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static New2CategoryFragmentBinding bind(@NonNull View rootView) {
        // Checks the root explicitly despite @NonNull. A null root then fails here with the
        // message rootView, instead of producing a binding that holds null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast fails with a ClassCastException unless the root is an HTRefreshRecyclerView.
        HTRefreshRecyclerView new2CateRv = (HTRefreshRecyclerView) rootView;
        return new New2CategoryFragmentBinding((HTRefreshRecyclerView) rootView, new2CateRv);
    }
}
