/*
 * Binds the item_latest_series_title layout to six typed child views under a ConstraintLayout
 * root. inflate builds the tree and bind resolves each id in order, constructing the binding only
 * when all six exist. Otherwise bind throws with the resource name of the first missing id. Fields
 * are final, so the references stay fixed for the binding's lifetime.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

public final class ItemLatestSeriesTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed only as View, so any view class may sit at btn_detail, and only View methods such as
     * click listeners are available through this reference.
     */
    @NonNull
    public final View btnDetail;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final SimpleDraweeView sdvAvatar;

    @NonNull
    public final YxTextView tvDesc;

    @NonNull
    public final TextView tvLatestCount;

    @NonNull
    public final YxTextView tvTitle;

    private ItemLatestSeriesTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull View btnDetail, @NonNull ImageView ivArrow,
            @NonNull SimpleDraweeView sdvAvatar, @NonNull YxTextView tvDesc,
            @NonNull TextView tvLatestCount, @NonNull YxTextView tvTitle) {
        this.rootView = rootView;
        this.btnDetail = btnDetail;
        this.ivArrow = ivArrow;
        this.sdvAvatar = sdvAvatar;
        this.tvDesc = tvDesc;
        this.tvLatestCount = tvLatestCount;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLatestSeriesTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLatestSeriesTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so root is the layout itself rather than the parent; a non-null
        // parent still provides layout params, and attaching is done below.
        View root = inflater.inflate(R.layout.item_latest_series_title, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, or a
            // NullPointerException is thrown here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLatestSeriesTitleBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that after a break it names the failed one; with several
        // views absent, the earliest in this order, starting at btn_detail, is reported.
        missingId: {
            id = R.id.btn_detail;
            View btnDetail = ViewBindings.findChildViewById(rootView, id);
            if (btnDetail == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.sdv_avatar;
            SimpleDraweeView sdvAvatar = ViewBindings.findChildViewById(rootView, id);
            if (sdvAvatar == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            YxTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_latest_count;
            TextView tvLatestCount = ViewBindings.findChildViewById(rootView, id);
            if (tvLatestCount == null) {
                break missingId;
            }

            id = R.id.tv_title;
            YxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout, separate
            // from the missing-id failure.
            return new ItemLatestSeriesTitleBinding((ConstraintLayout) rootView, btnDetail, ivArrow,
                    sdvAvatar, tvDesc, tvLatestCount, tvTitle);
        }
        // Converts the saved id into its package:id/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
