/*
 * Combines Filter2 with a selection source of CategoryOption; its DefaultImpls only forward to
 * Filter2's, so the id and title still come from getFilterItem().
 */
package app.selector.range;

import app.search.selection.SelectionSource;

public interface FilterModel<TSelected> extends Filter2, SelectionSource<CategoryOption, TSelected> {
	final class DefaultImpls {
		public static <TSelected> String getId(FilterModel<TSelected> model) {
			return Filter2.DefaultImpls.getId(model);
		}

		public static <TSelected> String getTitle(FilterModel<TSelected> model) {
			return Filter2.DefaultImpls.getTitle(model);
		}
	}
}
