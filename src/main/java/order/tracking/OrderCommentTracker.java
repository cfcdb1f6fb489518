/*
 * Sends analytics events for the order comment page through the shared Tracker singleton, most of
 * them with a small map of extras. Every static method reports on every call. The only stateful
 * event is the delete-option exposure, which each instance reports at most once. No method resets
 * that flag, so the page needs a new tracker before it can report again.
 */
package order.tracking;

import java.util.HashMap;
import java.util.Map;

import yxs.core.Tracker;

public class OrderCommentTracker {
    public boolean commentDeleteShown;

    public OrderCommentTracker() {
        this.commentDeleteShown = false;
    }

    /**
     * The SKU id is sent under the key itemId, as in the two aftersales methods below.
     */
    public static void clickAftersales(final long skuId) {
        final Map<String, Object> it = new HashMap<>();
        it.put("itemId", skuId);
        Tracker.getInstance().trackEventWithExtras("click_ordercomment_aftersales", "ordercomment", it);
    }

    public static void clickAftersalesComment(final long skuId) {
        final Map<String, Object> it = new HashMap<>();
        it.put("itemId", skuId);
        Tracker.getInstance().trackEventWithExtras("click_ordercomment_aftersales_comment", "ordercomment", it);
    }

    public static void clickAftersalesRecord(final long skuId) {
        final Map<String, Object> it = new HashMap<>();
        it.put("itemId", skuId);
        Tracker.getInstance().trackEventWithExtras("click_ordercomment_aftersales_record", "ordercomment", it);
    }

    public static void clickCommentDelete() {
        Tracker.getInstance().trackEvent("click_ordercomment_commentdelete", "ordercomment");
    }

    /**
     * The label is passed through as given, with no null check.
     */
    public static void clickPartnerDialogClose(final String label) {
        final Map<String, Object> it = new HashMap<>();
        it.put("label", label);
        Tracker.getInstance().trackEventWithExtras("click_ordercomment_partnerdialog_close", "ordercomment", it);
    }

    /**
     * Unlike the close event, this goes through the to-page variant.
     */
    public static void clickPartnerDialogConfirm(final String label) {
        final Map<String, Object> it = new HashMap<>();
        it.put("label", label);
        Tracker.getInstance().trackToPageEventWithExtras("click_ordercomment_partnerdialog_comfirm", "ordercomment", it);
    }

    /**
     * packageSize is reported under the key type and commentDesc under name.
     */
    public static void clickReplyComment(final long itemId, final int packageSize, final String commentDesc) {
        final Map<String, Object> it = new HashMap<>();
        it.put("itemId", itemId);
        it.put("type", packageSize);
        it.put("name", commentDesc);
        Tracker.getInstance().trackEventWithExtras("click_ordercomment_replycomment", "ordercomment", it);
    }

    /**
     * The two flags map in opposite directions: statusFlag true gives status 1 and false gives 2,
     * while typeFlag true gives type 2 and false gives 1.
     */
    public static void clickSubmit(final boolean statusFlag, final boolean typeFlag) {
        final Map<String, Object> it = new HashMap<>();
        it.put("status", statusFlag ? 1 : 2);
        it.put("type", typeFlag ? 2 : 1);
        Tracker.getInstance().trackEventWithExtras("click_ordercomment_submit", "ordercomment", it);
    }

    /**
     * The upload events use the to-page variant and carry no extras.
     */
    public static void clickUploadPic() {
        Tracker.getInstance().trackToPageEvent("click_ordercomment_upload_pic", "ordercomment");
    }

    public static void clickUploadVideo() {
        Tracker.getInstance().trackToPageEvent("click_ordercomment_upload_video", "ordercomment");
    }

    public static void showAftersales() {
        Tracker.getInstance().trackEvent("show_ordercomment_aftersales", "ordercomment");
    }

    /**
     * Pairs with the dialog close and confirm clicks above, which send the same label key.
     */
    public static void showPartnerDialog(final String label) {
        final Map<String, Object> it = new HashMap<>();
        it.put("label", label);
        Tracker.getInstance().trackEventWithExtras("show_ordercomment_partnerdialog", "ordercomment", it);
    }

    public static void showReplyComment(final long itemId, final String commentDesc) {
        final Map<String, Object> it = new HashMap<>();
        it.put("itemId", itemId);
        it.put("name", commentDesc);
        Tracker.getInstance().trackEventWithExtras("show_ordercomment_replycomment", "ordercomment", it);
    }

    /**
     * Once per instance: later calls return early because nothing clears commentDeleteShown.
     */
    public void showCommentDelete() {
        if (this.commentDeleteShown) {
            return;
        }
        this.commentDeleteShown = true;
        Tracker.getInstance().trackEvent("show_ordercomment_commentdelete", "ordercomment");
    }
}
