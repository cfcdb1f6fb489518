/*
 * Static helpers that report recognition-page events through the EventTracker singleton, each
 * packing its arguments into a new HashMap under fixed keys with the module name recognition.
 * Click events go through trackAsyncWithParams and show events through trackWithParams. The page
 * view uses trackWithFlags with no parameter map.
 */
package recognition.track;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

import analytics.EventTracker;

public class RecognitionTracker {
    /**
     * The extra JSONObject goes into the map as the object itself, not converted to a string.
     */
    public static void trackRecommendClick(String topicId, int sequen,int type,JSONObject extra) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("topicId", topicId);
        params.put("sequen", sequen);
        params.put("type", type);
        params.put("extra", extra);
        EventTracker.getInstance().trackAsyncWithParams("click_recognition_recommendcontent", "recognition", params);
    }

    public static void trackContentColClick(int sequen, String name) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sequen", sequen);
        params.put("name", name);
        EventTracker.getInstance().trackAsyncWithParams("click_recognition_contentcol", "recognition", params);
    }

    public static void trackToBuyClick(String itemId, int sequen) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("sequen", sequen);
        EventTracker.getInstance().trackAsyncWithParams("click_recognition_contenttobuy", "recognition", params);
    }

    /**
     * Unlike the other events, the keys here are renamed: componentType goes out as type and
     * componentSource as source.
     */
    public static void trackIndependenceShow(int componentType, int componentSource) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", componentType);
        params.put("source", componentSource);
        EventTracker.getInstance().trackWithParams("special_recognition_independence", "recognition", params);
    }

    /**
     * Carries the same four keys as trackRecommendClick, so click and show records of recommended
     * content line up.
     */
    public static void trackRecommendShow(String topicId, int sequen, int type, JSONObject extra) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("topicId", topicId);
        params.put("sequen", sequen);
        params.put("type", type);
        params.put("extra", extra);
        EventTracker.getInstance().trackWithParams("show_recognition_recommendcontent", "recognition", params);
    }

    public static void trackViewShow(boolean isLogin) {
        // Passes null params along with isLogin and a fixed false flag; what the flags mean is
        // decided inside EventTracker.
        EventTracker.getInstance().trackWithFlags("view_recognition", "recognition", null, isLogin, false);
    }

    public static void trackContentColShow(int sequen, String name) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sequen", sequen);
        params.put("name", name);
        EventTracker.getInstance().trackWithParams("show_recognition_contentcol", "recognition", params);
    }
}
