/*
 * Static reporters, each of which builds a Tag set, a Field set or both from its arguments. Each
 * hands them to MetricRecorder.recordAsync under a fixed metric name from MetricsCode. Tags hold
 * the simplified URL, page type, type, event type or question-mark count. Fields hold the full
 * URL, a type or a cost. A method with no tags or no fields passes null in that slot.
 */
package com.netease.yanxuan.module.base.webview;

import com.netease.caesarapm.android.apm.metrics.Field;
import com.netease.caesarapm.android.apm.metrics.MetricRecorder;
import com.netease.caesarapm.android.apm.metrics.Tag;

import strings.UrlUtils;

public class WebViewMetrics {

    /**
     * 上报白屏
     */
    public static void reportWebWhiteHappened(String target, int type) {
        // Both sets are sized to match the entries added below: one field and two tags.
        Field content = Field.createSized(1);
        Tag tag = Tag.createSized(2);
        content.addString(MetricsCode.URL, target);
        // The tag holds the shortened form from UrlUtils.getSimpleUrl, while the field keeps the
        // full target.
        tag.addTag(MetricsCode.URL_SIMPLE, UrlUtils.getSimpleUrl(target));
        tag.addTag(MetricsCode.PAGE_TYPE, String.valueOf(type));
        MetricRecorder.recordAsync(MetricsCode.WEB_WHITE_HAPPEN, tag, content);
    }

    public static void reportMultiTabEvent(int eventType) {
        Tag tag = Tag.createSized(1);
        tag.addTag(MetricsCode.EVENT_TYPE, String.valueOf(eventType));
        // Only a tag is recorded, and the field slot is null.
        MetricRecorder.recordAsync(MetricsCode.RECORD_MULTI_TAB, tag, null);
    }

    /**
     * 上报获取背景色
     */
    public static void reportBgColorGet(int type) {
        Field content = Field.createSized(1);
        content.addString(MetricsCode.TYPE, String.valueOf(type));
        // Here type goes in a field with a null tag slot, unlike reportColorTimeCost, where type
        // is a tag.
        MetricRecorder.recordAsync(MetricsCode.GET_WEB_VIEW_BG_COLOR, null, content);
    }

    // 设置背景色
    public static void reportSetBgColor(int type) {
        Field content = Field.createSized(1);
        content.addString(MetricsCode.TYPE, String.valueOf(type));
        MetricRecorder.recordAsync(MetricsCode.SET_WEB_VIEW_BG_COLOR, null, content);
    }

    public static void reportColorTimeCost(int type, int acquireTime) {
        // acquireTime is recorded as a decimal string under cost, and type is recorded as a tag.
        Field content = Field.createSized(1);
        content.addString(MetricsCode.COST, String.valueOf(acquireTime));
        Tag tag = Tag.createSized(1);
        tag.addTag(MetricsCode.TYPE, String.valueOf(type));
        MetricRecorder.recordAsync(MetricsCode.RECORD_COLOR_TIME_COST, tag, content);
    }

    /**
     * 上报错误的appConfig的url
     */
    public static void reportAppConfigError(int num, String url) {
        Tag tag = Tag.createSized(1);
        Field content = Field.createSized(1);

        // num goes under questionMarkCount as a tag, and the URL goes in as a field.
        tag.addTag(MetricsCode.URL_QUESTION_MARK_NUM, String.valueOf(num));
        content.addString(MetricsCode.URL, url);
        MetricRecorder.recordAsync(MetricsCode.ERROR_APP_CONFIG, tag, content);
    }

    /**
     * 上报错误的背景色配置的url
     */
    public static void reportBgColorConfigError(String url) {
        Field content = Field.createSized(1);
        content.addString(MetricsCode.URL, url);
        MetricRecorder.recordAsync(MetricsCode.ERROR_BG_COLOR_CONFIG, null, content);
    }

    /**
     * Keys and metric names. TYPE, COST, URL_SIMPLE, URL, PAGE_TYPE, URL_QUESTION_MARK_NUM and
     * EVENT_TYPE are keys inside a record. The other constants name the metric passed to
     * recordAsync.
     */
    static class MetricsCode {
        static final String TYPE = "type";
        static final String COST = "cost";
        static final String URL_SIMPLE = "urlSimple";
        static final String URL = "url";
        static final String PAGE_TYPE = "pageType";
        static final String URL_QUESTION_MARK_NUM = "questionMarkCount";
        static final String WEB_WHITE_HAPPEN = "webWhiteHappened";
        static final String RECORD_COLOR_TIME_COST = "recordColorTimeCost";
        static final String GET_WEB_VIEW_BG_COLOR = "getWebViewBgColor";
        static final String SET_WEB_VIEW_BG_COLOR = "setWebViewBgColor";
        static final String EVENT_TYPE = "eventType";
        static final String RECORD_MULTI_TAB = "recordMultiTab";
        static final String ERROR_APP_CONFIG = "errorAppConfig";
        static final String ERROR_BG_COLOR_CONFIG = "errorBgColorConfig";
    }
}
