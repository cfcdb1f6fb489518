/*
 * Static helpers that send analytics events for the look collection page through the EventTracker
 * singleton, all under the page name "lookcollection". Each call builds a fresh map of position
 * under sequen plus some of url, itemId and topicId. The view event carries no params. The tag
 * click is the only event sent through trackAsyncWithParams.
 */
package app.autoplay;

import analytics.EventTracker;

import java.util.HashMap;

public class LookCollectionTracker {
    public static void trackLookCollectionView() {
        EventTracker.getInstance().trackSimple("view_lookcollection", "lookcollection");
    }

    /**
     * pos goes under the url key, giving the same three keys as the video events; position is
     * boxed as Integer under sequen.
     */
    public static void trackTopicShow(int position, String pos, String topicId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sequen", Integer.valueOf(position));
        params.put("url", pos);
        params.put("topicId", topicId);
        EventTracker.getInstance().trackWithParams("show_lookcollection_topic", "lookcollection", params);
    }

    /**
     * Play, stop and finish send identical payloads and differ only in event name, so receivers
     * can tell them apart by that name alone.
     */
    public static void trackPlayVideo(int position, String url, String topicId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sequen", Integer.valueOf(position));
        params.put("url", url);
        params.put("topicId", topicId);
        EventTracker.getInstance().trackWithParams("special_lookcollection_playvideo", "lookcollection", params);
    }

    public static void trackStopVideo(int position, String url, String topicId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sequen", Integer.valueOf(position));
        params.put("url", url);
        params.put("topicId", topicId);
        EventTracker.getInstance().trackWithParams("special_lookcollection_stopvideo", "lookcollection", params);
    }

    public static void trackFinishVideo(int position, String url, String topicId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sequen", Integer.valueOf(position));
        params.put("url", url);
        params.put("topicId", topicId);
        EventTracker.getInstance().trackWithParams("special_lookcollection_finishvideo", "lookcollection", params);
    }

    /**
     * Omits url, sending only sequen and topicId.
     */
    public static void trackTopicUnfoldContent(int position, String topicId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sequen", Integer.valueOf(position));
        params.put("topicId", topicId);
        EventTracker.getInstance().trackWithParams("special_lookcollection_topic_unfoldcontent", "lookcollection", params);
    }

    /**
     * The only method here taking an item id, which is boxed as Long under itemId.
     */
    public static void trackLookTopicTagClick(int position, long itemId, String topicId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sequen", Integer.valueOf(position));
        params.put("itemId", Long.valueOf(itemId));
        params.put("topicId", topicId);
        EventTracker.getInstance().trackAsyncWithParams("click_lookcollection_topic_tag", "lookcollection", params);
    }
}
