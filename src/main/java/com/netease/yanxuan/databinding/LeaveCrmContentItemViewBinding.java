/*
 * Binds the leave_crm_content_item_view layout, a LinearLayout root with one required text view.
 * It follows the same inflate-then-bind path as the other holders, using a single lookup instead
 * of a chain.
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

public final class LeaveCrmContentItemViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView leaveCrmContentValue;

    private LeaveCrmContentItemViewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView leaveCrmContentValue) {
        this.rootView = rootView;
        this.leaveCrmContentValue = leaveCrmContentValue;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeaveCrmContentItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeaveCrmContentItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params, but attach stays false so the inflated root is returned
        // and added separately.
        View root = inflater.inflate(R.layout.leave_crm_content_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeaveCrmContentItemViewBinding bind(@NonNull View rootView) {
        // With only one child there is no labeled block: a missing view is reported at once, using
        // the same id constant for the message.
        TextView leaveCrmContentValue = ViewBindings.findChildViewById(rootView, R.id.leave_crm_content_value);
        if (leaveCrmContentValue == null) {
            String missingId = rootView.getResources().getResourceName(R.id.leave_crm_content_value);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // rootView must be a LinearLayout, or this cast throws ClassCastException.
        return new LeaveCrmContentItemViewBinding((LinearLayout) rootView, leaveCrmContentValue);
    }
}
