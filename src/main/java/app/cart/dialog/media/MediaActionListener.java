/*
 * Callback that reports an action on a media item by its position and type.
 */
package app.cart.dialog.media;

/**
 * 媒体文件的操作
 */
public interface MediaActionListener {
    void onMediaAction(int position, int type);
}
