/*
 * Logs preview page events: a static unfold-comment event, and a comment photo event built from
 * the distinct photo ids that addPhotoId collects in a set.
 */
package app.tracking.preview;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import analytics.EventTracker;

public class PreviewCommentTracker {

    public static void trackUnfoldComment() {
        EventTracker.getInstance().logEvent("special_preview_unfoldcomment", "preview");
    }

    public Set<Integer> photoIds = new HashSet<>();

    public void trackCommentPhotos() {
        int count = photoIds.size();
        if (count < 3) {
            return;
        }
        // Counts are bucketed. Fewer than 3 logs nothing, 3 to 9 sends 3, 10 to 19 sends 10, and
        // 20 or more sends 20, so 12 distinct ids report 10.
        if (count >= 3 && count < 10) {
            count = 3;
        } else if (count >= 10 && count < 20) {
            count = 10;
        } else {
            count = 20;
        }
        HashMap<String, Object> customParams = new HashMap<>();
        customParams.put("count", count);
        EventTracker.getInstance().logEventWithParams("special_preview_commentphoto", "preview", customParams);
    }

    public void addPhotoId(int imgId) {
        photoIds.add(imgId);
    }
}
