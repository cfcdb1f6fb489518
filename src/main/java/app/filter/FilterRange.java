/*
 * Pairs one range filter item with min and max bounds, which start at the int extremes stored in
 * long fields.
 */
package app.filter;

import com.netease.talnolor.httptask.home.list.CommonFilterItemVO;

/**
 * 范围选择类，主要用来描述区间筛选项选择属性！
 */
public class FilterRange {
    public CommonFilterItemVO item;
    public long min;
    public long max;

    public FilterRange(CommonFilterItemVO item) {
        this.item = item;
        min = Integer.MIN_VALUE;
        max = Integer.MAX_VALUE;
    }
}
