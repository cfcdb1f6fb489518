/*
 * Binds the refund-detail reason item: a LinearLayout root with a PhotoLayout and three TextViews.
 * The inflate overloads delegate to bind, which looks up the four children in turn and throws with
 * the name of the first missing ID. Several of these IDs match names in the content item's
 * binding. Each bind searches only its own root's descendants, so the same IDs in separate trees
 * do not clash.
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
import com.netease.yanxuan.common.talnolor.view.photochoser.photo.PhotoLayout;

public final class ItemRefundDetalNewReasonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up first in bind, so its absence is reported even if the TextViews are missing too.
     */
    @NonNull
    public final PhotoLayout rvPhotosRefundDetail;

    @NonNull
    public final TextView tvDescRefundDetail;

    @NonNull
    public final TextView tvPhotoRefundDetail;

    @NonNull
    public final TextView tvReasonRefundDetail;

    private ItemRefundDetalNewReasonBinding(@NonNull LinearLayout rootView,
            @NonNull PhotoLayout rvPhotosRefundDetail, @NonNull TextView tvDescRefundDetail,
            @NonNull TextView tvPhotoRefundDetail, @NonNull TextView tvReasonRefundDetail) {
        this.rootView = rootView;
        this.rvPhotosRefundDetail = rvPhotosRefundDetail;
        this.tvDescRefundDetail = tvDescRefundDetail;
        this.tvPhotoRefundDetail = tvPhotoRefundDetail;
        this.tvReasonRefundDetail = tvReasonRefundDetail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRefundDetalNewReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRefundDetalNewReasonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added afterwards, so parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_refund_detal_new_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRefundDetalNewReasonBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // If tv_photo_refund_detail is absent, id ends at R.id.tv_photo_refund_detail after two
        // successful lookups, and tv_reason_refund_detail is never searched.
        missingId: {
            id = R.id.rv_photos_refund_detail;
            PhotoLayout rvPhotosRefundDetail = ViewBindings.findChildViewById(rootView, id);
            if (rvPhotosRefundDetail == null) {
                break missingId;
            }

            id = R.id.tv_desc_refund_detail;
            TextView tvDescRefundDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDescRefundDetail == null) {
                break missingId;
            }

            id = R.id.tv_photo_refund_detail;
            TextView tvPhotoRefundDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvPhotoRefundDetail == null) {
                break missingId;
            }

            id = R.id.tv_reason_refund_detail;
            TextView tvReasonRefundDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvReasonRefundDetail == null) {
                break missingId;
            }

            // The cast needs the layout's top element to be a LinearLayout. Arguments follow the
            // constructor's parameter order.
            return new ItemRefundDetalNewReasonBinding((LinearLayout) rootView,
                    rvPhotosRefundDetail, tvDescRefundDetail, tvPhotoRefundDetail,
                    tvReasonRefundDetail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
