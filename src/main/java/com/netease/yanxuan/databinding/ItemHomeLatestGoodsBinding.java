/*
 * Gives typed access to the item_home_latest_goods layout: a ConstraintLayout root holding eight
 * views for a goods card. Among them are a Fresco image, a YxTextView description and a
 * StrikeThroughTextView original price. The inflate overloads inflate the layout and pass its root
 * to bind. bind searches for each id in declaration order and keeps the current id in one shared
 * variable. It leaves the labelled block at the first miss so the exception can name that id, and
 * calls the constructor only when all eight are found.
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
import com.netease.yanxuan.common.view.StrikeThroughTextView;
import com.netease.yanxuan.comp.font.YxTextView;

public final class ItemHomeLatestGoodsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final SimpleDraweeView sdvGoods;

    @NonNull
    public final TextView tvBuy;

    /**
     * The lookup result is cast to YxTextView on assignment, so a different view class under
     * tv_desc makes bind throw ClassCastException instead of the missing-view
     * NullPointerException. tvOriginPrice behaves the same way with StrikeThroughTextView.
     */
    @NonNull
    public final YxTextView tvDesc;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final StrikeThroughTextView tvOriginPrice;

    @NonNull
    public final TextView tvPrice;

    /**
     * Plain View type, so any view class under view_background is accepted.
     */
    @NonNull
    public final View viewBackground;

    private ItemHomeLatestGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
            @NonNull SimpleDraweeView sdvGoods, @NonNull TextView tvBuy, @NonNull YxTextView tvDesc,
            @NonNull TextView tvName, @NonNull StrikeThroughTextView tvOriginPrice, @NonNull TextView tvPrice,
            @NonNull View viewBackground) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.sdvGoods = sdvGoods;
        this.tvBuy = tvBuy;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
        this.tvOriginPrice = tvOriginPrice;
        this.tvPrice = tvPrice;
        this.viewBackground = viewBackground;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeLatestGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeLatestGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params to the inflater. The view joins parent below only
        // when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_home_latest_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeLatestGoodsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // iv_arrow is the same id constant that ItemHomeLatestCheckMoreBinding uses. Each
            // search is confined to the rootView passed in, so the two layouts resolve it
            // separately.
            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.sdv_goods;
            SimpleDraweeView sdvGoods = ViewBindings.findChildViewById(rootView, id);
            if (sdvGoods == null) {
                break missingId;
            }

            id = R.id.tv_buy;
            TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            YxTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_origin_price;
            StrikeThroughTextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginPrice == null) {
                break missingId;
            }

            // If tv_price is the only missing view, the earlier lookups succeed, id ends as
            // R.id.tv_price, and view_background is never searched.
            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.view_background;
            View viewBackground = ViewBindings.findChildViewById(rootView, id);
            if (viewBackground == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root; otherwise ClassCastException is thrown here after
            // all lookups passed.
            return new ItemHomeLatestGoodsBinding((ConstraintLayout) rootView, ivArrow, sdvGoods, tvBuy, tvDesc, tvName,
                    tvOriginPrice, tvPrice, viewBackground);
        }
        // The numeric id is mapped to its package:type/entry resource name so the message
        // identifies the missing view readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
