/*
 * Sends analytics events for the comment screens to EventTracker, each under the "comments"
 * category. The static methods take ids or positions, pack them into a fresh HashMap and fire one
 * named event, some through trackWithParams and some through trackAsyncWithParams. The instance
 * side keeps a single flag, orderShown, so the old-order-comment show event goes out at most once
 * per instance. It also routes dispatchEvent calls: "onClick" passes the view id to handleClickId,
 * and "event_refresh" goes to showOldOrderComment.
 */
package app.comment;

import android.view.View;

import analytics.EventTracker;

import com.netease.yanxuan.R;

import java.util.HashMap;

public class CommentTracker {
    /**
     * Only showOldOrderComment sets this, and nothing in this class clears it. It is public, so an
     * owner can reset it to false to allow one more show event.
     */
    public boolean orderShown = false;

    /**
     * Event names other than the two cases fall through the switch and do nothing, and obj is
     * ignored. The view is dereferenced only for "onClick".
     */
    public void dispatchEvent(String event, View view, Object... obj) {
        switch (event) {
            case "onClick":
                handleClickId(view.getId());
                break;
            case "event_refresh":
                showOldOrderComment();
                break;
        }
    }

    /**
     * The zone id is sent under the key "itemId". The photo, video, folding and show-folding
     * methods use the same key.
     */
    public static void clickCommentPhoto(long zoneId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", zoneId);
        EventTracker.getInstance().trackWithParams("click_comments_photo", "comments", params);
    }

    public static void clickCommentVideo(long zoneId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", zoneId);
        EventTracker.getInstance().trackWithParams("click_comments_video", "comments", params);
    }

    public static void clickCommentLike(long itemId, long commentId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("id", commentId);
        EventTracker.getInstance().trackWithParams("click_comments_like", "comments", params);
    }

    public static void clickBigPictureLike(long itemId, long commentId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("id", commentId);
        EventTracker.getInstance().trackWithParams("click_comments_bigpicturelike", "comments", params);
    }

    public static void clickCommentFolding(long zoneId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", zoneId);
        EventTracker.getInstance().trackWithParams("click_comments_foldingcomment", "comments", params);
    }

    /**
     * This one uses the async call, unlike the photo, video and like clicks. The url is put in as
     * given, so a null url stays in the map as a null value.
     */
    public static void clickCommentYxlook(long zoneId, String url) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", zoneId);
        params.put("url", url);
        EventTracker.getInstance().trackAsyncWithParams("click_comment_yxlook", "comments", params);
    }

    /**
     * Sends asynchronously, while showCommentReport below sends the same pair of values
     * synchronously.
     */
    public static void clickCommentReport(int sequen, long itemId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sequen", sequen);
        params.put("itemId", itemId);
        EventTracker.getInstance().trackAsyncWithParams("click_comments_report", "comments", params);
    }

    public static void showCommentFolding(long zoneId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", zoneId);
        EventTracker.getInstance().trackWithParams("show_comments_foldingcomment", "comments", params);
    }

    /**
     * zonId goes under "itemId" and goodsId under "id". The next method uses the reverse mapping
     * for its two ids, so the keys must be checked per method.
     */
    public static void showCommentNum(int sequen, long zonId, long goodsId, int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sequen", sequen);
        params.put("itemId", zonId);
        params.put("id", goodsId);
        params.put("type", type);
        EventTracker.getInstance().trackWithParams("show_comments_commentnum", "comments", params);
    }

    /**
     * The image index is sent under "type" and is not shifted, so index 0 reports 0.
     */
    public static void showCommentImageError(String url, long zoneId, long goodsId, int index) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("url", url);
        params.put("id", zoneId);
        params.put("itemId", goodsId);
        params.put("type", index);
        EventTracker.getInstance().trackWithParams("show_comments_imageerr", "comments", params);
    }

    /**
     * The string commentId is sent under the key "name", not "id".
     */
    public static void showReplyComment(long zoneId, String commentId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", zoneId);
        params.put("name", commentId);
        EventTracker.getInstance().trackWithParams("show_comments_replycomment", "comments", params);
    }

    public static void showCommentReport(int sequen, long itemId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sequen", sequen);
        params.put("itemId", itemId);
        EventTracker.getInstance().trackWithParams("show_comments_report", "comments", params);
    }

    /**
     * The first call flips orderShown and sends the event. Later calls return here until
     * orderShown is set back to false.
     */
    public void showOldOrderComment() {
        if (orderShown) {
            return;
        }
        orderShown = true;
        EventTracker.getInstance().trackSimple("show_comments_oldordercomment", "comments");
    }

    /**
     * Only R.id.click_zone maps to an event, and any other view id is ignored. The method is
     * final, so subclasses cannot remap click ids.
     */
    public final void handleClickId(int id) {
        if (id == R.id.click_zone) {
            clickOldOrderComment();
        }
    }

    /**
     * Sent without dedup, so each click produces one asynchronous event.
     */
    public void clickOldOrderComment() {
        EventTracker.getInstance().trackSimpleAsync("click_comments_oldordercomment", "comments");
    }
}
