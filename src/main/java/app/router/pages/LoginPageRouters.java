/*
 * Lazily builds the routes registered under key "y". Each one maps a URL whose path starts with
 * "y" to the fully qualified name of an activity class.
 */
package app.router.pages;

import com.netease.hearttouch.router.PageRouter;
import com.netease.hearttouch.router.PageRouterProvider;

import java.util.LinkedList;
import java.util.List;

public final class LoginPageRouters implements PageRouterProvider {
    /**
     * The list is public and can be changed; if anything is added before the first pageRouters
     * call, the defaults are never added, because the fill runs only on an empty list.
     */
    public final List<PageRouter> routers = new LinkedList<>();

    @Override
    public List<PageRouter> pageRouters() {
        if (routers.isEmpty()) {
            routers.add(new PageRouter("com.netease.yanxuan.module.login.association.AssociateMobileActivity", "talnolor://yx_associate_mobile", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.login.activity.LoginActivity", "talnolor://yxlogin", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.login.mobile.binding.MailBindingActivity", "talnolor://yxbinding", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.ordercomment.OrderCommentActivity", "talnolor://yxcommodityordercomment", 0, 0, false));
            // The registry also lists this URL among its interceptors, so the URL has both a page
            // route and an interceptor.
            routers.add(new PageRouter("com.netease.yanxuan.module.base.webview.YXRefreshBrateRelActivity", "talnolor://yxwebview", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.pay.activity.CouponListActivity", "talnolor://yxordercoupontable", 0, 0, false));
        }
        return routers;
    }
}
