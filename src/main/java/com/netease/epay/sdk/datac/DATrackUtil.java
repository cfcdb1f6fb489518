/*
 * Sends the SDK's tracking events to DataCollect: init sets up collection and the point class,
 * then each trackEvent builds a fresh point of that class from the event's id, category, label and
 * attributes and appends it; the other track methods only fill attributes for trackEvent.
 */
package com.netease.epay.sdk.datac;

import android.content.Context;

import com.netease.epay.sdk.base.datacoll.BaseDataPointWrapper;
import com.netease.epay.sdk.base.datacoll.DataCollect;
import com.netease.epay.sdk.base.datacoll.DataPointWrapper;
import com.netease.epay.sdk.base.util.ExceptionUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks the SDK's events through DataCollect, each as a point of the wrapper class that init
 * set.
 */
public class DATrackUtil {
    /**
     * Stays DataPointWrapper until an init with a non-null wrapper class replaces it.
     */
    private static Class<? extends BaseDataPointWrapper> wrapperClass = DataPointWrapper.class;

    public static void init(Context context, DataCollectInit init) {
        if (context == null || init == null) {
            return;
        }
        if (init.wrapperClass != null) {
            wrapperClass = init.wrapperClass;
        }
        // Without batching the batch size is 1; with it, a batchNumber of 0 or less becomes 1,
        // e.g. -3 gives 1 while 6 stays 6.
        DataCollect.init(context.getApplicationContext(), init.appKey, init.enableBatch ? Math.max(1, init.batchNumber) : 1);
    }

    public static void trackEvent(String eventId, String category, String label, Map<String, String> attrs) {
        BaseDataPointWrapper wrapper;
        try {
            // newInstance needs a public no-argument constructor; if creation fails, the error
            // goes to ExceptionUtil and the event is dropped.
            wrapper = wrapperClass.newInstance();
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "EP0401");
            return;
        }
        wrapper.eventId(eventId).category(category).label(label).attrs(attrs);
        DataCollect.append(wrapper.build());
    }

    public static void trackEventWithBizType(String eventId, String category, String label, String bizType) {
        Map<String, String> attrs = new HashMap<>(2);
        attrs.put("bizType", bizType);
        trackEvent(eventId, category, label, attrs);
    }

    /**
     * A suggested action the user took on a failed response.
     */
    public static void trackSuggestActionOccur(String way, String code, String desc) {
        Map<String, String> attrs = new HashMap<>(4);
        attrs.put("way", way);
        attrs.put("errorCode", code);
        attrs.put("errorDesc", desc);
        trackEvent("suggestActionOccur", "suggestAction", "suggestAction", attrs);
    }
}
