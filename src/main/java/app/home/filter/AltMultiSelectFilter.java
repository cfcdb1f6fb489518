/*
 * Reuses all multi-select filter behavior, changing only the reported view type from 0 to 2.
 */
package app.home.filter;

import selector.filter.FilterSelection;

public class AltMultiSelectFilter extends MultiSelectFilter {

    public AltMultiSelectFilter(FilterSelection filter) {
        super(filter);
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
