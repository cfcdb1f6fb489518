/*
 * Reports analytics events for the home-page new-item floater through the shared Tracker, all
 * under the "index" page with the floater id in the extras. Static methods cover events about the
 * floater as a whole. An instance tied to one floater id adds the item id and sequence for item
 * clicks and shows. dispatchEvent lets a caller pass an action code and an item in one call, and
 * each instance remembers which sequences it has already reported as shown.
 */
package app.home.floater;

import com.netease.talnolor.module.home.newrecommend.model.HomeLatestModel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import yxs.core.Tracker;

public class HomeFloaterTracker {


    /**
     * Holds sequence numbers, not item ids, of reported shows; it lives as long as this tracker,
     * so a new instance reports every item again.
     */
    public final Set<Integer> shownItemIds = new HashSet<>();
    public final long floaterId;


    public HomeFloaterTracker(long floaterId) {
        this.floaterId = floaterId;
    }

    public static void trackFloaterClick(long floaterId) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("id", floaterId);
        Tracker.getInstance().trackEventWithExtras("click_index_newitem_floater", "index", extras);
    }

    public static void trackFloaterCloseByUser(long floaterId) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("id", floaterId);
        // Both close methods share one event name; type 2 marks this one and 1 the automatic
        // close.
        extras.put("type", 2);
        Tracker.getInstance().trackEventWithExtras("click_index_newitem_floater_close", "index", extras);
    }
    public static void trackFloaterCloseAuto(long floaterId) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("id", floaterId);
        extras.put("type", 1);
        Tracker.getInstance().trackEventWithExtras("click_index_newitem_floater_close", "index", extras);
    }

    public static void trackFloaterMore(long floaterId) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("id", floaterId);
        // Sent with trackToPageEventWithExtras, as is the item click, while the other events use
        // trackEventWithExtras.
        Tracker.getInstance().trackToPageEventWithExtras("click_index_newitem_floater_more", "index", extras);
    }

    public static void trackFloaterScrollUp(long floaterId) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("id", floaterId);
        Tracker.getInstance().trackEventWithExtras("click_index_newitem_floater_scrollup", "index", extras);
    }

    public static void trackFloaterShow(long floaterId) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("id", floaterId);
        Tracker.getInstance().trackEventWithExtras("show_index_newitem_floater", "index", extras);
    }

    public final void trackFloaterItemClick(HomeLatestModel item) {
        HashMap<String, Object> extras = new HashMap<>();
        // Clicks are not deduplicated, so every call sends an event, unlike trackFloaterItemShow.
        extras.put("id", floaterId);
        extras.put("itemId", item.itemVO.id);
        extras.put("sequen", item.sequence);
        Tracker.getInstance().trackToPageEventWithExtras("click_index_newitem_floater_item", "index", extras);
    }


    // each item position is reported as shown only once
    public final void trackFloaterItemShow(HomeLatestModel item) {
        // Example: two items that both have sequence 3 are treated as one, so only the first of
        // them is reported.
        if (shownItemIds.contains(item.sequence)) {
            return;
        }
        shownItemIds.add(item.sequence);
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("id", floaterId);
        extras.put("itemId", item.itemVO.id);
        extras.put("sequen", item.sequence);
        Tracker.getInstance().trackEventWithExtras("show_index_newitem_floater_item", "index", extras);
    }


    // items[0]: 1 = item click, 2 = item shown; items[1]: the HomeLatestModel
    public void dispatchEvent(Object... items) {
        // A null or empty array, or a first element that is not an Integer, is ignored silently.
        if (items == null || items.length <= 0 || !(items[0] instanceof Integer)) {
            return;
        }
        int action = (int) items[0];
        // For codes 1 and 2, items[1] is cast to HomeLatestModel; any other code falls to default
        // and sends nothing.
        switch (action) {
            case 1:
                trackFloaterItemClick((HomeLatestModel) items[1]);
                break;
            case 2:
                trackFloaterItemShow((HomeLatestModel) items[1]);
                break;
            default:
                break;
        }
    }

}
