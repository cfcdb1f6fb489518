/*
 * Fetches search init data through three string query parameters, including the current A/B type.
 * The factories choose reqType 0 for the default, 2 for the hot list and 3 for the category word;
 * only the category-word factory passes a real category id, and the others send 0.
 */
package app.request.search;

import com.netease.talnolor.abtest2.tester.SearchHotListABTester;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.search.SearchInitModel;

/**
 * 搜索词/热词/品类词
 */
public class SearchInitRequest extends BaseWzpCommonRequestTask {

    public SearchInitRequest(int reqType, long defWordCategoryId, int abtStrategy) {
        // All three values are turned into strings, so categoryId 1005 is sent as "1005".
        mQueryParamsMap.put("reqType", String.valueOf(reqType));
        mQueryParamsMap.put("defWordCategoryId", String.valueOf(defWordCategoryId));
        mQueryParamsMap.put("abtStrategy", String.valueOf(abtStrategy));
    }

    @Override
    public Class getModelClass() {
        return SearchInitModel.class;
    }

    @Override
    public String getApi() {
        return "/xhr/search/init.json";
    }

    public static SearchInitRequest ofCategoryWord(long categoryId) {
        return new SearchInitRequest(3, categoryId, SearchHotListABTester.getInstance().getType());
    }

    public static SearchInitRequest ofHotList() {
        return new SearchInitRequest(2, 0, SearchHotListABTester.getInstance().getType());
    }

    public static SearchInitRequest ofDefault() {
        return new SearchInitRequest(0, 0, SearchHotListABTester.getInstance().getType());
    }
}
