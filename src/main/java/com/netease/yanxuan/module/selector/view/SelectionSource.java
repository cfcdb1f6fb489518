package com.netease.yanxuan.module.selector.view;

import selectable.Selectable;
import com.netease.talnolor.module.selector.view.SelectorItem;

public interface SelectionSource<TSelected>
		extends FilterItem, Selectable<SelectorItem, TSelected> {

	/**
	 * The default name is the filter id, and the default description is the filter title.
	 */
	final class SelectionDefaults {

		public static <TSelected> String defaultName(SelectionSource<TSelected> selectionSource) {
			return FilterItem.DefaultImpls.getId(selectionSource);
		}
		public static <TSelected> String defaultDescription(SelectionSource<TSelected> selectionSource) {
			return FilterItem.DefaultImpls.getTitle(selectionSource);
		}
	}
}
