/*
 * Binds the refund-detail description item: a FrameLayout root holding one required TextView.
 * inflate builds the tree and delegates to bind, which finds the TextView by ID and either returns
 * a binding or throws an exception naming the missing ID.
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

public final class ItemRefundDetailDescriptionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Found among the root's descendants under tv_des_refund_detail. It is non-null whenever bind
     * returns.
     */
    @NonNull
    public final TextView tvDesRefundDetail;

    private ItemRefundDetailDescriptionBinding(@NonNull FrameLayout rootView,
            @NonNull TextView tvDesRefundDetail) {
        this.rootView = rootView;
        this.tvDesRefundDetail = tvDesRefundDetail;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRefundDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRefundDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with the inflater's attach flag off and added afterwards. parent must therefore
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_refund_detail_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRefundDetailDescriptionBinding bind(@NonNull View rootView) {
        // A missing required child is reported by its ID.
        int id;
        missingId: {
            id = R.id.tv_des_refund_detail;
            TextView tvDesRefundDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDesRefundDetail == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the layout's top element is a FrameLayout.
            return new ItemRefundDetailDescriptionBinding((FrameLayout) rootView, tvDesRefundDetail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
