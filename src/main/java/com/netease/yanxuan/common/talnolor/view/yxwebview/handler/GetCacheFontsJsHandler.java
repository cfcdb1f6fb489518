/*
 * Answers a JS bridge call by checking which requested URLs are keys of the global web cache's
 * resource map. It sends that subset back under "cachedUrls", tagged with the incoming message id.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.netease.jsbridge.JSMessage;
import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.talnolor.common.talnolor.view.yxwebview.cache.caches.YXWebCaches;

import app.jsbridge.JsBridge;
import webview.jsbridge.handler.JsApiHandler;
import app.xcache.JsonUtils;
import xcache.loader.ResourceCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class GetCacheFontsJsHandler extends JsApiHandler {

    @Override
    public String getHandlerName() {
        return "nejGetCacheFonts";
    }

    // Replies with those of the requested urls that are already in the web cache.
    @Override
    public void handle(JSMessage jsMessage, Activity activity, YXWebView YXWebView, JsBridge cb) {
        UrlModel urlModel = JsonUtils.fromJson(jsMessage.params, UrlModel.class);
        // A null model or a null urls list is treated as an empty request, so a reply with an
        // empty list still goes out.
        List<String> needQueryUrlList = (null != urlModel && null != urlModel.urls) ? urlModel.urls : new ArrayList<String>();
        ResourceCache globalCache = YXWebCaches.getInstance().getGlobalCache();
        // With no resource model or no map, the lookup set is empty, so every requested URL is
        // reported as uncached instead of throwing.
        Set<String> cacheUrlSet = globalCache.resModel == null || globalCache.resModel.resourcemap == null
                ? Collections.<String>emptySet() : globalCache.resModel.resourcemap.keySet();
        List<String> cachedUrlList = new ArrayList<>();
        // The request's order and duplicates are kept: urls [a, b, a] with only a cached yields
        // [a, a].
        for (String url : needQueryUrlList) {
            if (cacheUrlSet.contains(url)) {
                cachedUrlList.add(url);
            }
        }
        JSONObject resultJson = new JSONObject();
        resultJson.put("cachedUrls", cachedUrlList);
        // The fastjson object is a Map, so it is converted with the org.json Map constructor; the
        // message id routes the reply to the matching JS call.
        cb.respond(new org.json.JSONObject(resultJson), jsMessage.id);
    }


    public static class UrlModel extends BaseModel {
        public List<String> urls;

        /**
         * The private no-arg constructor stops other classes from creating this model directly;
         * instances come from parsing the params in handle.
         */
        private UrlModel() {}
    }

}
