/*
 * Footer row of the policy list with view type 1000, well apart from the policy rows' type 1; it
 * holds no PolicyVO, and its model is always null.
 */
package com.netease.yanxuan.module.goods.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.goods.PolicyVO;

public class GoodPolicyFooterViewHoldItem implements ItemModel {

    public static final int POLICY_ITEM_TYPE = 1000;

    @Override
    public PolicyVO getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return POLICY_ITEM_TYPE;
    }

    public int getId() {
        return hashCode();
    }
}
