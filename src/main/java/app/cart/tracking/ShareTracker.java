/*
 * Reports share-list analytics. The QR-code and command-code clicks go through
 * StatEvents.reportShare with fixed arguments that differ only in the channel name; the other two
 * events go straight to Tracker with no extras.
 */
package app.cart.tracking;

import app.statistics.StatEvents;

import yxs.core.Tracker;

public class ShareTracker {

    public static void clickShareQrCode() {
        StatEvents.reportShare(13, "sharelist", "QR_CODE", 0L, 0L, "", false);
    }

    public static void clickShareCommandCode() {
        StatEvents.reportShare(13, "sharelist", "COMMAND_CODE", 0L, 0L, "", false);
    }

    public static void clickShareListShare() {
        Tracker.getInstance().trackEvent("click_sharelist_share", "sharelist");
    }

    public static void viewShareList() {
        Tracker.getInstance().trackEvent("view_sharelist", "sharelist");
    }
}
