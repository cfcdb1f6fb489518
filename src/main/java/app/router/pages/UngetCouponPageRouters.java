/*
 * Lazily builds the two routes filed under key "u", for the unget coupon list and uplink SMS
 * verification. The list is filled on the first call and reused afterwards.
 */
package app.router.pages;

import com.netease.hearttouch.router.PageRouter;
import com.netease.hearttouch.router.PageRouterProvider;

import java.util.LinkedList;
import java.util.List;

public final class UngetCouponPageRouters implements PageRouterProvider {
    public final List<PageRouter> routers = new LinkedList<>();

    @Override
    public List<PageRouter> pageRouters() {
        if (routers.isEmpty()) {
            routers.add(new PageRouter("com.netease.yanxuan.module.activitydlg.getcoupon.UngetCouponActivity", "talnolor://ungetcouponlist", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.userpage.security.activity.UpstreamSmsVerifyActivity", "talnolor://uplinkauth", 0, 0, false));
        }
        // Returns the same list object on each call.
        return routers;
    }
}
