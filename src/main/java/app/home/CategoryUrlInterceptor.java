/*
 * Lets a router navigation continue only when its URL is non-empty and parses with a host;
 * anything else cancels the chain. When the category jump test enables the new jump, the URL
 * passes unchanged; otherwise its authority becomes categorylist1 before proceeding.
 */
package app.home;

import android.net.Uri;
import android.text.TextUtils;

import com.netease.hearttouch.router.HTRouterParams;

import abtest.CategoryJumpTester;
import app.callback.Listener;
import app.http.intercept.InterceptorChain;

public class CategoryUrlInterceptor implements Listener {

    @Override
    public void intercept(InterceptorChain chain) {
        HTRouterParams params = chain.getParams();
        Uri uri = null;
        if (!TextUtils.isEmpty(params.url)) {
            uri = Uri.parse(params.url);
        }
        if (uri != null) {
            if (!TextUtils.isEmpty(uri.getHost()) ) {
                boolean enable = new CategoryJumpTester().isNewJumpEnabled();
                if (enable) {
                    chain.proceed();
                } else {
                    Uri.Builder builder = uri.buildUpon();
                    builder.authority("categorylist1");
                    // Writing back into params means later interceptors and the router see the
                    // rewritten address.
                    params.url = builder.build().toString();
                    chain.proceed();
                }
            } else {
                chain.cancel();
            }
        } else {
            chain.cancel();
        }
    }
}
