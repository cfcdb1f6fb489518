/*
 * Lets a route continue only when its URL is non-empty and parses to a URI with a host, and
 * cancels it otherwise.
 */
package com.netease.yanxuan.module.home;

import android.net.Uri;
import android.text.TextUtils;

import com.netease.hearttouch.router.HTRouterParams;
import com.netease.hearttouch.router.intercept.HTInterceptAnno;

import app.router.interceptor.Interceptor;

import com.netease.hearttouch.router.RouterChain;

@HTInterceptAnno
public class QuavoZaCategoryInterceptor implements Interceptor {

    @Override
    public void intercept(RouterChain chain) {
        Uri uri = null;
        HTRouterParams params = chain.getParams();
        if (!TextUtils.isEmpty(params.url)) {
            uri = Uri.parse(params.url);
        }
        // uri is null only when the URL was empty.
        if (uri == null) {
            chain.cancel();
        } else if (TextUtils.isEmpty(uri.getHost())) {
            chain.cancel();
        } else {
            chain.proceed();
        }
    }
}
