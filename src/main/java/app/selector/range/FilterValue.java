/*
 * Pairs a filter id with the chosen option ids and turns them into a CommonFilterParamVO. Equality
 * and hashing compare both fields by value.
 */
package app.selector.range;

import com.netease.talnolor.httptask.home.list.CommonFilterParamVO;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FilterValue {
	public final String filterId;
	public final List<Long> values;

	public final List<Long> getValues() {
		return this.values;
	}

	public FilterValue(String filterId, List<Long> value) {
		this.filterId = filterId;
		this.values = value;
	}

	/**
	 * Creates a param from the filter id, then adds every id in order to its value list.
	 */
	public final CommonFilterParamVO toParamVO() {
		CommonFilterParamVO paramVO = new CommonFilterParamVO(filterId);
		paramVO.value.addAll(values);
		return paramVO;
	}

	@Override
	public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof FilterValue) {
				FilterValue other = (FilterValue) o;
				// Intrinsics.areEqual is a null-safe equals, so two null ids or two null lists
				// count as equal.
				if (Intrinsics.areEqual(filterId, other.filterId) && Intrinsics.areEqual(values, other.values)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	@Override
	public int hashCode() {
		String filterId = this.filterId;
		// A null field hashes as 0; for example a null filterId with an empty list gives 0 * 31 +
		// 1 = 1.
		int result = (filterId != null ? filterId.hashCode() : 0) * 31;
		List<Long> values = this.values;
		return result + (values != null ? values.hashCode() : 0);
	}

	@Override
	public String toString() {
		return "FilterValue(filterId=" + filterId + ", value=" + values + ")";
	}
}
