/*
 * Callbacks for banner clicks and for a check made before auto paging to an index.
 */
package ui.banner;

import android.view.View;

public interface BannerListener {
    void onBannerItemClick(View view, BannerItem item);

    boolean preAutoPager(int index);
}
