/*
 * Sends recognition-page tracking events through the shared Tracker instance, each under the
 * category "recognition". Click methods use trackToPageEventWithExtras and show methods use
 * trackEventWithExtras, with matching extras for each click and show pair. viewRecognition is the
 * only method that sends no extras.
 */
package app.recognition;

import com.alibaba.fastjson.JSONObject;

import yxs.core.Tracker;

import java.util.HashMap;

public class RecognitionStats {

    public static void clickContentCol(int sequen, String spmId) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("sequen", sequen);
        // The spmId argument is stored under the key "name", not under a key of its own name.
        extras.put("name", spmId);
        Tracker.getInstance().trackToPageEventWithExtras("click_recognition_contentcol","recognition",extras);
    }

    public static void clickRecommendContent(String itemId, int sequen, int type, JSONObject extra) {
        HashMap<String, Object> extras = new HashMap<>();
        // The itemId argument goes under "topicId". The extra JSON object is placed in the map as
        // a single nested value.
        extras.put("topicId", itemId);
        extras.put("sequen", sequen);
        extras.put("type", type);
        extras.put("extra", extra);
        Tracker.getInstance().trackToPageEventWithExtras("click_recognition_recommendcontent","recognition",extras);
    }

    public static void clickContentToBuy(String contentId, int sequen) {
        HashMap<String, Object> extras = new HashMap<>();
        // Here contentId is reported under "itemId".
        extras.put("itemId", contentId);
        extras.put("sequen", sequen);
        Tracker.getInstance().trackToPageEventWithExtras("click_recognition_contenttobuy","recognition",extras);
    }

    public static void viewRecognition() {
        // This uses the flag-based call with null extras, passing true and false as given.
        Tracker.getInstance().trackEventFlags("view_recognition","recognition",null,true,false);
    }


    public static void showContentCol(int sequen, String spmId) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("sequen", sequen);
        extras.put("name", spmId);
        Tracker.getInstance().trackEventWithExtras("show_recognition_contentcol","recognition",extras);
    }

    /**
     * The keys match clickRecommendContent, so show and click records for the same content line
     * up.
     */
    public static void showRecommendContent(String itemId, int sequen, int type, JSONObject extra) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("topicId", itemId);
        extras.put("sequen", sequen);
        extras.put("type", type);
        extras.put("extra", extra);
        Tracker.getInstance().trackEventWithExtras("show_recognition_recommendcontent","recognition",extras);
    }
}
