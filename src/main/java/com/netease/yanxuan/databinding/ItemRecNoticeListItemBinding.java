/*
 * Binds the item_rec_notice_list_item layout: a LinearLayout root holding an arrow ImageView and a
 * content TextView. inflate creates the tree and optionally attaches it to a parent, then
 * delegates to bind. bind resolves both children by id before it constructs anything, so a
 * returned binding always has every field set.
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

public final class ItemRecNoticeListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivNoticeArrow;

    @NonNull
    public final TextView tvNoticeContent;

    private ItemRecNoticeListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoticeArrow,
            @NonNull TextView tvNoticeContent) {
        this.rootView = rootView;
        this.ivNoticeArrow = ivNoticeArrow;
        this.tvNoticeContent = tvNoticeContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecNoticeListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecNoticeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching keeps the parent's layout parameters on the
        // root. The following step decides whether to add it.
        View root = inflater.inflate(R.layout.item_rec_notice_list_item, parent, false);
        if (attachToParent) {
            // This requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecNoticeListItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The arrow is checked before the content text. When both are missing, the exception
            // names iv_notice_arrow.
            id = R.id.iv_notice_arrow;
            ImageView ivNoticeArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivNoticeArrow == null) {
                break missingId;
            }

            id = R.id.tv_notice_content;
            // A view found under this id that is not a TextView causes a ClassCastException here,
            // not the missing-view exception.
            TextView tvNoticeContent = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeContent == null) {
                break missingId;
            }

            return new ItemRecNoticeListItemBinding((LinearLayout) rootView, ivNoticeArrow, tvNoticeContent);
        }
        // Reached only through a break, with id set to whichever lookup came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
