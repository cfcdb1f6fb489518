/*
 * Sends index page tracking events that carry a userType extra, 1 when the user session is ready
 * and 0 otherwise. Click events go through trackToPageEventWithExtras and show events through
 * trackEventWithExtras, both under the page name index.
 */
package app.home.navigation;

import app.prefs.accessors.UserSession2;

import yxs.core.Tracker;

import java.util.HashMap;

public final class IndexTracker {

    public static void trackClickEvent(String eventName, HashMap<String, Object> extras) {
        final Tracker tracker = Tracker.getInstance();
        tracker.trackToPageEventWithExtras(eventName, "index", extras);
    }

    public static void trackShowEvent(String eventName, HashMap<String, Object> extras) {
        final Tracker tracker = Tracker.getInstance();
        tracker.trackEventWithExtras(eventName, "index", extras);
    }

    private static int getUserType() {
        return UserSession2.isSessionReady() ? 1 : 0;
    }

    /**
     * type is 1 when the user is already signed in and 0 otherwise.
     */
    public static void trackSignInClick(boolean isSigned) {
        // Capacity 1 is only an initial size; the map grows to hold both entries.
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("userType", getUserType());
        map.put("type", isSigned ? 1 : 0);
        trackClickEvent("click_index_signinnew", map);
    }

    public static void trackLogoClick() {
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("userType", getUserType());
        trackClickEvent("click_index_logo", map);
    }

    public static void trackShowSignIn(boolean isSigned) {
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("userType", getUserType());
        map.put("type", isSigned ? 1 : 0);
        trackShowEvent("show_index_signinnew", map);
    }

    public static void trackShowLogo() {
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("userType", getUserType());
        trackShowEvent("show_index_logo", map);
    }
}
