/*
 * Lets a component report whether page statistics are enabled and receive the statistics hook.
 */
package app.stat.page;

public interface PageStatisticsListener {

    boolean isPageStatisticsEnabled();

    void onPageStatistics();
}
