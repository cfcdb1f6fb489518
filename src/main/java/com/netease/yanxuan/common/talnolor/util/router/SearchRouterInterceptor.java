/*
 * Cancels routing when the URL is empty or has no host. Otherwise it reads the integer query
 * parameter "source". When that parameter is missing, not numeric or 2, the URL's authority is
 * replaced with "search1" and written back into the chain params before proceeding. Other source
 * values proceed unchanged.
 */
package com.netease.yanxuan.common.talnolor.util.router;

import android.net.Uri;
import android.text.TextUtils;

import com.netease.hearttouch.router.intercept.HTInterceptAnno;

import com.netease.hearttouch.router.RouterChain;
import app.router.interceptor.Interceptor;

@HTInterceptAnno
public class SearchRouterInterceptor implements Interceptor {
    @Override
    public void intercept(RouterChain chain) {
        if(TextUtils.isEmpty(chain.getParams().url)){
            chain.cancel();
            return;
        }

        Uri uri = Uri.parse(chain.getParams().url);
        if(TextUtils.isEmpty(uri.getHost())){
            chain.cancel();
            return;
        }

        // -1 marks an absent or unparsable source, so "source=abc" takes the same rewrite branch
        // as having no source.
        int sourceValue = -1;
        String source = uri.getQueryParameter("source");
        if(!TextUtils.isEmpty(source)){
            try {
                sourceValue = Integer.parseInt(source);
            }catch (Throwable t){

            }
        }
        if(sourceValue==-1||sourceValue==2){
            uri = uri.buildUpon().authority("search1").build();
            chain.getParams().url = uri.toString();
        }
        chain.proceed();
    }
}
