/*
 * Base view model that holds a parent SelectorsViewModel and one FilterOption; applySelector
 * reports that option to the parent through onSelectorClicked.
 */
package app.selector.range;

import com.netease.yanxuan.module.selector.view.SelectorsViewModel;

import list.filter.FilterOption;

public abstract class SelectorViewModel2<T extends FilterOption> {
	public final SelectorsViewModel parent;
	public final T selector;

	public final void applySelector() {
		parent.onSelectorClicked(this.selector);
	}

	public final SelectorsViewModel getParent() {
		return this.parent;
	}

	public final T getSelector() {
		return this.selector;
	}

	public SelectorViewModel2(SelectorsViewModel parent, T selector) {
		this.parent = parent;
		this.selector = selector;
	}
}
