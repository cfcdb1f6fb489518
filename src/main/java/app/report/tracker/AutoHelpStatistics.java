/*
 * Forwards the support-chat library's auto-help statistics callbacks to the app Tracker. The
 * listener matches four event names that carry exactly three parameters and casts those
 * parameters. It then calls one of four methods, and each method packs the values into a map and
 * reports a lowercase event under the "autohelp" category.
 */
package app.report.tracker;

import com.qiyukf.unicorn.api.OnStatisticListener;

import yxs.core.Tracker;

import java.util.HashMap;

public class AutoHelpStatistics {
    /**
     * 七鱼统计
     */
    public static OnStatisticListener statisticListener = (eventName, params) -> {
        if (eventName.equals("show_autohelp_QF") && params.length == 3) {
            trackQfShow((String) params[0], (String) params[1], (String) params[2]);
        } else if (eventName.equals("click_autohelp_QF") && params.length == 3) {
            trackQfClick((String) params[0], (String) params[1], (String) params[2]);
        } else if (eventName.equals("show_autohelp_FAQ") && params.length == 3) {
            trackFaqShow((String) params[0], (int) params[1], (String) params[2]);
        } else if (eventName.equals("click_autohelp_FAQ") && params.length == 3) {
            trackFaqClick((String) params[0], (int) params[1], (String) params[2]);
        }
    };

    /**
     * The FAQ methods store id, type and name under their own keys. The QF methods instead put the
     * question under "label" and the answer under "name".
     */
    public static void trackFaqClick(String id, int type, String name) {
        HashMap extraMap = new HashMap();
        extraMap.put("id", id);
        extraMap.put("type", type);
        extraMap.put("name", name);
        Tracker.getInstance().trackEventWithExtras("click_autohelp_faq", "autohelp", extraMap);
    }

    public static void trackQfClick(String fmessageId, String question, String answer) {
        HashMap extraMap = new HashMap();
        extraMap.put("fmessageId", fmessageId);
        extraMap.put("label", question);
        extraMap.put("name", answer);
        Tracker.getInstance().trackEventWithExtras("click_autohelp_qf", "autohelp", extraMap);
    }

    public static void trackFaqShow(String id, int type, String name) {
        HashMap extraMap = new HashMap();
        extraMap.put("id", id);
        extraMap.put("type", type);
        extraMap.put("name", name);
        Tracker.getInstance().trackEventWithExtras("show_autohelp_faq", "autohelp", extraMap);
    }

    public static void trackQfShow(String fmessageId, String question, String answer) {
        HashMap extraMap = new HashMap();
        extraMap.put("fmessageId", fmessageId);
        extraMap.put("label", question);
        extraMap.put("name", answer);
        Tracker.getInstance().trackEventWithExtras("show_autohelp_qf", "autohelp", extraMap);
    }
}
