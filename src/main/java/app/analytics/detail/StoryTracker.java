/*
 * Static helpers for the detail page's story panel and its slide-down main picture. Each builds a
 * new map with itemId and sends it to the Tracker singleton under page detail. closing the story
 * also adds type, a label and a duration, with the last two sent as strings.
 */
package app.analytics.detail;

import yxs.core.Tracker;

import java.util.HashMap;

public class StoryTracker {


    /**
     * 点击故事-打开
     *
     * @param itemId
     */
    public static void clickDetailStory(long itemId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        Tracker.getInstance().trackEventWithExtras("click_detail_story", "detail", map);

    }

    /**
     * 点击故事-关闭
     *
     * @param itemId
     * @param type
     * @param num  记为label
     * @param time 停留时长
     */

    public static void closeDetailStory(long itemId, int type, int num, float time) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        map.put("type", type);
        // The count and duration are converted to strings before being sent. For example, num 3
        // becomes "3" and time 2.5f becomes "2.5", while type stays an int.
        map.put("label", String.valueOf(num));
        map.put("time", String.valueOf(time));

        Tracker.getInstance().trackEventWithExtras("click_detail_story_close", "detail", map);
    }


    /**
     * 曝光上滑主图（故事）
     *
     * @param itemId
     */
    public static void showMainPicGoDown(long itemId) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        Tracker.getInstance().trackEventWithExtras("show_detail_mainpic_godown", "detail", map);
    }

    /**
     * 曝光故事
     *
     * @param itemId
     */

    public static void showDetailStory(long itemId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        Tracker.getInstance().trackEventWithExtras("show_detail_story", "detail", map);
    }

    /**
     * 点击上滑主图（故事）
     *
     * @param itemId
     */
    public static void clickMainPicGoDown(long itemId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        Tracker.getInstance().trackEventWithExtras("click_detail_mainpic_godown", "detail", map);
    }
}
