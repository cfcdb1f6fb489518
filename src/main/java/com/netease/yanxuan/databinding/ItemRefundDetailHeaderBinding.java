/*
 * Binds the refund-detail header item: a LinearLayout root with four CombinedTextView children
 * found under the apply, order, time and type IDs. Both inflate overloads build the tree and pass
 * it to bind. bind checks the four IDs in that order and builds the binding only when all of them
 * are present. Otherwise it throws, naming the first absent one.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.refund.view.CombinedTextView;

public final class ItemRefundDetailHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * All four fields share one view type, so the constructor call in bind relies on argument
     * order alone to put each view in the right field.
     */
    @NonNull
    public final CombinedTextView refundDetailApplyTv;

    @NonNull
    public final CombinedTextView refundDetailOrderTv;

    @NonNull
    public final CombinedTextView refundDetailTimeTv;

    @NonNull
    public final CombinedTextView refundDetailTypeTv;

    private ItemRefundDetailHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull CombinedTextView refundDetailApplyTv,
            @NonNull CombinedTextView refundDetailOrderTv,
            @NonNull CombinedTextView refundDetailTimeTv,
            @NonNull CombinedTextView refundDetailTypeTv) {
        this.rootView = rootView;
        this.refundDetailApplyTv = refundDetailApplyTv;
        this.refundDetailOrderTv = refundDetailOrderTv;
        this.refundDetailTimeTv = refundDetailTimeTv;
        this.refundDetailTypeTv = refundDetailTypeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, layout params declared on the root element are not applied.
     */
    @NonNull
    public static ItemRefundDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRefundDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below, so parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_refund_detail_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRefundDetailHeaderBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // For example, if refund_detail_time_tv is missing, the apply and order lookups succeed,
        // the break leaves id at R.id.refund_detail_time_tv, and the type lookup is skipped.
        missingId: {
            id = R.id.refund_detail_apply_tv;
            CombinedTextView refundDetailApplyTv = ViewBindings.findChildViewById(rootView, id);
            if (refundDetailApplyTv == null) {
                break missingId;
            }

            id = R.id.refund_detail_order_tv;
            CombinedTextView refundDetailOrderTv = ViewBindings.findChildViewById(rootView, id);
            if (refundDetailOrderTv == null) {
                break missingId;
            }

            id = R.id.refund_detail_time_tv;
            CombinedTextView refundDetailTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (refundDetailTimeTv == null) {
                break missingId;
            }

            id = R.id.refund_detail_type_tv;
            CombinedTextView refundDetailTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (refundDetailTypeTv == null) {
                break missingId;
            }

            // The cast requires the header layout's top element to be a LinearLayout, or
            // ClassCastException is thrown.
            return new ItemRefundDetailHeaderBinding((LinearLayout) rootView, refundDetailApplyTv,
                    refundDetailOrderTv, refundDetailTimeTv, refundDetailTypeTv);
        }
        // getResourceName converts the failed ID into a readable package:id/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
