/*
 * Wraps item_guesslike_dynamic_card_item. inflate creates the tree under a ConstraintLayout root,
 * and bind finds the goods image and the goods title text by ID and keeps them in final fields.
 * bind also accepts a view that is already inflated, and it throws a NullPointerException naming
 * the first child it cannot find.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemGuesslikeDynamicCardItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SimpleDraweeView sdvGoodImg;

    @NonNull
    public final TextView tvGoodTitle;

    private ItemGuesslikeDynamicCardItemBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView sdvGoodImg,
            @NonNull TextView tvGoodTitle) {
        this.rootView = rootView;
        this.sdvGoodImg = sdvGoodImg;
        this.tvGoodTitle = tvGoodTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGuesslikeDynamicCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGuesslikeDynamicCardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes the layout params, but the view is attached only when attachToParent
        // is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_guesslike_dynamic_card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGuesslikeDynamicCardItemBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // id holds the ID being searched when a break runs. For example, if sdv_good_img is
        // missing, the message names it and tv_good_title is never looked up.
        missingId: {
            id = R.id.sdv_good_img;
            SimpleDraweeView sdvGoodImg = ViewBindings.findChildViewById(rootView, id);
            if (sdvGoodImg == null) {
                break missingId;
            }

            id = R.id.tv_good_title;
            TextView tvGoodTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodTitle == null) {
                break missingId;
            }

            // The cast runs only after both children are found, and throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ItemGuesslikeDynamicCardItemBinding((ConstraintLayout) rootView, sdvGoodImg, tvGoodTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
