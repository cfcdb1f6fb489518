/*
 * Builds analytics events for the pick-promotion module and sends each one through the
 * EventTracker singleton. The class holds no state; each method fills a fresh HashMap and fires
 * one event. Events named click_cartpickprom or show_cartpickprom go under page "cartpickprom",
 * while the click_default and show_default ones go under "default".
 */
package cart.tracking;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import analytics.EventTracker;

public class PickPromTracker {


    /**
     * Sends the same four keys as showPickPromItem: label, recallId as itemId, the item's position
     * as sequen, and the id argument as moduleSequen; only the click uses the async call.
     */
    public void clickPickPromItem(String name, long recallId, int sequen, int id) {
        Map<String, Object> param = new HashMap<>();
        param.put("label", name);
        param.put("itemId", recallId);
        param.put("sequen", sequen);
        param.put("moduleSequen", id);
        EventTracker.getInstance().trackAsyncWithParams("click_cartpickprom_pickprom_item", "cartpickprom", param);
    }

    public void clickPickPromConfirm(String name) {
        Map<String, Object> param = new HashMap<>();
        param.put("label", name);
        EventTracker.getInstance().trackWithParams("click_cartpickprom_pickprom_comfirm", "cartpickprom", param);
    }

    /**
     * The JSONObject is passed through under extra, and the second argument is sent as itemId.
     */
    public void clickPickPromAddCart(long id, long type, int sequen, JSONObject param) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("itemId", type);
        params.put("sequen", sequen);
        params.put("extra", param);
        EventTracker.getInstance().trackWithParams("click_cartpickprom_addcart", "cartpickprom", params);
    }

    public void clickPickPromAddItem(long promId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", promId);
        EventTracker.getInstance().trackAsyncWithParams("click_cartpickprom_additem", "cartpickprom", params);
    }

    /**
     * Same key layout as showDefaultPickPromItem, but sent with the async call.
     */
    public void clickDefaultPickPromItem(long id, long itemId, int sequen, JSONObject param) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("itemId", itemId);
        params.put("sequen", sequen);
        params.put("extra", param);
        EventTracker.getInstance().trackAsyncWithParams("click_default_pickprom_item", "default", params);
    }

    public void clickDefaultPickPromTable(long itemId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", itemId);
        EventTracker.getInstance().trackWithParams("click_default_pickprom_table", "default", params);
    }

    public void showPickPromItem(String name, long recallId, int sequen, int id) {
        Map<String, Object> param = new HashMap<>();
        param.put("label", name);
        param.put("itemId", recallId);
        param.put("sequen", sequen);
        param.put("moduleSequen", id);
        EventTracker.getInstance().trackWithParams("show_cartpickprom_pickprom_item", "cartpickprom", param);
    }

    /**
     * Exposure event sent with the async call, unlike the other show methods here.
     */
    public void showPickPromAddItem(long promId) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", promId);
        EventTracker.getInstance().trackAsyncWithParams("show_cartpickprom_additem", "cartpickprom", param);
    }


    public void showDefaultPickPromItem(long promId, long itemId, int sequen, JSONObject param) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", promId);
        params.put("itemId", itemId);
        params.put("sequen", sequen);
        params.put("extra", param);
        EventTracker.getInstance().trackWithParams("show_default_pickprom_item", "default", params);
    }
}
