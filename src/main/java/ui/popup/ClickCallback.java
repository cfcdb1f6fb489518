/*
 * Called instead of dismissing when a popup's mask is tapped.
 */
package ui.popup;

public interface ClickCallback {
    void onClick();

}
