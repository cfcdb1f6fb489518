/*
 * Bundles the filter items with an optional query and a mode flag. The two factories set the mode,
 * so callers choose between building by category and using the items directly.
 */
package app.filter;

import com.netease.talnolor.httptask.home.list.CommonFilterItemVO;
import com.netease.talnolor.httptask.search.FilterQueryData;

import java.util.List;

/**
 * 筛选组件参数
 */
public class FilterParams {
    // 筛选项列表
    public List<CommonFilterItemVO> items;

    // 查询参数，仅按类目创建时有值
    public FilterQueryData queryData;
    // 0：按类目创建，1：直接使用items
    public int mode;

    public FilterParams(List<CommonFilterItemVO> items, FilterQueryData queryData, int mode) {
        this.items = items;
        this.queryData = queryData;
        this.mode = mode;
    }

    /**
     * Mode 0 wraps the category id in a new query object. For example, categoryId 12 gives
     * queryData.categoryL1d = 12.
     */
    public static FilterParams ofCategory(List<CommonFilterItemVO> items, long categoryId) {
        FilterQueryData qd = new FilterQueryData();
        qd.categoryL1d = categoryId;
        return new FilterParams(items, qd, 0);
    }

    /**
     * Mode 1 passes no query object, so queryData stays null.
     */
    public static FilterParams ofItems(List<CommonFilterItemVO> items) {
        return new FilterParams(items, null, 1);
    }

    public List<CommonFilterItemVO> getItems() {
        return items;
    }
}
