/*
 * Sends users who miss the A/B test straight to the customer-service scheme instead of the
 * requested route, as long as the chain carries params. Every other case lets the chain proceed
 * unchanged.
 */
package app.fennovik.chat.interceptor;

import com.netease.hearttouch.router.HTRouterParams;
import com.netease.hearttouch.router.RouterChain;
import router.SchemeRouter;
import app.callback.Listener;
import app.bootstrap.ApiLocator;

/**
 * 智能客服的拦截器
 */
public class CustomerServiceInterceptor implements Listener {
    @Override
    public void intercept(RouterChain chain) {
        /**
         * 如果没命中abtest，直接跳到客服的path
         */
        if (!ApiLocator.fennoVikAbTester.isHit()
                && chain.getParams() != null) {
            chain.cancel();

            SchemeRouter
                    .route(chain.getParams().getContext(),
                            "shopapp://customerservice");
            // Returning here means proceed is never called on a chain that was just cancelled.
            return;
        }
        chain.proceed();
    }
}
