/*
 * Pairs a query string with its keyword list, which may be null.
 */
package app.search2

import com.netease.talnolor.httptask.search.KeywordVO

class SearchKeywordState(val query: String, val keywords: List<KeywordVO>?) {
}
