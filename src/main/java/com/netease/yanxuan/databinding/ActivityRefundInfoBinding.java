/*
 * Holds typed references to the activity_refund_info layout: a FrameLayout root, which also serves
 * as llRootRefundInfo, plus a submit TextView and a RecyclerView. Both inflate overloads end in
 * bind, which looks up the two children in order and throws a NullPointerException naming the
 * first one that is missing.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ActivityRefundInfoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The same object as getRoot(), obtained by casting the root rather than by a lookup.
     */
    @NonNull
    public final FrameLayout llRootRefundInfo;

    @NonNull
    public final TextView refundSubmit;

    @NonNull
    public final RecyclerView rvRefundInfo;

    private ActivityRefundInfoBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout llRootRefundInfo, @NonNull TextView refundSubmit,
            @NonNull RecyclerView rvRefundInfo) {
        this.rootView = rootView;
        this.llRootRefundInfo = llRootRefundInfo;
        this.refundSubmit = refundSubmit;
        this.rvRefundInfo = rvRefundInfo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRefundInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root is not attached and its layout_ attributes have no
        // parent to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRefundInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here, and attaching happens below only on request. That step
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_refund_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRefundInfoBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            // This runs before id is first assigned, but it cannot break. Every break follows an
            // assignment, so id is set whenever the throw below is reached. If the root is not a
            // FrameLayout, the cast throws ClassCastException before any lookup.
            FrameLayout llRootRefundInfo = (FrameLayout) rootView;

            id = R.id.refund_submit;
            TextView refundSubmit = ViewBindings.findChildViewById(rootView, id);
            if (refundSubmit == null) {
                break missingId;
            }

            id = R.id.rv_refund_info;
            RecyclerView rvRefundInfo = ViewBindings.findChildViewById(rootView, id);
            if (rvRefundInfo == null) {
                break missingId;
            }

            // Passes the root twice, once as the value behind getRoot and once as
            // llRootRefundInfo.
            return new ActivityRefundInfoBinding((FrameLayout) rootView, llRootRefundInfo, refundSubmit, rvRefundInfo);
        }
        // Reached only through a break, and names refund_submit or rv_refund_info, whichever was
        // looked up last.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
