/*
 * Gives typed access to the item_home_latest_check_more layout, a ConstraintLayout root with an
 * arrow ImageView, a TextView and a plain View. Each inflate overload funnels into bind. bind
 * finds iv_arrow, tv_more and view_check_more in that order and returns a binding only when all
 * three are present.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemHomeLatestCheckMoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final TextView tvMore;

    /**
     * Typed as plain View, so whatever view class sits under view_check_more passes the lookup
     * without a cast failure.
     */
    @NonNull
    public final View viewCheckMore;

    private ItemHomeLatestCheckMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
            @NonNull TextView tvMore, @NonNull View viewCheckMore) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.tvMore = tvMore;
        this.viewCheckMore = viewCheckMore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeLatestCheckMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeLatestCheckMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is attached to parent only when attachToParent is true, and then parent must be
        // non-null. Otherwise parent serves only for layout params.
        View root = inflater.inflate(R.layout.item_home_latest_check_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeLatestCheckMoreBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // If iv_arrow and tv_more are found but view_check_more is not, id holds
        // R.id.view_check_more when the block is left, and that name goes into the exception.
        missingId: {
            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.view_check_more;
            View viewCheckMore = ViewBindings.findChildViewById(rootView, id);
            if (viewCheckMore == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; another root type throws ClassCastException
            // here even after all three children were found.
            return new ItemHomeLatestCheckMoreBinding((ConstraintLayout) rootView, ivArrow, tvMore, viewCheckMore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
