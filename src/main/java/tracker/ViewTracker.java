/*
 * Passes the view unchanged to the same-named class in collector.view.
 */
package tracker;

import android.view.View;

/**
 * 页面上被触摸的控件的统计入口：交给 collector 的控件点击统计。
 */
public class ViewTracker {

    public static void track(View view) {
        collector.view.ViewTracker.reportViewClick(view);
    }
}
