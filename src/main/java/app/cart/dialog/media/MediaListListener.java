/*
 * Callback for when the media item views of a given type change.
 */
package app.cart.dialog.media;

import android.view.View;

import java.util.List;

/**
 * 图片集合的变化
 */
public interface MediaListListener {
    void onViewsChanged(int type, List<View> mediaViews, int lastSlotRes);
}
