/*
 * Binds the cancel-order request layout, a LinearLayout holding an editable cancel reason and a
 * description text. inflate builds R.layout.activity_apply_cancel_order and hands the root to
 * bind. bind resolves each required child in a fixed order and constructs the binding only when
 * all of them are present.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ActivityApplyCancelOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edtCancelReasonSelect;

    @NonNull
    public final TextView orderCancelDesc;

    private ActivityApplyCancelOrderBinding(@NonNull LinearLayout rootView, @NonNull EditText edtCancelReasonSelect,
            @NonNull TextView orderCancelDesc) {
        this.rootView = rootView;
        this.edtCancelReasonSelect = edtCancelReasonSelect;
        this.orderCancelDesc = orderCancelDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityApplyCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityApplyCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with parent's layout params but unattached; attachToParent true requires a
        // non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_apply_cancel_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityApplyCancelOrderBinding bind(@NonNull View rootView) {
        // id holds the view id that was last looked up, reported if it is missing
        int id;
        // Any lookup that returns null breaks out with id still set to that lookup, so the code
        // after the block reports the first missing view. For example, if edt_cancel_reason_select
        // is found but order_cancel_desc is not, the message names order_cancel_desc.
        missingId: {
            id = R.id.edt_cancel_reason_select;
            EditText edtCancelReasonSelect = ViewBindings.findChildViewById(rootView, id);
            if (edtCancelReasonSelect == null) {
                break missingId;
            }

            id = R.id.order_cancel_desc;
            TextView orderCancelDesc = ViewBindings.findChildViewById(rootView, id);
            if (orderCancelDesc == null) {
                break missingId;
            }

            // Reached only when both children were found; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ActivityApplyCancelOrderBinding((LinearLayout) rootView, edtCancelReasonSelect,
                    orderCancelDesc);
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
