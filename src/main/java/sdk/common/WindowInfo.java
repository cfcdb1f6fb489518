/*
 * Holds one window found by getWindowInfos: its callback class, its activity if any, and its decor
 * view.
 */
package sdk.common;

import android.app.Activity;
import android.view.View;

public class WindowInfo {
    public Class windowClass;
    public Activity activity;
    public View view;
}
