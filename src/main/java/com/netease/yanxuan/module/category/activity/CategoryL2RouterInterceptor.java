/*
 * Router interceptor that checks a link before navigation and normalises category query
 * parameters. Links with no url or no host are cancelled; categoryl2 links have categoryid merged
 * back into their query, categorytab links have their categoryid copied under supercategoryid, and
 * other hosts pass through unchanged before the chain proceeds.
 */
package com.netease.yanxuan.module.category.activity;

import android.net.Uri;
import android.text.TextUtils;

import com.netease.hearttouch.router.HTRouterParams;
import com.netease.hearttouch.router.intercept.HTInterceptAnno;

import com.netease.hearttouch.router.RouterChain;

import app.router.UrlUtils;
import app.router.interceptor.Interceptor;

import java.util.HashMap;
import java.util.Map;

@HTInterceptAnno
public class CategoryL2RouterInterceptor implements Interceptor {

    @Override
    public void intercept(RouterChain chain) {
        HTRouterParams params = chain.getParams();
        // uri stays null for an empty url, which the next check turns into a cancellation.
        Uri uri = null;
        if (!TextUtils.isEmpty(params.url)) {
            uri = Uri.parse(params.url);
        }

        if (uri == null) {
            chain.cancel();
            return;
        }

        String host = uri.getHost();

        if (TextUtils.isEmpty(host)) {
            chain.cancel();
            return;
        }

        switch (host) {
            case "categoryl2":
                String categoryid = uri.getQueryParameter("categoryid");
                if (!TextUtils.isEmpty(categoryid)) {
                    Map<String, String> queryParamMap = new HashMap<>();
                    queryParamMap.put("categoryid", categoryid);
                    Uri.Builder builder = UrlUtils.mergeQueryParams(uri, queryParamMap, null);
                    params.url = builder.build().toString();
                }
                break;
            // Example: a categorytab link with categoryid=12 is rebuilt with supercategoryid=12
            // merged into its query, and params.url is replaced so later steps see the rebuilt
            // link.
            case "categorytab":
                categoryid = uri.getQueryParameter("categoryid");
                if (!TextUtils.isEmpty(categoryid)) {
                    Map<String, String> queryParamMap = new HashMap<>();
                    queryParamMap.put("supercategoryid", categoryid);
                    Uri.Builder builder = UrlUtils.mergeQueryParams(uri, queryParamMap, null);
                    params.url = builder.build().toString();
                }
                break;
            default:
                break;
        }

        // Reached for every link with a host, including unmatched hosts and links whose categoryid
        // is empty.
        chain.proceed();
    }
}
