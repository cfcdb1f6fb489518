/*
 * Multi-select filter that keeps its selection as indices into the item list of the wrapped
 * FilterSelection. applyParam turns incoming ids into those indices, and getFilterParam turns the
 * indices back into ids. The two calls round-trip as long as the item list does not change between
 * them.
 */
package app.home.filter;

import com.netease.talnolor.httptask.category.CategorySimpleVO;
import com.netease.talnolor.httptask.home.list.CommonFilterParamVO;

import java.util.ArrayList;
import java.util.List;

import selector.filter.FilterSelection;

public class MultiSelectFilter implements SelectableFilter<FilterSelection> {

    public FilterSelection model;

    public MultiSelectFilter(FilterSelection filter) {
        this.model = filter;
    }

    @Override
    public void clear() {
        if (model != null) {
            model.values.clear();
        }
    }

    @Override
    public void applyParam(CommonFilterParamVO paramVO) {
        if (paramVO == null || paramVO.value == null || model == null) {
            return;
        }
        model.values.clear();

        if (model.item == null || model.item.itemList == null) {
            return;
        }

        // Works on a copy, so removing matched ids leaves the caller's list intact.
        List<Long> paramList = new ArrayList<>(paramVO.value);
        List<CategorySimpleVO> itemList = model.item.itemList;
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i) == null) continue;
            for (int j = 0; j < paramList.size(); j++) {
                if (paramList.get(j) == null) {
                    // drop the null id and check the same item again
                    paramList.remove(j);
                    i--;
                    break;
                }
                // Each id matches at most one item and is removed once used; for example, ids [7,
                // 3] against item ids [3, 7] add index 0 and then index 1.
                if (paramList.get(j).compareTo(itemList.get(i).id) == 0) {
                    model.values.add(i);
                    paramList.remove(j);
                    break;
                }
            }
            // Stops scanning items once every id has been matched.
            if (paramList.size() <= 0) break;
        }
    }

    @Override
    public String getFilterId() {
        return model != null && model.item != null ? model.item.filterId : "";
    }

    @Override
    public CommonFilterParamVO getFilterParam() {
        if (model == null || model.item == null) return null;

        // An empty selection yields null rather than a parameter with no values.
        if (model.values == null || model.values.size() == 0)
            return null;

        CommonFilterParamVO paramVO = new CommonFilterParamVO(model.item.filterId);
        for (Integer i : model.values) {
            // Each index must be a valid position in itemList, as applyParam sets against the same
            // list.
            paramVO.value.add(model.item.itemList.get(i).id);
        }

        return paramVO;
    }

    @Override
    public FilterSelection getDataModel() {
        return model;
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
