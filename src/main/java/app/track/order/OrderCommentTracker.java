/*
 * Reports comment-page analytics events under the "ordercomment" category through the EventTracker
 * singleton. Nearly every method is static and stateless. It copies its arguments into a fresh
 * parameter map under fixed keys and passes the map to trackWithParams, trackAsyncWithParams,
 * trackSimple or trackSimpleAsync. The only instance state is the flag that limits the
 * comment-delete exposure to one report per tracker instance. Keys such as "type", "name" and
 * "source" carry different meanings from event to event, so each must be read in the context of
 * its own event.
 */
package app.track.order;

import java.util.HashMap;
import java.util.Map;

import analytics.EventTracker;

public class OrderCommentTracker {

    /**
     * showType is sent under "type", rcmdBoxStatus under "source" and yapStaStr unchanged under
     * "extra". clickTopBanner uses the same mapping, so a show event and its click carry matching
     * fields.
     */
    public static void showTopBanner(int showType, int rcmdBoxStatus, Object yapStaStr) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", showType);
        params.put("source", rcmdBoxStatus);
        params.put("extra", yapStaStr);
        EventTracker.getInstance().trackWithParams("show_ordercomment_topbanner", "ordercomment", params);
    }

    public static void clickTopBanner(int showType, int rcmdBoxStatus, Object yapStaStr) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", showType);
        params.put("source", rcmdBoxStatus);
        params.put("extra", yapStaStr);
        EventTracker.getInstance().trackWithParams("click_ordercomment_topbanner", "ordercomment", params);
    }

    /**
     * An empty map is passed instead of calling trackSimple, so this event goes through the
     * parameterised path with no keys.
     */
    public static void showSubmit() {
        Map<String, Object> params = new HashMap<>();
        EventTracker.getInstance().trackWithParams("show_ordercomment_submit", "ordercomment", params);
    }

    /**
     * Both flags become numeric codes. For example, a failed anonymous submit sends status 2 and
     * type 2.
     */
    public static void clickSubmit(boolean isSuccess, boolean isAnonymous) {
        Map<String, Object> params = new HashMap<>();
        params.put("status", isSuccess ? 1 : 2); // 1成功/2失败
        params.put("type", isAnonymous ? 2 : 1); // 1非匿名/2匿名
        EventTracker.getInstance().trackWithParams("click_ordercomment_submit", "ordercomment", params);
    }

    public static void showTag(String commentTag) {
        Map<String, Object> params = new HashMap<>();
        params.put("name", commentTag);
        EventTracker.getInstance().trackWithParams("show_ordercomment_tag", "ordercomment", params);
    }

    public static void clickTag(String commentTag) {
        Map<String, Object> params = new HashMap<>();
        params.put("name", commentTag);
        EventTracker.getInstance().trackWithParams("click_ordercomment_tag", "ordercomment", params);
    }

    public static void showReplyComment(long itemId, String comment) {
        Map<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("name", comment);
        EventTracker.getInstance().trackWithParams("show_ordercomment_replycomment", "ordercomment", params);
    }

    /**
     * The position is sent under "type" rather than "sequen", and the reply text goes under
     * "name". showReplyComment sends no position at all.
     */
    public static void clickReplyComment(long itemId, int sequence, String comment) {
        Map<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("type", sequence);
        params.put("name", comment);
        EventTracker.getInstance().trackWithParams("click_ordercomment_replycomment", "ordercomment", params);
    }

    /**
     * The int flag is sent unchanged as "type". This exposure uses trackWithParams, while its
     * click counterpart uses trackAsyncWithParams.
     */
    public static void showProductSharing(int isChecked) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", isChecked);
        EventTracker.getInstance().trackWithParams("show_ordercomment_productsharing", "ordercomment", params);
    }

    public static void clickProductSharing(int isChecked) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", isChecked);
        EventTracker.getInstance().trackAsyncWithParams("click_ordercomment_productsharing", "ordercomment", params);
    }

    /**
     * The search id is sent under "label". The close and confirm clicks use the same key, and only
     * the confirm click goes through trackAsyncWithParams.
     */
    public static void showPartnerDialog(String searchId) {
        Map<String, Object> params = new HashMap<>();
        params.put("label", searchId);
        EventTracker.getInstance().trackWithParams("show_ordercomment_partnerdialog", "ordercomment", params);
    }

    public static void clickPartnerDialogClose(String searchId) {
        Map<String, Object> params = new HashMap<>();
        params.put("label", searchId);
        EventTracker.getInstance().trackWithParams("click_ordercomment_partnerdialog_close", "ordercomment", params);
    }

    public static void clickPartnerDialogConfirm(String searchId) {
        Map<String, Object> params = new HashMap<>();
        params.put("label", searchId);
        EventTracker.getInstance().trackAsyncWithParams("click_ordercomment_partnerdialog_comfirm", "ordercomment", params);
    }

    /**
     * The exposure carries no parameters, while each aftersales click sends the item id.
     */
    public static void showAftersales() {
        EventTracker.getInstance().trackSimple("show_ordercomment_aftersales", "ordercomment");
    }

    public static void clickAftersales(long itemId) {
        Map<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        EventTracker.getInstance().trackWithParams("click_ordercomment_aftersales", "ordercomment", params);
    }

    public static void clickAftersalesComment(long itemId) {
        Map<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        EventTracker.getInstance().trackWithParams("click_ordercomment_aftersales_comment", "ordercomment", params);
    }

    public static void clickAftersalesRecord(long itemId) {
        Map<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        EventTracker.getInstance().trackWithParams("click_ordercomment_aftersales_record", "ordercomment", params);
    }

    public static void showGuidance() {
        EventTracker.getInstance().trackSimple("show_ordercomment_guidance", "ordercomment");
    }

    public static void clickGuidance() {
        EventTracker.getInstance().trackSimple("click_ordercomment_guidance", "ordercomment");
    }

    /**
     * Set by the first showCommentDelete call and never cleared in this class, so later calls on
     * the same instance report nothing. clickCommentDelete is static and reports every click.
     */
    public boolean mIsCommentDeleteShown = false;
    public void showCommentDelete() {
        if (mIsCommentDeleteShown) {
            return;
        }

        mIsCommentDeleteShown = true;
        EventTracker.getInstance().trackSimple("show_ordercomment_commentdelete", "ordercomment");
    }

    public static void clickCommentDelete() {
        EventTracker.getInstance().trackSimple("click_ordercomment_commentdelete", "ordercomment");
    }

    public static void showDeliveryComment(long packageId) {
        Map<String, Object> params = new HashMap<>();
        params.put("packageId", packageId);
        EventTracker.getInstance().trackWithParams("show_ordercomment_deliverycomment", "ordercomment", params);
    }

    /**
     * The rating is sent under "count" alongside the package id.
     */
    public static void clickDeliveryComment(int rate, long packageId) {
        Map<String, Object> params = new HashMap<>();
        params.put("count", rate);
        params.put("packageId", packageId);
        EventTracker.getInstance().trackWithParams("click_ordercomment_deliverycomment", "ordercomment", params);
    }

    /**
     * Both delivery-feedback methods pass an empty map to trackWithParams instead of using
     * trackSimple.
     */
    public static void showDeliveryFeedback() {
        Map<String, Object> params = new HashMap<>();
        EventTracker.getInstance().trackWithParams("show_ordercomment_deliveryfeedback", "ordercomment", params);
    }

    public static void clickDeliveryFeedback() {
        Map<String, Object> params = new HashMap<>();
        EventTracker.getInstance().trackWithParams("click_ordercomment_deliveryfeedback", "ordercomment", params);
    }

    /**
     * The two upload clicks are the only events in this class sent through trackSimpleAsync.
     */
    public static void clickUploadPic() {
        EventTracker.getInstance().trackSimpleAsync("click_ordercomment_upload_pic", "ordercomment");
    }

    public static void clickUploadVideo() {
        EventTracker.getInstance().trackSimpleAsync("click_ordercomment_upload_video", "ordercomment");
    }
}
