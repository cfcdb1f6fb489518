/*
 * Holds typed references to the views of the redund_freight_item_view layout so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind
 * finds each required child by ID and constructs the holder, and it can also wrap a tree built
 * elsewhere. All references are final and set once in the private constructor.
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

public final class RedundFreightItemViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View decoration;

    @NonNull
    public final ImageView refundFreightIcon;

    @NonNull
    public final TextView refundFreightTitle;

    @NonNull
    public final TextView refundFreightValue;

    /**
     * Private, so bind is the only way an instance is made, and only after every child has been
     * found.
     */
    private RedundFreightItemViewBinding(@NonNull LinearLayout rootView, @NonNull View decoration,
            @NonNull ImageView refundFreightIcon, @NonNull TextView refundFreightTitle,
            @NonNull TextView refundFreightValue) {
        this.rootView = rootView;
        this.decoration = decoration;
        this.refundFreightIcon = refundFreightIcon;
        this.refundFreightTitle = refundFreightTitle;
        this.refundFreightValue = refundFreightValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RedundFreightItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RedundFreightItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false means the parent only supplies layout parameters for the root's layout
        // attributes, and the tree is not attached here; attaching is left to the explicit addView
        // below.
        View root = inflater.inflate(R.layout.redund_freight_item_view, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RedundFreightItemViewBinding bind(@NonNull View rootView) {
        // Records the ID being looked up, so after a break it still names the first view that was
        // not found.
        int id;
        missingId: {
            id = R.id.decoration;
            // Lookups run in a fixed order and stop at the first miss, so views after a missing
            // one are never searched.
            View decoration = ViewBindings.findChildViewById(rootView, id);
            if (decoration == null) {
                break missingId;
            }

            id = R.id.refund_freight_icon;
            ImageView refundFreightIcon = ViewBindings.findChildViewById(rootView, id);
            if (refundFreightIcon == null) {
                break missingId;
            }

            id = R.id.refund_freight_title;
            TextView refundFreightTitle = ViewBindings.findChildViewById(rootView, id);
            if (refundFreightTitle == null) {
                break missingId;
            }

            id = R.id.refund_freight_value;
            TextView refundFreightValue = ViewBindings.findChildViewById(rootView, id);
            if (refundFreightValue == null) {
                break missingId;
            }

            // Reached only when all four children exist; rootView must itself be a LinearLayout or
            // this cast throws ClassCastException.
            return new RedundFreightItemViewBinding((LinearLayout) rootView, decoration, refundFreightIcon,
                    refundFreightTitle, refundFreightValue);
        }
        // For example, if refund_freight_icon is absent, id still equals R.id.refund_freight_icon
        // here, so the exception message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
