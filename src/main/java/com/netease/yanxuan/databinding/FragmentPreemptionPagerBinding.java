/*
 * Binds a layout whose root is itself an HTRefreshRecyclerView. rvPriorityBugInfo and getRoot
 * return that same object. inflate hands the root to bind, which only null-checks and casts it and
 * looks up no children.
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

public final class FragmentPreemptionPagerBinding implements ViewBinding {
    @NonNull
    private final HTRefreshRecyclerView rootView;

    @NonNull
    public final HTRefreshRecyclerView rvPriorityBugInfo;

    private FragmentPreemptionPagerBinding(@NonNull HTRefreshRecyclerView rootView,
                                           @NonNull HTRefreshRecyclerView rvPriorityBugInfo) {
        this.rootView = rootView;
        this.rvPriorityBugInfo = rvPriorityBugInfo;
    }

    @Override
    @NonNull
    public HTRefreshRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPreemptionPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreemptionPagerBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated detached. The single-argument overload passes a null parent
        // and false, so no layout params from a parent are applied.
        View root = inflater.inflate(R.layout.fragment_preemption_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPreemptionPagerBinding bind(@NonNull View rootView) {
        // This check is needed because a cast of null would succeed silently and leave both fields
        // null. With it, a null root fails immediately with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There is no child lookup, so the only possible failure besides null is a
        // ClassCastException when the root is not an HTRefreshRecyclerView.
        HTRefreshRecyclerView rvPriorityBugInfo = (HTRefreshRecyclerView) rootView;

        return new FragmentPreemptionPagerBinding((HTRefreshRecyclerView) rootView, rvPriorityBugInfo);
    }
}
