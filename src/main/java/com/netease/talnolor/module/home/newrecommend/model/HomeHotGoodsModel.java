/*
 * Row data for a hot or latest goods block on the home page: the goods shown in this row, an
 * optional full list, the row's start index in the page, tracking ids, and a per-row cache of
 * formatted goods names keyed by id. Setters fill the click id, show event id, module sequence and
 * last-row flag after construction.
 */
package com.netease.talnolor.module.home.newrecommend.model;

import android.text.SpannableString;

import com.netease.talnolor.httptask.category.CategoryItemVO;

import java.util.HashMap;
import java.util.List;

/**
 * ViewHolder的实际数据对象
 */
public class HomeHotGoodsModel {
    /**
     *商品数据
     */
    private List<CategoryItemVO> mGoodsList;
    /**
     * 标题所显示的值，1-人气，2-最新
     */
    private int mType;
    /**
     * 商品在页面的起始序号
     */
    private int mStartIndex;
    /**
     * 商品在该推荐模块中的标号
     */
    private int mClickId;
    /**
     * 模块的曝光时机埋点用
     */
    private int mShowEventId;
    /**
     * 商品模块在首页递增的序号
     */
    private int mModuleSequence;
    /**
     * False unless setLastRow(true) is called.
     */
    private boolean mIsLastRow;
    /**
     * 总数据
     */
    private List<CategoryItemVO> mTotalList;

    /**
     * Filled by putGoodsName and read by getGoodsName, so a name's SpannableString can be built
     * once per model. A second put with the same id replaces the first.
     */
    private HashMap<String, SpannableString> mTextNameCache = new HashMap<>();

    public final static int TYPE_HOT = 1;
    public final static int TYPE_LATEST = 2;

    /**
     * Leaves the total list null, so getTotalList returns null for models built this way.
     */
    public HomeHotGoodsModel(List<CategoryItemVO> goodsList, int type, int startIndex) {
        this.mGoodsList = goodsList;
        this.mType = type;
        this.mStartIndex = startIndex;
    }

    public HomeHotGoodsModel(List<CategoryItemVO> totalList, List<CategoryItemVO> subList, int type,
                             int startIndex) {
        this.mGoodsList = subList;
        this.mType = type;
        this.mStartIndex = startIndex;
        this.mTotalList = totalList;
    }

    public List<CategoryItemVO> getTotalList() {
        return mTotalList;
    }

    public int getClickId() {
        return mClickId;
    }

    public void setClickId(int clickId) {
        this.mClickId = clickId;
    }

    public List<CategoryItemVO> getGoodsList() {
        return mGoodsList;
    }

    public int getModuleSequence() {
        return mModuleSequence;
    }

    public void setModuleSequence(int moduleSequence) {
        this.mModuleSequence = moduleSequence;
    }

    public int getShowEventId() {
        return mShowEventId;
    }

    public void setShowEventId(int eventId) {
        this.mShowEventId = eventId;
    }

    public int getStartIndex() {
        return mStartIndex;
    }

    public int getType() {
        return mType;
    }

    public boolean isLastRow() {
        return mIsLastRow;
    }

    public void setLastRow(boolean lastRow) {
        this.mIsLastRow = lastRow;
    }

    /**
     * Returns null when no name was stored for the id.
     */
    public SpannableString getGoodsName(String id) {
        return mTextNameCache.get(id);
    }

    public void putGoodsName(String id, SpannableString name) {
        this.mTextNameCache.put(id, name);
    }
}
