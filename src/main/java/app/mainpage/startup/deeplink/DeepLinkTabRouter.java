/*
 * Router interceptor that rewrites deep-link URLs whose host names a main page tab, adding query
 * parameters that pick the tab, and then passes the request on. A URL that is empty or has no host
 * cancels the chain. Any other host continues with its URL unchanged.
 */
package app.mainpage.startup.deeplink;

import android.net.Uri;
import android.text.TextUtils;

import com.netease.hearttouch.router.HTRouterParams;
import com.netease.yanxuan.module.mainpage.model.TabType;

import com.netease.hearttouch.router.RouterChain;
import app.callback.Listener;
import app.router.intercept.UrlSchemeUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 将特殊deeplink的host转换为首页对应Tab的参数
 */
public class DeepLinkTabRouter implements Listener {

    @Override
    public void intercept(RouterChain chain) {
        HTRouterParams params = chain.getParams();
        String mUrl = params.url;
        Uri schemePage = null;
        // Uri.parse is only called on a non-empty URL, so schemePage stays null exactly when the
        // URL is empty.
        if (!TextUtils.isEmpty(mUrl)) {
            schemePage = Uri.parse(mUrl);
        }
        if (schemePage == null) {
            chain.cancel();
            return;
        }
        String host = schemePage.getHost();
        if (TextUtils.isEmpty(host)) {
            chain.cancel();
            return;
        }
        // A host with no case falls out of the switch with params.url untouched and still
        // proceeds.
        switch (host) {
            case "shoppingcart":
                Map<String, String> cartParam = new HashMap<>();
                cartParam.put("first_item_android", TabType.ShoppingCart.getValue());
                // The rewritten URL is stored back into the chain's params, which proceed then
                // carries forward.
                params.url = UrlSchemeUtils.buildUriWithParams(schemePage, cartParam, null).build().toString();
                break;
            case "mine":
                Map<String, String> minePageParam = new HashMap<>();
                minePageParam.put("first_item_android", TabType.UserPage.getValue());
                params.url = UrlSchemeUtils.buildUriWithParams(schemePage, minePageParam, null).build().toString();
                break;
            case "homepage":
                // Read from the incoming URL: "homepage?categoryid=12" gives home_id_android 12,
                // while a missing or empty value gives "0".
                String categoryId = schemePage.getQueryParameter("categoryid");
                Map<String, String> homePageParam = new HashMap<>();
                homePageParam.put("first_item_android", TabType.Home.getValue());
                homePageParam.put("home_id_android", !TextUtils.isEmpty(categoryId) ? categoryId : "0");

                params.url = UrlSchemeUtils.buildUriWithParams(schemePage, homePageParam, null).build().toString();
                break;
            case "suggestion":
                Map<String, String> suggestionPageParam = new HashMap<>();
                suggestionPageParam.put("first_item_android", TabType.Home.getValue());
                // Suggestion links always open the home tab at id "0" and ignore any category in
                // the URL.
                suggestionPageParam.put("home_id_android", "0");
                params.url = UrlSchemeUtils.buildUriWithParams(schemePage, suggestionPageParam, null).build().toString();

                break;
            case "subjecttable":
                Map<String, String> subjectParam = new HashMap<>();
                subjectParam.put("first_item_android", TabType.Third.getValue());

                params.url = UrlSchemeUtils.buildUriWithParams(schemePage, subjectParam, null).build().toString();
                break;
        }
        // Reached only when the URL parsed and had a host; both earlier failures return after
        // cancel.
        chain.proceed();
    }
}
