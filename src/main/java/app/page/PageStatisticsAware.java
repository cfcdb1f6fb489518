package app.page;

/**
 * 页面统计回调
 */
public interface PageStatisticsAware {

    /**
     * 曝光前，判断本次开关是否开启
     */
    boolean isPageStatisticsEnabled();

    /**
     * 页面曝光回调
     */
    void onPageStatistics();
}
