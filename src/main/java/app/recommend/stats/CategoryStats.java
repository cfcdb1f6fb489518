/*
 * Sends one tracking event for the second-level category page, carrying the given vector count
 * under the extra key sequen.
 */
package app.recommend.stats;

import yxs.core.Tracker;

import java.util.HashMap;

public class CategoryStats {


    public static void reportVectorCount(int count) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("sequen", count);
        Tracker.getInstance().trackEventWithExtras("special_catelev2_vectorcount", "catelev2", extras);
    }
}
