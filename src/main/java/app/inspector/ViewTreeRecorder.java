/*
 * Opens the visual tools' hierarchy window, ViewInfoWindow, as a floating page through
 * FloatPageManager, requested in unique mode and without a tag.
 */
package app.inspector;

import com.netease.libs.collector.visualtools.ViewInfoWindow;

import floatview.FloatPageManager;
import floatview.FloatPageRequest;

/**
 * The visual tools' hierarchy window.
 */
public class ViewTreeRecorder {

    public static void start() {
        FloatPageRequest request = new FloatPageRequest(ViewInfoWindow.class);
        request.mode = FloatPageRequest.MODE_UNIQUE;
        FloatPageManager.getInstance().addPage(request);
    }
}
