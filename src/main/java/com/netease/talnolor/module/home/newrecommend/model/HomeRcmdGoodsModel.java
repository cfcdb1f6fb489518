/*
 * Wraps one recommendation-feed goods card with a flag telling the view whether to animate, plus
 * the show-tracking state inherited from the statistics model.
 */
package com.netease.talnolor.module.home.newrecommend.model;

import com.netease.talnolor.httptask.home.newrecommend.IndexRcmdItemCardVO;
import com.netease.talnolor.statistics.BaseStatisticsModel;

public class HomeRcmdGoodsModel extends BaseStatisticsModel {
    /**
     * 新分发推荐流中的一条商品信息
     */
    private IndexRcmdItemCardVO mModel;
    /**
     * 是否展示动画
     */
    private boolean mShouldAnimate;

    public HomeRcmdGoodsModel(IndexRcmdItemCardVO model) {
        mModel = model;
    }

    public IndexRcmdItemCardVO getModel() {
        return mModel;
    }

    /**
     * The flag is false until it is set here.
     */
    public void setShouldAnimate(boolean animate) {
        this.mShouldAnimate = animate;
    }

    public boolean shouldAnimate() {
        return mShouldAnimate;
    }

}
