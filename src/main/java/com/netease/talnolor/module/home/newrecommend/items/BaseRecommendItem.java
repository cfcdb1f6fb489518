/*
 * Base for recommendation feed items: wraps a statistics model with its row, sequence and
 * recommendation version, and reports show and click events through ScmTracker. Subclasses
 * override getItemId, getTopicId and getType to fill both tracking calls. Without overrides, an
 * empty item id, an empty topic id and type 1 are sent.
 */
package com.netease.talnolor.module.home.newrecommend.items;

import app.scm.ScmTracker;
import common.adapter.ItemModel;

import com.netease.talnolor.statistics.BaseStatisticsModel;

/**
 * 首页新分发推荐流数据的基类
 */
public abstract class BaseRecommendItem<T extends BaseStatisticsModel> implements ItemModel<T> {

    protected T mModel;
    private int mRow;
    protected int mSequence;
    protected String mRcmdVersion;

    /**
     * 用于对外提供唯一id
     */
    public int getId() {
        return 0;
    }

    /**
     * 商品专属id
     */
    public String getItemId() {
        return "";
    }

    /**
     * 对外提供明确类型，默认为1
     */
    public int getType() {
        return 1;
    }

    /**
     * 对外提供话题id
     */
    public String getTopicId() {
        return "";
    }

    public BaseRecommendItem(T model, int rowNum, int sequence, String rcmdVersion) {
        mModel = model;
        mRow = rowNum;
        mSequence = sequence;
        mRcmdVersion = rcmdVersion;
    }

    public void invokeShow() {
        //view重用，如果此前已经打过点，就不需要再打
        if (mModel.shouldIgnoreShow()) {
            return;
        }
        // Marked before reporting so the model's ignore check can skip later calls for it.
        mModel.markShowInvoked();
        ScmTracker.showGuessLikeItem(mSequence, mRcmdVersion, getItemId(), getTopicId(), getType());
    }

    public void invokeClick() {
        // Unlike invokeShow, a click is reported on every call.
        ScmTracker.clickGuessLikeItem(mSequence, mRcmdVersion, getItemId(), getTopicId(), getType());
    }

    @Override
    public T getDataModel() {
        return mModel;
    }

    public int getRow() {
        return mRow;
    }
}
