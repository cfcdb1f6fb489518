/*
 * Reports share actions for the share list. The two code-share methods go through
 * TrackEvents.sendShareEvent with fixed arguments that differ only in share type, while the list
 * click and view use EventTracker's simple call.
 */
package cart.tracking;

import analytics.EventTracker;
import app.track.TrackEvents;

public class ShareTracker {
    public static void shareCommandCode() {
        TrackEvents.sendShareEvent(13, "sharelist", "COMMAND_CODE",
                0L, 0L, "", false);
    }

    public static void shareQrCode() {
        TrackEvents.sendShareEvent(13, "sharelist", "QR_CODE",
                0L, 0L, "", false);
    }

    public static void clickShareList() {
        EventTracker.getInstance().trackSimple("click_sharelist_share", "sharelist");
    }

    public static void showShareList() {
        EventTracker.getInstance().trackSimple("view_sharelist", "sharelist");
    }
}
