/*
 * Carries the code, message and URL of an H5 dialog failure, with the constants naming the code
 * values 0 to 3. apmRecord copies the fields into key and attribute maps and sends them through
 * MetricReporter.
 */
package com.netease.talnolor.statistics.apm;

import android.text.TextUtils;

import com.netease.libs.neimodel.BaseModel;

import app.metrics.report.MetricReporter;
import app.statistics.annotation.TrackEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * H5页面埋点定义
 */
@TrackEvent(key = "")
public class H5DlgFailedModel extends BaseModel {
    public String code;
    public String msg;
    public String url;

    public static final String PAGE_INVISIBLE = "0";
    public static final String HIGH_LEVEL_DLG_SHOW = "1";
    public static final String H5_PAGE_ERROR = "2";
    public static final String SET_POP_WINDOW_SHOW_0 = "3";

    public static void apmRecord(H5DlgFailedModel model) {

        Map<String, Object> keys = new HashMap<>(1);
        Map<String, Object> attributes = new HashMap<>(2);
        // Null or empty fields become empty strings, so neither map ever holds null; code goes in
        // the keys map, msg and url in the attributes.
        keys.put("code", TextUtils.isEmpty(model.code) ? "" : model.code);
        attributes.put("msg", TextUtils.isEmpty(model.msg) ? "" : model.msg);
        attributes.put("url", TextUtils.isEmpty(model.url) ? "" : model.url);
        MetricReporter.report("", keys, attributes);
    }
}
