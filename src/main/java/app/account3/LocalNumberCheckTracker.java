/*
 * Static helpers that report events of the local number check page to the shared EventTracker, all
 * under the same page name; two send no parameters and two attach the caller's integer label.
 */
package app.account3;

import java.util.HashMap;

import analytics.EventTracker;

public class LocalNumberCheckTracker {

    public static void trackViewShown() {
        EventTracker.getInstance().trackWithParams("view_localnumbercheck", "localnumbercheck", null);
    }

    public static void trackSubmitClick() {
        EventTracker.getInstance().trackWithParams("click_localnumbercheck_submit", "localnumbercheck", null);
    }

    public static void trackSpecialResultShow(int label) {
        HashMap<String, Object> params = new HashMap<>();
        // The label goes in as a boxed int under the key "label", with its meaning set by the
        // caller.
        params.put("label", label);
        EventTracker.getInstance().trackWithParams("special_localnumbercheck_result", "localnumbercheck", params);
    }

    public static void trackSecurityMobileClick(int label) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("label", label);
        EventTracker.getInstance().trackWithParams("click_security_mobile", "localnumbercheck", params);
    }
}
