/*
 * Builds its own CouponSaleTitleModel from loose arguments and exposes it as a list item of view
 * type 5, with getId taken from that new model's hash.
 */
package com.netease.yanxuan.module.coupon.viewholder.item;

import common.adapter.ItemModel;

import androidx.annotation.ColorRes;

import com.netease.yanxuan.module.coupon.model.CouponSaleTitleExtModel;
import com.netease.yanxuan.module.coupon.model.CouponSaleTitleModel;

public class CouponSaleTitleViewHolderItem implements ItemModel<CouponSaleTitleModel> {
    private CouponSaleTitleModel model;

    /**
     * The parameter named model is the extension object and shadows the field, so this.model is
     * the new title model; status becomes isShowUnderline, and both colour and text size are
     * stored as resource ids, not resolved values.
     */
    public CouponSaleTitleViewHolderItem(String title, int height, boolean status,@ColorRes int colorResId, int textSizeResId, CouponSaleTitleExtModel model, String url) {
        this.model = new CouponSaleTitleModel();
        this.model.title = title;
        this.model.height = height;
        this.model.isShowUnderline = status;
        this.model.colorId = colorResId;
        this.model.extModel = model;
        this.model.schemeUrl = url;
        this.model.textSize = textSizeResId;

    }

    @Override
    public CouponSaleTitleModel getDataModel() {
        return model;
    }

    public int getId() {
        return model.hashCode();
    }

    @Override
    public int getViewType() {
        return 5;
    }
}
