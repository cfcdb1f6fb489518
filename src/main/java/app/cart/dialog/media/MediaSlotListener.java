/*
 * Callback for a click on an empty media slot of a given type.
 */
package app.cart.dialog.media;

/**
 * 空白区域的点击事件
 */
public interface MediaSlotListener {
    void onSlotClick(int type);
}
