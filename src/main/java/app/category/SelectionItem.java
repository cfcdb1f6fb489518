/*
 * Mutable entry of a selection bar, holding a display label, the type ids it answers to, its
 * current selected value (-1 for none), a kind and a group.
 */
package app.category;

import app.util3.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectionItem {

    public String label;
    public List<Integer> typeIds;
    public int selectedValue;
    public String key;
    public int kind;
    public int group;

    /**
     * Starts unselected, with selectedValue -1.
     */
    public SelectionItem(String label, List<Integer> typeIds, int kind, int group) {
        this(label, typeIds, -1, kind, group);
    }

    public int getFirstTypeId() {
        if (!CollectionUtils.isEmpty(typeIds)) {
            return typeIds.get(0);
        }
        return -1;
    }

    public SelectionItem(String label, List<Integer> typeIds, int sortType, int kind, int group) {
        this.label = label;
        this.key = label;
        this.typeIds = typeIds;
        this.selectedValue = sortType;
        this.kind = kind;
        this.group = group;
    }

    public SelectionItem(SelectionItem that) {
        this.label = that.label;
        this.key = that.key;
        // The id list is copied so the copy's list can change apart from the source; typeIds must
        // be non-null here.
        this.typeIds = new ArrayList<>(that.typeIds);
        this.selectedValue = that.selectedValue;
        this.kind = that.kind;
        this.group = that.group;
    }
}
