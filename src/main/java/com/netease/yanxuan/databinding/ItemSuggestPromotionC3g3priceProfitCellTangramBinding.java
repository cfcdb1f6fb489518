/*
 * Binds the item_suggest_promotion_c3g3price_profit_cell_tangram layout, whose root is a
 * ConstraintLayout holding two Guidelines, two SimpleDraweeViews and six TextViews. It has no
 * nested binding: every field is a view found directly under the root. inflate creates the tree
 * and calls bind, which looks up the ten ids one after another. bind stops at the first missing id
 * and throws with its name; otherwise it builds the object with all ten references set.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemSuggestPromotionC3g3priceProfitCellTangramBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final SimpleDraweeView sdvBg;

    @NonNull
    public final SimpleDraweeView sdvGoodsImg;

    @NonNull
    public final TextView tvActualPrice;

    @NonNull
    public final TextView tvOriginPrice;

    @NonNull
    public final TextView tvPriceDesc;

    @NonNull
    public final TextView tvProfit;

    @NonNull
    public final TextView tvTagLeft;

    @NonNull
    public final TextView tvTagRight;

    private ItemSuggestPromotionC3g3priceProfitCellTangramBinding(
            @NonNull ConstraintLayout rootView, @NonNull Guideline guidelineLeft,
            @NonNull Guideline guidelineRight, @NonNull SimpleDraweeView sdvBg,
            @NonNull SimpleDraweeView sdvGoodsImg, @NonNull TextView tvActualPrice,
            @NonNull TextView tvOriginPrice, @NonNull TextView tvPriceDesc,
            @NonNull TextView tvProfit, @NonNull TextView tvTagLeft, @NonNull TextView tvTagRight) {
        this.rootView = rootView;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.sdvBg = sdvBg;
        this.sdvGoodsImg = sdvGoodsImg;
        this.tvActualPrice = tvActualPrice;
        this.tvOriginPrice = tvOriginPrice;
        this.tvPriceDesc = tvPriceDesc;
        this.tvProfit = tvProfit;
        this.tvTagLeft = tvTagLeft;
        this.tvTagRight = tvTagRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSuggestPromotionC3g3priceProfitCellTangramBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root comes back detached, without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSuggestPromotionC3g3priceProfitCellTangramBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so the returned View is always this layout's root and
        // can go straight to bind. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_suggest_promotion_c3g3price_profit_cell_tangram, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSuggestPromotionC3g3priceProfitCellTangramBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id so the error below can name it.
        int id;
        missingId: {
            // The lookup order below fixes which id is reported: guideline_left, guideline_right,
            // sdv_bg, sdv_goods_img, then the six TextViews from tv_actual_price to tv_tag_right.
            id = R.id.guideline_left;
            Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
            if (guidelineLeft == null) {
                break missingId;
            }

            id = R.id.guideline_right;
            Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
            if (guidelineRight == null) {
                break missingId;
            }

            id = R.id.sdv_bg;
            SimpleDraweeView sdvBg = ViewBindings.findChildViewById(rootView, id);
            if (sdvBg == null) {
                break missingId;
            }

            id = R.id.sdv_goods_img;
            SimpleDraweeView sdvGoodsImg = ViewBindings.findChildViewById(rootView, id);
            if (sdvGoodsImg == null) {
                break missingId;
            }

            id = R.id.tv_actual_price;
            // findChildViewById's result is cast to the variable's type on assignment. A view with
            // this id but of another class therefore throws ClassCastException here rather than
            // breaking out.
            TextView tvActualPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvActualPrice == null) {
                break missingId;
            }

            id = R.id.tv_origin_price;
            TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginPrice == null) {
                break missingId;
            }

            id = R.id.tv_price_desc;
            TextView tvPriceDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceDesc == null) {
                break missingId;
            }

            id = R.id.tv_profit;
            TextView tvProfit = ViewBindings.findChildViewById(rootView, id);
            if (tvProfit == null) {
                break missingId;
            }

            id = R.id.tv_tag_left;
            TextView tvTagLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvTagLeft == null) {
                break missingId;
            }

            id = R.id.tv_tag_right;
            TextView tvTagRight = ViewBindings.findChildViewById(rootView, id);
            if (tvTagRight == null) {
                break missingId;
            }

            // Cast to ConstraintLayout; a root of any other type throws ClassCastException before
            // the constructor runs.
            return new ItemSuggestPromotionC3g3priceProfitCellTangramBinding((ConstraintLayout) rootView,
                    guidelineLeft, guidelineRight, sdvBg, sdvGoodsImg, tvActualPrice,
                    tvOriginPrice, tvPriceDesc, tvProfit, tvTagLeft, tvTagRight);
        }
        // Example: if the first eight lookups succeed and tv_tag_left is absent, id is
        // R.id.tv_tag_left when the break leaves the block. The message then names tv_tag_left,
        // and tv_tag_right is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
