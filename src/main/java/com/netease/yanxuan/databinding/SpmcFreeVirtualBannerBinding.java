/*
 * Holds typed references to the views of the spmc_free_virtual_banner layout: a CheckBox, three
 * text views and two SimpleDraweeView images under a LinearLayout root. Inflation feeds bind,
 * which resolves each child by ID in field order and constructs the holder. bind either returns a
 * holder with all six views or throws on the first missing ID.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class SpmcFreeVirtualBannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A CheckBox, so callers read and set its checked state through this reference.
     */
    @NonNull
    public final CheckBox spmChosen;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTitle;

    /**
     * Both image fields are SimpleDraweeView, so the layout must declare that class, or a
     * subclass, under these two IDs.
     */
    @NonNull
    public final SimpleDraweeView vipIcon;

    @NonNull
    public final SimpleDraweeView vipQuestion;

    private SpmcFreeVirtualBannerBinding(@NonNull LinearLayout rootView, @NonNull CheckBox spmChosen,
            @NonNull TextView tvDesc, @NonNull TextView tvStatus, @NonNull TextView tvTitle,
            @NonNull SimpleDraweeView vipIcon, @NonNull SimpleDraweeView vipQuestion) {
        this.rootView = rootView;
        this.spmChosen = spmChosen;
        this.tvDesc = tvDesc;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
        this.vipIcon = vipIcon;
        this.vipQuestion = vipQuestion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpmcFreeVirtualBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpmcFreeVirtualBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false defers attachment while still using parent for layout parameters.
        View root = inflater.inflate(R.layout.spmc_free_virtual_banner, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpmcFreeVirtualBannerBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup so a break can report which view was missing.
        int id;
        missingId: {
            id = R.id.spm_chosen;
            CheckBox spmChosen = ViewBindings.findChildViewById(rootView, id);
            if (spmChosen == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vip_icon;
            // A view of another class under vip_icon fails here with ClassCastException, because
            // the generic result is cast on assignment.
            SimpleDraweeView vipIcon = ViewBindings.findChildViewById(rootView, id);
            if (vipIcon == null) {
                break missingId;
            }

            id = R.id.vip_question;
            SimpleDraweeView vipQuestion = ViewBindings.findChildViewById(rootView, id);
            if (vipQuestion == null) {
                break missingId;
            }

            // Reached only when all six children exist; rootView must be a LinearLayout.
            return new SpmcFreeVirtualBannerBinding((LinearLayout) rootView, spmChosen, tvDesc, tvStatus, tvTitle,
                    vipIcon, vipQuestion);
        }
        // For example, if tv_status is absent, id equals R.id.tv_status, the message names it, and
        // tv_title, vip_icon and vip_question are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
