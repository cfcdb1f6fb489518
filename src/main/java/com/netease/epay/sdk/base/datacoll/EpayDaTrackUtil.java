package com.netease.epay.sdk.base.datacoll;

import com.netease.epay.sdk.datac.DATrackUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks one page event of a flow (the face pages call it): category (the flow, "faceDetect"),
 * the page ("verifyBegin"), label, the element acted on, the action type ("click", a result code)
 * and any extra attributes. It goes out through DATrackUtil with the element as the event id and
 * page and type among the attributes.
 */
public final class EpayDaTrackUtil {

    private EpayDaTrackUtil() {
    }

    public static void trackEvent(String category, String pageId, String label, String elementId,
                                  String type, Map<String, String> extra) {
        Map<String, String> attrs = extra == null ? new HashMap<String, String>() : new HashMap<>(extra);
        if (pageId != null) {
            attrs.put("pageId", pageId);
        }
        if (elementId != null) {
            attrs.put("elementId", elementId);
        }
        if (type != null) {
            attrs.put("type", type);
        }
        DATrackUtil.trackEvent(elementId != null ? elementId : pageId, category, label, attrs);
    }
}
