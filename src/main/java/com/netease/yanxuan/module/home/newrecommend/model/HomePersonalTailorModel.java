/*
 * Holds a goods list with its starting index, plus a per-instance cache of styled goods names
 * keyed by goods id, so a name built once can be reused on a later bind.
 */
package com.netease.yanxuan.module.home.newrecommend.model;

import android.text.SpannableString;

import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.statistics.BaseStatisticsModel;

import java.util.HashMap;
import java.util.List;

public class HomePersonalTailorModel extends BaseStatisticsModel {

    private List<CategoryItemVO> mGoodsList;
    private int mStartIndex;

    /**
     * Starts empty and only grows, and its entries last as long as this model.
     */
    private HashMap<String, SpannableString> mTextNameCache = new HashMap<>();

    public HomePersonalTailorModel(List<CategoryItemVO> goodsList, int startIndex) {
        super();
        mGoodsList = goodsList;
        mStartIndex = startIndex;
    }

    public int getStartIndex() {
        return mStartIndex;
    }

    public List<CategoryItemVO> getGoodsList() {
        return mGoodsList;
    }

    /**
     * Returns null when no name has been stored for the id; putGoodsName with an id already
     * present replaces the earlier entry.
     */
    public SpannableString getGoodsName(String goodsId) {
        return mTextNameCache.get(goodsId);
    }

    public void putGoodsName(String goodsId, SpannableString name) {
        mTextNameCache.put(goodsId, name);
    }

}
