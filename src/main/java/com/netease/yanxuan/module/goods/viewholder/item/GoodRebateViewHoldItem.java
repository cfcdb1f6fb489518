/*
 * Wraps one ShoppingRewardRuleVO, stored in mPolicyVO, as a list row with view type 1 and hands it
 * back unchanged as the model.
 */
package com.netease.yanxuan.module.goods.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.goods.ShoppingRewardRuleVO;

public class GoodRebateViewHoldItem implements ItemModel<ShoppingRewardRuleVO> {

    public static final int REBATE_ITEM_TYPE = 1;

    private ShoppingRewardRuleVO mPolicyVO;

    public GoodRebateViewHoldItem(ShoppingRewardRuleVO policyVO) {
        mPolicyVO = policyVO;
    }

    @Override
    public ShoppingRewardRuleVO getDataModel() {
        return mPolicyVO;
    }

    @Override
    public int getViewType() {
        return REBATE_ITEM_TYPE;
    }

    public int getId() {
        // The id is the rule's hashCode, so a null rule throws here.
        return mPolicyVO.hashCode();
    }
}
