/*
 * Scroll state and offset callbacks; BannerWrapper receives them from the top scroll view.
 */
package goods.detail.callback;

import android.view.View;

public interface ScrollCallback {

    void onScrollStateChanged(View container, int scrollState);

    void onScrollChanged(View container, int scrollX, int scrollY, int oldScrollX, int oldScrollY);

}
