/*
 * A data holder that wraps one IndexCommonEntranceVO in the flushSaleCard field, read and written
 * only through its final getter and setter.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike.timebuy;

import androidx.compose.runtime.internal.StabilityInferred;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.home.newrecommend.IndexCommonEntranceVO;

@StabilityInferred(parameters = 0)
public final class GuessLikeTimeBuyCardVO extends BaseModel {

    public static final int $stable = 8;
    /**
     * This stays null until setFlushSaleCard is called, and the getter returns the stored
     * reference as it is.
     */
    private IndexCommonEntranceVO flushSaleCard;

    public final IndexCommonEntranceVO getFlushSaleCard() {
        return flushSaleCard;
    }

    public final void setFlushSaleCard(IndexCommonEntranceVO indexCommonEntranceVO) {
        flushSaleCard = indexCommonEntranceVO;
    }

}
