/*
 * Router interceptor that holds back navigation to pages that need a signed-in user. A URL with no
 * route is passed on, and a crash report is sent only when the router cannot handle it at all. For
 * a protected page while the user is logged out, it registers a login callback and starts the
 * login screen. The chain then continues on success and is cancelled on failure. Every other
 * request proceeds at once.
 */
package app.router;

import com.netease.yanxuan.module.login.activity.LoginActivity;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;

import com.netease.hearttouch.router.PageRouter;
import com.netease.hearttouch.router.RouterChain;
import com.netease.hearttouch.router.HTRouterParams;
import com.netease.hearttouch.router.Router;

import app.account.UserSession;

import account.login.LoginCallback;
import login.callback.LoginCallbackManager;

import app.router.interceptor.Interceptor;

public class LoginInterceptor implements Interceptor {

    @Override
    public void intercept(final RouterChain chain) {
        HTRouterParams routerParams = chain.getParams();
        String sourceUrl = routerParams.url;
        PageRouter serviceRouter = Router.findRoute(sourceUrl);
        if (serviceRouter == null) {
            // 当前未拦截这种scheme
            if (!Router.canRoute(sourceUrl)) {
                // Routing still proceeds after this; the report only records a URL that matches no
                // route and cannot be routed.
                FeedbackLog.reportCrash("warn: router scheme not found: " + sourceUrl);
            }
            chain.proceed();
            return;
        }
        boolean needLogin = serviceRouter.needLogin();
        if (needLogin && !UserSession.isLogin()) {
            //未登录且当前页面需要登陆后才可访问
            LoginCallbackManager.getInstance().addListener(new LoginCallback() {
                @Override
                public void onLoginSuccess() {
                    chain.proceed();
                }

                @Override
                public void onLoginFailed() {
                    chain.cancel();
                }
            });
            LoginActivity.start(routerParams.getContext());
        } else {
            chain.proceed();
        }

    }
}
