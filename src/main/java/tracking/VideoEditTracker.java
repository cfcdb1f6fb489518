/*
 * Static helpers reporting video-edit page events; each one sends a single named event under the
 * videoedit page.
 */
package tracking;

import analytics.EventTracker;

public class VideoEditTracker {

    /**
     * 点击保存按钮
     */
    public static void trackSaveClick() {
        EventTracker.getInstance().trackSimple("click_videoedit_save", "videoedit");
    }

    /**
     * 视频编辑页面展示
     */
    public static void trackViewEdit() {
        EventTracker.getInstance().trackSimple("view_videoedit", "videoedit");
    }

}
