/*
 * Holds typed references into the item_orderform_track_show_goods layout: a RelativeLayout root, a
 * divider View, a SimpleDraweeView image and three TextViews. Callers either inflate the layout
 * through one of the two inflate overloads or pass an existing view to bind. Every route ends in
 * bind, which resolves the five children in a fixed order and stops at the first one that is
 * absent.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemOrderformTrackShowGoodsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View dividerHalf;

    @NonNull
    public final TextView showGoodsGoodsDescription;

    @NonNull
    public final SimpleDraweeView showGoodsGoodsImg;

    @NonNull
    public final TextView showGoodsGoodsName;

    @NonNull
    public final TextView tvShowGoodsCounts;

    private ItemOrderformTrackShowGoodsBinding(@NonNull RelativeLayout rootView,
            @NonNull View dividerHalf, @NonNull TextView showGoodsGoodsDescription,
            @NonNull SimpleDraweeView showGoodsGoodsImg, @NonNull TextView showGoodsGoodsName,
            @NonNull TextView tvShowGoodsCounts) {
        this.rootView = rootView;
        this.dividerHalf = dividerHalf;
        this.showGoodsGoodsDescription = showGoodsGoodsDescription;
        this.showGoodsGoodsImg = showGoodsGoodsImg;
        this.showGoodsGoodsName = showGoodsGoodsName;
        this.tvShowGoodsCounts = tvShowGoodsCounts;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderformTrackShowGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderformTrackShowGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_orderform_track_show_goods, parent, false);
        if (attachToParent) {
            // This runs only when the caller asked to attach, so parent must be non-null here;
            // otherwise addView throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderformTrackShowGoodsBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives a single exit for all five failed lookups. Each break skips the
        // constructor call and falls through to the error path with id still set to the child that
        // was not found.
        missingId: {
            id = R.id.divider_half;
            View dividerHalf = ViewBindings.findChildViewById(rootView, id);
            if (dividerHalf == null) {
                break missingId;
            }

            id = R.id.show_goods_goods_description;
            TextView showGoodsGoodsDescription = ViewBindings.findChildViewById(rootView, id);
            if (showGoodsGoodsDescription == null) {
                break missingId;
            }

            id = R.id.show_goods_goods_img;
            // The lookup result is typed by the assignment target, so a view with this id that is
            // not a SimpleDraweeView fails with a ClassCastException rather than reaching the null
            // check.
            SimpleDraweeView showGoodsGoodsImg = ViewBindings.findChildViewById(rootView, id);
            if (showGoodsGoodsImg == null) {
                break missingId;
            }

            id = R.id.show_goods_goods_name;
            TextView showGoodsGoodsName = ViewBindings.findChildViewById(rootView, id);
            if (showGoodsGoodsName == null) {
                break missingId;
            }

            id = R.id.tv_show_goods_counts;
            TextView tvShowGoodsCounts = ViewBindings.findChildViewById(rootView, id);
            if (tvShowGoodsCounts == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so passing any other view type to bind throws a
            // ClassCastException even when all five children were found.
            return new ItemOrderformTrackShowGoodsBinding((RelativeLayout) rootView, dividerHalf,
                    showGoodsGoodsDescription, showGoodsGoodsImg, showGoodsGoodsName,
                    tvShowGoodsCounts);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
