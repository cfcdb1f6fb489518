package refresh;

/**
 * State queries for a view that supports both pull-to-refresh and load-more.
 */
public interface RefreshStatus {

	/**
	 * If currently refreshing.
	 * @return boolean
	 */
	boolean isRefreshing();

	/**
	 * If currently loading more.
	 * @return boolean
	 */
	boolean isLoadingMore();

}
