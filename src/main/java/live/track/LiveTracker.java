/*
 * Static helpers with no shared state: each builds a small map of extras and reports one named
 * event through the Tracker singleton. Most events use the live category, while the three MeldeBex
 * helpers use default. Id values are sent as numbers in some helpers and as strings in others, and
 * a subset reports through trackToPageEventWithExtras instead of trackEventWithExtras. Keep each
 * key's type as it is when changing a helper.
 */
package live.track;

import yxs.core.Tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * 直播相关的track统计
 */
public class LiveTracker {

    /**
     * Sends id as a long, and the sequen argument goes under the type key.
     */
    public static void clickLiveLottery(long id, int sequen) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("id", id);
        map.put("type", sequen);
        Tracker.getInstance().trackEventWithExtras("click_live_lottery", "live", map);
    }

    /**
     * Same extras as clickLiveLottery, reported as the show event.
     */
    public static void showLiveLottery(long id, int sequen) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("id", id);
        map.put("type", sequen);
        Tracker.getInstance().trackEventWithExtras("show_live_lottery", "live", map);
    }

    /**
     * Records the entry click, putting state under the type key.
     */
    public static void clickLiveLotteryEntry(long id, int state) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("id", id);
        map.put("type", state);
        Tracker.getInstance().trackEventWithExtras("click_live_lotteryentry", "live", map);
    }

    /**
     * Show counterpart of clickLiveLotteryEntry, with sequen under type.
     */
    public static void showLiveLotteryEntry(long id, int sequen) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("id", id);
        map.put("type", sequen);
        Tracker.getInstance().trackEventWithExtras("show_live_lotteryentry", "live", map);
    }

    public static void clickLiveMoreLive(long id, int index, long vid) {
        Map<String, Object> map = new HashMap<>(3);
        map.put("id", id);
        // Converts the 0-based index to 1-based, so index 0 is sent as sequen 1.
        map.put("sequen", index + 1);
        map.put("viceId", vid);
        // Uses the to-page tracking call, unlike showLiveMoreLive.
        Tracker.getInstance().trackToPageEventWithExtras("click_live_morelive", "live", map);
    }

    /**
     * index goes raw to type while viceIndex is incremented, so viceIndex 2 sends sequen 3.
     */
    public static void showLiveMoreLive(long id, long vid, int index, int viceIndex) {
        Map<String, Object> map = new HashMap<>(4);
        map.put("id", id);
        map.put("type", index);
        map.put("sequen", viceIndex + 1);
        map.put("viceId", vid);
        Tracker.getInstance().trackEventWithExtras("show_live_morelive", "live", map);
    }

    /**
     * Same extras as clickLiveMoreLive, but reported through trackEventWithExtras.
     */
    public static void clickLiveMoreLiveNotice(long id, int index, long vid) {
        Map<String, Object> map = new HashMap<>(3);
        map.put("id", id);
        map.put("sequen", index + 1);
        map.put("viceId", vid);
        Tracker.getInstance().trackEventWithExtras("click_live_morelivenotive", "live", map);
    }

    /**
     * index is sent raw under type, without the +1 used for sequen elsewhere.
     */
    public static void clickLiveMoreLiveEntry(long id, int index) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("id", id);
        map.put("type", index);
        Tracker.getInstance().trackEventWithExtras("click_live_moreliveentry", "live", map);
    }

    /**
     * Show counterpart of clickLiveMoreLiveEntry, with the same raw index under type.
     */
    public static void showLiveMoreLiveEntry(long id, int index) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("id", id);
        map.put("type", index);
        Tracker.getInstance().trackEventWithExtras("show_live_moreliveentry", "live", map);
    }

    /**
     * Reports a special live view with index under type.
     */
    public static void specialLiveView(long id, int index) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("id", id);
        map.put("type", index);
        Tracker.getInstance().trackEventWithExtras("special_live_view", "live", map);
    }

    public static void clickLiveShare(long id, int index) {
        Map<String, Object> map = new HashMap<>(2);
        // Here id is converted to a string, while the lottery helpers send it as a long.
        map.put("id", String.valueOf(id));
        map.put("type", index);
        Tracker.getInstance().trackEventWithExtras("click_live_share", "live", map);
    }

    /**
     * The only extra is id as a long.
     */
    public static void clickLiveClose(long id) {
        Map<String, Object> map = new HashMap<>(1);
        map.put("id", id);
        Tracker.getInstance().trackEventWithExtras("click_live_liveclose", "live", map);
    }

    /**
     * The view, comment, like and remind helpers all send id as a string.
     */
    public static void viewLive(long liveId) {
        Map<String, Object> trackMap = new HashMap<>();
        trackMap.put("id", String.valueOf(liveId));
        Tracker.getInstance().trackEventWithExtras("view_live", "live", trackMap);
    }


    public static void clickLiveComment(long liveId) {
        Map<String, Object> trackMap = new HashMap<>();
        trackMap.put("id", String.valueOf(liveId));
        Tracker.getInstance().trackEventWithExtras("click_live_comment", "live", trackMap);
    }

    public static void clickLiveLike(long liveId) {
        Map<String, Object> trackMap = new HashMap<>();
        trackMap.put("id", String.valueOf(liveId));
        Tracker.getInstance().trackEventWithExtras("click_live_like", "live", trackMap);
    }

    /**
     * vid goes under itemId and vicId under type, and liveId is stringified, through the to-page
     * call.
     */
    public static void clickLiveItem(long vid, long liveId, long vicId) {
        Map<String, Object> trackMap = new HashMap<>();
        trackMap.put("itemId", vid);
        trackMap.put("id", String.valueOf(liveId));
        trackMap.put("type", vicId);
        Tracker.getInstance().trackToPageEventWithExtras("click_live_liveitem", "live", trackMap);
    }

    /**
     * Show counterpart of clickLiveItem with identical extras.
     */
    public static void showLiveItem(long vid, long liveId, long vicId) {
        Map<String, Object> trackMap = new HashMap<>();
        trackMap.put("itemId", vid);
        trackMap.put("id", String.valueOf(liveId));
        trackMap.put("type", vicId);
        Tracker.getInstance().trackEventWithExtras("show_live_liveitem", "live", trackMap);
    }

    /**
     * itemId holds vid and id holds liveId as a string, reported through the to-page call.
     */
    public static void clickLiveItemFloat(long liveId, long vid) {
        Map<String, Object> trackMap = new HashMap<>();
        trackMap.put("itemId", vid);
        trackMap.put("id", String.valueOf(liveId));
        Tracker.getInstance().trackToPageEventWithExtras("click_live_itemfloat", "live", trackMap);
    }

    /**
     * Show counterpart of clickLiveItemFloat with identical extras.
     */
    public static void showLiveItemFloat(long liveId, long vid) {
        Map<String, Object> trackMap = new HashMap<>();
        trackMap.put("itemId", vid);
        trackMap.put("id", String.valueOf(liveId));
        Tracker.getInstance().trackEventWithExtras("show_live_itemfloat", "live", trackMap);
    }

    /**
     * Reported under the default category with id as a long, through the to-page call.
     */
    public static void clickMeldeBex(long liveId) {
        Map<String, Object> trackMap = new HashMap<>();
        trackMap.put("id", liveId);
        Tracker.getInstance().trackToPageEventWithExtras("click_default_meldebex", "default", trackMap);
    }

    /**
     * Show counterpart of clickMeldeBex, also under default.
     */
    public static void showMeldeBex(long liveId) {
        Map<String, Object> trackMap = new HashMap<>();
        trackMap.put("id", liveId);
        Tracker.getInstance().trackEventWithExtras("show_default_meldebex", "default", trackMap);
    }

    /**
     * Uses the event name click_default_closelivefloat under default, with id as a long.
     */
    public static void closeMeldeBex(long liveId) {
        Map<String, Object> trackMap = new HashMap<>();
        trackMap.put("id", liveId);
        Tracker.getInstance().trackEventWithExtras("click_default_closelivefloat", "default", trackMap);
    }

    /**
     * Sends id as a string.
     */
    public static void clickLiveRemind(long liveId) {
        Map<String, Object> trackMap = new HashMap<>();
        trackMap.put("id", String.valueOf(liveId));
        Tracker.getInstance().trackEventWithExtras("click_live_remind", "live", trackMap);
    }

    /**
     * sequen is passed through unchanged here, not incremented.
     */
    public static void clickLivePredictItem(long sequen, long liveId, long vid) {
        Map<String, Object> trackMap = new HashMap<>();
        trackMap.put("itemId", vid);
        trackMap.put("sequen", sequen);
        trackMap.put("id", String.valueOf(liveId));
        Tracker.getInstance().trackToPageEventWithExtras("click_live_predictitem", "live", trackMap);
    }

    /**
     * Show counterpart of clickLivePredictItem with identical extras.
     */
    public static void showLivePredictItem(long sequen, long liveId, long vid) {
        Map<String, Object> trackMap = new HashMap<>();
        trackMap.put("itemId", vid);
        trackMap.put("sequen", sequen);
        trackMap.put("id", String.valueOf(liveId));
        Tracker.getInstance().trackEventWithExtras("show_live_predictitem", "live", trackMap);
    }

    public static void clickLiveResource(long liveId, String url, int type, boolean isClick) {
        Map<String, Object> trackMap = new HashMap<>();
        trackMap.put("id", liveId);
        trackMap.put("url", url);
        trackMap.put("type", type);
        // isClick picks the to-page call, and both branches send the same event name and extras.
        if (isClick) {
            Tracker.getInstance().trackToPageEventWithExtras("click_live_resource", "live", trackMap);
        } else {
            Tracker.getInstance().trackEventWithExtras("click_live_resource", "live", trackMap);
        }
    }

    /**
     * Same three extras as clickLiveResource, always through trackEventWithExtras.
     */
    public static void showLiveResource(long liveId, String url, int type) {
        Map<String, Object> trackMap = new HashMap<>();
        trackMap.put("id", liveId);
        trackMap.put("url", url);
        trackMap.put("type", type);
        Tracker.getInstance().trackEventWithExtras("show_live_resource", "live", trackMap);
    }

}
