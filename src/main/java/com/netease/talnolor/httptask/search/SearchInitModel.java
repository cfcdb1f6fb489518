/*
 * Carries the data for starting a search: hot keywords as plain strings and as KeywordVO items,
 * one default keyword and a list of default keywords, category entries and hot search rank cards.
 * Every field is private and has a plain getter and setter that store and return the reference
 * unchanged.
 */
package com.netease.talnolor.httptask.search;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class SearchInitModel extends BaseModel {

    /**
     * Two hot keyword lists coexist, this string list and hotKeywordVOList. The class keeps no
     * link between them, so each must be set on its own.
     */
    private List<String> hotKeywordList;

    private List<KeywordVO> hotKeywordVOList;

    /**
     * A single default keyword kept next to defaultKeywordVOList; neither one is derived from the
     * other here.
     */
    private KeywordVO defaultKeyword;

    private List<KeywordVO> defaultKeywordVOList;

    private List<CateSimpleVO> cateVOList;

    private List<HotSearchRankCardVO> hotSearchRankList;

    public List<String> getHotKeywordList() {
        return hotKeywordList;
    }

    public KeywordVO getDefaultKeyword() {
        return defaultKeyword;
    }

    public List<CateSimpleVO> getCateVOList() {
        return cateVOList;
    }

    public List<KeywordVO> getDefaultKeywordVOList() {
        return defaultKeywordVOList;
    }

    public List<KeywordVO> getHotKeywordVOList() {
        return hotKeywordVOList;
    }

    public List<HotSearchRankCardVO> getHotSearchRankList() {
        return hotSearchRankList;
    }

    public void setDefaultKeyword(KeywordVO defaultKeyword) {
        this.defaultKeyword = defaultKeyword;
    }

    public void setCateVOList(List<CateSimpleVO> cateVOList) {
        this.cateVOList = cateVOList;
    }

    public void setDefaultKeywordVOList(List<KeywordVO> defaultKeywordVOList) {
        this.defaultKeywordVOList = defaultKeywordVOList;
    }

    public void setHotKeywordList(List<String> hotKeywordList) {
        this.hotKeywordList = hotKeywordList;
    }

    public void setHotKeywordVOList(List<KeywordVO> hotKeywordVOList) {
        this.hotKeywordVOList = hotKeywordVOList;
    }

    public void setHotSearchRankList(List<HotSearchRankCardVO> hotSearchRankList) {
        this.hotSearchRankList = hotSearchRankList;
    }

}
