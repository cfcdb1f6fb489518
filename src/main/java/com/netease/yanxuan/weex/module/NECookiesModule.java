/*
 * Weex module that hands script a cookie map. It copies the map from
 * com.netease.yanxuan.weex.a.a.Ry().tX() into a new HashMap and adds one entry under
 * LOGIN_COOKIE_KEY built from http.a.j(c.tX()). The merged map goes to the callback.
 */
package com.netease.yanxuan.weex.module;

import com.netease.yanxuan.db.talnolor.c;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.util.HashMap;
import java.util.Map;

public class NECookiesModule extends WXModule {

    private static final String LOGIN_COOKIE_KEY = "TalnoLorLoginCookie";

    @JSMethod
    public void getCookies(JSCallback callback) {
        // Copying first keeps the put below out of the source map. An entry already using
        // LOGIN_COOKIE_KEY would be overwritten in the copy.
        Map<String, String> cookies = new HashMap<>(com.netease.yanxuan.weex.a.a.Ry().tX());
        cookies.put(LOGIN_COOKIE_KEY, com.netease.yanxuan.http.a.j(c.tX()));
        callback.invoke(cookies);
    }
}
