/*
 * Wraps one ZhongChouVO entry with its position index.
 */
package com.netease.talnolor.module.home.newrecommend.model;

import com.netease.talnolor.httptask.home.newrecommend.ZhongChouVO;

public class HomeCrowdFundModel {
    public ZhongChouVO mCrowdFund;

    public int mIndex;

    public ZhongChouVO getCrowdFundModel() {
        return mCrowdFund;
    }

    public int getIndex() {
        return mIndex;
    }

    /**
     * True only when the index is 0.
     */
    public boolean isFirst() {
        return mIndex == 0;
    }

    public HomeCrowdFundModel(ZhongChouVO model, int index) {
        mCrowdFund = model;
        mIndex = index;
    }
}
