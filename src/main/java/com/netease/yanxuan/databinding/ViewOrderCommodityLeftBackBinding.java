/*
 * Binds the view_order_commodity_left_back layout, a LinearLayout root holding an ImageView and a
 * TextView that are exposed as public fields. The inflate overloads produce the tree and hand it
 * to bind. bind checks both children and either builds the holder or throws, naming the missing
 * id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewOrderCommodityLeftBackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnNavLeftOrderCommodity;

    @NonNull
    public final TextView tvOrderCommodityLeft;

    /**
     * Only bind calls this, after both lookups have succeeded, so neither field can be null.
     */
    private ViewOrderCommodityLeftBackBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView btnNavLeftOrderCommodity, @NonNull TextView tvOrderCommodityLeft) {
        this.rootView = rootView;
        this.btnNavLeftOrderCommodity = btnNavLeftOrderCommodity;
        this.tvOrderCommodityLeft = tvOrderCommodityLeft;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOrderCommodityLeftBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOrderCommodityLeftBackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets proper LayoutParams; attaching is left to the
        // next lines so that the returned view is the root itself.
        View root = inflater.inflate(R.layout.view_order_commodity_left_back, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOrderCommodityLeftBackBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // If btn_nav_left_order_commodity is missing, the second lookup never runs and the error
        // names that first id.
        missingId: {
            id = R.id.btn_nav_left_order_commodity;
            ImageView btnNavLeftOrderCommodity = ViewBindings.findChildViewById(rootView, id);
            if (btnNavLeftOrderCommodity == null) {
                break missingId;
            }

            id = R.id.tv_order_commodity_left;
            TextView tvOrderCommodityLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderCommodityLeft == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws a ClassCastException
            // even though both children exist.
            return new ViewOrderCommodityLeftBackBinding((LinearLayout) rootView, btnNavLeftOrderCommodity,
                    tvOrderCommodityLeft);
        }
        // The resource name is looked up only on the failure path, so a successful bind does not
        // pay for it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
