/*
 * Builds the search init query from a request type and a default-word category id, both sent as
 * query strings. The three factories fix these pairs of values.
 */
package app.search;

import com.netease.talnolor.httptask.search.SearchInitModel;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class SearchInitRequest extends BaseWzpRequestTask {

    public SearchInitRequest(int reqType, long defWordCategoryId) {
        queryParams.put("reqType", String.valueOf(reqType));
        queryParams.put("defWordCategoryId", String.valueOf(defWordCategoryId));
    }


    public static SearchInitRequest ofCategory(long defWordCategoryId) {
        return new SearchInitRequest(2, defWordCategoryId);
    }

    /**
     * Uses the same type 2 as ofCategory, but with category id 0, which is sent as "0".
     */
    public static SearchInitRequest ofDefault() {
        return new SearchInitRequest(2, 0L);
    }

    /**
     * This is the only factory with type 0, so both values are sent as "0".
     */
    public static SearchInitRequest ofBlank() {
        return new SearchInitRequest(0, 0L);
    }


    @Override
    public Class<SearchInitModel> getModelClass() {
        return SearchInitModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/search/init.json";
    }

}
