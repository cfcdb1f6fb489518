/*
 * Reports local number check events to Tracker, each under the localnumbercheck page name: a view,
 * a result, a security-mobile click and a submit.
 */
package app.verify.alibaba;

import yxs.core.Tracker;

import java.util.HashMap;

public class LocalNumberTracker {

    private static final String PAGE_NAME = "localnumbercheck";

    public static void reportView() {
        Tracker.getInstance().trackEventWithExtras("view_localnumbercheck", PAGE_NAME, null);
    }

    public static void reportResult(int  result) {
        // The numeric outcome travels as the label extra, and reportSecurityClick uses the same
        // key for its value.
        HashMap<String, Object> tmps = new HashMap<>();
        tmps.put("label", result);

        Tracker.getInstance().trackEventWithExtras("special_localnumbercheck_result", PAGE_NAME, tmps);
    }

    public static void reportSecurityClick(int label) {
        HashMap<String, Object> tmps = new HashMap<>();
        tmps.put("label", label);
        Tracker.getInstance().trackEventWithExtras("click_security_mobile", PAGE_NAME, tmps);
    }

    public static void reportSubmit() {
        Tracker.getInstance().trackEventWithExtras("click_localnumbercheck_submit", PAGE_NAME, null);
    }
}
