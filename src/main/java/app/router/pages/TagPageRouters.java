/*
 * Lazily builds the three routes filed under key "t": tag, tab webview and tourist-mode goods
 * detail, with each URL beginning with "t".
 */
package app.router.pages;

import com.netease.hearttouch.router.PageRouter;
import com.netease.hearttouch.router.PageRouterProvider;

import java.util.LinkedList;
import java.util.List;

public final class TagPageRouters implements PageRouterProvider {
    public final List<PageRouter> routers = new LinkedList<>();

    @Override
    public List<PageRouter> pageRouters() {
        // Filled only when the list is empty, so repeated calls return these three entries without
        // duplicates.
        if (routers.isEmpty()) {
            routers.add(new PageRouter("com.netease.yanxuan.module.home.recommend.activity.TagActivity", "talnolor://tag", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.multipletab.activity.MultipleTabActivity", "talnolor://tabwebview", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.privacycheck.TouristModeCommodityActivity", "talnolor://touristmodecommoditydetails", 0, 0, false));
        }
        return routers;
    }
}
