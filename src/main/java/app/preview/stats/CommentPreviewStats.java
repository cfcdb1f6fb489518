/*
 * Collects the distinct comment photo ids seen in a preview and sends two tracker events: a
 * bucketed photo count and an unfold-comment click.
 */
package app.preview.stats;

import yxs.core.Tracker;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * 点评大图预览打点统计
 *
 */
public class CommentPreviewStats {

    //评价图片Id埋点
    public Set<Integer> photoIds = new HashSet<>();

    /**
     * Repeated ids are counted once, because the set ignores duplicates.
     */
    public void addPhotoId(int photoId) {
        photoIds.add(photoId);
    }

    //评价图片数量
    public void reportCommentPhotoCount() {
        // Fewer than three ids reports nothing. Otherwise the count is bucketed: 3 for 3–9, 10 for
        // 10–19, and 20 for 20 and above. Example: 12 distinct ids send count 10.
        int count = photoIds.size();
        if (count < 3) {
            return;
        }
        if (count < 3 || count >= 10) {
            if (count >= 10 && count < 20) {
                count = 10;
            }else{
                count = 20;
            }
        } else {
            count = 3;
        }
        HashMap<String, Object> photoCount = new HashMap<>();
        photoCount.put("count", count);
        Tracker.getInstance().trackEventWithExtras("special_preview_commentphoto", "preview", photoCount);
    }

    //折叠评论点击次数
    public void reportUnfoldComment() {
        Tracker.getInstance().trackEvent("special_preview_unfoldcomment", "preview");
    }
}
