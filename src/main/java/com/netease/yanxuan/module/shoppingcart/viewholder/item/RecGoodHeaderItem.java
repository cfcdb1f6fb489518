/*
 * List item for view type 10 whose data is the header text for recommended goods.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder.item;

import android.text.TextUtils;

import com.netease.yanxuan.R;

import common.adapter.ItemModel;

import app.util.ResourceUtil;

/**
 * 推荐商品header
 *
 */
public class RecGoodHeaderItem implements ItemModel<String> {

    private String mDesc;

    public RecGoodHeaderItem(String desc) {
        // A null or empty description falls back to the recommend_guess_your_like string resource.
        if (TextUtils.isEmpty(desc)) {
            mDesc = ResourceUtil.getString(R.string.recommend_guess_your_like);
        } else {
            mDesc = desc;
        }
    }

    public int getId() {
        return hashCode();
    }

    @Override
    public String getDataModel() {
        return mDesc;
    }

    @Override
    public int getViewType() {
        return 10;
    }
}
