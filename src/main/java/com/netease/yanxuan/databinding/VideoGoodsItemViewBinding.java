/*
 * Binds the views of video_goods_item_view, but the only inflate overload inflates the layout
 * straight into a given parent, and that parent becomes the binding's root. bind then looks up
 * five required children from the root and, if any is missing, throws with its id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class VideoGoodsItemViewBinding implements ViewBinding {
    /**
     * Typed View, not a layout class, since it holds whatever parent was passed to inflate or
     * whatever view was passed to bind.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final CardView cvGoodsImg;
    @NonNull
    public final SimpleDraweeView sdvGoodsImg;
    @NonNull
    public final TextView tvGoodsName;
    @NonNull
    public final TextView tvGoodsPrice;
    @NonNull
    public final TextView tvSee;

    private VideoGoodsItemViewBinding(@NonNull View rootView, @NonNull CardView cvGoodsImg,
            @NonNull SimpleDraweeView sdvGoodsImg, @NonNull TextView tvGoodsName,
            @NonNull TextView tvGoodsPrice, @NonNull TextView tvSee) {
        this.rootView = rootView;
        this.cvGoodsImg = cvGoodsImg;
        this.sdvGoodsImg = sdvGoodsImg;
        this.tvGoodsName = tvGoodsName;
        this.tvGoodsPrice = tvGoodsPrice;
        this.tvSee = tvSee;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoGoodsItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to parent, so the new views are
        // already in the parent when this returns.
        inflater.inflate(R.layout.video_goods_item_view, parent);
        // Binding against parent rather than the inflated view makes getRoot() return parent, and
        // the lookups search everything under parent, including any children it held before.
        return bind(parent);
    }

    @NonNull
    public static VideoGoodsItemViewBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.cv_goods_img;
            CardView cvGoodsImg = ViewBindings.findChildViewById(rootView, id);
            if (cvGoodsImg == null) {
                break missingId;
            }
            id = R.id.sdv_goods_img;
            SimpleDraweeView sdvGoodsImg = ViewBindings.findChildViewById(rootView, id);
            if (sdvGoodsImg == null) {
                break missingId;
            }
            id = R.id.tv_goods_name;
            TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsName == null) {
                break missingId;
            }
            id = R.id.tv_goods_price;
            TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsPrice == null) {
                break missingId;
            }
            id = R.id.tv_see;
            TextView tvSee = ViewBindings.findChildViewById(rootView, id);
            if (tvSee == null) {
                break missingId;
            }
            // No cast is needed because rootView is kept as a plain View.
            return new VideoGoodsItemViewBinding(rootView, cvGoodsImg, sdvGoodsImg, tvGoodsName, tvGoodsPrice, tvSee);
        }
        // id holds the failed lookup; for example, a tree lacking tv_see yields a message ending
        // in com.netease.yanxuan:id/tv_see.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
