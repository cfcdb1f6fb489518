/*
 * Holds one window found by ViewUtils2: its root view, its callback class and its activity, if
 * any.
 */
package app.stat.util;

import android.app.Activity;
import android.view.View;

/**
 * Window Info
 */

public class WindowInfo {

    public Class callbackClass;

    public Activity activity;

    public View view;
}
