/*
 * Inflates the view_goods_detail_commodity_amount_choose layout, whose root is a LinearLayout, and
 * binds four child views: two image buttons and two text views. inflate always ends in bind. bind
 * looks up the children by id in a fixed order and throws a NullPointerException naming the first
 * id it cannot find. Otherwise it returns a binding holding only these final references.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

/**
 * 商品详情页：商品数量选择按钮
 */
public final class ViewGoodsDetailCommodityAmountChooseBinding implements ViewBinding {

    /**
     * Root returned by getRoot. bind casts it to LinearLayout, so the layout's top element must be
     * one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnCommodityAmountAdd;

    @NonNull
    public final ImageButton btnCommodityAmountMinus;

    @NonNull
    public final TextView tvCommodityAmount;

    @NonNull
    public final TextView tvLimitTips;

    private ViewGoodsDetailCommodityAmountChooseBinding(@NonNull LinearLayout rootView,
                                                        @NonNull ImageButton btnCommodityAmountAdd,
                                                        @NonNull ImageButton btnCommodityAmountMinus,
                                                        @NonNull TextView tvCommodityAmount,
                                                        @NonNull TextView tvLimitTips) {
        this.rootView = rootView;
        this.btnCommodityAmountAdd = btnCommodityAmountAdd;
        this.btnCommodityAmountMinus = btnCommodityAmountMinus;
        this.tvCommodityAmount = tvCommodityAmount;
        this.tvLimitTips = tvLimitTips;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGoodsDetailCommodityAmountChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGoodsDetailCommodityAmountChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only. Attaching happens below, so attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.view_goods_detail_commodity_amount_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGoodsDetailCommodityAmountChooseBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // If tv_commodity_amount is missing, the two button checks pass and the third breaks with
        // id still equal to R.id.tv_commodity_amount, so that is the name given in the exception.
        missingId:
        {
            id = R.id.btn_commodity_amount_add;
            ImageButton btnCommodityAmountAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnCommodityAmountAdd == null) {
                break missingId;
            }

            id = R.id.btn_commodity_amount_minus;
            ImageButton btnCommodityAmountMinus = ViewBindings.findChildViewById(rootView, id);
            if (btnCommodityAmountMinus == null) {
                break missingId;
            }

            id = R.id.tv_commodity_amount;
            TextView tvCommodityAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvCommodityAmount == null) {
                break missingId;
            }

            id = R.id.tv_limit_tips;
            TextView tvLimitTips = ViewBindings.findChildViewById(rootView, id);
            if (tvLimitTips == null) {
                break missingId;
            }

            // The cast happens only after all four lookups pass. A root of another type throws
            // ClassCastException here instead of the missing-view exception.
            return new ViewGoodsDetailCommodityAmountChooseBinding((LinearLayout) rootView, btnCommodityAmountAdd,
                    btnCommodityAmountMinus, tvCommodityAmount, tvLimitTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
