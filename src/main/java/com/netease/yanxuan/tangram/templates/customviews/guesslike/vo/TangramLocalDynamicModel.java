/*
 * A Tangram view model for IndexDynamicCardVO data that also carries a goodId string.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike.vo;

import com.netease.yanxuan.tangram.templates.customviews.guesslike.dynamic.IndexDynamicCardVO;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;

public class TangramLocalDynamicModel extends YxTangramBaseViewModel<IndexDynamicCardVO> {
    /**
     * This is set once in the constructor and is final, so it cannot change afterwards.
     */
    public final String goodId;

    public TangramLocalDynamicModel(String goodId) {
        this.goodId = goodId;
    }
}
