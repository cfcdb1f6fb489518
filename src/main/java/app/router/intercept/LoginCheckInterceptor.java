/*
 * Router interceptor that checks each page request before it opens. A URL with no registered route
 * is logged and cancelled. A page that needs login while no user is logged in is held until the
 * login flow reports back, and any other request continues down the chain.
 */
package app.router.intercept;

import com.netease.yanxuan.module.login.activity.LoginActivity;
import com.netease.yanxuan.module.login.presenter.LoginResultListenerDispatcher;

import app.callback.Listener;
import app.feedback.log.FeedbackUtil;
import app.login.task.QueryExecutor;
import app.prefs.accessors.UserSession2;
import com.netease.hearttouch.router.HTRouterParams;
import com.netease.hearttouch.router.PageRouter;
import com.netease.hearttouch.router.Router;
import com.netease.hearttouch.router.RouterChain;

/**
 * 打开activity之前的登录检测拦截器
 *
 */
public class LoginCheckInterceptor implements Listener {
    @Override
    public void intercept(final RouterChain request) {
        final HTRouterParams params = request.getParams();
        String scheme = params.url;

        PageRouter entry = Router.findRoute(scheme);
        if (entry == null) {
            FeedbackUtil.logAndSave("warn: start activity scheme not found: " + scheme);
            request.cancel();
            return;
        }
        if (entry.needLogin() && !UserSession2.isLoggedIn()) {
            // The pending request is parked in a listener on the login dispatcher, which leaves
            // the chain paused while the login page is shown. execute resumes the request and
            // notifyError cancels it.
            LoginResultListenerDispatcher.getInstance().addListener(new QueryExecutor() {
                @Override
                public void execute() {
                    request.proceed();
                }

                @Override
                public void notifyError() {
                    //登录失败
                    request.cancel();
                }
            });
            // The login page is started from the context carried in the router params.
            LoginActivity.start(params.getContext());
        } else {
            request.proceed();
        }
    }
}
