/*
 * Holds shared sort and filter option constants, each pairing a string resource with a numeric
 * value.
 */
package app.home.filter;

import com.netease.yanxuan.R;

/**
 * Description : 排序相关配置
 */
public final class SortOptions {

    /**
     * DEFAULT and the two sold-count entries are option types, while PRICE and NEW are plain
     * items. SOLD_COUNT_5 and SOLD_COUNT_10 share one label resource and differ only in their
     * numeric value.
     */
    public static final SelectorSpec.SelectorOption.SelectorOptionType DEFAULT = new SelectorSpec.SelectorOption.SelectorOptionType(R.string.rga_selector_default, 0);
    public static final SelectorSpec.SelectorOption.SelectorItem PRICE = new SelectorSpec.SelectorOption.SelectorItem(R.string.rga_selector_price, 1);
    public static final SelectorSpec.SelectorOption.SelectorItem NEW = new SelectorSpec.SelectorOption.SelectorItem(R.string.rga_selector_new, 4);
    public static final SelectorSpec.SelectorOption.SelectorOptionType SOLD_COUNT_5 = new SelectorSpec.SelectorOption.SelectorOptionType(R.string.rga_selector_sold_count, 5);
    public static final SelectorSpec.SelectorOption.SelectorOptionType SOLD_COUNT_10 = new SelectorSpec.SelectorOption.SelectorOptionType(R.string.rga_selector_sold_count, 10);
    /**
     * The category used when no other category is chosen.
     */
    public static final SelectorSpec.SortOptionCategory DEFAULT_TYPE = SelectorSpec.SortOptionCategory.FILTER;
}
