/*
 * Builds the search filter query as JSON. The constructor puts a filter list, a scene number and a
 * query object into the body, and three factories choose the scene and the query object.
 */
package app.search;

import com.netease.talnolor.httptask.home.list.CommonFilterParamVO;
import com.netease.talnolor.httptask.search.CategorySearchVO;
import com.netease.talnolor.httptask.search.FilterQueryModel;
import com.netease.talnolor.httptask.search.KeywordSearchVO;

import java.util.List;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class SearchFilterQueryRequest extends BaseWzpRequestTask {

    public SearchFilterQueryRequest(List<? extends CommonFilterParamVO> filterList, int scene, Object object) {
        headers.put("Content-Type", "application/json;");
        bodyParams.put("filterList", filterList);
        bodyParams.put("scene", scene);
        bodyParams.put("queryData", object);
    }

    /**
     * Scene 0 pairs the filters with a new CategorySearchVO that holds only the level-one category
     * id.
     */
    public static SearchFilterQueryRequest ofCategory(List<CommonFilterParamVO> filterList, long categoryL1Id) {

        CategorySearchVO categorySearchVO = new CategorySearchVO();
        categorySearchVO.categoryL1Id = categoryL1Id;
        return new SearchFilterQueryRequest(filterList, 0, categorySearchVO);
    }

    /**
     * Scene 1 sends no query object, so queryData is put as null.
     */
    public static SearchFilterQueryRequest ofDefault(List<CommonFilterParamVO> filterList) {
        return new SearchFilterQueryRequest(filterList, 1, null);
    }

    /**
     * Scene 3 passes the keyword object through unchanged as queryData. No factory here uses scene
     * 2.
     */
    public static SearchFilterQueryRequest ofKeyword(List<? extends CommonFilterParamVO> filterList, KeywordSearchVO keywordSearchVO) {
        return new SearchFilterQueryRequest(filterList, 3, keywordSearchVO);
    }

    @Override
    public Class<FilterQueryModel> getModelClass() {
        return FilterQueryModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/search/filter/query.json";
    }

}
