/*
 * Contract for building the three search-home row items, one per list kind, each returned as a
 * SearchItem.
 */
package app.search.result;

import com.netease.talnolor.httptask.search.CateSimpleVO;
import com.netease.talnolor.httptask.search.KeywordVO;

import java.util.List;

import e.a.a.a.c_2;

public interface SearchItemFactory {
    SearchItem createHistory(List<String> histories);

    SearchItem createCategories(List<CateSimpleVO> categories);

    SearchItem createKeywords(List<KeywordVO> keywords);

    interface SearchItem extends c_2 {}
}
