package floatview;

import android.content.Context;

/**
 * FloatViewManager.init() calls this with the Application.
 */
public interface FloatPageInitializer {
    void init(Context context);
}
