/*
 * Defines a filter that has an id, a backing filter item, a reset, and a conversion to
 * FilterValue; DefaultImpls reads the id and title from that filter item.
 */
package app.selector.range;

import com.netease.talnolor.httptask.home.list.CommonFilterItemVO;

public interface Filter2 {
	String getId();
	FilterValue toFilterValue();
	CommonFilterItemVO getFilterItem();
	void reset();

	final class DefaultImpls {
		public static String getId(Filter2 filter) {
			return filter.getFilterItem().filterId;
		}

		public static String getTitle(Filter2 filter) {
			return filter.getFilterItem().title;
		}
	}
}
