/*
 * Process-wide cache of search suggestion lists, keyed by the typed query. getInstance lazily
 * creates one instance under a class lock, and its constructor sets up the static LRU cache that
 * getKeywords and putKeywords share.
 */
package app.search.di;

import android.text.TextUtils;

import androidx.collection.LruCache;

import com.netease.talnolor.httptask.search.KeywordVO;

import java.util.List;

/**
 * 搜索联想词缓存管理器
 * 用于缓存搜索建议
 */
public final class SearchKeywordCache {

    public static SearchKeywordCache instance;

    // 缓存容量
    private static final int MAX_CAPACITY = 30;
    public static LruCache<String, List<KeywordVO>> keywordCache;

    public SearchKeywordCache() {
        keywordCache = new LruCache<>(MAX_CAPACITY);
    }

    /**
     * 获取单例实例
     */
    public static SearchKeywordCache getInstance() {
        if (instance == null) {
            synchronized (SearchKeywordCache.class) {
                if (instance == null) {
                    instance = new SearchKeywordCache();
                }
            }
        }
        return instance;
    }

    /**
     * 根据关键词获取缓存的搜索建议
     *
     * @param key 搜索关键词
     * @return 关键词列表，关键词为空或无缓存时返回null
     */
    public List<KeywordVO> getKeywords(String key) {
        // A null or empty key returns null early, which also keeps a null key away from
        // LruCache.get, which rejects one.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return keywordCache.get(key);
    }

    /**
     * 缓存搜索建议数据
     *
     * @param key 搜索关键词
     * @param keywords 关键词列表
     */
    public void putKeywords(String key, List<KeywordVO> keywords) {
        // LruCache.put throws a NullPointerException on a null key or list, and past 30 entries
        // the least recently used query is evicted.
        keywordCache.put(key, keywords);
    }
}
