/*
 * Contract for pages that supply a statistics name and get exposure callbacks.
 */
package app.page;

public interface StatisticsPageProvider {
    String getStatisticsPageName();

    void onPageStatistics();
}
