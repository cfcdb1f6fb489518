/*
 * Opens the visual tools' border window, ViewBorderWindow, as a floating page through
 * FloatPageManager, requested in unique mode and without a tag.
 */
package app.inspector;

import com.netease.libs.collector.visualtools.ViewBorderWindow;

import floatview.FloatPageManager;
import floatview.FloatPageRequest;

/**
 * The visual tools' border window.
 */
public class ActionRecorder {

    public static void start() {
        FloatPageRequest request = new FloatPageRequest(ViewBorderWindow.class);
        request.mode = FloatPageRequest.MODE_UNIQUE;
        FloatPageManager.getInstance().addPage(request);
    }
}
