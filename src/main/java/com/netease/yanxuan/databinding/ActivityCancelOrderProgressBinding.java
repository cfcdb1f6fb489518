/*
 * Binds the cancel-order progress layout: a FrameLayout holding a service button image and a
 * refreshable progress list. inflate builds R.layout.activity_cancel_order_progress and hands the
 * root to bind. bind looks up the button first and then the list, and constructs the binding only
 * if both are found under the root.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;

public final class ActivityCancelOrderProgressBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView btnServiceCancelOrder;

    @NonNull
    public final HTRefreshRecyclerView rvProgressCancelOrder;

    private ActivityCancelOrderProgressBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView btnServiceCancelOrder, @NonNull HTRefreshRecyclerView rvProgressCancelOrder) {
        this.rootView = rootView;
        this.btnServiceCancelOrder = btnServiceCancelOrder;
        this.rvProgressCancelOrder = rvProgressCancelOrder;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCancelOrderProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCancelOrderProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with parent's layout params but unattached; attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_cancel_order_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCancelOrderProgressBinding bind(@NonNull View rootView) {
        // id holds the view id that was last looked up, reported if it is missing
        int id;
        // Each failed lookup breaks out with id still holding that view's id, so the error names
        // the first missing view. For example, if btn_service_cancel_order is present but
        // rv_progress_cancel_order is not, the exception names rv_progress_cancel_order.
        missingId: {
            id = R.id.btn_service_cancel_order;
            ImageView btnServiceCancelOrder = ViewBindings.findChildViewById(rootView, id);
            if (btnServiceCancelOrder == null) {
                break missingId;
            }

            id = R.id.rv_progress_cancel_order;
            HTRefreshRecyclerView rvProgressCancelOrder = ViewBindings.findChildViewById(rootView, id);
            if (rvProgressCancelOrder == null) {
                break missingId;
            }

            // Only reached when both lookups succeeded; the cast throws ClassCastException if the
            // root is not a FrameLayout.
            return new ActivityCancelOrderProgressBinding((FrameLayout) rootView, btnServiceCancelOrder,
                    rvProgressCancelOrder);
        }
        // getResourceName converts the remaining id into its resource name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
