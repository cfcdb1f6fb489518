/*
 * Combines a filter item with a selectable set of selector items whose selected value has type
 * TSelected. DefaultImpls forwards getId and getTitle to FilterItem's default helpers.
 */
package com.netease.yanxuan.module.selector.view;

import selectable.Selectable;
import com.netease.talnolor.module.selector.view.SelectorItem;

public interface SelectionSource<TSelected>
		extends FilterItem, Selectable<SelectorItem, TSelected> {

	final class DefaultImpls {

		public static <TSelected> String getId(SelectionSource<TSelected> selectionSource) {
			return FilterItem.DefaultImpls.getId(selectionSource);
		}
		public static <TSelected> String getTitle(SelectionSource<TSelected> selectionSource) {
			return FilterItem.DefaultImpls.getTitle(selectionSource);
		}
	}
}
