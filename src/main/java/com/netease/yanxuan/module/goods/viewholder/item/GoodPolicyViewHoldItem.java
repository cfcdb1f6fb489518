/*
 * Wraps one PolicyVO as a policy list row with view type 1; the policy footer uses type 1000.
 */
package com.netease.yanxuan.module.goods.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.goods.PolicyVO;

public class GoodPolicyViewHoldItem implements ItemModel<PolicyVO> {

    public static final int POLICY_ITEM_TYPE = 1;

    private PolicyVO mPolicyVO;

    public GoodPolicyViewHoldItem(PolicyVO policyVO) {
        mPolicyVO = policyVO;
    }

    @Override
    public PolicyVO getDataModel() {
        return mPolicyVO;
    }

    @Override
    public int getViewType() {
        return POLICY_ITEM_TYPE;
    }

    public int getId() {
        // The id comes from the policy's hashCode, so a null policy makes this throw.
        return mPolicyVO.hashCode();
    }
}
