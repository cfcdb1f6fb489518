/*
 * Asks for filter options from the filters already kept, a scene number and scene-specific query
 * data, all put in the request body. The factories fix the scene: 0 with a CategorySearchVO for a
 * category, 1 with no data, and 3 with a KeywordSearchVO.
 */
package app.request.search;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.home.list.CommonFilterParamVO;
import com.netease.talnolor.httptask.search.CategorySearchVO;
import com.netease.talnolor.httptask.search.FilterQueryModel;
import com.netease.talnolor.httptask.search.KeywordSearchVO;

import java.util.List;

/**
 * 请求分类筛选项结果
 */
public class FilterQueryRequest extends BaseWzpCommonRequestTask {

    public FilterQueryRequest(List<? extends CommonFilterParamVO> keepedFilters, int scene, Object queryData) {
        // Declares the body as JSON for the filterList, scene and queryData entries below.
        mHeaderMap.put("Content-Type", "application/json;");
        mBodyMap.put("filterList", keepedFilters);
        mBodyMap.put("scene", scene);
        mBodyMap.put("queryData", queryData);
    }

    @Override
    public Class getModelClass() {
        return FilterQueryModel.class;
    }

    @Override
    public String getApi() {
        return "/xhr/search/filter/query.json";
    }

    /**
     * categoryId fills only categoryL1Id; the other fields of the search object keep their
     * defaults.
     */
    public static FilterQueryRequest ofCategory(List<CommonFilterParamVO> keepedFilters, long categoryId) {
        CategorySearchVO search = new CategorySearchVO();
        search.categoryL1Id = categoryId;
        return new FilterQueryRequest(keepedFilters, 0, search);
    }

    public static FilterQueryRequest ofFilterOnly(List<CommonFilterParamVO> keepedFilters) {
        // queryData is null here, and it is still put into the body map under its key.
        return new FilterQueryRequest(keepedFilters, 1, null);
    }

    public static FilterQueryRequest ofKeyword(List<? extends CommonFilterParamVO> keepedFilters, KeywordSearchVO keywordSearchVO) {
        return new FilterQueryRequest(keepedFilters, 3, keywordSearchVO);
    }

}
