/*
 * Supplies a page URL and a unique URL, which PageTracker compares to detect page changes.
 */
package app.stat.page;

public interface PageUrlProvider {

    String getPageUrl();

    String getUniqueUrl();
}
