/*
 * A weex module that turns an activity result into a module event named onRouteResult for the JS
 * side. The event carries the result Intent's extras as a flat map; the request and result codes
 * are not included. It also defines NERouterEvent, an event-bus payload holding an instance id, a
 * finish flag and a scheme URL.
 */
package com.netease.yanxuan.weex.module;

import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import org.apache.weex.common.WXModule;

/**
 * Module：NERouterModule
 *
 */
public class NERouterModule extends WXModule {

    /***
     * 拿到路由返回的结果，并将其发送给JS端
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent or one without extras yields an empty map, and the event is still fired.
        Bundle bundle = data == null ? null : data.getExtras();
        Map<String, Object> map = bundleToMap(bundle);
        mWXSDKInstance.fireModuleEvent("onRouteResult", this, map);
    }

    private Map<String, Object> bundleToMap(Bundle bundle) {
        Map<String, Object> map = new HashMap<>();
        if (bundle == null) {
            return map;
        }
        for (String key : bundle.keySet()) {
            // For example, an int extra 5 and a String[] extra produce a map holding only the int.
            Object value = bundle.get(key);
            // only boxed primitive values and strings are passed on
            if (value != null && (value instanceof Number || value instanceof Boolean
                    || value instanceof Character || value instanceof String)) {
                map.put(key, value);
            }
        }
        return map;
    }

    /**
     * All three fields are set once in the constructor and only read afterwards.
     */
    public static class NERouterEvent extends com.netease.hearttouch.hteventbus.EventBase {

        private boolean finish;

        private String schemeUrl;

        private String instanceId;

        public NERouterEvent(String instanceId, boolean finish, String schemeUrl) {
            this.finish = finish;
            this.schemeUrl = schemeUrl;
            this.instanceId = instanceId;
        }

        public boolean isFinish() {
            return finish;
        }

        public String getSchemeUrl() {
            return schemeUrl;
        }

        public String getInstanceId() {
            return instanceId;
        }
    }
}
