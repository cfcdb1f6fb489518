/*
 * Data for one topic in the guess-you-like topic block: the topic, its zero-based position, the
 * block's topic count, and whether it comes from a topic list or a recommended topic.
 */
package com.netease.talnolor.module.home.newrecommend.model;

import com.netease.talnolor.httptask.home.recommend.IndexTopicVO3;

/**
 * 猜你喜欢-话题模块数据
 */
public class HomeTopicModel {
    /**
     * 单个话题的数据
     */
    private IndexTopicVO3 mData;
    private int mTotalCount;
    /**
     * 顺数第几个话题
     */
    private int mIndex;
    /**
     * 话题类型，TYPE_TOPIC_LIST 或 TYPE_RECOMMEND_TOPIC
     */
    private int mType;

    public static final int TYPE_TOPIC_LIST = 1;
    public static final int TYPE_RECOMMEND_TOPIC = 2;

    public HomeTopicModel(int index, IndexTopicVO3 data, int totalCount, int type) {
        this.mIndex = index;
        this.mData = data;
        this.mTotalCount = totalCount;
        this.mType = type;
    }

    /**
     * The index is zero-based, so only the topic built with index 0 reports true.
     */
    public boolean isFirst() {
        return mIndex == 0;
    }

    public IndexTopicVO3 getData() {
        return mData;
    }

    public int getIndex() {
        return mIndex;
    }

    public int getTotalCount() {
        return mTotalCount;
    }


    public int getType() {
        return mType;
    }
}
