/*
 * Static helpers that report look-collection events to the Tracker singleton, each under the page
 * name "lookcollection". Each helper builds a fresh HashMap of extras keyed "sequen" and
 * "topicId", plus "url" or "itemId" where given; primitive arguments are boxed into it.
 */
package e.i.r.q.discovery;

import java.util.HashMap;

import yxs.core.Tracker;

public class LookCollectionTracker {

    /**
     * Unlike the other helpers, this one sends through trackToPageEventWithExtras and carries an
     * itemId instead of a url.
     */
    public static void trackClickTopicTag(int sequence, long itemId, String topicId) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("sequen", sequence);
        data.put("itemId", itemId);
        data.put("topicId", topicId);
        Tracker.getInstance().trackToPageEventWithExtras("click_lookcollection_topic_tag", "lookcollection", data);
    }

    public static void trackShowTopic(int sequence, String url, String topicId) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("sequen", sequence);
        data.put("url", url);
        data.put("topicId", topicId);
        Tracker.getInstance().trackEventWithExtras("show_lookcollection_topic", "lookcollection", data);
    }

    /**
     * The finish, play and stop video helpers send the same three extras and differ only in event
     * name.
     */
    public static void trackFinishVideo(int sequence, String url, String topicId) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("sequen", sequence);
        data.put("url", url);
        data.put("topicId", topicId);
        Tracker.getInstance().trackEventWithExtras("special_lookcollection_finishvideo", "lookcollection", data);
    }

    public static void trackPlayVideo(int sequence, String url, String topicId) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("sequen", sequence);
        data.put("url", url);
        data.put("topicId", topicId);
        Tracker.getInstance().trackEventWithExtras("special_lookcollection_playvideo", "lookcollection", data);
    }

    public static void trackStopVideo(int sequence, String url, String topicId) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("sequen", sequence);
        data.put("url", url);
        data.put("topicId", topicId);
        Tracker.getInstance().trackEventWithExtras("special_lookcollection_stopvideo", "lookcollection", data);
    }

    public static void trackUnfoldContent(int sequence, String topicId) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("sequen", sequence);
        data.put("topicId", topicId);
        Tracker.getInstance().trackEventWithExtras("special_lookcollection_topic_unfoldcontent", "lookcollection", data);
    }

    /**
     * Sends only the event and page names, with no extras map.
     */
    public static void trackViewLookCollection() {
        Tracker.getInstance().trackEvent("view_lookcollection", "lookcollection");
    }

}
