/*
 * A Weex module method that JS calls off the UI thread with an event map. It wraps the map as a
 * JSON object, builds a YXSEvent from it and hands the event to the Tracker's async cache.
 */
package com.netease.yanxuan.statistics.fix;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.collector.model.YXSEvent;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

import yxs.core.Tracker;

import java.util.Map;

public class StatisticsFixModule extends WXModule {

    @JSMethod(uiThread = false)
    public void onStatisticsFixFinished(Map<String, Object> json) {
        JSONObject eventJSONObject = new JSONObject(json);
        YXSEvent event = YXSEvent.fromJSONObject(eventJSONObject, null);
        Tracker.getInstance().cacheEventAsync(event);
    }

}
