/*
 * Price-range filter whose model holds a minimum and a maximum price, with Integer.MIN_VALUE and
 * Integer.MAX_VALUE marking unset bounds. applyParam reads the bounds from the first two values of
 * a parameter. getFilterParam sends both bounds back and returns null when neither is set.
 */
package app.home.filter;

import com.netease.talnolor.httptask.home.list.CommonFilterParamVO;

import selector.filter.PriceRange;

public class RangeSelectFilter implements SelectableFilter<PriceRange> {

    public PriceRange model;


    public RangeSelectFilter(PriceRange model) {
        this.model = model;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public void clear() {
        reset();
    }

    @Override
    public void applyParam(CommonFilterParamVO paramVO) {
        if(model == null) return;

        // A missing parameter resets both bounds to unset.
        if(paramVO == null || paramVO.value == null) {
            model.minPrice = Integer.MIN_VALUE;
            model.maxPrice = Integer.MAX_VALUE;
            return;
        }

        // A single value sets only the minimum, so [50] gives a range from 50 up with no upper
        // limit.
        model.minPrice = paramVO.value.size() > 0 ? paramVO.value.get(0) : Integer.MIN_VALUE;
        model.maxPrice = paramVO.value.size() > 1 ? paramVO.value.get(1) : Integer.MAX_VALUE;
    }

    @Override
    public String getFilterId() {
        return model != null && model.item != null ? model.item.filterId : "";
    }

    @Override
    public CommonFilterParamVO getFilterParam() {
        if(model == null || model.item == null) return null;
        // Returns null only when both bounds are unset; if just one is set, the other is sent as
        // its sentinel value.
        if(model.minPrice == Integer.MIN_VALUE && model.maxPrice == Integer.MAX_VALUE) return null;

        // keep the range ordered from low to high
        if (model.minPrice > model.maxPrice) {
            // The swap is written back into the model, so a reversed range of 200..50 stays stored
            // as 50..200.
            long tmp = model.minPrice;
            model.minPrice = model.maxPrice;
            model.maxPrice = tmp;
        }

        CommonFilterParamVO paramVO = new CommonFilterParamVO(model.item.filterId);

        paramVO.value.add(model.minPrice);
        paramVO.value.add(model.maxPrice);

        return paramVO;
    }

    @Override
    public PriceRange getDataModel() {
        return this.model;
    }

    public void reset() {
        if(model == null) return;
        model.minPrice = Integer.MIN_VALUE;
        model.maxPrice = Integer.MAX_VALUE;
    }
}
