/*
 * Groups the search home's history strings, hot keywords and hot categories behind final fields
 * and getters. SearchHistorySection reads these lists to decide which rows to build.
 */
package app.search.result;

import com.netease.talnolor.httptask.search.CateSimpleVO;
import com.netease.talnolor.httptask.search.KeywordVO;

import java.util.List;

import j.i.c.i_2;

public final class SearchHomeData {
    public final List<CateSimpleVO> hotCategories;
    public final List<String> histories;
    public final List<KeywordVO> hotKeywords;

    public SearchHomeData(List<String> histories, List<? extends KeywordVO> hotKeywords, List<CateSimpleVO> hotCategories) {
        i_2.c(histories, "histories");
        i_2.c(hotKeywords, "hotKeywords");
        i_2.c(hotCategories, "hotCategories");
        this.histories = histories;
        // Unchecked cast over the same list object; adding a plain KeywordVO through this field
        // would break the caller's narrower element type.
        this.hotKeywords = (List<KeywordVO>) hotKeywords;
        this.hotCategories = hotCategories;
    }

    public final List<CateSimpleVO> getHotCategories() {
        return hotCategories;
    }

    public final List<KeywordVO> getHotKeywords() {
        return hotKeywords;
    }

    public final List<String> getHistories() {
        return histories;
    }
}
