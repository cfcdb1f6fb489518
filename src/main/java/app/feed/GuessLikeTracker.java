/*
 * Sends click and show analytics events for recommended items with the same parameters: title,
 * scheme URL, item id, a fixed type of 7, and a "from" value taken from
 * GuessLikeDynamicCardManager. Clicks are sent through the async tracker call and shows through
 * the plain one.
 */
package app.feed;

import java.util.HashMap;

import analytics.EventTracker;

public class GuessLikeTracker {
    public static void trackClick(String itemId, String schemeUrl, String itemTitle) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("label", itemTitle);
        params.put("schemeUrl", schemeUrl);
        params.put("itemId", itemId);
        params.put("type", 7);
        // The "from" value is 3 unless putSchemeUrl earlier stored a mini-program URL for this
        // itemId.
        params.put("from", GuessLikeDynamicCardManager.getInstance().getSourceType(itemId));
        EventTracker.getInstance().trackAsyncWithParams("click_index_guesslike_item", "index", params);
    }

    public static void trackShow(String itemId, String schemeUrl, String itemTitle) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("label", itemTitle);
        params.put("schemeUrl", schemeUrl);
        params.put("itemId", itemId);
        params.put("type", 7);
        params.put("from", GuessLikeDynamicCardManager.getInstance().getSourceType(itemId));
        EventTracker.getInstance().trackWithParams("show_index_guesslike_item", "index", params);
    }
}
