/*
 * Carries one promotion module's data, its index, a view pool and a height. The height is set
 * either when the object is built or later through setHeight.
 */
package com.netease.talnolor.module.home.newrecommend.model;

import com.netease.talnolor.httptask.home.recommend.IndexItemListModule1VO;

import app.home.recommend.pool.ViewPool;

public class HomeCategoryPromModel {
    public int mIndex;
    public int mHeight;
    public IndexItemListModule1VO mModel;
    public ViewPool mFetcher;

    /**
     * This constructor leaves mHeight at 0, so getHeight returns 0 until setHeight is called.
     */
    public HomeCategoryPromModel(int index, IndexItemListModule1VO model, ViewPool fetch) {
        mIndex = index;
        mModel = model;
        mFetcher = fetch;
    }


    public ViewPool getFetcher() {
        return mFetcher;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getIndex() {
        return mIndex;
    }

    public IndexItemListModule1VO getModel() {
        return mModel;
    }

    /**
     * mHeight can be changed after construction, and getHeight returns the latest value.
     */
    public void setHeight(int height) {
        mHeight = height;
    }

    /**
     * Same as the three-argument constructor, but the height is given up front.
     */
    public HomeCategoryPromModel(int index, IndexItemListModule1VO model, int height, ViewPool fetch) {
        mIndex = index;
        mModel = model;
        mHeight = height;
        mFetcher = fetch;
    }
}
