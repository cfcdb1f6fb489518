/*
 * Rewrites main-page deep links before routing continues. It parses the router URL, picks a tab
 * from the URI host and merges a `first_item_android` query parameter naming that tab back into
 * the URL; the home cases also set `home_id_android`. The rewritten URL is stored in the same
 * params object that the chain carries onward. A missing URL or host cancels the chain, and an
 * unknown host passes on unchanged.
 */
package com.netease.yanxuan.module.mainpage.activity;

import android.net.Uri;
import android.text.TextUtils;

import com.netease.hearttouch.router.HTRouterParams;
import com.netease.hearttouch.router.intercept.HTInterceptAnno;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.mainpage.model.TabType;

import app.router.UrlUtils;
import app.router.interceptor.Interceptor;
import app.util.ResourceUtil;

import com.netease.hearttouch.router.RouterChain;

import java.util.HashMap;
import java.util.Map;

@HTInterceptAnno
public class MainPageInterceptor implements Interceptor {

    @Override
    public void intercept(RouterChain routerChain) {
        final HTRouterParams mParams = routerChain.getParams();
        // An empty or null URL becomes a null Uri, so the chain is cancelled and `proceed` is
        // never reached.
        final Uri mUri = !TextUtils.isEmpty(mParams.url) ? Uri.parse(mParams.url) : null;
        if (mUri == null) {
            routerChain.cancel();
            return;
        }
        final String mHost = mUri.getHost();
        if (TextUtils.isEmpty(mHost)) {
            routerChain.cancel();
            return;
        }
        // The switch compares exact strings, so a host that differs only in letter case falls to
        // `default`.
        switch (mHost) {
            case "homepage": {
                String categoryId = mUri.getQueryParameter("categoryid");
                Map<String, String> mOverrideMap = new HashMap<>();
                mOverrideMap.put("first_item_android", TabType.Home.getValue());
                // An absent or empty `categoryid` falls back to "0"; for example `?categoryid=12`
                // gives `home_id_android=12`.
                mOverrideMap.put("home_id_android", TextUtils.isEmpty(categoryId) ? "0" : categoryId);
                // Writing back into `mParams.url` is what passes the rewritten link to the rest of
                // the chain, because `proceed` below hands on the same params.
                mParams.url = UrlUtils.mergeQueryParams(mUri, mOverrideMap, null).build().toString();
                break;
            }
            case "categorytab": {
                Map<String, String> mOverrideMap = new HashMap<>();
                mOverrideMap.put("first_item_android", TabType.Category.getValue());
                mParams.url = UrlUtils.mergeQueryParams(mUri, mOverrideMap, null).build().toString();
                break;
            }
            case "shoppingcart": {
                Map<String, String> mOverrideMap = new HashMap<>();
                mOverrideMap.put("first_item_android", TabType.ShoppingCart.getValue());
                mParams.url = UrlUtils.mergeQueryParams(mUri, mOverrideMap, null).build().toString();
                break;
            }
            case "mine": {
                Map<String, String> mOverrideMap = new HashMap<>();
                mOverrideMap.put("first_item_android", TabType.UserPage.getValue());
                mParams.url = UrlUtils.mergeQueryParams(mUri, mOverrideMap, null).build().toString();
                break;
            }
            case "suggestion": {
                Map<String, String> mOverrideMap = new HashMap<>();
                mOverrideMap.put("first_item_android", TabType.Home.getValue());
                // Unlike `homepage`, any `categoryid` in the link is ignored here and the home id
                // is always "0".
                mOverrideMap.put("home_id_android", "0");
                mParams.url = UrlUtils.mergeQueryParams(mUri, mOverrideMap, null).build().toString();
                break;
            }
            case "supermc": {
                Map<String, String> mOverrideMap = new HashMap<>();
                // Reads the third-tab string straight from resources, so a value changed through
                // `TabType.setValue` does not reach this case.
                mOverrideMap.put("first_item_android", ResourceUtil.getString2(R.string.mainpage_tab_third));
                mParams.url = UrlUtils.mergeQueryParams(mUri, mOverrideMap, null).build().toString();
                break;
            }
            case "shortvideotab": {
                Map<String, String> mOverrideMap = new HashMap<>();
                mOverrideMap.put("first_item_android", TabType.Third.getValue());
                mParams.url = UrlUtils.mergeQueryParams(mUri, mOverrideMap, null).build().toString();
                break;
            }
            default:
                break;
        }
        // Runs for every host that got past the checks above, including unmatched ones.
        routerChain.proceed();
    }
}
