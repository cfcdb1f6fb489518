/*
 * Sends the category second-level vector count event, putting sequence under the "sequen" key of
 * its parameter map.
 */
package category4;

import java.util.HashMap;

import analytics.EventTracker;

/**
 * 记录类目页面相关统计
 */
public class CategoryStats {

    public static void reportVectorCount(int sequence) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sequen", sequence);
        EventTracker.getInstance().trackWithParams("special_catelev2_vectorcount", "catelev2", params);
    }
}
