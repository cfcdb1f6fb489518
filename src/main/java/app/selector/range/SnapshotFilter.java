/*
 * Extends Filter2 with snapshot(), which returns a FilterSnapshot value. DefaultImpls forwards the
 * id and title to Filter2's, which read getFilterItem().
 */
package app.selector.range;

public interface SnapshotFilter extends Filter2 {
	// Marker for a saved filter state
	public interface FilterSnapshot {
	}

	public FilterSnapshot snapshot();

	final class DefaultImpls {
		public static String getId(SnapshotFilter filter) {
			return Filter2.DefaultImpls.getId(filter);
		}

		public static String getTitle(SnapshotFilter filter) {
			return Filter2.DefaultImpls.getTitle(filter);
		}
	}
}
