/*
 * Detects repeat clicks through one shared last-click time and view id.
 */
package fastclick;

import android.view.View;

public class FastClickChecker {
    public static long lastClickTime = 0l;
    public static int lastViewId;

    /**
     * With threshold 1000, view A at 0 ms is recorded. A at 400 ms returns true and keeps the
     * record. B at 500 ms returns false and is recorded. A null view inside the window is always
     * fast.
     */
    public static boolean isFastClick(View v, long threhold) {
        int viewId = 0;
        if (v != null) {
            viewId = v.getId();
        }
        long currentTime = System.currentTimeMillis();
        long timeD = Math.abs(currentTime - lastClickTime);
        // 过快点击时直接返回，不更新上次点击的记录
        if (timeD < threhold) {
            if (v != null) {
                if (viewId == lastViewId) {
                    return true;
                }
            } else {
                return true;
            }
        }
        lastClickTime = currentTime;
        lastViewId = viewId;
        return false;
    }
}
