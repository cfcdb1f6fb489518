/*
 * Immutable wrapper that carries one list of suggested KeywordVO terms.
 */
package com.netease.yanxuan.module.search.model;

import com.netease.talnolor.httptask.search.KeywordVO;

import java.util.List;

/**********************
 * 相关词搜索的推荐词组
 */
public class RecommendWordsModel {
    /**
     * Final reference assigned once in the constructor; a null list passed in stays null and is
     * returned as is.
     */
    private final List<KeywordVO> suggestTermList;

    public RecommendWordsModel(List<KeywordVO> suggestTermList) {
        this.suggestTermList = suggestTermList;
    }

    public List<KeywordVO> getSuggestTermList() {
        return suggestTermList;
    }
}
