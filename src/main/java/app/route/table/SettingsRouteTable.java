/*
 * Supplies the twenty-four route entries whose paths begin with s, ranging from size and security
 * settings to search, subject pages and the refund and exchange selection screens. RouteRegistry
 * stores one instance under key s. getRoutes adds every entry on its first call, while the public
 * routes list is empty, and returns that same list on later calls. Several paths here, such as
 * shoppingcart and search, also have URL handlers in RouteRegistry.getUrlHandlers.
 */
package app.route.table;

import app.core.framework.router.RouteEntry;
import app.core.framework.router.RouteSource;
import java.util.LinkedList;
import java.util.List;

public final class SettingsRouteTable implements RouteSource {
    public final List<RouteEntry> routes = new LinkedList<>();

    public SettingsRouteTable() {
    }

    @Override
    public List<RouteEntry> getRoutes() {
        // The fill runs only while the list is empty. A list that callers have shortened but not
        // emptied is returned as it is, with no missing entries put back.
        if (this.routes.isEmpty()) {
            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.userpage.personal.activity.EditSizeActivity", "talnolor://sizeedit", 0, 0, false));
            // Four entries pass true as the last argument: this one, security, sharegoodslist and
            // setting. The other twenty pass false.
            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.userpage.personal.activity.InterestWebviewActivity",
                    "talnolor://selectinterest",
                    0, 0, true));

            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.userpage.personal.activity.MySizeManagementActivity",
                    "talnolor://sizemanagement",
                    0, 0, false));

            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.userpage.security.activity.PayPwdSetActivity",
                    "talnolor://setpaypwd",
                    0, 0, false));

            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.userpage.security.activity.AccountSecurityActivity",
                    "talnolor://security",
                    0, 0, true));
            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.userpage.helpcenter.TargetUrlActivity",
                    "talnolor://spmcagreement",
                    0, 0, false));

            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.subject.SubjectActivity",
                    "talnolor://subject",
                    0, 0, false));
            // shoppingcart, subjecttable and suggestion all resolve to the same main-page class,
            // so three paths open one activity and differ only by path.
            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.mainpage.activity.MainPageActivity",
                    "talnolor://shoppingcart",
                    0, 0, false));

            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.mainpage.activity.MainPageActivity",
                    "talnolor://subjecttable",
                    0, 0, false));
            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.mainpage.activity.MainPageActivity",
                    "talnolor://suggestion",
                    0, 0, false));

            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.explore.activity.ExploreMainActivity",
                    "talnolor://subjectchild",
                    0, 0, false));

            // search1 and search are separate entries that name two different search activity
            // classes.
            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.search.activity.SearchAnimatableActivity", "talnolor://search1", 0, 0, false));

            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.search.activity.SearchActivity", "talnolor://search", 0, 0, false));
            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.shoppingcart.share.ShareGoodListActivity",
                    "talnolor://sharegoodslist",
                    0, 0, true));

            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.roof.RoofActivity", "talnolor://secondfloor", 0, 0, false));

            // shoppingcart_page is its own path, distinct from shoppingcart above, and names a
            // goods-module class rather than the main-page class.
            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.goods.activity.GoodsToShoppingCartActivity",
                    "talnolor://shoppingcart_page",
                    0, 0, false));

            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.goods.activity.SuitActivity", "talnolor://suitlist", 0, 0, false));

            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.setting.activity.SettingActivity", "talnolor://setting", 0, 0, true));

            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.synolor.activity.DiscoveryCategoryActivity",
                    "talnolor://subsubjecttable",
                    0, 0, false));

            // The last five entries all begin with sel. Those with replace in the path go to
            // exchange classes, and those with return go to refund classes.
            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.refund.list.activity.ExchangeListActivity",
                    "talnolor://selreplacepackages",
                    0, 0, false));

            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.refund.list.activity.RefundListActivity",
                    "talnolor://selreturnpackages",
                    0, 0, false));

            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.refund.select.activity.RefundGiftCardSelectActivity",
                    "talnolor://selreturncards",
                    0, 0, false));

            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.refund.select.activity.ExchangeSelectActivity",
                    "talnolor://selreplacegoods",
                    0, 0, false));

            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.refund.select.activity.RefundSelectActivity",
                    "talnolor://selreturngoods",
                    0, 0, false));
        }

        // Returns the field itself, so callers that change the returned list change this table for
        // every later call.
        return this.routes;
    }
}
