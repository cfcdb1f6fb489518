/*
 * Multi-select filter that behaves the same as MultiSelectFilter but asks for view type 2.
 */
package app.filter2;

import app.filter.FilterSelection;

/**
 * @description 以另一种样式展示的多选筛选项
 */

public class MultiSelectFilterAlt extends MultiSelectFilter {

    public MultiSelectFilterAlt(FilterSelection model) {
        super(model);
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
