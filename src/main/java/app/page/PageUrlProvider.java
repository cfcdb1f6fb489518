package app.page;

/**
 * On resume the tracker reports getUniqueUrl. On create it reads getPageUrl.
 */
public interface PageUrlProvider extends app.stat.page.PageUrlProvider {

    /**
     * 返回页面路径，如：/page/main
     * 若为空字符串，埋点时会跳过该页面
     * @return 页面路径
     */
    String getPageUrl();

    /**
     * 返回页面的唯一性名称，如：/page/call/111
     * @return 页面的唯一性名称
     */
    String getUniqueUrl();
}
