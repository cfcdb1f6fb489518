/*
 * Gives typed access to the three children of the refund_entrance_view layout: a description text,
 * an image and a title text, with a LinearLayout root. The inflate overloads create the tree, and
 * bind looks up each child by ID before constructing the holder. A missing child causes a
 * NullPointerException naming its ID, so callers either get all three views or none.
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

public final class RefundEntranceViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView refundDesc;

    @NonNull
    public final ImageView refundImage;

    @NonNull
    public final TextView refundTitle;

    private RefundEntranceViewBinding(@NonNull LinearLayout rootView, @NonNull TextView refundDesc,
            @NonNull ImageView refundImage, @NonNull TextView refundTitle) {
        this.rootView = rootView;
        this.refundDesc = refundDesc;
        this.refundImage = refundImage;
        this.refundTitle = refundTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefundEntranceViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefundEntranceViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Detached inflation with a parent still applies the parent's layout parameters to the
        // root; attachment happens separately below.
        View root = inflater.inflate(R.layout.refund_entrance_view, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefundEntranceViewBinding bind(@NonNull View rootView) {
        // Tracks the ID currently being searched, so the error path can name the missing view.
        int id;
        missingId: {
            id = R.id.refund_desc;
            TextView refundDesc = ViewBindings.findChildViewById(rootView, id);
            if (refundDesc == null) {
                break missingId;
            }

            id = R.id.refund_image;
            ImageView refundImage = ViewBindings.findChildViewById(rootView, id);
            if (refundImage == null) {
                break missingId;
            }

            id = R.id.refund_title;
            TextView refundTitle = ViewBindings.findChildViewById(rootView, id);
            if (refundTitle == null) {
                break missingId;
            }

            // All three lookups succeeded here; rootView must be a LinearLayout for the cast.
            return new RefundEntranceViewBinding((LinearLayout) rootView, refundDesc, refundImage, refundTitle);
        }
        // For example, if only refund_image is absent, the block exits with id equal to
        // R.id.refund_image, and refund_title is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
