/*
 * Builds parameter maps with content, url, type, token and id, and sends push receipt and click
 * events to EventTracker as receive_push and click_push.
 */
package app.push;

import android.text.TextUtils;

import analytics.EventTracker;

import java.util.HashMap;

public class PushTracker {

    public static void trackClickWithType(String alert, String target, int type, String token, String id) {
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("content", alert);
        hashMap.put("url", target);
        hashMap.put("type", type);
        hashMap.put("token", token);
        hashMap.put("id", id);
        // A click with an empty target url is tracked synchronously; one with a target is tracked
        // asynchronously.
        if (TextUtils.isEmpty(target)) {
            EventTracker.getInstance().trackWithParams("click_push", "default", hashMap);
        } else {
            EventTracker.getInstance().trackAsyncWithParams("click_push", "default", hashMap);
        }
    }

    public static void trackReceive(String alertOrMessage, String schemeUrl, String token, String id) {
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("content", alertOrMessage);
        hashMap.put("url", schemeUrl);
        hashMap.put("token", token);
        hashMap.put("id", id);
        // Receipts are always recorded with type 1.
        hashMap.put("type", 1);
        EventTracker.getInstance().trackWithParams("receive_push", "default", hashMap);
    }

    public static void trackClick(String alert, String target, String token, String id) {
        // Fixes the click type at 1, matching receipts; other types go through trackClickWithType.
        trackClickWithType(alert, target, 1, token, id);
    }
}
