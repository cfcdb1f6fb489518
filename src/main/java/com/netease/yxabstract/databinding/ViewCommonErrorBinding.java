/*
 * Wraps the view_common_error layout, a RelativeLayout containing a retry TextView, a LinearLayout
 * container and a message TextView, and exposes each as a typed field. bind checks the three
 * children in declaration order, stops at the first missing one and throws with its resource name.
 * The root itself is reused as errorView.
 */
package com.netease.yxabstract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yxabstract.R;

/**
 * ViewBinding实现类
 */
public final class ViewCommonErrorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnErrorViewRetry;

    @NonNull
    public final LinearLayout errorContainer;

    /**
     * Not a child: bind assigns the cast root here, so errorView and getRoot() refer to the same
     * RelativeLayout.
     */
    @NonNull
    public final RelativeLayout errorView;

    @NonNull
    public final TextView tvErrorView;

    private ViewCommonErrorBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnErrorViewRetry,
            @NonNull LinearLayout errorContainer, @NonNull RelativeLayout errorView,
            @NonNull TextView tvErrorView) {
        this.rootView = rootView;
        this.btnErrorViewRetry = btnErrorViewRetry;
        this.errorContainer = errorContainer;
        this.errorView = errorView;
        this.tvErrorView = tvErrorView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCommonErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCommonErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching lets the root take layout params that the
        // parent generates. When attachToParent is true, parent must not be null because addView
        // is then called on it.
        View root = inflater.inflate(R.layout.view_common_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCommonErrorBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btn_error_view_retry;
            TextView btnErrorViewRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnErrorViewRetry == null) {
                break missingId;
            }

            id = R.id.error_container;
            LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
            if (errorContainer == null) {
                break missingId;
            }

            // This cast sits between lookups but is not covered by the missingId break, so a root
            // that is not a RelativeLayout throws ClassCastException instead of the missing-view
            // exception.
            RelativeLayout errorView = (RelativeLayout) rootView;

            id = R.id.tv_error_view;
            TextView tvErrorView = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorView == null) {
                break missingId;
            }

            return new ViewCommonErrorBinding((RelativeLayout) rootView, btnErrorViewRetry,
                                              errorContainer, errorView, tvErrorView);
        }
        // Reached only through a break, with id left at the failed lookup; for example
        // R.id.error_container if the retry button was found but the container was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
