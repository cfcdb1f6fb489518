/*
 * Callbacks a banner item view uses before auto-paging and on clicks.
 */
package app.cart.dialog.banner;

import android.view.View;

/**
 * BanenrItemView的回调
 */
public interface BannerItemListener {
    boolean preAutoPager(int itemType);

    void onBannerItemClick(View view, BannerItem item);
}
