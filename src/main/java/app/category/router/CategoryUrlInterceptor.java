/*
 * Rewrites category deep links before routing goes on. The URL is parsed, and for the "category"
 * and "categoryl2" hosts the categoryid query value is copied into an added parameter by
 * UrlSchemeUtils. The rebuilt URL is written back into the router params held by the chain. An
 * empty URL or a URL with no host cancels the chain, and any other host passes through unchanged
 * to chain.proceed().
 */
package app.category.router;

import android.net.Uri;
import android.text.TextUtils;

import com.netease.hearttouch.router.HTRouterParams;

import com.netease.hearttouch.router.RouterChain;
import app.callback.Listener;
import app.router.intercept.UrlSchemeUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 分类url拦截器
 *
 */
public class CategoryUrlInterceptor implements Listener {

    @Override
    public void intercept(RouterChain chain) {
        final HTRouterParams paramsUrl = chain.getParams();

        // Uri.parse is only called on non-empty text, so a null uri here means there is nothing to
        // route.
        Uri uri = !TextUtils.isEmpty(paramsUrl.url) ? Uri.parse(paramsUrl.url) : null;
        if (uri == null) {
            chain.cancel();
            return;
        }
        final String host = uri.getHost();
        if (TextUtils.isEmpty(host)) {
            chain.cancel();
            return;
        }
        switch (host) {
            case "category": {
                //设置 supercategoryid
                String categoryId = uri.getQueryParameter("categoryid");
                if (!TextUtils.isEmpty(categoryId)) {
                    Map<String, String> params = new HashMap<>();
                    params.put("supercategoryid", categoryId);
                    // The rebuilt URL replaces paramsUrl.url on the chain's own params object, so
                    // this must happen before proceed() to take effect.
                    paramsUrl.url = UrlSchemeUtils.buildUriWithParams(uri, params, null).build().toString();
                }
                break;
            }
            case "categoryl2": {
                String categoryId = uri.getQueryParameter("categoryid");
                // For categoryl2 the same value is put back under its own name. A missing or empty
                // categoryid leaves the URL untouched for both hosts.
                if (!TextUtils.isEmpty(categoryId)) {
                    Map<String, String> params = new HashMap<>();
                    params.put("categoryid", categoryId);
                    paramsUrl.url = UrlSchemeUtils.buildUriWithParams(uri, params, null).build().toString();
                }
                break;
            }
        }
        //继续 interceptor 链
        chain.proceed();
    }

}
