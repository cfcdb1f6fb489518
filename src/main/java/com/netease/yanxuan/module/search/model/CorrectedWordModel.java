package com.netease.yanxuan.module.search.model;

import com.alibaba.fastjson.JSONObject;

/**
 * Data for one corrected-word row. The no-arg constructor leaves every field null, and hasMarked
 * starts false until the view holder reports the show event.
 */
public class CorrectedWordModel {
    public String originWord;
    public String correctWord;
    public JSONObject extra;

    /**
     * Set once the show event of this item has been reported, so it is reported only once
     */
    public boolean hasMarked;

    public CorrectedWordModel() {

    }

    public CorrectedWordModel(String origin, String corrected, JSONObject extra) {
        this.originWord = origin;
        this.correctWord = corrected;
        this.extra = extra;
    }
}
