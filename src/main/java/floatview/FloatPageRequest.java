/*
 * Describes a page to open: its class, arguments, tag and mode; MODE_UNIQUE makes FloatPageManager
 * skip the request when a page of that class is already open.
 */
package floatview;

import android.os.Bundle;

public class FloatPageRequest {
    public static final int MODE_NORMAL = 0;
    public static final int MODE_UNIQUE = 1;

    public Class<? extends FloatPage> pageClass;
    public Bundle arguments;
    public String tag;
    public int mode = MODE_NORMAL;

    public FloatPageRequest(Class<? extends FloatPage> pageClass) {
        this.pageClass = pageClass;
    }
}
