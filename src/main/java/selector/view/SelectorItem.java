/*
 * Mutable description of one bar entry: its label, the codes it can take, the code currently
 * selected (-1 for none), a sort id and a type that groups rival entries. The copy constructor
 * builds a new values list, so a presenter can change selection without touching the shared
 * presets.
 */
package selector.view;

import util.collection.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 项
 */
public class SelectorItem {

    /**
     * 项的名字
     */
    public String name;

    /**
     * Both main constructors set this to the same label as name, so name can change while this
     * keeps the starting text.
     */
    public String originalName;

    /**
     * 返回第一个值，没有值时返回 -1
     */
    public int getFirstValue() {
        if (!CollectionUtils2.isCollectionEmpty(values)) {
            return values.get(0);
        }
        return -1;
    }

    /**
     * 该项可选的值
     */
    public List<Integer> values;

    /**
     * 当前选中的值，-1 表示未选中
     */
    public int selectedValue;

    /**
     * 项的Id
     */
    public int sortId;

    /**
     * 项的类型
     */
    public int type;

    public SelectorItem(String name, List<Integer> values, int id, int type) {
        this(name, values, -1, id, type);
    }

    public SelectorItem(String name, List<Integer> values, int defaultSelect, int id, int type) {
        this.name = name;
        this.originalName = name;
        this.values = values;
        this.selectedValue = defaultSelect;
        this.sortId = id;
        this.type = type;
    }

    public SelectorItem(SelectorItem copy) {
        this.name = copy.name;
        this.originalName = copy.originalName;
        // copy.values must not be null, because ArrayList's copy constructor reads the collection.
        this.values = new ArrayList<>(copy.values);
        this.selectedValue = copy.selectedValue;
        this.sortId = copy.sortId;
        this.type = copy.type;
    }
}
