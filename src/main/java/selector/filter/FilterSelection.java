/*
 * Pairs one filter item with the integer values chosen for it and a selected flag.
 */
package selector.filter;

import com.netease.talnolor.httptask.home.list.CommonFilterItemVO;

import java.util.LinkedHashSet;

public class FilterSelection {
    public CommonFilterItemVO item;
    public LinkedHashSet<Integer> values;
    public boolean selected;

    public FilterSelection(CommonFilterItemVO item, LinkedHashSet<Integer> values, boolean selected) {
        this.item = item;
        // A null set becomes an empty one, so values is never null; LinkedHashSet keeps pick order
        // and drops duplicates.
        this.values = values == null ? new LinkedHashSet<Integer>() : values;
        this.selected = selected;
    }
}
