package backpress;

import android.view.ViewGroup;

/**
 * A page that lends a view its whole window (a video going full screen) and lets it take the back
 * key meanwhile.
 */
public interface BackPressInterceptHost {

    ViewGroup getFullScreenContainer();

    void setPressBackIntercept(OnBackPressedInterceptor interceptor);
}
