/*
 * Holds the shared selector option instances, with sort values 0, 1, 4 and 5, and the single
 * all-filter entry.
 */
package list.filter;

import com.netease.yanxuan.R;

public final class FilterOptions {
    public static final FilterOption.ValuedOption.ChoiceOption DEFAULT_SORT = new FilterOption.ValuedOption.ChoiceOption(R.string.rga_selector_default, 0);
    /**
     * PRICE_SORT and NEW_SORT are OrderOption, while DEFAULT_SORT and SOLD_COUNT_SORT are
     * ChoiceOption.
     */
    public static final FilterOption.ValuedOption.OrderOption PRICE_SORT = new FilterOption.ValuedOption.OrderOption(R.string.rga_selector_price, 1);
    public static final FilterOption.ValuedOption.OrderOption NEW_SORT = new FilterOption.ValuedOption.OrderOption(R.string.rga_selector_new, 4);
    public static final FilterOption.ValuedOption.ChoiceOption SOLD_COUNT_SORT = new FilterOption.ValuedOption.ChoiceOption(R.string.rga_selector_sold_count, 5);
    public static final FilterOption.AllOption ALL_FILTER = FilterOption.AllOption.ALL;
}
