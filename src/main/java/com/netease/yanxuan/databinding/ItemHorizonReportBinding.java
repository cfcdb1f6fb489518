/*
 * Wraps item_horizon_report. inflate creates the tree, and bind exposes its ConstraintLayout root
 * both through getRoot and as commentWithPic. bind then finds six children by ID: two images, a
 * play icon and three YxTextViews, one of them reportTitle. The first absent child in lookup order
 * stops the search and is named in the thrown NullPointerException.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

public final class ItemHorizonReportBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind fills this with the root itself, so it is the same ConstraintLayout that getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout commentWithPic;

    @NonNull
    public final SimpleDraweeView imgAvatar;

    @NonNull
    public final SimpleDraweeView itemPic;

    @NonNull
    public final ImageView itemPlayIcon;

    @NonNull
    public final YxTextView rcmdSecondaryTitle;

    @NonNull
    public final YxTextView reportTitle;

    @NonNull
    public final YxTextView tvNickname;

    private ItemHorizonReportBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout commentWithPic,
            @NonNull SimpleDraweeView imgAvatar, @NonNull SimpleDraweeView itemPic, @NonNull ImageView itemPlayIcon,
            @NonNull YxTextView rcmdSecondaryTitle, @NonNull YxTextView reportTitle, @NonNull YxTextView tvNickname) {
        this.rootView = rootView;
        this.commentWithPic = commentWithPic;
        this.imgAvatar = imgAvatar;
        this.itemPic = itemPic;
        this.itemPlayIcon = itemPlayIcon;
        this.rcmdSecondaryTitle = rcmdSecondaryTitle;
        this.reportTitle = reportTitle;
        this.tvNickname = tvNickname;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHorizonReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHorizonReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params, but attaching is done by the next step. With
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_horizon_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHorizonReportBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        missingId: {
            // This cast comes before every lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException even if all six children exist.
            ConstraintLayout commentWithPic = (ConstraintLayout) rootView;

            // id always holds the view being searched. For example, if rcmd_secondary_title is
            // found but report_title is not, the message names report_title and tv_nickname is
            // skipped.
            id = R.id.img_avatar;
            SimpleDraweeView imgAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.item_pic;
            SimpleDraweeView itemPic = ViewBindings.findChildViewById(rootView, id);
            if (itemPic == null) {
                break missingId;
            }

            id = R.id.item_play_icon;
            ImageView itemPlayIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemPlayIcon == null) {
                break missingId;
            }

            id = R.id.rcmd_secondary_title;
            YxTextView rcmdSecondaryTitle = ViewBindings.findChildViewById(rootView, id);
            if (rcmdSecondaryTitle == null) {
                break missingId;
            }

            id = R.id.report_title;
            YxTextView reportTitle = ViewBindings.findChildViewById(rootView, id);
            if (reportTitle == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            YxTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            // The root is passed twice, as the private root and as commentWithPic. This second
            // cast repeats one that already succeeded, so it cannot fail.
            return new ItemHorizonReportBinding((ConstraintLayout) rootView, commentWithPic, imgAvatar, itemPic,
                    itemPlayIcon, rcmdSecondaryTitle, reportTitle, tvNickname);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
