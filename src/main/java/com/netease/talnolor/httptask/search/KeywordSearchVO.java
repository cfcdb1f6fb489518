/*
 * Search parameters made of match type, keyword, an exact-query flag and the search word source.
 * The no-argument constructor leaves them at defaults (0, null, false, null), while the
 * four-argument one sets each field from its argument.
 */
package com.netease.talnolor.httptask.search;

import com.netease.libs.neimodel.BaseModel;

public class KeywordSearchVO extends BaseModel {
    public int matchType;
    public String keyword;
    public boolean specifyQuery;
    public String searchWordSource;

    public KeywordSearchVO() {
    }

    /**
     *
     * @param matchType 匹配类型
     * @param keyword 商品名称
     * @param specifyQuery 是否精准查询
     * @param searchWordSource 搜索词来源
     */
    public KeywordSearchVO(int matchType, String keyword, boolean specifyQuery, String searchWordSource) {
        this.matchType = matchType;
        this.keyword = keyword;
        this.specifyQuery = specifyQuery;
        this.searchWordSource = searchWordSource;
    }
}
