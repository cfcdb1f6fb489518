/*
 * Holds a goods list, its start index and a per-instance cache that maps a goods key to a prepared
 * SpannableString name. Callers can store a name once with putGoodsName and read it back with
 * getGoodsName.
 */
package com.netease.talnolor.module.home.newrecommend.model;

import android.text.SpannableString;

import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.statistics.BaseStatisticsModel;

import java.util.HashMap;
import java.util.List;

public class HomePersonalTailorModel extends BaseStatisticsModel {
    public List<CategoryItemVO> mGoodsList;
    public int mStartIndex;
    /**
     * Starts empty for each new instance, so names cached in one model are not seen by another.
     */
    public HashMap<String, SpannableString> mTextNameCache = new HashMap<>();

    public HomePersonalTailorModel(List<CategoryItemVO> goodsList, int startIndex) {
        mGoodsList = goodsList;
        mStartIndex = startIndex;
    }

    public List<CategoryItemVO> getGoodsList() {
        return mGoodsList;
    }

    /**
     * Returns null when no name has been stored for the key.
     */
    public SpannableString getGoodsName(String goodsKey) {
        return mTextNameCache.get(goodsKey);
    }

    public int getStartIndex() {
        return mStartIndex;
    }

    /**
     * A second put with the same key replaces the earlier text.
     */
    public void putGoodsName(String goodsKey, SpannableString text) {
        mTextNameCache.put(goodsKey, text);
    }
}
