/*
 * Reports story and main-picture scroll-down events for the detail page. Each method builds a map
 * keyed by itemId and passes it, with the page name detail, to EventTracker.trackWithParams; only
 * the story close event adds more fields.
 */
package app.tracking2;

import java.util.HashMap;

import analytics.EventTracker;

public class DetailStoryTracker {
    public static void clickDetailStory(long itemId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        EventTracker.getInstance().trackWithParams("click_detail_story", "detail", params);
    }

    public static void clickDetailStoryClose(long itemId, int type, int label, float duration) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("type", type);
        // label and duration are sent as strings while type stays an int; label 3 and duration
        // 1.5f become "3" and "1.5" through String.valueOf.
        params.put("label", String.valueOf(label));
        params.put("time", String.valueOf(duration));
        EventTracker.getInstance().trackWithParams("click_detail_story_close", "detail", params);
    }

    public static void showDetailMainpicGodown(long itemId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        EventTracker.getInstance().trackWithParams("show_detail_mainpic_godown", "detail", params);
    }

    public static void showDetailStory(long itemId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        EventTracker.getInstance().trackWithParams("show_detail_story", "detail", params);
    }

    public static void clickDetailMainpicGodown(long itemId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        EventTracker.getInstance().trackWithParams("click_detail_mainpic_godown", "detail", params);
    }
}
