/*
 * Builds the keyword search query as JSON. The constructor puts ten search fields into the body,
 * and toMap copies that body into a new HashMap. The nested SearchQueryBuilder collects the fields
 * through chained setters, and build passes them all to the constructor.
 */
package app.search;

import androidx.annotation.NonNull;

import com.netease.talnolor.httptask.home.list.CommonFilterParamVO;
import com.netease.talnolor.httptask.home.list.ItemSortBean;
import com.netease.talnolor.httptask.search.SearchQueryModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class SearchQueryRequest extends BaseWzpRequestTask {

    /**
     * Only keyword is marked NonNull. Every other argument goes into the body as given, nulls
     * included.
     */
    public SearchQueryRequest(@NonNull String keyword,
                              ItemSortBean sort,
                              long lastItemId,
                              int size,
                              int matchType,
                              boolean specifyQuery,
                              int searchWordSource,
                              List<CommonFilterParamVO> filterList,
                              String lastTopicId,
                              String topItemId) {
        headers.put("Content-Type", "application/json;");
        bodyParams.put("matchType", matchType);
        bodyParams.put("keyword", keyword);
        bodyParams.put("sort", sort);
        bodyParams.put("lastItemId", lastItemId);
        bodyParams.put("size", size);
        bodyParams.put("specifyQuery", specifyQuery);
        bodyParams.put("searchWordSource", searchWordSource);
        bodyParams.put("filterList", filterList);
        bodyParams.put("lastTopicId", lastTopicId);
        bodyParams.put("topItemId", topItemId);
    }

    @Override
    public Class<SearchQueryModel> getModelClass() {
        return SearchQueryModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/search/v4/query.json";
    }

    /**
     * Returns a shallow copy, so adding or removing keys leaves this request's body untouched,
     * while the list, sort and other values inside are shared with it.
     */
    public Map<String, Object> toMap() {
        return new HashMap<>(bodyParams);
    }

    /**
     * Holds the search fields as public mutable fields. Any field never set keeps its Java
     * default, so size, lastItemId, matchType and searchWordSource start at 0, specifyQuery at
     * false, and the references at null.
     */
    public static class SearchQueryBuilder {
        public String keyword;
        public ItemSortBean sort;
        public long lastItemId;
        public int size;
        public int matchType;
        public boolean specifyQuery;
        public int searchWordSource;
        public List<CommonFilterParamVO> filterList;
        public String lastTopicId;
        public String topItemId;

        /**
         * Each call builds a new request from the current field values, so one builder can produce
         * several requests, for example successive pages after setLastItemId.
         */
        public SearchQueryRequest build() {
            return new SearchQueryRequest(keyword, sort, lastItemId, size, matchType, specifyQuery, searchWordSource, filterList, lastTopicId, topItemId);
        }

        /**
         * Each setter stores its value and returns this so calls can be chained; none of them
         * checks its argument.
         */
        public SearchQueryBuilder setFilterList(List<CommonFilterParamVO> filterList) {
            this.filterList = filterList;
            return this;
        }

        public SearchQueryBuilder setSpecifyQuery(boolean specifyQuery) {
            this.specifyQuery = specifyQuery;
            return this;
        }

        public SearchQueryBuilder setLastItemId(long lastItemId) {
            this.lastItemId = lastItemId;
            return this;
        }

        /**
         * Keyword is not checked for null here; the NonNull mark on the constructor parameter is
         * the only sign of that rule.
         */
        public SearchQueryBuilder setKeyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public SearchQueryBuilder setLastTopicId(String lastTopicId) {
            this.lastTopicId = lastTopicId;
            return this;
        }

        public SearchQueryBuilder setMatchType(int matchType) {
            this.matchType = matchType;
            return this;
        }

        public SearchQueryBuilder setSearchWordSource(int searchWordSource) {
            this.searchWordSource = searchWordSource;
            return this;
        }

        public SearchQueryBuilder setSize(int size) {
            this.size = size;
            return this;
        }

        public SearchQueryBuilder setSort(ItemSortBean sort) {
            this.sort = sort;
            return this;
        }

        public SearchQueryBuilder setTopItemId(String topItemId) {
            this.topItemId = topItemId;
            return this;
        }


    }
}
