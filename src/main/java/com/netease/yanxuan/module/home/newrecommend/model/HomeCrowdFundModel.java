/*
 * Pairs one crowd-funding entry with its position in the list; isFirst is true only when that
 * position is 0.
 */
package com.netease.yanxuan.module.home.newrecommend.model;

import com.netease.talnolor.httptask.home.newrecommend.ZhongChouVO;

public class HomeCrowdFundModel {

    private int mIndex;
    private ZhongChouVO mCrowdFund;

    /**
     * The entry comes before its index in the argument list.
     */
    public HomeCrowdFundModel(ZhongChouVO crowdFundModel, int index) {
        mCrowdFund = crowdFundModel;
        mIndex = index;
    }

    public ZhongChouVO getCrowdFundModel() {
        return mCrowdFund;
    }

    public boolean isFirst() {
        return mIndex == 0;
    }

    public int getIndex() {
        return mIndex;
    }

}
