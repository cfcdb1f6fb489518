/*
 * Weex module that forwards a script-supplied event map to the collector as a fastjson string. It
 * passes along a flag that is true when the UI context is not a WXActivity.
 */
package com.netease.yanxuan.weex.module;

import com.alibaba.fastjson.JSON;
import com.netease.libs.collector.a.d;
import com.netease.yanxuan.weex.ui.WXActivity;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

import java.util.Map;

public class NEStatisticsModule extends WXModule {
    @JSMethod(uiThread = true)
    public void recordEvent(Map<String, Object> data) {
        boolean isWeexUrl = !(mWXSDKInstance.getUIContext() instanceof WXActivity);
        d.hp().c(JSON.toJSONString(data), isWeexUrl);
    }
}
