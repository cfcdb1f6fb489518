/*
 * Binds the main page layout to typed view references. inflate turns R.layout.activity_mainpage
 * into a view tree, and bind then finds the tab content frame, the tab host and the divider by id
 * and stores them in final fields. Callers read these public fields instead of calling
 * findViewById, and use getRoot to get the outer FrameLayout to show. The lookups run in a fixed
 * order, and the first id that is not found stops binding with a NullPointerException that names
 * it.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.YXFragmentTabHost;

/**
 * 主APP页面的ViewBinding
 */
public final class ActivityMainpageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout realtabcontent;

    @NonNull
    public final YXFragmentTabHost tabhost;

    /**
     * The divider is kept as its own nested binding rather than a plain View, so its inner views
     * are reached through that object.
     */
    @NonNull
    public final ViewHorizontalLine1pxBlackAlpha15Binding tabhostDivider;

    private ActivityMainpageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout realtabcontent,
            @NonNull YXFragmentTabHost tabhost,
            @NonNull ViewHorizontalLine1pxBlackAlpha15Binding tabhostDivider) {
        this.rootView = rootView;
        this.realtabcontent = realtabcontent;
        this.tabhost = tabhost;
        this.tabhostDivider = tabhostDivider;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static ActivityMainpageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainpageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // False is passed so the inflater only uses parent to build layout params. Attaching is
        // done by hand below, so bind always gets the layout's own root. parent must not be null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_mainpage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainpageBinding bind(@NonNull View rootView) {
        // id holds the last id tried, so after a break it names the first view that was missing.
        // For example, if the tab host is absent, id is R.id.tabhost and the exception message
        // carries that resource name.
        int id;
        missingId:
        {
            id = R.id.realtabcontent;
            FrameLayout realtabcontent = ViewBindings.findChildViewById(rootView, id);
            if (realtabcontent == null) {
                break missingId;
            }

            id = R.id.tabhost;
            YXFragmentTabHost tabhost = ViewBindings.findChildViewById(rootView, id);
            if (tabhost == null) {
                break missingId;
            }

            id = R.id.tabhost_divider;
            View tabhostDivider = ViewBindings.findChildViewById(rootView, id);
            if (tabhostDivider == null) {
                break missingId;
            }
            // The divider view is wrapped in its own binding only after it has been found, so this
            // call never receives null.
            ViewHorizontalLine1pxBlackAlpha15Binding viewHline1pxBinding = ViewHorizontalLine1pxBlackAlpha15Binding.bind(tabhostDivider);
            // The cast assumes the layout's root is a FrameLayout. Any other root type throws
            // ClassCastException here.
            return new ActivityMainpageBinding((FrameLayout) rootView, realtabcontent, tabhost, viewHline1pxBinding);
        }
        // This is reached only through a break, so id is always one of the three ids looked up
        // above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
