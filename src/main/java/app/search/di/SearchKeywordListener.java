/*
 * Callback that receives a chosen keyword together with its integer search type.
 */
package app.search.di;

/**
 * 搜索关键词监听器接口
 */
public interface SearchKeywordListener {
    void onSearchKeyword(String keyword, int searchType);
}
