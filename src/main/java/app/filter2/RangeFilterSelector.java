/*
 * Price-style range filter that stores its bounds in a FilterRange. Integer.MIN_VALUE and
 * Integer.MAX_VALUE mark an open lower or upper end. setFilter reads the bounds from a VO,
 * getFilter writes them back as a two-element value list, and reset or clear reopens both ends.
 */
package app.filter2;

import com.netease.talnolor.httptask.home.list.CommonFilterParamVO;

import app.filter.FilterRange;

/**
 * @description 区间筛选项的model的封装
 */

public class RangeFilterSelector implements FilterSelector<FilterRange> {
    public FilterRange model;

    public RangeFilterSelector(FilterRange model) {
        this.model = model;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public String getFilterId() {
        if (model != null && model.item != null) {
            return model.item.filterId;
        }
        return "";
    }

    @Override
    public void setFilter(CommonFilterParamVO vo) {
        if (model != null) {
            // The first value is the minimum and the second the maximum; a missing one becomes its
            // open sentinel. For example, [50] gives min 50 and max Integer.MAX_VALUE, and a null
            // VO opens both ends.
            model.min = vo == null || vo.value == null ? Integer.MIN_VALUE : vo.value.size() > 0 ? vo.value.get(0) : Integer.MIN_VALUE;
            model.max = vo == null || vo.value == null ? Integer.MAX_VALUE : vo.value.size() > 1 ? vo.value.get(1) : Integer.MAX_VALUE;
        }
    }

    @Override
    public CommonFilterParamVO getFilter() {
        if (model != null && model.item != null) {
            // Reversed bounds are swapped in the model itself. For example, min 500 and max 100
            // are stored and sent as [100, 500].
            if (model.min > model.max) {
                long temp = model.min;
                model.min = model.max;
                model.max = temp;
            } else if (model.min == Integer.MIN_VALUE && model.max == Integer.MAX_VALUE) {
                return null;
            }
            CommonFilterParamVO vo = new CommonFilterParamVO(model.item.filterId);
            vo.value.add(model.min);
            vo.value.add(model.max);
            return vo;
        }
        return null;
    }

    public void reset() {
        if (model != null) {
            model.min = Integer.MIN_VALUE;
            model.max = Integer.MAX_VALUE;
        }
    }

    @Override
    public void clear() {
        reset();
    }

    @Override
    public FilterRange getDataModel() {
        return model;
    }
}
