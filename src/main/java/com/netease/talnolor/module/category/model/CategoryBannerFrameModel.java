/*
 * Wraps one category-list banner together with its position and the id, name and sub-category list
 * of the first-level category it belongs to, all captured at construction. Showing the banner
 * records nothing. A click records the L1 id, sequence, name and the banner's extra field through
 * TrackEvents.
 */
package com.netease.talnolor.module.category.model;

import com.netease.talnolor.httptask.category.CategoryBannerVO;
import com.netease.talnolor.httptask.category.CategoryL1VO;
import com.netease.talnolor.httptask.category.CategoryL2VO;
import com.netease.talnolor.statistics.BaseStatisticsItem;

import java.util.List;

import app.track.TrackEvents;

public class CategoryBannerFrameModel extends BaseStatisticsItem {

    private CategoryBannerVO mData;
    private int mSequence;

    private long mCategoryL1Id;
    private String mCategoryName;
    private List<CategoryL2VO> mSubCategoryList;

    /**
     * Reads categoryL1VO's fields once, so it must be non-null, and later reassignment of its id
     * or name is not reflected here.
     */
    public CategoryBannerFrameModel(CategoryBannerVO data, int sequence, CategoryL1VO categoryL1VO) {
        mData = data;
        mSequence = sequence;
        mCategoryL1Id = categoryL1VO.id;
        mCategoryName = categoryL1VO.name;
        mSubCategoryList = categoryL1VO.subCategoryList;
    }

    public long getCategoryL1Id() {
        return mCategoryL1Id;
    }

    public String getCategoryName() {
        return mCategoryName;
    }

    public CategoryBannerVO getData() {
        return mData;
    }

    public List<CategoryL2VO> getSubCategoryList() {
        return mSubCategoryList;
    }

    @Override
    public void recordShowStatisticsInner() {
    }

    @Override
    public void recordClickStatistics(Object target) {
        // mData must be non-null by the time a click is recorded.
        TrackEvents.clickCateListBanner(mCategoryL1Id, mSequence, mCategoryName, mData.extra);
    }
}
