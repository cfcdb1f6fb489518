/*
 * Wraps the item_exchange_reject_detail layout in a typed holder. Callers either call inflate,
 * which creates a new root and passes it to bind, or pass an existing root straight to bind. bind
 * finds three TextViews and one divider child by ID, wraps the divider in its own binding, and
 * keeps them with the LinearLayout root in final fields, so callers need not search the tree
 * again. If any child is absent, bind throws, so a returned instance never holds a null view.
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

/**
 * The constructor is private, so instances come only from bind, and each instance belongs to one
 * root.
 */
public final class ItemExchangeRejectDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvNameExchangeDetail;

    @NonNull
    public final TextView tvReasonExchangeDetail;

    @NonNull
    public final TextView tvSpecExchangeDetail;

    /**
     * Holds the binding built over the view found at view_divider_exchange_detail, not that bare
     * view.
     */
    @NonNull
    public final ViewHorizontalLine1pxBlackAlpha15Binding viewDividerExchangeDetail;

    private ItemExchangeRejectDetailBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvNameExchangeDetail, @NonNull TextView tvReasonExchangeDetail,
            @NonNull TextView tvSpecExchangeDetail,
            @NonNull ViewHorizontalLine1pxBlackAlpha15Binding viewDividerExchangeDetail) {
        this.rootView = rootView;
        this.tvNameExchangeDetail = tvNameExchangeDetail;
        this.tvReasonExchangeDetail = tvReasonExchangeDetail;
        this.tvSpecExchangeDetail = tvSpecExchangeDetail;
        this.viewDividerExchangeDetail = viewDividerExchangeDetail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExchangeRejectDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root is returned detached and gets no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExchangeRejectDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root, while false keeps it
        // detached. When attachToParent is true, parent must be non-null because addView is then
        // called on it.
        View root = inflater.inflate(R.layout.item_exchange_reject_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExchangeRejectDetailBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up so a missing view can be named in the error.
        int id;
        // id is set before each search, so a break leaves id on the first missing child and later
        // children are not checked. For example, if only tv_spec_exchange_detail is absent, the
        // two earlier lookups succeed and the error names that ID.
        missingId: {
            id = R.id.tv_name_exchange_detail;
            TextView tvNameExchangeDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvNameExchangeDetail == null) {
                break missingId;
            }

            id = R.id.tv_reason_exchange_detail;
            TextView tvReasonExchangeDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvReasonExchangeDetail == null) {
                break missingId;
            }

            id = R.id.tv_spec_exchange_detail;
            TextView tvSpecExchangeDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvSpecExchangeDetail == null) {
                break missingId;
            }

            id = R.id.view_divider_exchange_detail;
            View viewDividerExchangeDetail = ViewBindings.findChildViewById(rootView, id);
            if (viewDividerExchangeDetail == null) {
                break missingId;
            }
            ViewHorizontalLine1pxBlackAlpha15Binding binding_viewDividerExchangeDetail = ViewHorizontalLine1pxBlackAlpha15Binding.bind(viewDividerExchangeDetail);

            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new ItemExchangeRejectDetailBinding((LinearLayout) rootView, tvNameExchangeDetail,
                    tvReasonExchangeDetail, tvSpecExchangeDetail, binding_viewDividerExchangeDetail);
        }
        // getResourceName turns the int ID back into a package:type/entry name, such as
        // package:id/tv_spec_exchange_detail, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
