/*
 * Answers the page's "isLocationAuthorized" bridge call with {"authorized": 1} or {"authorized":
 * 0}, depending on whether location permission is held.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.app.Activity;

import androidx.compose.runtime.internal.StabilityInferred;

import jsbridge2.JsBridgeAction;
import app.jsbridge.JsBridge;
import app.permission.LocationPermission;
import com.alibaba.fastjson.JSONObject;
import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import org.json.JSONException;

@StabilityInferred(parameters = 0)
public final class LocationAuthorizedHandler extends JsBridgeAction {

    @Override
    public void handle(JSMessage jsMessage, Activity activity, YXWebView yxWebView, JsBridge jsBridge) {
        try {
            boolean hasPermission = LocationPermission.getInstance().hasPermission();
            JSONObject jsonObj = new JSONObject();
            // The object is built with fastjson, then re-parsed from its JSON text into an
            // org.json object, because respond takes the org.json type.
            jsonObj.put("authorized", Integer.valueOf(hasPermission ? 1 : 0));
            if (jsBridge != null) {
                // Without a bridge nothing is sent; a null message is answered with id 0.
                jsBridge.respond(new org.json.JSONObject(jsonObj.toJSONString()), jsMessage != null ? jsMessage.id : 0);
            }
        } catch (JSONException e) {
            // The throw keyword lets the compiler treat this statement as ending the block, even
            // though sneakyThrow itself always throws.
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getActionName() {
        return "isLocationAuthorized";
    }

    // 原样抛出受检异常, 不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, this cast performs no check, so the checked exception leaves
        // unchanged and without a throws clause.
        throw (T) thrown;
    }
}
