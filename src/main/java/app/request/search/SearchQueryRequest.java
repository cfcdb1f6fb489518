/*
 * Builds the search-result query by putting every argument into a JSON body under its server key.
 * Some keys differ from the parameter names: matchTypeCode becomes matchType, specifyKeywordQuery
 * becomes specifyQuery, suggestWordVO becomes suggestTag and tagVO becomes tagFilter. Builder
 * collects the same values through chainable setters and passes them in constructor order.
 * toBodyMap hands out a copy of the body.
 */
package app.request.search;

import androidx.annotation.NonNull;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.home.list.CommonFilterParamVO;
import com.netease.talnolor.httptask.home.list.ItemSortBean;
import com.netease.talnolor.httptask.search.QueryTagVO;
import com.netease.talnolor.httptask.search.SearchQueryModel;
import com.netease.talnolor.httptask.search.SuggestWordVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索结果查询接口
 */
public class SearchQueryRequest extends BaseWzpCommonRequestTask {

    public SearchQueryRequest(@NonNull String keyword, ItemSortBean sort,
                               long lastItemId, int size,
                               int matchTypeCode, boolean specifyKeywordQuery, int searchWordSource, List<CommonFilterParamVO> filterVOs,
                               String lastTopicId,
                               String topItemId,
                               SuggestWordVO suggestWordVO,
                               QueryTagVO tagVO,
                               String itemIdStr) {
        // Null arguments are still put into the map as null values.
        mHeaderMap.put("Content-Type", "application/json;");
        mBodyMap.put("matchType", matchTypeCode);
        mBodyMap.put("keyword", keyword);
        mBodyMap.put("sort", sort);
        mBodyMap.put("lastItemId", lastItemId);
        mBodyMap.put("size", size);
        mBodyMap.put("specifyQuery", specifyKeywordQuery);
        mBodyMap.put("searchWordSource", searchWordSource);
        mBodyMap.put("filterList", filterVOs);
        mBodyMap.put("lastTopicId", lastTopicId);
        mBodyMap.put("topItemId", topItemId);
        mBodyMap.put("suggestTag", suggestWordVO);
        mBodyMap.put("tagFilter", tagVO);
        mBodyMap.put("itemIdStr", itemIdStr);
    }

    @Override
    public Class<SearchQueryModel> getModelClass() {
        return SearchQueryModel.class;
    }

    @Override
    public String getApi() {
        return "/xhr/search/v5/query.json";
    }

    /**
     * Unset fields keep Java defaults: null for objects, 0 for numbers and false for specifyQuery.
     * Each build call makes a new request from the current values.
     */
    public static class Builder {
        public String keyword;
        public ItemSortBean sort;
        public long lastItemId;
        public int size;
        public int matchType;
        public boolean specifyQuery;
        public int searchWordSource;
        public List<CommonFilterParamVO> filterList;
        public SuggestWordVO suggestTag;
        public QueryTagVO tagFilter;
        public String lastTopicId;
        public String topItemId;
        public String itemIdStr;

        /**
         * The argument order must match the constructor, where lastTopicId and topItemId come
         * before suggestTag and tagFilter even though the fields are declared the other way.
         * Swapping two String arguments would still compile.
         */
        public SearchQueryRequest build() {
            return new SearchQueryRequest(keyword,
                sort,
                lastItemId,
                size,
                matchType,
                specifyQuery,
                searchWordSource,
                filterList,
                lastTopicId,
                topItemId,
                suggestTag,
                tagFilter,
                itemIdStr);
        }

        /**
         * Stores the list reference, so changes made to the list before build show up in the
         * request.
         */
        public Builder withFilterList(List<CommonFilterParamVO> filterList) {
            this.filterList = filterList;
            return this;
        }

        public Builder withSpecifyQuery(boolean isSpecifyQuery) {
            this.specifyQuery = isSpecifyQuery;
            return this;
        }

        public Builder withLastItemId(long lastItemId) {
            this.lastItemId = lastItemId;
            return this;
        }

        public Builder withKeyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public Builder withLastTopicId(String lastTopicId) {
            this.lastTopicId = lastTopicId;
            return this;
        }

        public Builder withMatchType(int matchType) {
            this.matchType = matchType;
            return this;
        }

        public Builder withSearchWordSource(int searchWordSource) {
            this.searchWordSource = searchWordSource;
            return this;
        }

        public Builder withItemIdStr(String itemIdStr) {
            this.itemIdStr = itemIdStr;
            return this;
        }

        public Builder withSuggestTag(SuggestWordVO suggestTag) {
            this.suggestTag = suggestTag;
            return this;
        }

        public Builder withTagFilter(QueryTagVO tagVO) {
            this.tagFilter = tagVO;
            return this;
        }

        public Builder withSize(int size) {
            this.size = size;
            return this;
        }

        public Builder withSort(ItemSortBean sort) {
            this.sort = sort;
            return this;
        }

        public Builder withTopItemId(String topItemId) {
            this.topItemId = topItemId;
            return this;
        }
    }

    /**
     * Returns a new HashMap, so adding or removing keys leaves the request untouched. The copy is
     * shallow, and values such as filterList are shared.
     */
    public Map<String, Object> toBodyMap() {
        return new HashMap<>(mBodyMap);
    }
}
