/*
 * Reports pick-promotion analytics through the Tracker singleton, using page "cartpickprom" for
 * the cart pick-prom item and confirm events and page "default" for the default pick-prom events.
 * The class holds no state: each call builds its own extras map and sends one event.
 */
package app.cart.tracking;

import com.alibaba.fastjson.JSONObject;

import yxs.core.Tracker;

import java.util.HashMap;

public class PickPromTracker {

    /**
     * The id parameter is reported under the key "label", not "id".
     */
    public void showCartPickPromPickPromItem(String id, long itemId, int sequen, int moduleSequen) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("label", id);
        extras.put("itemId", itemId);
        extras.put("sequen", sequen);
        extras.put("moduleSequen", moduleSequen);

        Tracker.getInstance().trackEventWithExtras("show_cartpickprom_pickprom_item", "cartpickprom", extras);
    }

    /**
     * Same extras as the show event, but sent through trackToPageEventWithExtras.
     */
    public void clickCartPickPromPickPromItem(String id, long itemId, int sequen, int moduleSequen) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("label", id);
        extras.put("itemId", itemId);
        extras.put("sequen", sequen);
        extras.put("moduleSequen", moduleSequen);

        Tracker.getInstance().trackToPageEventWithExtras("click_cartpickprom_pickprom_item", "cartpickprom", extras);
    }

    public void clickCartPickPromConfirm(String id) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("label", id);

        Tracker.getInstance().trackEventWithExtras("click_cartpickprom_pickprom_comfirm", "cartpickprom", extras);
    }

    /**
     * sequen is reported one higher than passed, so 0 becomes 1. The show and click item events
     * here report sequen unchanged.
     */
    public void clickDefaultPickPromItemPick(long activityId, long itemId, int sequen, JSONObject extra) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("id", activityId);
        extras.put("itemId", itemId);
        extras.put("sequen", sequen + 1);
        extras.put("extra", extra);

        Tracker.getInstance().trackEventWithExtras("click_default_pickprom_itempick", "default", extras);
    }

    public void showDefaultPickPromItem(long activityId, long itemId, int sequen, JSONObject extra) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("id", activityId);
        extras.put("itemId", itemId);
        extras.put("sequen", sequen);
        extras.put("extra", extra);

        Tracker.getInstance().trackEventWithExtras("show_default_pickprom_item", "default", extras);
    }

    public void clickDefaultPickPromTable(long activityId) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("id", activityId);

        Tracker.getInstance().trackEventWithExtras("click_default_pickprom_table", "default", extras);
    }

    public void clickDefaultPickPromConfirm(long activityId) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("id", activityId);

        Tracker.getInstance().trackEventWithExtras("click_default_pickprom_comfirm", "default", extras);
    }

    /**
     * sequen is sent unchanged, and the event goes through trackToPageEventWithExtras.
     */
    public void clickDefaultPickPromItem(long activityId, long itemId, int sequen, JSONObject extra) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("id", activityId);
        extras.put("itemId", itemId);
        extras.put("sequen", sequen);
        extras.put("extra", extra);

        Tracker.getInstance().trackToPageEventWithExtras("click_default_pickprom_item", "default", extras);
    }

    public void clickDefaultPickPromGoToCartPickProm(long activityId) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("id", activityId);

        Tracker.getInstance().trackToPageEventWithExtras("click_default_pickprom_gotocartpickprom", "default", extras);
    }
}
