/*
 * Wraps the timed-refund progress layout: a FrameLayout root holding one required TextView. The
 * inflate methods create the tree and pass the root to bind, which looks up the text view and
 * throws if it is absent. getRoot returns the FrameLayout.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewTimeRefundProgressBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView tvTimeRefundProgress;

    private ViewTimeRefundProgressBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTimeRefundProgress) {
        this.rootView = rootView;
        this.tvTimeRefundProgress = tvTimeRefundProgress;
    }

    @NonNull
    public static ViewTimeRefundProgressBinding bind(@NonNull View view) {
        // With only one child there is no ID to track across steps, so the same constant is
        // repeated in the throw below.
        TextView tvTimeRefundProgress = ViewBindings.findChildViewById(view, R.id.tv_time_refund_progress);
        if (tvTimeRefundProgress != null) {
            // The root must be a FrameLayout; another root type throws ClassCastException here.
            return new ViewTimeRefundProgressBinding((FrameLayout) view, tvTimeRefundProgress);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_time_refund_progress)));
    }

    @NonNull
    public static ViewTimeRefundProgressBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewTimeRefundProgressBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating unattached makes inflate return the layout root, not the parent, which bind
        // requires; addView attaches it afterwards when asked.
        View root = layoutInflater.inflate(R.layout.view_time_refund_progress, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
