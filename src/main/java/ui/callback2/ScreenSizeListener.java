/*
 * Single no-argument callback for screen size changes. Any new size must be read elsewhere.
 */
package ui.callback2;

public interface ScreenSizeListener {
    void onScreenSizeChanged();

}
