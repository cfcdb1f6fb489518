/*
 * Base for selector view models whose option carries a value; each subclass states whether the
 * option is selectable, expandable or single-select and supplies an ItemSortBean.
 */
package app.selector.range;

import com.netease.talnolor.httptask.home.list.ItemSortBean;
import com.netease.yanxuan.module.selector.view.SelectorsViewModel;

import list.filter.FilterOption;

public abstract class FilterSelectorViewModel<T extends FilterOption.ValuedOption> extends SelectorViewModel2<T> {
	public FilterSelectorViewModel(SelectorsViewModel parent, T selector) {
		super(parent, selector);
	}

	public abstract boolean isSelectable();

	public abstract boolean isExpandable();

	public abstract ItemSortBean getSortBean();

	public abstract boolean isSingleSelect();
}
