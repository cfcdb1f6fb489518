/*
 * Lazily builds the routes filed under key "s", the largest provider shown. It covers refund and
 * exchange selection, main-page tabs, account security, size and interest settings, search,
 * subjects and short video, and each URL begins with "s" after the scheme. The list is filled on
 * the first call that finds it empty, and the same list is returned afterwards.
 */
package app.router.pages;

import com.netease.hearttouch.router.PageRouter;
import com.netease.hearttouch.router.PageRouterProvider;

import java.util.LinkedList;
import java.util.List;

public final class SelectPageRouters implements PageRouterProvider {
    /**
     * Holds the entries once they are built; because the field is public, anything added from
     * outside before the first call stops the defaults from being added.
     */
    public final List<PageRouter> routers = new LinkedList<>();

    @Override
    public List<PageRouter> pageRouters() {
        if (routers.isEmpty()) {
            routers.add(new PageRouter("com.netease.yanxuan.module.synolor.activity.DiscoveryCategoryActivity", "talnolor://subsubjecttable", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.refund.select.activity.ExchangeSelectActivity", "talnolor://selreplacegoods", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.refund.select.activity.RefundGiftCardSelectActivity", "talnolor://selreturncards", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.refund.select.activity.RefundSelectActivity", "talnolor://selreturngoods", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.refund.list.activity.RefundListActivity", "talnolor://selreturnpackages", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.refund.list.activity.ExchangeListActivity", "talnolor://selreplacepackages", 0, 0, false));
            // This URL and the next four all open the main page activity, one URL per tab or
            // section. The registry also gives the shopping cart, suggestion and short-video tab
            // URLs interceptors.
            routers.add(new PageRouter("com.netease.yanxuan.module.mainpage.activity.MainPageActivity", "talnolor://shoppingcart", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.mainpage.activity.MainPageActivity", "talnolor://subjecttable", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.mainpage.activity.MainPageActivity", "talnolor://suggestion", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.mainpage.activity.MainPageActivity", "talnolor://supermc", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.mainpage.activity.MainPageActivity", "talnolor://shortvideotab", 0, 0, false));
            // This URL differs from the plain shopping cart URL by its suffix and opens a separate
            // activity class.
            routers.add(new PageRouter("com.netease.yanxuan.module.goods.activity.GoodsToShoppingCartActivity", "talnolor://shoppingcart_page", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.goods.activity.SuitActivity", "talnolor://suitlist", 0, 0, false));
            // Reuses the help-center activity that other providers also register under their own
            // URLs.
            routers.add(new PageRouter("com.netease.yanxuan.module.userpage.helpcenter.TargetUrlActivity", "talnolor://spmcagreement", 0, 0, false));
            // This is one of four entries here, along with interest selection, settings and
            // goods-list sharing, that pass true as the last argument.
            routers.add(new PageRouter("com.netease.yanxuan.module.userpage.security.activity.AccountSecurityActivity", "talnolor://security", 0, 0, true));
            routers.add(new PageRouter("com.netease.yanxuan.module.userpage.security.activity.PayPwdSetActivity", "talnolor://setpaypwd", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.userpage.personal.activity.MySizeManagementActivity", "talnolor://sizemanagement", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.userpage.personal.activity.InterestWebviewActivity", "talnolor://selectinterest", 0, 0, true));
            routers.add(new PageRouter("com.netease.yanxuan.module.userpage.personal.activity.EditSizeActivity", "talnolor://sizeedit", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.setting.activity.SettingActivity", "talnolor://setting", 0, 0, true));
            routers.add(new PageRouter("com.netease.yanxuan.module.explore.activity.ExploreMainActivity", "talnolor://subjectchild", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.roof.RoofActivity", "talnolor://secondfloor", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.subject.SubjectActivity", "talnolor://subject", 0, 0, false));
            // The registry also gives the search URL an interceptor; "search1" below is a separate
            // URL that opens a different search activity.
            routers.add(new PageRouter("com.netease.yanxuan.module.search.activity.SearchActivity", "talnolor://search", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.search.activity.SearchAnimatableActivity", "talnolor://search1", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.shoppingcart.share.ShareGoodListActivity", "talnolor://sharegoodslist", 0, 0, true));
            routers.add(new PageRouter("com.netease.yanxuan.module.shortvideo.yxvideo.YXShortVideoActivity", "talnolor://shortvideo", 0, 0, false));
        }
        // Returned by reference, so callers can see and change the cached entries.
        return routers;
    }
}
