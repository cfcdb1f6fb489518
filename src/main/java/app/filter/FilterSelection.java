/*
 * Records which option ids of one filter item are chosen, in insertion order, plus a selected
 * flag.
 */
package app.filter;

import com.netease.talnolor.httptask.home.list.CommonFilterItemVO;

import java.util.LinkedHashSet;

/**
 * 筛选项选项列表
 */
public class FilterSelection {
    public CommonFilterItemVO item;

    public LinkedHashSet<Integer> selectedIds;

    public boolean selected;

    public FilterSelection(CommonFilterItemVO item, LinkedHashSet<Integer> selectedIds, boolean
            selected) {
        this.item = item;
        // A null set is replaced with an empty one, so selectedIds is not null right after
        // construction.
        this.selectedIds = selectedIds != null ? selectedIds : new LinkedHashSet<>();
        this.selected = selected;
    }
}
