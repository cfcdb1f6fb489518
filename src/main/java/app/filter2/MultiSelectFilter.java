/*
 * Multi-select filter item that keeps the chosen options of a FilterSelection as indices into its
 * item list. setFilter turns the id values of a CommonFilterParamVO into those indices, and
 * getFilter turns them back into ids under the same filter id. clear empties the indices, so a
 * later getFilter returns null. MultiSelectFilterAlt reuses all of this with another view type.
 */
package app.filter2;

import com.netease.talnolor.httptask.category.CategorySimpleVO;
import com.netease.talnolor.httptask.home.list.CommonFilterParamVO;

import app.filter.FilterSelection;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 多选面板中的item的model的封装
 */

public class MultiSelectFilter implements FilterSelector<FilterSelection> {
    public FilterSelection model;

    public MultiSelectFilter(FilterSelection model) {
        this.model = model;
    }

    @Override
    public int getViewType() {
        // View type 0; the subclass uses 2 and RangeFilterSelector uses 1, so the adapter can tell
        // the three item kinds apart.
        return 0;
    }

    @Override
    public String getFilterId() {
        if (model != null && model.item != null) {
            return model.item.filterId;
        }
        return "";
    }

    @Override
    public void clear() {
        if (model != null) {
            model.selectedIds.clear();
        }
    }

    @Override
    public void setFilter(CommonFilterParamVO filterVO) {
        // A null VO or value list returns before anything is cleared, so the previous selection is
        // kept.
        if (filterVO == null || filterVO.value == null) {
            return;
        }

        if (model != null) {
            model.selectedIds.clear();
            if (model.item != null && model.item.itemList != null) {
                // Works on a copy, so removing matched ids does not change the caller's VO.
                List<Long> valueList = new ArrayList<>(filterVO.value);

                List<CategorySimpleVO> itemList = model.item.itemList;
                // Each item takes the first remaining value equal to its id, and that value is
                // used up; values that match no item are ignored. Indices are added in item order.
                // For item ids [10,20,30] and values [30,null,10], the null is dropped and item 0
                // is rechecked, then indices 0 and 2 are selected.
                for (int i = 0; i <itemList.size(); i++) {
                    if(itemList.get(i)==null) continue;
                    for (int j = 0; j < valueList.size(); j++) {
                        if (valueList.get(j) == null) {
                            valueList.remove(j);
                            // 重新检查当前的item
                            i--;
                            break;
                        }
                        if (valueList.get(j).compareTo(itemList.get(i).id) == 0) {
                            model.selectedIds.add(i);
                            valueList.remove(j);
                            break;
                        }
                    }
                    // Stops scanning items as soon as every value has been matched or dropped.
                    if (valueList.size()<=0) {
                        return;
                    }
                }
            }
        }
    }

    @Override
    public CommonFilterParamVO getFilter() {
        // An empty selection gives null rather than an empty VO.
        if (model != null && model.item != null &&
                model.selectedIds != null && model.selectedIds.size() != 0) {
            CommonFilterParamVO vo = new CommonFilterParamVO(model.item.filterId);
            // Ids come out in the order of selectedIds, which after setFilter is item order.
            for (Integer idx :model.selectedIds) {
                vo.value.add(model.item.itemList.get(idx).id);

            }
            return vo;
        }
        return null;
    }

    @Override
    public FilterSelection getDataModel() {
        return model;
    }
}
