/*
 * Holds typed references to the children of the userpage_fund_view layout: four text views for
 * extra, title, value and unit, a toast text, and a plain red point view, all under a FrameLayout
 * root. The inflate overloads create the tree and pass it to bind. bind finds every child by ID in
 * a fixed order and returns a full holder, or throws naming the first absent ID.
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

public final class UserpageFundViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView fundExtra;

    @NonNull
    public final TextView fundTitle;

    @NonNull
    public final TextView fundValue;

    /**
     * Typed as plain View, so any view class works under red_point, and callers get only generic
     * View methods through it.
     */
    @NonNull
    public final View redPoint;

    @NonNull
    public final TextView tvRedpacketToast;

    @NonNull
    public final TextView unitYuan;

    private UserpageFundViewBinding(@NonNull FrameLayout rootView, @NonNull TextView fundExtra,
            @NonNull TextView fundTitle, @NonNull TextView fundValue, @NonNull View redPoint,
            @NonNull TextView tvRedpacketToast, @NonNull TextView unitYuan) {
        this.rootView = rootView;
        this.fundExtra = fundExtra;
        this.fundTitle = fundTitle;
        this.fundValue = fundValue;
        this.redPoint = redPoint;
        this.tvRedpacketToast = tvRedpacketToast;
        this.unitYuan = unitYuan;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserpageFundViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserpageFundViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Detached inflation with a parent still applies the parent's layout parameters to the
        // root.
        View root = inflater.inflate(R.layout.userpage_fund_view, parent, false);
        // When attachToParent is true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserpageFundViewBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress; after a break it names the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.fund_extra;
            TextView fundExtra = ViewBindings.findChildViewById(rootView, id);
            if (fundExtra == null) {
                break missingId;
            }

            id = R.id.fund_title;
            TextView fundTitle = ViewBindings.findChildViewById(rootView, id);
            if (fundTitle == null) {
                break missingId;
            }

            id = R.id.fund_value;
            TextView fundValue = ViewBindings.findChildViewById(rootView, id);
            if (fundValue == null) {
                break missingId;
            }

            id = R.id.red_point;
            // Being a plain View, this lookup can fail only by absence, never by type mismatch.
            View redPoint = ViewBindings.findChildViewById(rootView, id);
            if (redPoint == null) {
                break missingId;
            }

            id = R.id.tv_redpacket_toast;
            TextView tvRedpacketToast = ViewBindings.findChildViewById(rootView, id);
            if (tvRedpacketToast == null) {
                break missingId;
            }

            id = R.id.unit_yuan;
            TextView unitYuan = ViewBindings.findChildViewById(rootView, id);
            if (unitYuan == null) {
                break missingId;
            }

            // All six children were found; the root must be a FrameLayout, not the LinearLayout
            // roots used by the other binders.
            return new UserpageFundViewBinding((FrameLayout) rootView, fundExtra, fundTitle, fundValue, redPoint,
                    tvRedpacketToast, unitYuan);
        }
        // For example, if fund_value is absent, id equals R.id.fund_value, and red_point,
        // tv_redpacket_toast and unit_yuan are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
