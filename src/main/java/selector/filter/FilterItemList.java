/*
 * Wraps a list of CommonFilterItemVO entries for the filter panel; getItems hands back the very
 * list passed in, not a copy, so changes made through it reach every holder of the reference.
 */
package selector.filter;

import com.netease.talnolor.httptask.home.list.CommonFilterItemVO;
import com.netease.talnolor.httptask.search.FilterQueryData;

import java.util.List;

public class FilterItemList {

    public List<CommonFilterItemVO> items;

    public FilterItemList(List<CommonFilterItemVO> items, FilterQueryData query, int mode) {
        this.items = items;
    }

    /**
     * Builds a FilterQueryData carrying the level-one category id and passes mode 0.
     */
    public static FilterItemList ofCategory(List<CommonFilterItemVO> items, long categoryL1Id) {
        FilterQueryData query = new FilterQueryData();
        query.categoryL1d = categoryL1Id;
        return new FilterItemList(items, query, 0);
    }

    public static FilterItemList ofItems(List<CommonFilterItemVO> items) {
        return new FilterItemList(items, null, 1);
    }

    public List<CommonFilterItemVO> getItems() {
        return items;
    }
}
