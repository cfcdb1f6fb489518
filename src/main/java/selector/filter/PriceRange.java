/*
 * Holds a filter item with a price range whose bounds start at the int extremes, -2147483648 and
 * 2147483647, not the long ones.
 */
package selector.filter;

import com.netease.talnolor.httptask.home.list.CommonFilterItemVO;

public class PriceRange {
    public CommonFilterItemVO item;
    public long minPrice;
    public long maxPrice;

    public PriceRange(CommonFilterItemVO item) {
        this.item = item;
        this.minPrice = Integer.MIN_VALUE;
        this.maxPrice = Integer.MAX_VALUE;
    }
}
