/*
 * Holds the single TextView of the refund submit row, whose root is a FrameLayout. bind looks the
 * text view up by id and either wraps it with the root or throws; each inflate overload creates
 * the row and passes it to bind.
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

public final class ItemRefundSubmitBtnBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView refundSubmit;

    private ItemRefundSubmitBtnBinding(@NonNull FrameLayout rootView, @NonNull TextView refundSubmit) {
        this.rootView = rootView;
        this.refundSubmit = refundSubmit;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemRefundSubmitBtnBinding bind(@NonNull View rootView) {
        // With only one lookup there is no id variable; the constant is repeated in the exception
        // message, so changing the id means changing both places.
        TextView refundSubmit = ViewBindings.findChildViewById(rootView, R.id.refund_submit);
        if (refundSubmit != null) {
            // The cast requires the root to be a FrameLayout, or ClassCastException is thrown.
            return new ItemRefundSubmitBtnBinding((FrameLayout) rootView, refundSubmit);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(R.id.refund_submit)));
    }

    @NonNull
    public static ItemRefundSubmitBtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it;
     * otherwise it is used only for the root's layout params.
     */
    @NonNull
    public static ItemRefundSubmitBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_refund_submit_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
