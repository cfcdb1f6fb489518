/*
 * Binds SelectorViewModel2 to FilterOption.AllOption with no extra behaviour, leaving only
 * applySelector and the getters.
 */
package app.selector.range;

import com.netease.yanxuan.module.selector.view.SelectorsViewModel;

import list.filter.FilterOption;

public final class SimpleSelectorViewModel extends SelectorViewModel2<FilterOption.AllOption> {
	public SimpleSelectorViewModel(SelectorsViewModel parent, FilterOption.AllOption selector) {
		super(parent, selector);
	}
}
