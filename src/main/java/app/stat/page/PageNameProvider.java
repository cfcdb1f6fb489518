/*
 * Lets an activity supply a statistics page name and receive PageTracker's per-resume statistics
 * hook.
 */
package app.stat.page;

public interface PageNameProvider {

    String getStatisticsPageName();

    void onPageStatistics();
}
