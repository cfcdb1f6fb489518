/*
 * Gives typed access to the item_line_refund_detal_title layout: two text views plus the
 * LinearLayout root, which is exposed both through getRoot and through the rootLayout field. Both
 * inflate overloads go through bind. Bind checks refund_status, then refund_time, and builds the
 * object only if both exist; otherwise it throws and names the missing id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemLineRefundDetalTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView refundStatus;

    @NonNull
    public final TextView refundTime;

    /**
     * This is the same object as the root returned by getRoot, not a separate child.
     */
    @NonNull
    public final LinearLayout rootLayout;

    private ItemLineRefundDetalTitleBinding(@NonNull LinearLayout rootView,
            @NonNull TextView refundStatus, @NonNull TextView refundTime,
            @NonNull LinearLayout rootLayout) {
        this.rootView = rootView;
        this.refundStatus = refundStatus;
        this.refundTime = refundTime;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLineRefundDetalTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLineRefundDetalTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the root to parent only on request. That path
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_line_refund_detal_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLineRefundDetalTitleBinding bind(@NonNull View rootView) {
        // On the first missing child, break out with its id and report it below.
        int id;
        missingId: {
            id = R.id.refund_status;
            TextView refundStatus = ViewBindings.findChildViewById(rootView, id);
            if (refundStatus == null) {
                break missingId;
            }

            id = R.id.refund_time;
            TextView refundTime = ViewBindings.findChildViewById(rootView, id);
            if (refundTime == null) {
                break missingId;
            }

            // rootLayout is taken from the root itself, so it is cast rather than looked up and is
            // never reported missing. A root that is not a LinearLayout throws ClassCastException
            // here.
            LinearLayout rootLayout = (LinearLayout) rootView;

            return new ItemLineRefundDetalTitleBinding((LinearLayout) rootView, refundStatus,
                    refundTime, rootLayout);
        }
        // If refund_time is the only missing child, id names refund_time; if both are missing, it
        // names refund_status.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
