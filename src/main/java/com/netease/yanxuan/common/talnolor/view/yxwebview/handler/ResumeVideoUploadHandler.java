/*
 * Resumes interrupted video uploads for the keys the page sends. It parses {"keys":[...]} into a
 * list of strings and passes that list, the web view's context, the bridge and the message id to
 * H5PickVideoHelper, which replies to the page.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import jsbridge2.JsBridgeAction;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.jsbridge.JSMessage;
import com.netease.talnolor.common.util.upload.H5PickVideoHelper;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import java.util.ArrayList;

import app.jsbridge.JsBridge;
import app.util.JsonUtil;
import kotlin.collections.CollectionsKt;

/**
 * 恢复中断的视频上传，js传入对应的一组videoKey数组。
 */
@StabilityInferred(parameters = 0)
public final class ResumeVideoUploadHandler extends JsBridgeAction {

    @Override
    public void handle(JSMessage msg, Activity activity, YXWebView webView, JsBridge bridge) {
        // A null message is tolerated here and only ends in the null guard below.
        JSONObject obj = JsonUtil.parseJsonObject(msg != null ? msg.params : null);
        JSONArray array = obj != null ? obj.getJSONArray("keys") : null;
        ArrayList<String> keys = null;
        if (array != null) {
            // JSONArray is a Collection, so the capacity is the array's size; 10 is only the
            // fallback for non-collections.
            keys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(array, 10));
            for (Object item : array) {
                // Entries that are not strings become "" so positions line up with the page's
                // array, e.g. ["a",3] becomes ["a",""].
                String key = item instanceof String ? (String) item : null;
                keys.add(key != null ? key : "");
            }
        }

        Context context = webView != null ? webView.getContext() : null;
        // A missing "keys" array, context or bridge ends the call with no reply to the page.
        if (context == null || keys == null || bridge == null) {
            return;
        }
        // The message id lets the helper answer this specific call, and it falls back to 0 if
        // there is no message.
        H5PickVideoHelper.INSTANCE.resumeUploadVideo(context, keys, bridge, msg != null ? msg.id : 0);
    }

    @Override
    public String getActionName() {
        return "resumeUploadVideo";
    }
}
