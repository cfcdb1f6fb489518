/*
 * Binds a FrameLayout-rooted layout with two required children: a RecyclerView for content and a
 * plain View laid over it as a cover. inflate leads into bind, which checks both children in order
 * and throws on the first one that is absent. On success, the private constructor stores the root
 * and both children.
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

public final class ActivityPayCompleteBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView rvContentPayComplete;

    /**
     * Typed only as View, so a view of any class carrying the id view_cover_pay_complete satisfies
     * the lookup.
     */
    @NonNull
    public final View viewCoverPayComplete;

    private ActivityPayCompleteBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView rvContentPayComplete, @NonNull View viewCoverPayComplete) {
        this.rootView = rootView;
        this.rvContentPayComplete = rvContentPayComplete;
        this.viewCoverPayComplete = viewCoverPayComplete;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPayCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPayCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root; attaching happens
        // afterwards through addView when asked.
        View root = inflater.inflate(R.layout.activity_pay_complete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPayCompleteBinding bind(@NonNull View rootView) {
        // Remembers the id of the first missing child so it can be reported.
        int id;
        // rv_content_pay_complete is checked first, so if both ids are absent the exception names
        // only rv_content_pay_complete.
        missingId: {
            id = R.id.rv_content_pay_complete;
            RecyclerView rvContentPayComplete = ViewBindings.findChildViewById(rootView, id);
            if (rvContentPayComplete == null) {
                break missingId;
            }

            id = R.id.view_cover_pay_complete;
            View viewCoverPayComplete = ViewBindings.findChildViewById(rootView, id);
            if (viewCoverPayComplete == null) {
                break missingId;
            }

            // Requires the view given to bind to be a FrameLayout; any other root type throws
            // ClassCastException.
            return new ActivityPayCompleteBinding((FrameLayout) rootView, rvContentPayComplete,
                    viewCoverPayComplete);
        }
        // Resolves the id left by the last failed lookup into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
