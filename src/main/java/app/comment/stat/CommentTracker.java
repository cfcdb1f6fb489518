/*
 * Sends comment-page analytics through the shared Tracker. Each static method builds a new extras
 * map from the item id, comment id, list position, URL or tag it is given, and logs one event
 * under the "comments" page. An instance also remembers whether the old-order entry exposure was
 * already logged, so that event goes out at most once until reset. dispatchEvent turns view clicks
 * and refresh events into the old-order click and exposure events.
 */
package app.comment.stat;

import android.view.View;

import com.netease.yanxuan.R;

import yxs.core.Tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * 评论页埋点类
 */
public class CommentTracker {

    /**
     * 点击大图点赞
     *
     * @param itemId 商品id
     * @param id     评论Id
     */
    public static void trackBigPictureLike(long itemId, long id) {
        // A new map is built on every call, so extras from one event never carry over into the
        // next.
        Map<String, Object> extras = new HashMap<>();
        extras.put("itemId", itemId);
        extras.put("id", id);
        Tracker.getInstance().trackEventWithExtras("click_comments_bigpicturelike", "comments", extras);
    }

    /**
     * 点击点赞
     *
     * @param itemId    商品id
     * @param commentId 评论Id
     */
    public static void trackLike(long itemId, long commentId) {
        Map<String, Object> extras = new HashMap<>();
        extras.put("itemId", itemId);
        extras.put("id", commentId);
        Tracker.getInstance().trackEventWithExtras("click_comments_like", "comments", extras);
    }

    /**
     * 点击举报
     *
     * @param sequence listView位置
     * @param itemId   商品id
     */
    public static void trackReport(int sequence, long itemId) {
        Map<String, Object> extras = new HashMap<>();
        // The list position goes under the key "sequen" and the item under "itemId"; showReport
        // uses the same keys.
        extras.put("sequen", sequence);
        extras.put("itemId", itemId);
        // Unlike the like, photo and video events, report and yx look clicks are logged through
        // the to-page variant of the Tracker call.
        Tracker.getInstance().trackToPageEventWithExtras("click_comments_report", "comments", extras);
    }

    /**
     * 点击yx look
     *
     * @param itemId 商品id
     * @param url    点击的yx look地址
     */
    public static void trackYxLook(long itemId, String url) {
        Map<String, Object> extras = new HashMap<>();
        extras.put("itemId", itemId);
        extras.put("url", url);
        Tracker.getInstance().trackToPageEventWithExtras("click_comment_yxlook", "comments", extras);
    }

    /**
     * 点击图片查看大图
     *
     * @param itemId 商品id
     */
    public static void trackPhoto(long itemId) {
        Map<String, Object> extras = new HashMap<>();
        extras.put("itemId", itemId);
        Tracker.getInstance().trackEventWithExtras("click_comments_photo", "comments", extras);
    }

    /**
     * 点击视频
     *
     * @param itemId 商品id
     */
    public static void trackVideo(long itemId) {
        Map<String, Object> extras = new HashMap<>();
        extras.put("itemId", itemId);
        Tracker.getInstance().trackEventWithExtras("click_comments_video", "comments", extras);
    }

    /**
     * 查看回复评论
     *
     * @param itemId 商品id
     * @param tag    名称
     */
    public static void showReplyComment(long itemId, String tag) {
        Map<String, Object> extras = new HashMap<>();
        extras.put("itemId", itemId);
        extras.put("name", tag);
        Tracker.getInstance().trackEventWithExtras("show_comments_replycomment", "comments", extras);
    }

    /**
     * 查看举报入口
     *
     * @param sequence listView位置
     * @param itemId   商品id
     */
    public static void showReport(int sequence, long itemId) {
        Map<String, Object> extras = new HashMap<>();
        extras.put("sequen", sequence);
        extras.put("itemId", itemId);
        Tracker.getInstance().trackEventWithExtras("show_comments_report", "comments", extras);
    }

    /**
     * 查看老订单入口
     * 重置之前埋点只上传一次
     */
    public boolean oldOrderExposed = false;

    /**
     * Logs the old-order exposure only on the first call after construction or after
     * resetOldOrderExposure; for example, three refreshes in a row produce one event.
     */
    public void showOldOrderComment() {
        if (oldOrderExposed) {
            return;
        }
        // The flag is set before the event is sent, so a repeat call returns early even while the
        // first call is still in progress.
        oldOrderExposed = true;
        Tracker.getInstance().trackEvent("show_comments_oldordercomment","comments");
    }

    /**
     * Clears the flag so the next showOldOrderComment logs the exposure again.
     */
    public void resetOldOrderExposure() {
        oldOrderExposed = false;
    }

    public void trackOldOrderClick() {
        Tracker.getInstance().trackToPageEvent("click_comments_oldordercomment","comments");
    }

    /**
     * The type must not be null, because a switch on a null String throws. "onClick" needs a
     * non-null view for its id, "event_refresh" ignores the view, and any other type does nothing.
     */
    public void dispatchEvent(String type, View view, Object... data) {
        switch (type) {
            case "onClick":
                handleClick(view.getId());
                break;
            case "event_refresh":
                showOldOrderComment();
                break;
            default:
                break;
        }
    }

    public final void handleClick(int id) {
        // Only the click_zone id logs the old-order click; clicks on any other view id are
        // ignored.
        if (id == R.id.click_zone) {
            trackOldOrderClick();
        }
    }
}
