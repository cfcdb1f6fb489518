/*
 * Wraps the view_box_refresh layout, whose root is a FrameLayout, and holds a typed reference to
 * its BoxRefreshView child. Callers either inflate the layout through one of the inflate
 * overloads, which end in bind, or pass an already inflated root to bind directly. Either way bind
 * resolves the child once, so later access is a plain field read.
 */
package com.netease.yxabstract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.talnolor.common.view.boxrefresh.BoxRefreshView;
import com.netease.yxabstract.R;

/**
 * ViewBinding实现类
 */
public final class ViewBoxRefreshBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final BoxRefreshView refreshView;

    private ViewBoxRefreshBinding(@NonNull FrameLayout rootView, @NonNull BoxRefreshView refreshView) {
        this.rootView = rootView;
        this.refreshView = refreshView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBoxRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBoxRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can still give the root
        // layout params from the parent. Attaching is done separately by addView, so parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_box_refresh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBoxRefreshBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.refresh_view;
            BoxRefreshView refreshView = ViewBindings.findChildViewById(rootView, id);
            if (refreshView == null) {
                break missingId;
            }

            return new ViewBoxRefreshBinding((FrameLayout) rootView, refreshView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
