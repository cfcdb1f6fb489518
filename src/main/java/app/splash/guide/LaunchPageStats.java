/*
 * Builds analytics event maps for the launch page and novice guide screens and sends each one
 * through the shared Tracker instance, always under the launchpage page name. Every method makes a
 * fresh map, so calls share no state. The guide methods tag a new user with userType 1 and anyone
 * else with 2. The click and show methods for age, gender and interest differ only in event name.
 */
package app.splash.guide;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import yxs.core.Tracker;

import java.util.HashMap;

public class LaunchPageStats {

    /**
     * Reports a launch page click. The extra object goes into the map by reference, so the
     * position added to it below also appears in the reported extra.
     */
    public static void reportLaunchPageClick(String suffix, String url, com.alibaba.fastjson.JSONObject extra, int type, int pos) {
        HashMap<String, Object> map = new HashMap();
        map.put("path", suffix);
        map.put("url", url);
        // A null extra is reported as an empty string and then gets no position.
        map.put("extra", extra == null ? "" : extra);
        map.put("type", type);
        if (extra != null) {
            // This writes into the caller's JSON object, so the caller sees the sequen key too; a
            // repeated call overwrites it.
            extra.put("sequen",pos);//索引
        }
        // With a null or empty URL the click is sent as a plain event; otherwise the URL is passed
        // as the target page.
        if (TextUtils.isEmpty(url)) {
            Tracker.getInstance().trackEventWithExtras("click_launchpage", "launchpage", map);
        } else {
            Tracker.getInstance().trackToPageEventWithTarget("click_launchpage", "launchpage", map, url);
        }
    }

    public static void reportCheckDetailClick(String detail) {
        HashMap<String, Object> map = new HashMap();
        map.put("url", detail);
        Tracker.getInstance().trackToPageEventWithExtras("click_launchpage_checkdetail", "launchpage", map);
    }

    public static void reportNoviceGuideClick(boolean isNew) {
        HashMap<String, Object> map = new HashMap();
        // New users are tagged 1 and everyone else 2; the same rule holds in every guide event
        // below.
        map.put("userType", isNew ? 1 : 2);
        Tracker.getInstance().trackEventWithExtras("click_launchpage_noviceguide", "launchpage", map);
    }

    public static void reportNoviceGuideAgeClick(boolean isNew, String desc) {
        HashMap<String, Object> map = new HashMap();
        map.put("userType", isNew ? 1 : 2);
        map.put("label", desc);
        Tracker.getInstance().trackEventWithExtras("click_launchpage_noviceguideage", "launchpage", map);
    }

    public static void reportNoviceGuideGenderClick(boolean isNew, String desc) {
        HashMap<String, Object> map = new HashMap();
        map.put("userType", isNew ? 1 : 2);
        map.put("label", desc);
        Tracker.getInstance().trackEventWithExtras("click_launchpage_noviceguidegender", "launchpage", map);
    }

    public static void reportNoviceGuideInterestClick(boolean isNew, String desc) {
        HashMap<String, Object> map = new HashMap();
        map.put("userType", isNew ? 1 : 2);
        map.put("label", desc);
        Tracker.getInstance().trackEventWithExtras("click_launchpage_noviceguideinsterest", "launchpage", map);
    }

    public static void reportNoviceGuideSkipClick(boolean isNew, int type) {
        HashMap<String, Object> map = new HashMap();
        map.put("userType", isNew ? 1 : 2);
        map.put("type", type);
        Tracker.getInstance().trackEventWithExtras("click_launchpage_noviceguideskip", "launchpage", map);
    }

    public static void reportSkipClick(int type) {
        HashMap<String, Object> map = new HashMap();
        map.put("type", type);
        Tracker.getInstance().trackEventWithExtras("click_launchpage_skip", "launchpage", map);
    }

    /**
     * Unlike the click report, the position goes straight into the map rather than into logInfo,
     * and logInfo is not modified.
     */
    public static void reportLaunchPageShow(JSONObject logInfo, String uri, String event, int type, int pos) {
        HashMap<String, Object> map = new HashMap();
        map.put("extra", logInfo == null ? "" : logInfo);
        // The uri argument is sent as schemeUrl, while the event argument goes under the url key.
        map.put("schemeUrl", uri);
        map.put("url", event);
        map.put("type", type);
        map.put("sequen",pos);//索引
        Tracker.getInstance().trackEventWithExtras("show_launchpage", "launchpage", map);
    }

    public static void reportNoviceGuideAgeShow(boolean isNew, String desc) {
        HashMap<String, Object> map = new HashMap();
        map.put("userType", isNew ? 1 : 2);
        map.put("label", desc);
        Tracker.getInstance().trackEventWithExtras("show_launchpage_noviceguideage", "launchpage", map);
    }

    public static void reportNoviceGuideGenderShow(boolean isNew, String desc) {
        HashMap<String, Object> map = new HashMap();
        map.put("userType", isNew ? 1 : 2);
        map.put("label", desc);
        Tracker.getInstance().trackEventWithExtras("show_launchpage_noviceguidegender", "launchpage", map);
    }

    public static void reportNoviceGuideInterestShow(boolean isNew, String desc) {
        HashMap<String, Object> map = new HashMap();
        map.put("userType", isNew ? 1 : 2);
        map.put("label", desc);
        Tracker.getInstance().trackEventWithExtras("show_launchpage_noviceguideinsterest", "launchpage", map);
    }
}
