package app.inspector;

import com.netease.libs.collector.visualtools.ViewCheckWindow;

import floatview.FloatPageManager;
import floatview.FloatPageRequest;

/**
 * The visual tools' view checker, which follows the finger; the info and border windows find it by its tag.
 */
public class ElementInspector {

    public static void start() {
        FloatPageRequest request = new FloatPageRequest(ViewCheckWindow.class);
        request.tag = "page_view_check";
        request.mode = FloatPageRequest.MODE_UNIQUE;
        FloatPageManager.getInstance().addPage(request);
    }
}
