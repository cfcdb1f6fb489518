/*
 * Carries one promotion module's data, its index, an optional height and the ViewPool passed in
 * for it, for a view to read back.
 */
package com.netease.yanxuan.module.home.newrecommend.model;

import com.netease.talnolor.httptask.home.recommend.IndexItemListModule1VO;
import app.home.recommend.pool.ViewPool;

public class HomeCategoryPromModel {

    private int mIndex;
    private int mHeight;
    private IndexItemListModule1VO mModel;
    private ViewPool mFetcher;

    public HomeCategoryPromModel(int index, IndexItemListModule1VO model, ViewPool fetcher) {
        mIndex = index;
        mModel = model;
        this.mFetcher = fetcher;
    }

    /**
     * Unlike the three-argument constructor, this one sets the height up front; the other leaves
     * mHeight at 0 until setHeight is called.
     */
    public HomeCategoryPromModel(int index, IndexItemListModule1VO model, int height, ViewPool fetcher) {
        mIndex = index;
        mModel = model;
        mHeight = height;
        this.mFetcher = fetcher;
    }

    public int getIndex() {
        return mIndex;
    }

    public IndexItemListModule1VO getModel() {
        return mModel;
    }

    public ViewPool getFetcher() {
        return mFetcher;
    }

    public int getHeight() {
        return mHeight;
    }

    /**
     * Height is the only field with a setter, so a value measured later can replace the initial
     * one.
     */
    public void setHeight(int height) {
        mHeight = height;
    }
}
