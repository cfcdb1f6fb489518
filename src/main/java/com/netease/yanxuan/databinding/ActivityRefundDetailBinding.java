/*
 * Holds typed references to the views of the activity_refund_detail layout: a RelativeLayout root,
 * an option RelativeLayout, an HTRefreshRecyclerView and three TextViews. Both inflate overloads
 * end in bind, which looks up each child by id in a fixed order and only then calls the private
 * constructor, so an instance exists only when every view was found. A missing child ends binding
 * with a NullPointerException naming its id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;

public final class ActivityRefundDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the passed view to RelativeLayout, so a root of any other
     * type fails with ClassCastException after all lookups succeed.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout layoutOption;

    @NonNull
    public final HTRefreshRecyclerView rvRefundDetail;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvModify;

    @NonNull
    public final TextView tvModifyPackageInfo;

    private ActivityRefundDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout layoutOption, @NonNull HTRefreshRecyclerView rvRefundDetail,
            @NonNull TextView tvCancel, @NonNull TextView tvModify,
            @NonNull TextView tvModifyPackageInfo) {
        this.rootView = rootView;
        this.layoutOption = layoutOption;
        this.rvRefundDetail = rvRefundDetail;
        this.tvCancel = tvCancel;
        this.tvModify = tvModify;
        this.tvModifyPackageInfo = tvModifyPackageInfo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to resolve the root's layout_ attributes
        // against, and the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root's layout_ attributes be resolved
        // for that parent while attaching is left to the step below; when attachToParent is true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_refund_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRefundDetailBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // A failed lookup breaks out of this labeled block, skipping the return and reaching the
        // throw with id still naming that view; because lookups run in this order, only the first
        // missing view is reported.
        missingId: {
            id = R.id.layoutOption;
            RelativeLayout layoutOption = ViewBindings.findChildViewById(rootView, id);
            if (layoutOption == null) {
                break missingId;
            }

            id = R.id.rv_refund_detail;
            HTRefreshRecyclerView rvRefundDetail = ViewBindings.findChildViewById(rootView, id);
            if (rvRefundDetail == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvModify;
            TextView tvModify = ViewBindings.findChildViewById(rootView, id);
            if (tvModify == null) {
                break missingId;
            }

            id = R.id.tvModifyPackageInfo;
            TextView tvModifyPackageInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvModifyPackageInfo == null) {
                break missingId;
            }

            return new ActivityRefundDetailBinding((RelativeLayout) rootView, layoutOption,
                    rvRefundDetail, tvCancel, tvModify, tvModifyPackageInfo);
        }
        // getResourceName returns the package:type/entry form, so a missing tvCancel is reported
        // with a name ending in id/tvCancel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
